/*
 * Seeds the local database with one stored attendance day per status code for the current month,
 * removes the active network, signs in and opens the dashboard tab, then checks that each calendar
 * cell is painted in the colour expected for its code. It then stops the server and taps the first
 * day to get the connectivity toast. Next it restores the network and taps the second day, which
 * fails against the stopped server, to get the no-details toast. The server address reaches the
 * app only through the system property set before the class runs. HomeScreen.close tears the
 * activity down after each test.
 */
package com.velrivex.samaya.ui.home.dashboard;

import static com.velrivex.samaya.ui.home.dashboard.DashboardFragmentTest.cell;
import static com.velrivex.samaya.ui.home.dashboard.DashboardFragmentTest.colour;
import static com.velrivex.samaya.ui.home.dashboard.DashboardFragmentTest.colourOf;
import static com.velrivex.samaya.ui.home.dashboard.HomeScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.DialogFragment;

import app.di.AppDatabaseFactory;
import app.di.DatabaseModule;
import app.di.DbNameFactory;
import app.di.ServerUrl;

import com.google.gson.Gson;
import com.velrivex.samaya.data.db.AppDatabase;
import com.velrivex.samaya.data.db.employee.ProcessDetail;
import com.velrivex.samaya.ui.home.calendarView.RobotoCalendarView;

import devserver.DevServer;

import in.velrivex.samaya.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Offline the calendar paints the stored days by status; a day whose details cannot be fetched says so. */
@RunWith(RobolectricTestRunner.class)
public class DashboardStatusAndErrorsTest {
    /**
     * Started once for the class and shared by the sign-in and the test, which stops it partway
     * through.
     */
    private static DevServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = DevServer.start();
        // The app reads its server address from this property, so the property must be set before
        // any screen is built.
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void clearServer() {
        // Only the property is cleared here, so later classes do not pick up this address.
        System.clearProperty(ServerUrl.PROPERTY);
    }

    /**
     * Stays null if signIn throws before assignment; HomeScreen.close accepts null.
     */
    private HomeScreen screen;

    @After
    public void closeScreen() {
        HomeScreen.close(screen);
    }

    @Test
    public void statusColoursOfStoredDaysAndTheDayDetailErrors() throws Exception {
        // Codes and colours are parallel arrays: code i is stored on day i of the month and
        // expects colours[i]. For example "HP" at index 2 falls on the 3rd and expects the present
        // colour, while "Ms" expects yellow and "ms" expects absent, so case matters.
        String[] codes = {"P", "M", "HP", "OD", "WFH", "WOP", "H", "WO", "MS", "Ms", "A", "ms"};
        int[] colours = {R.color.roboto_status_present, R.color.roboto_status_present, R.color.roboto_status_present,
                R.color.roboto_status_present, R.color.roboto_status_present, R.color.roboto_status_present,
                R.color.roboto_status_holiday, R.color.roboto_status_holiday, R.color.md_yellow_500, R.color.md_yellow_500,
                R.color.roboto_status_absent, R.color.roboto_status_absent};
        // The twelve codes fill the 1st through the 12th, which exist in every month.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        List<ProcessDetail> days = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            // Parsing JSON with Gson sets only the account, status code and processing date;
            // LocalDate's toString gives the ISO yyyy-MM-dd form.
            days.add(new Gson().fromJson("{\"accountNo\":1001,\"attendanceStatusCode\":\"" + codes[i]
                    + "\",\"processingDate\":\"" + first.plusDays(i) + "\"}", ProcessDetail.class));
        }
        Context context = RuntimeEnvironment.getApplication();
        DatabaseModule module = new DatabaseModule();
        AppDatabase database = (AppDatabase) new AppDatabaseFactory(module, new DbNameFactory(module), () -> context).get();
        // The join makes the insert finish before the database is closed and the screen reads it.
        Thread store = new Thread(() -> database.processDetailDao().insertProcessDetails(days));   // Room refuses the main thread
        store.start();
        store.join();
        database.close();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be put back for the second tap.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connectivity, so the calendar can only come
        // from the stored rows.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        screen = HomeScreen.signIn(server, "asha", "Asha@123", "asha-phone");
        DashboardFragment dashboard = screen.openTab(R.id.Dashboard, DashboardFragment.class);
        RobotoCalendarView calendar = dashboard.requireView().findViewById(R.id.calendarView);
        for (int i = 0; i < codes.length; i++) {
            // The code is the assertion message, so a failure names the status whose colour is
            // wrong.
            assertEquals(codes[i], colour(colours[i]), colourOf(calendar, first.plusDays(i)));
        }

        // Stopping the server here is what makes the later online tap fail to fetch the day's
        // details.
        server.stop();
        cell(calendar, first).performClick();   // offline: the stored day opens, its punches cannot be fetched
        // waitFor keeps running the main looper until any toast has been shown.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Looks like you don't have internet connectivity. Please check and retry.", ShadowToast.getTextOfLatestToast());
        ((DialogFragment) dashboard.getChildFragmentManager().findFragmentByTag("DailyRawFrag")).dismiss();

        // The network is back, but the server is still stopped, so now the request itself fails.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        cell(calendar, first.plusDays(1)).performClick();   // online: the day's details cannot be fetched
        // Waits for this exact text because the earlier toast stays the latest one until the new
        // one appears.
        waitFor(() -> "No attendance details for this day.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
