/*
 * Exercises the engagement tab, the communications and trainings list, and the communication
 * detail screen against a local DevServer, signing in through preferences before each test. Server
 * replies and WorkManager state changes arrive on the main looper, so every wait runs the looper
 * in bounded rounds through until(). The detail tests load the list first, because the detail
 * screen shows what the list stored. The attachment tests install a work-testing WorkManager with
 * the app's worker factory and release the download's constraint through the test driver.
 */
package com.velrivex.samaya.ui.cysaDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.velrivex.samaya.ui.cysaDex.communicationOrTraining.CommunicationTrainingListActivity;
import com.velrivex.samaya.ui.cysaDex.view.ViewCommunicationActivity;
import com.velrivex.samaya.ui.home.HomeActivity;
import com.velrivex.samaya.ui.cysaDex.asktoHR.list.AskToHrListActivity;

import app.di.ServerUrl;

import com.velrivex.samaya.AppStart;
import com.velrivex.samaya.BaseApp;

import in.velrivex.samaya.R;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Engagement tab, communications and trainings list, and the detail screen, against the server stand-in as ravi. */
@RunWith(RobolectricTestRunner.class)
public class CommunicationsTest {
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // commit() stores the account and the login flag before any screen starts.
        app.getSharedPreferences("samaya_sharedpref", 0).edit()
                .putLong("USER_ACC_NO", 1002).putLong("USER_ORG_ID", 7).putBoolean("IS_LOGGED_IN", true).commit();
    }

    /** Runs the main looper (server replies and work states come back on it) until the condition holds. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms of looper time, which is 10 s, each with a 20 ms sleep that
        // gives background threads time to post.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition met in the final round still passes.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    private static String firstTitle(RecyclerView list) {
        // Returns null while the page or its first row is not laid out, so until() keeps waiting
        // instead of throwing.
        if (list == null) return null;
        View row = list.getLayoutManager().findViewByPosition(0);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void engagementCardsOpenTheirScreensOrSayComingSoon() {
        // A plain FragmentActivity host tests the fragment on its own, without the home screen
        // around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CysaDexFragment tab = new CysaDexFragment();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.requireView();

        root.findViewById(R.id.com_or_training).performClick();
        assertEquals(CommunicationTrainingListActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.ask_hr).performClick();
        assertEquals(AskToHrListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.survey).performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        // Reset so the second Coming soon check cannot pass on the first card's toast.
        ShadowToast.reset();
        root.findViewById(R.id.expense_management).performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listRefreshesFromServerShowsEachCategoryInItsTabAndOpensRowAndHome() throws Exception {
        // EXTRA_TYPE TRAINING opens the list on the tab at index 1, as the next assertion checks.
        Intent push = new Intent(app, CommunicationTrainingListActivity.class).putExtra("EXTRA_TYPE", "TRAINING");
        CommunicationTrainingListActivity screen =
                Robolectric.buildActivity(CommunicationTrainingListActivity.class, push).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // The trainings tab must show its first training before the test switches to the
        // communications tab at index 0.
        until(() -> "Fire safety".equals(firstTitle(visibleList(screen))));

        // Passing false turns off smooth scrolling, so the page changes at once.
        pager.setCurrentItem(0, false);
        until(() -> "Holiday list".equals(firstTitle(visibleList(screen))));
        visibleList(screen).getLayoutManager().findViewByPosition(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewCommunicationActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row's id travels as the id extra, which is c1 for the first communication.
        assertEquals("c1", detail.getStringExtra("id"));

        // Back starts HomeActivity with SINGLE_TOP as its only flag and finishes the list screen.
        screen.onBackPressed();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        assertTrue(screen.isFinishing());
    }

    private static RecyclerView visibleList(CommunicationTrainingListActivity screen) {
        ViewPager2 pager = screen.findViewById(R.id.view_pager);
        // ViewPager2's first child is its internal RecyclerView, and the current page is found
        // among that view's laid-out children by its position.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View page = pages.getLayoutManager().findViewByPosition(pager.getCurrentItem());
        // Null while the current page is not laid out yet.
        return page == null ? null : page.findViewById(R.id.ct_recyclerView);
    }

    @Test
    public void searchResultsStayWhenTheListIsRefreshed() throws Exception {
        // Opened without extras, so the list starts on the communications tab at index 0.
        CommunicationTrainingListActivity screen = Robolectric.buildActivity(CommunicationTrainingListActivity.class).setup().get();
        until(() -> "Holiday list".equals(firstTitle(visibleList(screen))));
        MenuItem search = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_ct);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("safety", true);
        until(() -> visibleList(screen).getAdapter().getItemCount() == 0);

        // fetchData reloads the list from the server, and the search filter must survive this
        // refresh.
        screen.fetchData();
        until(() -> !((SwipeRefreshLayout) screen.findViewById(R.id.sr_refresh_list)).isRefreshing());
        for (int i = 0; i < 25; i++) {   // the database's change and the list's diff come from other threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Still empty after the refresh, which shows the refreshed data went through the kept
        // query.
        assertEquals(0, visibleList(screen).getAdapter().getItemCount());
    }

    /** Stores the server's list through the list screen, as the app does before a detail can be shown. */
    private void refreshList() throws Exception {
        CommunicationTrainingListActivity list = Robolectric.buildActivity(CommunicationTrainingListActivity.class).setup().get();
        // The first row appearing shows that the list has been fetched and stored.
        until(() -> visibleList(list) != null && "Holiday list".equals(firstTitle(visibleList(list))));
    }

    @Test
    public void detailShowsTitleMessageAndOpensValidLink() throws Exception {
        // The detail screen reads the stored data, so the list is loaded first.
        refreshList();
        Intent open = new Intent(app, ViewCommunicationActivity.class).putExtra("id", "t1");
        ViewCommunicationActivity screen = Robolectric.buildActivity(ViewCommunicationActivity.class, open).setup().get();
        TextView link = screen.findViewById(R.id.tv_refer_link);
        // Waits for the link to be shown before the text fields are checked.
        until(() -> link.getVisibility() == View.VISIBLE);
        assertEquals("Fire safety", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Fire safety training for all staff.", ((TextView) screen.findViewById(R.id.tv_description)).getText().toString());
        // t1 has no attachment, so its attachment card stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.cv_attachment).getVisibility());

        link.performClick();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        // The link opens as an ACTION_VIEW intent that carries the link as its data.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://training.example/fire-safety", browser.getDataString());
    }

    /** Communication c1, whose attachment is downloaded by the app's worker factory on a work-testing WorkManager. */
    private ViewCommunicationActivity openWithAttachment() throws Exception {
        // The synchronous executor runs work on the calling thread, and the app's own worker
        // factory builds the workers.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setWorkerFactory(((BaseApp) app).workerFactory).setExecutor(new SynchronousExecutor()).build());
        refreshList();
        Intent open = new Intent(app, ViewCommunicationActivity.class).putExtra("id", "c1");
        return Robolectric.buildActivity(ViewCommunicationActivity.class, open).setup().get();
    }

    /** The download's constraint (a connected network) is met through the work-testing driver, with the app's factory. */
    @Test
    public void attachmentIsDownloadedThenOpenedThroughTheFileProvider() throws Exception {
        ViewCommunicationActivity screen = openWithAttachment();
        View card = screen.findViewById(R.id.cv_attachment);
        TextView label = screen.findViewById(R.id.tv_attachment);
        until(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("Download attachment", label.getText().toString());

        card.performClick();
        File file = new File(app.getExternalFilesDir(null), "holidays.txt");
        // The download is unique work named after the file, and its id lets the test driver
        // release the constraint.
        String work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("holidays.txt").get().get(0).getId().toString();
        // The work stays enqueued until its constraints are met, so the download only starts here.
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(java.util.UUID.fromString(work));
        // The label switches to View attachment once the downloaded file is in place.
        until(() -> "View attachment".equals(label.getText().toString()));
        assertTrue(file.length() > 0);

        // A registered viewer app resolves the content URI, so the second click has an activity to
        // start.
        ResolveInfo viewerApp = new ResolveInfo();
        viewerApp.activityInfo = new ActivityInfo();
        viewerApp.activityInfo.packageName = "viewer";
        viewerApp.activityInfo.name = "viewer.Open";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("content://in.velrivex.samaya.provider/external_files/holidays.txt")),
                viewerApp);
        // A second click on the downloaded file opens it instead of downloading it again.
        card.performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertNotNull(viewer);
        assertEquals("content://in.velrivex.samaya.provider/external_files/holidays.txt", viewer.getDataString());
        // The viewer is given read permission on the content URI.
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** The server goes away mid-download: a socket on its port takes the download's connection, then closes. */
    @Test
    public void failedAttachmentDownloadGivesTheCardBackForAnotherTry() throws Exception {
        ViewCommunicationActivity screen = openWithAttachment();
        View card = screen.findViewById(R.id.cv_attachment);
        until(() -> card.getVisibility() == View.VISIBLE);
        card.performClick();
        String work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("holidays.txt").get().get(0).getId().toString();
        // The port is taken from the published base URL, and once the server stops the new socket
        // takes over that port.
        int port = URI.create(System.getProperty(ServerUrl.PROPERTY)).getPort();
        // Stopping also clears the property, so startServer in the finally block sets it again.
        AppStart.stopServer();
        try {
            Socket download;
            // Bound to the loopback address on the same port, with a backlog of 50.
            try (ServerSocket gone = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
                // accept() gives up after 10 s, so the test does not hang if the download never
                // connects.
                gone.setSoTimeout(10000);
                WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(java.util.UUID.fromString(work));
                // The download's connection is accepted but never answered.
                download = gone.accept();
                // The card is disabled while the download is running.
                until(() -> !card.isEnabled());
            }
            // Closing the socket without any reply makes the download fail.
            download.close();
            // Enabled again with the progress bar gone shows that the failure was handled.
            until(() -> card.isEnabled() && screen.findViewById(R.id.pb_attachment).getVisibility() != View.VISIBLE);
        } finally {
            // Restarted in finally so that @AfterClass has a server to stop even if a wait failed.
            AppStart.startServer();
        }
        // The label and icon return to their download state, ready for another try.
        assertEquals("Download attachment", ((TextView) screen.findViewById(R.id.tv_attachment)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_attachment).getVisibility());
    }
}
