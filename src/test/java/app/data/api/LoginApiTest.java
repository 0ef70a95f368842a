package app.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.di.LoginResourcesUrlFactory;
import app.di.NetworkModule;
import app.network.auth.ApiErrorParser;

import com.velrivex.samaya.data.model.ForgotPasswordRequest;
import com.velrivex.samaya.data.model.LoginRequest;
import com.velrivex.samaya.data.model.UserDetails;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginApiTest {
    @BeforeClass
    public static void startServer() throws Exception {
        ServerApis.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerApis.stop();
    }

    private static LoginApi api(long account) {
        return ServerApis.retrofit(account).create(LoginApi.class);
    }

    private static UserDetails login(String user, String password, String imei) throws Exception {
        return api(0).authenticate(new LoginRequest(user, password, 7, imei, "", "token")).execute().body();
    }

    @Test
    public void loginBindsTheDeviceAndRejectsAWrongPasswordOrAnotherDevice() throws Exception {
        UserDetails asha = login("asha", "Asha@123", "phone-1");
        assertNull(asha.getErrorMsg());
        assertEquals(1001, asha.getEmployeeDetails().getAccountNo());
        assertFalse(asha.getEmployeeDetails().getEmployee());
        assertEquals("Invalid username or password", login("asha", "wrong", "phone-1").getErrorMsg());
        assertEquals("IMEI mismatch", login("asha", "Asha@123", "phone-2").getErrorMsg());
    }

    @Test
    public void subDomainNamesTheOrganisationAndAnUnknownOneGivesIdZero() throws Exception {
        String url = (String) new LoginResourcesUrlFactory(new NetworkModule()).get();
        assertEquals(7, api(0).getDomainDetails(url, "acme").execute().body().getOrganizationId());
        assertEquals(0, api(0).getDomainDetails(url, "nowhere").execute().body().getOrganizationId());
    }

    @Test
    public void passwordChangeFollowsTheRulesAndNeedsASignedInUser() throws Exception {
        assertEquals(3, api(1003).getMobilePasswordRules().execute().body().getTotalCount());
        assertEquals("At least one digit",
                api(1003).changeMobilePassword("Password@").execute().body().getErrorMessage());
        assertNull(api(1003).changeMobilePassword("Stores@2025").execute().body().getErrorMessage());
        assertNull(login("meena", "Stores@2025", "phone-3").getErrorMsg());

        Response<?> signedOut = api(0).changeMobilePassword("Stores@2026").execute();
        assertEquals(401, signedOut.code());
        assertEquals("Please sign in again", new ApiErrorParser(signedOut.errorBody()).getErrorMessage());
    }

    @Test
    public void forgotPasswordMailsAKnownUserOnly() throws Exception {
        assertNull(api(0).forgotPassword(new ForgotPasswordRequest("ravi@acme.example", "", 7)).execute().body().getErrorMessage());
        assertEquals("ravi@acme.example", ServerApis.server.sentMails.get(0));
        assertEquals("No account found for nobody",
                api(0).forgotPassword(new ForgotPasswordRequest("nobody", "", 7)).execute().body().getErrorMessage());
    }

    @Test
    public void oldAppVersionsMustUpdate() throws Exception {
        assertTrue(api(0).getForceUpdateAndFakeGpsList("29").execute().body().getForceUpdate());
        assertFalse(api(0).getForceUpdateAndFakeGpsList("32").execute().body().getForceUpdate());
    }
}
