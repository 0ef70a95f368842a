/*
 * Tests the organisation sub-domain screen against a development server started through the shared
 * Screens helpers, with a fresh activity built before each test. The typed sub-domain drives the
 * field's hint. Submitting an empty value shows an inline error, an unknown one shows a dialog and
 * stores nothing, and a known one stores the organisation's details in preferences and starts
 * login.
 */
package com.velrivex.samaya.ui.domainName;

import static com.velrivex.samaya.Screens.dialog;
import static com.velrivex.samaya.Screens.nextScreen;
import static com.velrivex.samaya.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.velrivex.samaya.Screens;
import com.velrivex.samaya.ui.login.LoginActivity;

import devserver.DevServer;

import in.velrivex.samaya.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Organisation set-up: the hint, the empty and unknown sub-domain errors, and a known sub-domain leading to login. */
@RunWith(RobolectricTestRunner.class)
public class DomainNameActivityTest {
    private static DevServer server;
    private DomainNameActivity screen;

    @BeforeClass
    public static void startServer() throws Exception {
        // Screens handles starting the server and pointing the app at it, once per class.
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer(server);
    }

    @Before
    public void open() {
        screen = Robolectric.buildActivity(DomainNameActivity.class).setup().get();
    }

    private void submit(String subDomain) {
        ((EditText) screen.findViewById(R.id.etDomainName)).setText(subDomain);
        // submit types the value and then taps validate, in that order.
        screen.findViewById(R.id.btnDomainValidate).performClick();
    }

    @Test
    public void hintFollowsTheTypedSubDomain() {
        TextInputLayout layout = screen.findViewById(R.id.tilDomainName);
        ((EditText) screen.findViewById(R.id.etDomainName)).setText("acme");
        // The hint is the typed sub-domain plus a fixed suffix, and it returns to
        // enter_domain_name once the field is emptied.
        assertEquals("acme.worktime.example", layout.getHint().toString());
        ((EditText) screen.findViewById(R.id.etDomainName)).setText("");
        assertEquals(screen.getString(R.string.enter_domain_name), layout.getHint().toString());
    }

    @Test
    public void emptySubDomainShowsTheInlineError() {
        submit("");
        // An empty value is reported on the layout itself, not in a dialog.
        assertEquals("Domain name cannot be empty", ((TextInputLayout) screen.findViewById(R.id.tilDomainName)).getError().toString());
    }

    @Test
    public void unknownSubDomainShowsTheInvalidDomainMessage() throws Exception {
        submit("nowhere");
        // An unknown sub-domain shows invalid_domain_name in a dialog, and no organisation id is
        // saved.
        dialog(screen.getString(R.string.invalid_domain_name));
        assertFalse(prefs().contains("USER_ORG_ID"));
    }

    @Test
    public void knownSubDomainStoresTheOrganisationAndOpensLogin() throws Exception {
        submit("acme");
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        // The id, name and sub-domain come from the server's record; the logo URL is built from
        // the server's base URL.
        assertEquals(7, prefs().getLong("USER_ORG_ID", 0));
        assertEquals("Acme Works", prefs().getString("USER_ORG_NAME", ""));
        assertEquals("acme", prefs().getString("ORG_SUB_DOMAIN", ""));
        assertEquals(server.baseUrl() + "/files/acme-logo.png", prefs().getString("DOMAIN_LOGO", ""));
    }
}
