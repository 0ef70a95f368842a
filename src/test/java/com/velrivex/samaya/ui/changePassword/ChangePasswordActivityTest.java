/*
 * Drives ChangePasswordActivity against a local DevServer with a signed-in user stored in
 * preferences. It checks the rules text the server supplies, the field errors for a broken rule
 * and for a mismatched confirmation, and where a successful change leads. open() writes the
 * preferences before building the activity and then waits until the rules are shown. A forced
 * change, set through the stored changePassword flag, goes on to HomeActivity and clears the flag;
 * a voluntary change stays on the screen and empties the field.
 */
package com.velrivex.samaya.ui.changePassword;

import static com.velrivex.samaya.Screens.await;
import static com.velrivex.samaya.Screens.dialog;
import static com.velrivex.samaya.Screens.press;
import static com.velrivex.samaya.Screens.nextScreen;
import static com.velrivex.samaya.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.velrivex.samaya.Screens;
import com.velrivex.samaya.ui.home.HomeActivity;

import devserver.DevServer;

import in.velrivex.samaya.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Change password, signed in as meena: the server's rules, the field errors, and where a change leads. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    private static DevServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer(server);
    }

    /** Opens the screen for the signed-in user; forced is the stored changePassword flag. */
    private static ChangePasswordActivity open(boolean forced) throws Exception {
        // commit() writes synchronously; the flag is spliced into the JSON as a literal, for
        // example {"changePassword":true,"mobilePunch":false}.
        prefs().edit().putLong("USER_ACC_NO", 1003).putLong("USER_ORG_ID", 7).putBoolean("IS_LOGGED_IN", true)
                .putString("USER_DETAILS_JSON", "{\"changePassword\":" + forced + ",\"mobilePunch\":false}").commit();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Waits for the rules view to be shown, so each test works with the server's rules loaded.
        await("the password rules", () -> screen.findViewById(R.id.tvRulesDescription).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static void save(ChangePasswordActivity screen, String password, String confirmation) {
        ((EditText) screen.findViewById(R.id.etNewPassword)).setText(password);
        ((EditText) screen.findViewById(R.id.etConfirmPassword)).setText(confirmation);
        // The save button checks the two fields; problems show as TextInputLayout errors and a
        // successful change shows a dialog.
        screen.findViewById(R.id.btSave).performClick();
    }

    private static String error(ChangePasswordActivity screen, int layout) {
        // valueOf turns a missing error into the text null, so an absent error fails as a mismatch
        // instead of a NullPointerException.
        return String.valueOf(((TextInputLayout) screen.findViewById(layout)).getError());
    }

    @Test
    public void theServersRulesAreShown() throws Exception {
        ChangePasswordActivity screen = open(false);
        // Each rule becomes a bullet line ending in a newline, including the last rule.
        assertEquals("\u2022 At least 8 characters\n\u2022 At least one digit\n\u2022 At least one of @#$%&*!\n",
                ((TextView) screen.findViewById(R.id.tvRulesDescription)).getText().toString());
    }

    @Test
    public void aPasswordFailingARuleOrTheConfirmationGetsTheFieldError() throws Exception {
        ChangePasswordActivity screen = open(false);
        // Eight letters pass the length rule but contain no digit, so the digit rule's text
        // becomes the error.
        save(screen, "abcdefgh", "abcdefgh");
        assertEquals("At least one digit", error(screen, R.id.tilNewPassword));
        // This password passes every rule, but the confirmation differs in its last character, so
        // the error moves to the confirmation field.
        save(screen, "abcdefg1!", "abcdefg1?");
        assertEquals(screen.getString(R.string.password_not_matching), error(screen, R.id.tilConfirmPassword));
        // Neither failed save starts another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void forcedChangeShowsTheDialogThenRoutesOn() throws Exception {
        ChangePasswordActivity screen = open(true);
        save(screen, "Meena#2024", "Meena#2024");
        // The routing only happens after the success dialog's positive button is pressed.
        press(dialog(screen.getString(R.string.change_pass_success)));
        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The stored user details now hold the flag as false.
        assertTrue(prefs().getString("USER_DETAILS_JSON", "").contains("\"changePassword\":false"));
    }

    @Test
    public void voluntaryChangeShowsTheDialogAndStays() throws Exception {
        ChangePasswordActivity screen = open(false);
        save(screen, "Meena@2025", "Meena@2025");
        press(dialog(screen.getString(R.string.change_pass_success)));
        // A voluntary change starts no activity, keeps the screen open and clears the new password
        // field.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals("", ((EditText) screen.findViewById(R.id.etNewPassword)).getText().toString());
    }
}
