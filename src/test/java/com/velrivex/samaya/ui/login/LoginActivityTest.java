/*
 * Drives the login screen against the server with an organisation already chosen in preferences.
 * The tests cover the empty-field errors, a rejected password, a device-binding mismatch, and
 * successful logins that route to home, change-password or face registration depending on the
 * user. They also cover the forgot-password dialog's validation, success and unknown-address
 * paths, and hiding the forgot-password link for one sub-domain. Each login builds a fresh
 * LoginActivity, while preferences carry over within a test.
 */
package com.velrivex.samaya.ui.login;

import static com.velrivex.samaya.Screens.dialog;
import static com.velrivex.samaya.Screens.press;
import static com.velrivex.samaya.Screens.nextScreen;
import static com.velrivex.samaya.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.velrivex.samaya.Screens;
import com.velrivex.samaya.ui.changePassword.ChangePasswordActivity;
import com.velrivex.samaya.ui.home.HomeActivity;
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceTrackerPreviewActivity;

import devserver.DevServer;

import in.velrivex.samaya.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Login and the forgot-password dialog on it, against the server stand-in (organisation "acme" already set up). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static DevServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer(server);
    }

    @Before
    public void organisationSetUp() {
        // Every test starts with the organisation id, name and sub-domain the login screen reads
        // already in place.
        prefs().edit().putLong("USER_ORG_ID", 7).putString("USER_ORG_NAME", "Acme Works").putString("ORG_SUB_DOMAIN", "acme").commit();
    }

    /**
     * Builds a fresh screen, fills both fields and presses login; the screen is returned for the
     * caller's checks.
     */
    private static LoginActivity login(String user, String password) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etLoginUserName)).setText(user);
        ((EditText) screen.findViewById(R.id.etLoginUserPass)).setText(password);
        screen.findViewById(R.id.btnLogin).performClick();
        return screen;
    }

    @Test
    public void emptyFieldsShowTheirErrors() {
        // With both fields empty only the username error is checked; filling the username and
        // pressing again brings up the password error.
        LoginActivity screen = login("", "");
        assertEquals("Acme Works", ((TextView) screen.findViewById(R.id.tvLoginOrgName)).getText().toString());
        assertEquals(screen.getString(R.string.enter_valid_email), String.valueOf(((TextInputLayout) screen.findViewById(R.id.tilLoginUserName)).getError()));
        ((EditText) screen.findViewById(R.id.etLoginUserName)).setText("ravi");
        screen.findViewById(R.id.btnLogin).performClick();
        assertEquals(screen.getString(R.string.enter_valid_password), String.valueOf(((TextInputLayout) screen.findViewById(R.id.tilLoginUserPass)).getError()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        login("ravi", "wrong");
        dialog("Invalid username or password");
        // A rejected login leaves the logged-in flag unset.
        assertFalse(prefs().getBoolean("IS_LOGGED_IN", false));
    }

    @Test
    public void anotherDeviceShowsTheDeviceBindingDialog() throws Exception {
        // The stored messaging token goes out with the login; one the server does not hold for
        // this user brings up the device-binding message.
        prefs().edit().putString("MESSAGING_TOKEN", "someone-elses-phone").commit();
        LoginActivity screen = login("ravi", "Ravi@123");
        dialog(screen.getString(R.string.imeiMismatch));
        assertFalse(prefs().getBoolean("IS_LOGGED_IN", false));
    }

    @Test
    public void successStoresTheUserAndRoutes() throws Exception {
        prefs().edit().putString("MESSAGING_TOKEN", "ravi-phone").commit();
        login("ravi", "Ravi@123");
        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(prefs().getBoolean("IS_LOGGED_IN", false));
        // The account number, employee id and punch flag all come from the server's reply to this
        // user.
        assertEquals(1002, prefs().getLong("USER_ACC_NO", 0));
        assertEquals("E1002", prefs().getString("EMPLOYEE_ID", ""));
        assertTrue(prefs().getBoolean("PUNCH_ENABLED", false));
        assertFalse(prefs().getBoolean("IS_MANAGER", true));
        assertTrue(prefs().getString("USER_DETAILS_JSON", "").contains("Ravi Kumar"));

        // No stored token: one is fetched first, then the login goes on (meena must change her password).
        prefs().edit().remove("MESSAGING_TOKEN").commit();
        login("meena", "Meena@123");
        assertEquals(ChangePasswordActivity.class.getName(), nextScreen().getComponent().getClassName());
        // The token fetched before the login is now stored and not empty.
        assertFalse(prefs().getString("MESSAGING_TOKEN", "").isEmpty());

        // The token stored by the previous login stays in place; this user still needs a face
        // registered, so the login routes to the capture screen.
        login("asha", "Asha@123");
        Intent registration = nextScreen();
        assertEquals(FaceTrackerPreviewActivity.class.getName(), registration.getComponent().getClassName());
        // The extra carries its own key as its value.
        assertEquals("FACE_REGISTRATION", registration.getStringExtra("FACE_REGISTRATION"));
        assertTrue(prefs().getBoolean("FACE_REGISTRATION_NEEDED", false));
        assertTrue(prefs().getBoolean("IS_MANAGER", false));
    }

    /**
     * Opens the dialog from the link, types the address and submits; the dialog is returned so
     * callers can check its errors and whether it is still showing.
     */
    private static AlertDialog forgotPassword(LoginActivity screen, String email) {
        screen.findViewById(R.id.tvLoginForgotPass).performClick();
        AlertDialog forgot = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) forgot.findViewById(R.id.etForgotPassEmail)).setText(email);
        forgot.findViewById(R.id.btnForgotPassSubmit).performClick();
        return forgot;
    }

    @Test
    public void forgotPasswordSendsTheMailAndShowsSuccess() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog forgot = forgotPassword(screen, "");
        // An empty address shows the email error on the dialog's own field, and no request is
        // sent.
        assertEquals(screen.getString(R.string.enter_valid_email), String.valueOf(((TextInputLayout) forgot.findViewById(R.id.tilForgotPassEmail)).getError()));
        ((EditText) forgot.findViewById(R.id.etForgotPassEmail)).setText("ravi@acme.example");
        forgot.findViewById(R.id.btnForgotPassSubmit).performClick();
        // press dismisses the success dialog, and the forgot-password dialog is expected to be
        // closed by then.
        press(dialog(screen.getString(R.string.emailSentSuccessfully)));
        // The server keeps sent addresses in order, so the last one is this request's.
        assertEquals("ravi@acme.example", server.sentMails.get(server.sentMails.size() - 1));
        assertFalse(forgot.isShowing());
    }

    @Test
    public void forgotPasswordForAnUnknownAddressShowsTheServersMessage() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog forgot = forgotPassword(screen, "nobody@acme.example");
        dialog("No account found for nobody@acme.example");
        // On failure the dialog stays open so the address can be corrected.
        assertTrue(forgot.isShowing());
    }

    @Test
    public void forgotPasswordIsHiddenForTheSubDomainsTheCodeNames() {
        // Replaces the sub-domain set in @Before; the link is expected to be GONE for this one.
        prefs().edit().putString("ORG_SUB_DOMAIN", "north-nh").commit();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.tvLoginForgotPass).getVisibility());
    }
}
