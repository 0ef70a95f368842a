package app.data.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.di.FaceApiUrlProvider;
import app.di.NetworkModule;

import com.velrivex.samaya.data.db.employee.ProcessDetail;
import com.velrivex.samaya.data.db.manager.ReportingEmployees;
import com.velrivex.samaya.data.model.savePunch.PunchRequest;
import com.velrivex.samaya.data.model.savePunch.SavePunchRequest;
import com.velrivex.samaya.data.model.savePunch.UserLocation;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PunchApiTest {
    private static final UserLocation OFFICE = new UserLocation("12.9716", "77.5946", "Head office");

    @BeforeClass
    public static void startServer() throws Exception {
        ServerApis.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerApis.stop();
    }

    private static PunchRequest punch(long account, String direction, String elapsedSeconds, UserLocation where) {
        return new PunchRequest("m-" + direction, direction, account, where, "", "S1", "MOBILE", elapsedSeconds, null, null);
    }

    private static MultipartBody.Part file(String name, byte[] bytes) {
        return MultipartBody.Part.createFormData(name, name + ".jpg", RequestBody.create(bytes, MediaType.get("image/jpeg")));
    }

    @Test
    public void savedPunchesMakeTheDayPresentForTheEmployeeAndTheManager() throws Exception {
        PunchApi punches = ServerApis.retrofit(1002).create(PunchApi.class);
        SavePunchRequest day = new SavePunchRequest(Arrays.asList(punch(1002, "IN", "60", OFFICE), punch(1002, "OUT", "0", OFFICE)));
        assertEquals("CREATED", punches.saveMobilePunch(day).execute().body().getHttpStatus());
        SavePunchRequest unknown = new SavePunchRequest(Arrays.asList(punch(4242, "IN", "0", OFFICE)));
        assertEquals("BAD_REQUEST", punches.saveMobilePunch(unknown).execute().body().getHttpStatus());

        DashboardApi dashboard = ServerApis.retrofit(1002).create(DashboardApi.class);
        String today = LocalDate.now().toString();
        ProcessDetail detail = dashboard.getProcessDetail("1002", today).execute().body();
        assertEquals("P", detail.getAttendanceStatusCode());
        assertEquals("0:01", detail.getWhBasedOnWHPolicy());
        assertEquals(2, dashboard.getDailyPunches(today, "1002").execute().body().getPunchRequestList().size());

        EmployeeApi employees = ServerApis.retrofit(1001).create(EmployeeApi.class);
        ReportingEmployees ravi = employees.getReporteesStatusLogin(today).execute().body().getReportingEmployeesList().get(0);
        assertEquals("P", ravi.getStatus());
    }

    @Test
    public void photoPunchOutsideTheGeofenceIsRefused() throws Exception {
        PunchApi punches = ServerApis.retrofit(1001).create(PunchApi.class);
        HashMap<String, RequestBody> details = new HashMap<>();
        details.put("punchDetails", RequestBody.create(
                "{\"deviceDirections\":\"IN\",\"location\":{\"latitude\":\"13.5\",\"longitude\":\"77.0\",\"name\":\"Far\"}}",
                MediaType.get("text/plain")));
        assertEquals(401, punches.savePhotoPunch(file("file", new byte[]{1, 2, 3}), details, "SUCCESS").execute().body().getStatus());
        assertEquals(1, punches.getGeofencesForEmployee().execute().body().getTotalCount());
    }

    @Test
    public void faceIsRecognisedOnlyWhenThePhotosMatch() throws Exception {
        PunchApi punches = ServerApis.retrofit(1001).create(PunchApi.class);
        String url = (String) new FaceApiUrlProvider(new NetworkModule()).get();
        byte[] face = "registered face".getBytes();
        assertEquals(200, punches.recognizeFace(url, file("oldFile", face), file("newFile", face)).execute().body().getStatus());
        assertEquals(401, punches.recognizeFace(url, file("oldFile", face), file("newFile", "someone else!!".getBytes()))
                .execute().body().getStatus());
    }
}
