/*
 * Launches the app with nothing stored and checks that the chain of screens starting from the
 * launcher ends on DomainNameActivity, reusing AppStart's server hooks and launch loop.
 */
package com.velrivex.samaya;

import static org.junit.Assert.assertEquals;

import com.velrivex.samaya.ui.domainName.DomainNameActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The real BaseApp with nothing stored: the launcher activity leads to the organisation (domain name) screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    @Test
    public void launcherWithNothingStoredReachesDomainNameScreen() throws Exception {
        // Only the class of the last screen reached is compared, so a chain that went past the
        // domain name screen would fail.
        assertEquals(DomainNameActivity.class, AppStart.launchFirstScreen().getClass());
    }
}
