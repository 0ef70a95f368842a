/*
 * Checks HomeActivity under Robolectric against a DevServer that is started once per class through
 * HomeScreen. Each test writes a signed-in user's stored state with HomeScreen.signIn, builds the
 * activity, and advances the main looper so that server replies and fragment transactions land.
 * The assertions then read the bottom navigation, the tab hosts tagged "bottomNavigation#N", the
 * shared preferences, the messaging topics, dialogs and started intents. signIn must always come
 * before launch, because the activity reads what signIn committed.
 */
package com.velrivex.samaya.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velrivex.samaya.ui.home.profile.ProfileActivity;

import in.velrivex.samaya.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.fakes.RoboMenuItem;

/** The home shell: one back stack per tab, the engagement tab, topics, toolbar menu and the punch-saved dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Runs before any activity is built, because it publishes the server's base URL through the
     * ServerUrl system property.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        HomeScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        HomeScreen.stopServer();
    }

    @Test
    public void tabsTopicsAndPunchSavedDialog() throws Exception {
        // Arguments are account, manager, punch and face: account 1002 is a non-manager with
        // punching on.
        HomeScreen.signIn(1002, false, true, false);
        HomeActivity home = HomeScreen.launch().get();
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation_view);
        assertTrue(nav.getMenu().findItem(R.id.CysaDex).isVisible());
        // The topic "ORG_7" comes from the USER_ORG_ID of 7 that signIn stores.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("AFFILIATE_1"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("ORG_7"));
        assertTrue(HomeScreen.prefs().getBoolean("ORGANIZATION_SUBSCRIBED", false));

        // The tab order follows from the tags: Home is host 0, Dashboard 1, Reportees 2 and
        // CysaDex 3. Selecting Dashboard must attach host 1 and detach host 0.
        nav.setSelectedItemId(R.id.Dashboard);
        // The condition is never true, so this always runs all 3 steps, 300 ms of looper time, and
        // its false result is ignored.
        HomeScreen.idleUntil(() -> false, 3);
        Fragment dashboard = home.getSupportFragmentManager().findFragmentByTag("bottomNavigation#1");
        assertTrue(dashboard.isAdded() && !dashboard.isDetached());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("bottomNavigation#0").isDetached());
        // Back from another tab returns to Home instead of closing the activity.
        home.getOnBackPressedDispatcher().onBackPressed();
        HomeScreen.idleUntil(() -> false, 3);
        assertEquals(R.id.Home, nav.getSelectedItemId());

        home.onActivityResult(1001, 200, null);   // a photo punch saved
        // The dialog is shown later, not within the call, so this polls for up to 10 steps before
        // reading its message.
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10);
        assertEquals(home.getString(R.string.punch_sync_afterwards),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** A manager switches tabs by tap and by Back: one host attached after each switch, and Home closes cleanly. */
    @Test
    public void eachSwitchLeavesOneTabAttachedAndHomeCloses() throws Exception {
        // Account 1001 signs in as a manager, so the Reportees tab exists for the loop below.
        HomeScreen.signIn(1001, true, true, false);
        // The first instance is destroyed with only Home ever opened. The loop then uses a fresh
        // second instance.
        HomeScreen.launch().pause().stop().destroy();   // closed with no other tab opened
        ActivityController<HomeActivity> controller = HomeScreen.launch();
        HomeActivity home = controller.get();
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation_view);
        // A 0 in tabs means press Back, and shown holds the only host index expected to be
        // attached after each step. Traced: Dashboard→1, Home→0, CysaDex→3, Reportees→2, then
        // Back→0, so Back goes to Home and not to the previously visited tab.
        int[] tabs = {R.id.Dashboard, R.id.Home, R.id.CysaDex, R.id.Reportees, 0};
        int[] shown = {1, 0, 3, 2, 0};
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == 0) home.getOnBackPressedDispatcher().onBackPressed();
            else nav.setSelectedItemId(tabs[i]);
            HomeScreen.idleUntil(() -> false, 3);
            List<Integer> attached = new ArrayList<>();
            for (int tab = 0; tab < 4; tab++) {
                // Every one of the four tags must already have a host, because a missing one would
                // be null here.
                if (!home.getSupportFragmentManager().findFragmentByTag("bottomNavigation#" + tab).isDetached()) attached.add(tab);
            }
            assertEquals(List.of(shown[i]), attached);
        }
        controller.pause().stop().destroy();
    }

    /** Home is closed before the messaging token arrives; the late token is stored and the upload waits for the next Home. */
    @Test
    public void tokenArrivingAfterHomeClosedLeavesTheUploadPending() throws Exception {
        HomeScreen.signIn(1002, false, true, false);
        HomeScreen.prefs().edit().putBoolean("FIREBASE_TOKEN_UPDATE_REQUIRED", true).commit();
        // The activity is built step by step and is not idled the way launch idles it, so the
        // token request is still pending when the loop below starts.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create().start().postCreate(null).resume();
        // Runs one main-looper task at a time, at most 100, and stops as soon as the Home tab's
        // fragment has a view. Later queued work therefore stays queued until after destroy.
        for (int i = 0; i < 100 && (HomeScreen.fragment(controller.get()) == null || HomeScreen.fragment(controller.get()).getView() == null); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(HomeScreen.fragment(controller.get()).getView() != null);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();   // the token task's answer
        // The flag stays true, so the upload is still owed, yet the token that arrived late was
        // stored.
        assertTrue(HomeScreen.prefs().getBoolean("FIREBASE_TOKEN_UPDATE_REQUIRED", false));
        assertTrue(!HomeScreen.prefs().getString("MESSAGING_TOKEN", "").isEmpty());
    }

    @Test
    public void toolbarOpensProfileAndWebApp() throws Exception {
        HomeScreen.signIn(1002, false, true, false);
        HomeActivity home = HomeScreen.launch().get();
        // The options menu is built and passed through create and prepare by hand, so that the
        // profile item's action view exists to click.
        MenuBuilder menu = new MenuBuilder(home);
        home.onCreateOptionsMenu(menu);
        home.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.menu_user_profile).getActionView().performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_go_to_web_app));
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(Uri.parse("https://acme.webapp.example"), tab.getData());

        // the custom tab's "default browser" item: the receiver opens the organisation's site
        Intent action = new Intent(home, ChromeCustomTabActionReceiver.class)
                .putExtra("com.velrivex.samaya.customtabsdemos.ACTION_SOURCE", 10).setData(tab.getData());
        new ChromeCustomTabActionReceiver().onReceive(RuntimeEnvironment.getApplication(), action);
        // The receiver was given the application context, so the activity it starts is recorded on
        // the application's shadow and not on the activity's.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("https://acme.worktime.example"), browser.getData());
    }
}
