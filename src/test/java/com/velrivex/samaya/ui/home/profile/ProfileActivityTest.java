/*
 * Writes a profile picture address on the server, an employee id, an organisation name and a
 * user-details JSON into preferences, then opens ProfileActivity. It checks the name and id text,
 * each detail row's label and value, that the picture finishes loading, and that the
 * change-password button starts ChangePasswordActivity. The server is shared by the class and
 * started and stopped through Screens.
 */
package com.velrivex.samaya.ui.home.profile;

import static com.velrivex.samaya.Screens.await;
import static com.velrivex.samaya.Screens.nextScreen;
import static com.velrivex.samaya.Screens.prefs;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrivex.samaya.Screens;
import com.velrivex.samaya.ui.changePassword.ChangePasswordActivity;

import devserver.DevServer;

import in.velrivex.samaya.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Profile: the stored user's picture and details, and the change-password button. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private static DevServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer(server);
    }

    @Test
    public void showsTheStoredUserAndOpensChangePassword() throws Exception {
        // Committed before the activity is built because it reads these values during setup. The
        // details JSON has no designation, so that row is expected to be empty.
        prefs().edit().putString("PROFILE_PIC", server.baseUrl() + "/files/acme-logo.png").putString("EMPLOYEE_ID", "E1002")
                .putString("USER_ORG_NAME", "Acme Works")
                .putString("USER_DETAILS_JSON", "{\"changePassword\":false,\"employeeDetails\":{\"name\":\"Ravi Kumar\","
                        + "\"email\":\"ravi@acme.example\",\"affiliateName\":\"Head office\",\"branchName\":\"Main\","
                        + "\"departmentName\":\"Operations\"}}").commit();
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Ravi Kumar", ((TextView) screen.findViewById(R.id.profile_name)).getText().toString());
        assertEquals("E1002", ((TextView) screen.findViewById(R.id.profile_employment_id)).getText().toString());
        RecyclerView rows = screen.findViewById(R.id.profile_details_list_view);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
        StringBuilder shown = new StringBuilder();
        // Each row is created and bound through the adapter directly rather than read from
        // laid-out children, and every row adds "label=value;" to the text.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            shown.append(((TextView) row.itemView.findViewById(R.id.profile_detail_name)).getText()).append('=')
                    .append(((TextView) row.itemView.findViewById(R.id.profile_detail_value)).getText()).append(';');
        }
        // The organisation row takes its value from USER_ORG_NAME, not from the details JSON, and
        // the rows must come in exactly this order.
        assertEquals("Email=ravi@acme.example;Designation=;Affiliate=Head office;Organization=Acme Works;"
                + "Branch Name=Main;Department Name=Operations;", shown.toString());
        ImageView picture = screen.findViewById(R.id.profile_icon);
        // The picture is fetched from the server, so this polls until the image view holds a
        // bitmap drawable.
        await("the profile picture", () -> picture.getDrawable() instanceof BitmapDrawable);

        screen.findViewById(R.id.bt_change_password).performClick();
        // nextScreen returns the intent of the activity the click started.
        assertEquals(ChangePasswordActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
