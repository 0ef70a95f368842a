/*
 * Runs each repository from RepositoryGraph against the graph's local server. Each test checks
 * what a successful call returns and how the server's refusals reach the caller. A refusal arrives
 * as ordinary data carrying an error field or status, not as a failed result. Every repository
 * call is passed through await, and data unwraps its payload; signIn picks the account that later
 * calls act for. The tests use fixed ids, such as account 1002 with one IN and one OUT punch, that
 * the server must know. The last test stops the server to get the offline failure message.
 */
package app.data.repo;

import static app.data.repo.RepositoryGraph.await;
import static app.data.repo.RepositoryGraph.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.network.auth.ApiResult;

import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail;
import com.velrivex.samaya.data.db.employee.ProcessDetail;
import com.velrivex.samaya.data.db.manager.ReportingEmployees;
import com.velrivex.samaya.data.db.punch.GeofenceDetails;
import com.velrivex.samaya.data.model.DomainDetails;
import com.velrivex.samaya.data.model.ForgotPasswordRequest;
import com.velrivex.samaya.data.model.LoginRequest;
import com.velrivex.samaya.data.model.ReportingEmployeesRequest;
import com.velrivex.samaya.data.model.SearchMap;
import com.velrivex.samaya.data.model.UserDetails;
import com.velrivex.samaya.data.model.savePunch.PunchRequest;
import com.velrivex.samaya.data.model.savePunch.SavePunchRequest;
import com.velrivex.samaya.data.model.savePunch.UserLocation;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each repository against the server stand-in: a success, and the error path its callers handle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoriesTest {
    /**
     * The location attached to every punch the helper below builds.
     */
    private static final UserLocation OFFICE = new UserLocation("12.9716", "77.5946", "Office");
    private RepositoryGraph graph;

    @Before
    public void start() throws Exception {
        graph = new RepositoryGraph();
    }

    @After
    public void stop() {
        graph.close();
    }

    private static PunchRequest punch(long account, String direction, String elapsedSeconds) {
        // The message id is "m-" plus the direction, so an IN and an OUT sent in one request stay
        // distinct.
        return new PunchRequest("m-" + direction, direction, account, OFFICE, "", "S1", "ANDROID", elapsedSeconds, null, null);
    }

    @Test
    public void authRepositoryLogsInAndPassesOnTheServersRefusals() throws Exception {
        // A successful login has a null errorMsg; refusals below come back as data with the reason
        // in errorMsg, so callers must check that field.
        UserDetails asha = data(await(graph.auth().login(new LoginRequest("asha", "Asha@123", 7, "phone-1", "", "t"))));
        assertNull(asha.getErrorMsg());
        assertEquals(1001, asha.getEmployeeDetails().getAccountNo());
        UserDetails wrong = data(await(graph.auth().login(new LoginRequest("asha", "nope", 7, "phone-1", "", "t"))));
        assertEquals("Invalid username or password", wrong.getErrorMsg());
        // Only the device id differs from the first login, so the device id is part of what the
        // server checks.
        UserDetails otherPhone = data(await(graph.auth().login(new LoginRequest("asha", "Asha@123", 7, "phone-2", "", "t"))));
        assertEquals("IMEI mismatch", otherPhone.getErrorMsg());

        // An unknown domain comes back as details with organization id 0, not as an error.
        assertEquals(7, ((DomainDetails) data(await(graph.auth().fetchDomainDetails("acme")))).getOrganizationId());
        assertEquals(0, ((DomainDetails) data(await(graph.auth().fetchDomainDetails("nowhere")))).getOrganizationId());
        // The reset refusal is also data, with its reason in errorMessage.
        assertEquals("No account found for nobody", ((com.velrivex.samaya.data.model.ForgotPasswordResponse)
                data(await(graph.auth().requestPasswordReset(new ForgotPasswordRequest("nobody", "acme", 7))))).getErrorMessage());
    }

    @Test
    public void savedPunchesFillTheDashboardAndTheReporteesStatus() throws Exception {
        // The punches below are for account 1002, so that account is signed in first.
        graph.signIn(1002);
        SavePunchRequest day = new SavePunchRequest(Arrays.asList(punch(1002, "IN", "0"), punch(1002, "OUT", "0")));
        // The server's status text is passed through as is: CREATED for a known account,
        // BAD_REQUEST for an account it does not know.
        assertEquals("CREATED", ((com.velrivex.samaya.data.model.SavePunchResponse) data(await(graph.punches().savePunch(day)))).getHttpStatus());
        SavePunchRequest unknown = new SavePunchRequest(Collections.singletonList(punch(4242, "IN", "0")));
        assertEquals("BAD_REQUEST", ((com.velrivex.samaya.data.model.SavePunchResponse) data(await(graph.punches().savePunch(unknown)))).getHttpStatus());

        String today = LocalDate.now().toString();
        // The first day of the current month: a "yyyy-MM-dd" value keeps its first 8 characters,
        // "yyyy-MM-", and gets "01" appended.
        String first = today.substring(0, 8) + "01";
        // true selects the online path; after the punches above, today's entry must carry status
        // code P.
        List<ProcessDetail> month = data(await(graph.attendance().getProcessDetails("1002", first, today, true)));
        assertTrue(month.stream().anyMatch(d -> d.getProcessingDate().startsWith(today) && "P".equals(d.getAttendanceStatusCode())));
        // Offline, the same month comes from the ProcessDetail table the online call filled.
        assertEquals(month.size(), ((List<?>) data(await(graph.attendance().getProcessDetails("1002", first, today, false)))).size());
        // Both punches saved above come back in today's raw punch list.
        assertEquals(2, ((com.velrivex.samaya.data.model.DailyRawPunches)
                data(await(graph.attendance().getDailyPunches(today, "1002")))).getPunchRequestList().size());

        // Reportees are listed for account 1001, so the session switches to that account before
        // the request.
        graph.signIn(1001);
        List<ReportingEmployees> reportees = data(await(graph.reportees().getReportingEmployees(
                new ReportingEmployeesRequest(false, false, 0, 0, new SearchMap(7L, "MY_DIRECT_REPORTEES"), null), true)));
        assertEquals(2, reportees.size());
    }

    @Test
    public void geofencesAndTrainingsAreStoredForOfflineUse() throws Exception {
        graph.signIn(1002);
        // The online call returns one fence, and the offline read then finds the same count, which
        // shows the fence was stored.
        List<GeofenceDetails> fences = data(await(graph.punches().getGeofences(true)));
        assertEquals(1, fences.size());
        assertEquals(1, ((List<?>) data(await(graph.punches().getGeofences(false)))).size());

        // The observed training details hold two rows for this account.
        List<CommunicationTrainingDetail> trainings = data(await(graph.communications().observeTrainingDetails()));
        assertEquals(2, trainings.size());
    }

    @Test
    public void aServerThatCannotBeReachedGivesTheConnectivityFailure() throws Exception {
        // With the server stopped, the connection itself fails, so no error response comes back.
        graph.server.stop();
        ApiResult<?> result = await(graph.auth().fetchDomainDetails("acme"));
        assertTrue(result instanceof ApiResult.Failure);
        // The connection error reaches the caller as this fixed user-facing message on the
        // Failure's throwable.
        assertEquals("Looks like you don't have internet connectivity. Please check and retry.",
                ((ApiResult.Failure) result).throwable.getMessage());
    }
}
