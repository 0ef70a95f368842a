package com.velrivex.samaya.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velrivex.samaya.ui.home.profile.ProfileActivity;

import in.velrivex.samaya.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.fakes.RoboMenuItem;

/** The home shell: one back stack per tab, the engagement tab, topics, toolbar menu and the punch-saved dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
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
        HomeScreen.signIn(1002, false, true, false);
        HomeActivity home = HomeScreen.launch().get();
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation_view);
        assertTrue(nav.getMenu().findItem(R.id.CysaDex).isVisible());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("AFFILIATE_1"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("ORG_7"));
        assertTrue(HomeScreen.prefs().getBoolean("ORGANIZATION_SUBSCRIBED", false));

        nav.setSelectedItemId(R.id.Dashboard);
        HomeScreen.idleUntil(() -> false, 3);
        Fragment dashboard = home.getSupportFragmentManager().findFragmentByTag("bottomNavigation#1");
        assertTrue(dashboard.isAdded() && !dashboard.isDetached());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("bottomNavigation#0").isDetached());
        home.getOnBackPressedDispatcher().onBackPressed();
        HomeScreen.idleUntil(() -> false, 3);
        assertEquals(R.id.Home, nav.getSelectedItemId());

        home.onActivityResult(1001, 200, null);   // a photo punch saved
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10);
        assertEquals(home.getString(R.string.punch_sync_afterwards),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void toolbarOpensProfileAndWebApp() throws Exception {
        HomeScreen.signIn(1002, false, true, false);
        HomeActivity home = HomeScreen.launch().get();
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
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("https://acme.worktime.example"), browser.getData());
    }
}
