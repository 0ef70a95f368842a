/*
 * Checks the Dashboard and Reportees tabs with a DevServer that this class owns and a HomeScreen
 * helper from the dashboard package. Each test records punches on the server first, signs in with
 * a username, password and device, and opens a tab. It then waits with waitFor for the calendar
 * circles, chart, day detail or reportee sheet to appear. Calendar views are found by LocalDate
 * through RobotoCalendarView.getViewByDate. The screen is closed after every test so that the next
 * one starts signed out.
 */
package com.velrivex.samaya.ui.home.dashboard;

import static com.velrivex.samaya.ui.home.dashboard.HomeScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.daily.DailyPunchFragment;
import app.di.ServerUrl;
import app.manager.reportees.ReporteeSelectionDialog;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velrivex.samaya.ui.home.calendarView.RobotoCalendarView;
import com.velrivex.samaya.ui.manager.reportees.ReporteesDashboardFragment;

import devserver.DevServer;

import in.velrivex.samaya.R;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dashboard tab and the reportees tab of the home screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    /**
     * Started once for the class and shared by every test, so punches recorded by one test are
     * still on the server for the later ones.
     */
    private static DevServer server;
    private HomeScreen screen;

    @BeforeClass
    public static void startServer() throws Exception {
        server = DevServer.start();
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ServerUrl.PROPERTY);
    }

    @After
    public void closeScreen() {
        // Runs after every test, including one that failed, and clears the field so the next test
        // starts without a screen.
        HomeScreen.close(screen);
        screen = null;
    }

    static Calendar calendarOf(LocalDate day) {
        Calendar calendar = Calendar.getInstance();
        // getViewByDate takes a Calendar, so the day is converted at its start in the system time
        // zone, matching the zone the calendar uses.
        calendar.setTime(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        return calendar;
    }

    static View circle(RobotoCalendarView calendar, LocalDate day) {
        return calendar.getViewByDate("dayOfTheMonthCircleImage1", calendarOf(day));
    }

    static View cell(RobotoCalendarView calendar, LocalDate day) {
        return calendar.getViewByDate("dayOfTheMonthContainer", calendarOf(day));
    }

    /** The colour a day's circle is shown in, once the month's statuses have painted it. */
    static int colourOf(RobotoCalendarView calendar, LocalDate day) {
        // The circle becomes visible only once the month's statuses have painted it, so this waits
        // for that first.
        waitFor(() -> circle(calendar, day).getVisibility() == View.VISIBLE);
        return ((RobotoCalendarView.DayCircle) ((android.widget.ImageView) circle(calendar, day)).getDrawable()).getColor();
    }

    static int colour(int res) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), res);
    }

    static void previousMonth(RobotoCalendarView calendar) {
        ArrayList<View> found = new ArrayList<>();
        // Found through its content description. get(0) throws if no such view exists.
        calendar.findViewsWithText(found, "Previous month", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    @Test
    public void calendarIsTintedByStatusTheChartShowsTheWeekAndAnotherMonthLoadsItsOwn() throws Exception {
        // earlier is always the 10th of the previous month, so it never falls in the current
        // month's view.
        LocalDate today = LocalDate.now(), earlier = today.minusMonths(1).withDayOfMonth(10);
        HomeScreen.punch(server, 1001, "IN", today.atTime(8, 0));
        // IN at 8:00 and OUT at 11:30:30 give 3 hours 30 minutes. The chart shows this as 3.3,
        // with the minutes as the decimal part, and the 30 seconds are dropped.
        HomeScreen.punch(server, 1001, "OUT", today.atTime(11, 30, 30));
        HomeScreen.punch(server, 1001, "IN", earlier.atTime(9, 0));
        screen = HomeScreen.signIn(server, "asha", "Asha@123", "asha-phone");
        DashboardFragment dashboard = screen.openTab(R.id.Dashboard, DashboardFragment.class);
        RobotoCalendarView calendar = dashboard.requireView().findViewById(R.id.calendarView);

        assertEquals(colour(R.color.roboto_status_present), colourOf(calendar, today));
        LineChart chart = dashboard.requireView().findViewById(R.id.lc_hours_worked);
        waitFor(() -> chart.getData() != null);
        ILineDataSet week = chart.getData().getDataSetByIndex(0);
        // One entry per day of the week, and index 6 is today.
        assertEquals(7, week.getEntryCount());
        assertEquals(3.3f, week.getEntryForIndex(6).getY(), 0.001f);   // 3:30 worked today, the last of the seven days
        assertNotNull(chart.getMarker());

        previousMonth(calendar);
        // Moving back a month loads that month's statuses from the server.
        assertEquals(colour(R.color.md_yellow_500), colourOf(calendar, earlier));   // one punch: missing swipe
    }

    @Test
    public void dateClickShowsTheDaysStatusHoursTimesAndPunchesOnce() throws Exception {
        LocalDate day = LocalDate.now().minusMonths(1).withDayOfMonth(12);
        HomeScreen.punch(server, 1001, "IN", day.atTime(8, 0));
        HomeScreen.punch(server, 1001, "OUT", day.atTime(11, 30, 30));
        screen = HomeScreen.signIn(server, "asha", "Asha@123", "asha-phone");
        DashboardFragment dashboard = screen.openTab(R.id.Dashboard, DashboardFragment.class);
        RobotoCalendarView calendar = dashboard.requireView().findViewById(R.id.calendarView);
        previousMonth(calendar);
        // The colour is not used. The call only waits until the month has been painted before the
        // click.
        colourOf(calendar, day);

        // A click on a day adds the child fragment tagged "DailyRawFrag" with that day's details.
        cell(calendar, day).performClick();
        waitFor(() -> dashboard.getChildFragmentManager().findFragmentByTag("DailyRawFrag") != null);
        View detail = dashboard.getChildFragmentManager().findFragmentByTag("DailyRawFrag").requireView();
        RecyclerView punches = detail.findViewById(R.id.rv_daily_punches);
        waitFor(() -> punches.getAdapter() != null);
        assertEquals("P", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        // The hours are shown as "03:30 Hrs", and the extra 30 seconds do not appear.
        assertEquals("03:30 Hrs", ((TextView) detail.findViewById(R.id.tv_hours_worked_value)).getText().toString());
        assertEquals("08:00 AM", ((TextView) detail.findViewById(R.id.tv_in_timings)).getText().toString());
        assertEquals("11:30 AM", ((TextView) detail.findViewById(R.id.tv_out_timings)).getText().toString());
        assertEquals(2, punches.getAdapter().getItemCount());

        // another date while the day is shown opens no second one
        cell(calendar, day.plusDays(1)).performClick();
        // Waits for the progress bar to hide, so the second click's work has finished before the
        // detail fragments are counted.
        View progress = screen.activity.findViewById(R.id.progressbar);
        waitFor(() -> progress.getVisibility() != View.VISIBLE);
        int shown = 0;
        for (Fragment f : dashboard.getChildFragmentManager().getFragments()) if (f instanceof DailyPunchFragment) shown++;
        assertEquals(1, shown);
    }

    /** Clicks the row of the named reportee in the sheet on show, laid out so that every row exists. */
    private static void pickReportee(DashboardFragment dashboard, String name) {
        // A fixed 1000 by 2000 measure and layout make the RecyclerView create its rows so they
        // can be searched. Every row whose name matches is clicked.
        RecyclerView list = reporteeSheet(dashboard).requireView().findViewById(R.id.rv_reportees_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_reportees_name)).getText().toString().equals(name)) row.performClick();
        }
    }

    private static ReporteeSelectionDialog reporteeSheet(DashboardFragment dashboard) {
        // Waits until the "DIALOG" tag holds a ReporteeSelectionDialog that has a view, because
        // the sheet is added and inflated asynchronously.
        waitFor(() -> dashboard.getChildFragmentManager().findFragmentByTag("DIALOG") instanceof ReporteeSelectionDialog
                && dashboard.getChildFragmentManager().findFragmentByTag("DIALOG").getView() != null);
        return (ReporteeSelectionDialog) dashboard.getChildFragmentManager().findFragmentByTag("DIALOG");
    }

    @Test
    public void managersLongPressShowsAReporteesCalendarThenMyselfAgain() throws Exception {
        LocalDate today = LocalDate.now();
        // Account 1002 has a single punch today, so that reportee's circle shows yellow once the
        // reportee is picked.
        HomeScreen.punch(server, 1002, "IN", today.atTime(9, 0));
        screen = HomeScreen.signIn(server, "asha", "Asha@123", "asha-phone");
        DashboardFragment dashboard = screen.openTab(R.id.Dashboard, DashboardFragment.class);
        RobotoCalendarView calendar = dashboard.requireView().findViewById(R.id.calendarView);
        TextView name = dashboard.requireView().findViewById(R.id.tv_employee_name);
        colourOf(calendar, today);

        // A long press opens the reportee sheet.
        cell(calendar, today).performLongClick();
        pickReportee(dashboard, "Ravi Kumar");
        waitFor(() -> name.getVisibility() == View.VISIBLE);
        assertEquals("Ravi Kumar", name.getText().toString());
        assertEquals(colour(R.color.md_yellow_500), colourOf(calendar, today));   // Ravi's one punch today

        cell(calendar, today).performLongClick();
        // Pressing done with no row chosen returns to the user's own calendar. The name and the
        // switched-employee card are then hidden.
        reporteeSheet(dashboard).requireView().findViewById(R.id.bt_done).performClick();   // "Myself"
        waitFor(() -> name.getVisibility() != View.VISIBLE);
        assertFalse(dashboard.requireView().findViewById(R.id.cv_switched_employee).getVisibility() == View.VISIBLE);
    }

    /** A reportee's month picked, then the tab left and opened again: the view is back on my own month. */
    @Test
    public void aReporteesMonthIsNotShownAsMineOnceTheTabIsOpenedAgain() throws Exception {
        LocalDate today = LocalDate.now();
        HomeScreen.punch(server, 1003, "IN", today.atTime(9, 0));   // Meena: one punch today, no other test punches her
        screen = HomeScreen.signIn(server, "asha", "Asha@123", "asha-phone");
        DashboardFragment dashboard = screen.openTab(R.id.Dashboard, DashboardFragment.class);
        // The user's own colour for today is kept so it can be compared after the tab is opened
        // again.
        int mine = colourOf(dashboard.requireView().findViewById(R.id.calendarView), today);

        cell(dashboard.requireView().findViewById(R.id.calendarView), today).performLongClick();
        pickReportee(dashboard, "Meena Iyer");
        assertEquals(colour(R.color.md_yellow_500), colourOf(dashboard.requireView().findViewById(R.id.calendarView), today));

        // Leaving the tab and opening it again must drop the reportee's month.
        screen.openTab(R.id.Home, com.velrivex.samaya.ui.home.HomeFragment.class);
        DashboardFragment again = screen.openTab(R.id.Dashboard, DashboardFragment.class);
        assertFalse(again.requireView().findViewById(R.id.tv_employee_name).getVisibility() == View.VISIBLE);
        assertEquals(mine, colourOf(again.requireView().findViewById(R.id.calendarView), today));
    }

    /** The screen is recreated while the reportee sheet is shown: it closes instead of failing to be rebuilt. */
    @Test
    public void reporteeSheetShownWhileTheScreenIsRecreatedCloses() throws Exception {
        screen = HomeScreen.signIn(server, "asha", "Asha@123", "asha-phone");
        DashboardFragment dashboard = screen.openTab(R.id.Dashboard, DashboardFragment.class);
        RobotoCalendarView calendar = dashboard.requireView().findViewById(R.id.calendarView);
        colourOf(calendar, LocalDate.now());
        cell(calendar, LocalDate.now()).performLongClick();
        reporteeSheet(dashboard);

        // The activity is recreated while the sheet is shown. The Dashboard host is then looked up
        // in the recreated activity.
        screen.controller.recreate();
        Fragment host = screen.controller.get().getSupportFragmentManager().findFragmentByTag("bottomNavigation#1");
        BottomNavigationView nav = screen.controller.get().findViewById(R.id.bottom_navigation_view);
        // After recreation the Home host is shown, so the test selects Home and then Dashboard to
        // bring host 1 back.
        nav.setSelectedItemId(R.id.Home);   // the recreated screen shows the Home tab's host
        nav.setSelectedItemId(R.id.Dashboard);
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof DashboardFragment
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().findFragmentByTag("DIALOG") == null);
    }

    @Test
    public void reporteesTabListsAManagersReporteesAndIsHiddenFromOthers() throws Exception {
        screen = HomeScreen.signIn(server, "asha", "Asha@123", "asha-phone");
        ReporteesDashboardFragment reportees = screen.openTab(R.id.Reportees, ReporteesDashboardFragment.class);
        RecyclerView list = reportees.requireView().findViewById(R.id.rv_reportees_list);
        // The adapter is set only after the server's reportee list arrives.
        waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // A TreeSet makes the comparison ignore row order and duplicate rows.
        java.util.Set<String> names = new java.util.TreeSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_reportee_name)).getText().toString());
        }
        assertEquals(new java.util.TreeSet<>(java.util.Arrays.asList("Meena Iyer", "Ravi Kumar")), names);
        // The first screen is closed before a different user signs in, and the @After method
        // closes the second one.
        closeScreen();

        screen = HomeScreen.signIn(server, "ravi", "Ravi@123", "ravi-phone");
        assertTrue(!((com.google.android.material.bottomnavigation.BottomNavigationView) screen.activity
                .findViewById(R.id.bottom_navigation_view)).getMenu().findItem(R.id.Reportees).isVisible());
    }
}
