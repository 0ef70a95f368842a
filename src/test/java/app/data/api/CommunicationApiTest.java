package app.data.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail;
import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommunicationApiTest {
    @BeforeClass
    public static void startServer() throws Exception {
        ServerApis.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerApis.stop();
    }

    @Test
    public void communicationAttachmentsDownloadFromTheServer() throws Exception {
        CommunicationApi api = ServerApis.retrofit(1002).create(CommunicationApi.class);
        CommunicationTrainingDetail holidays = api.getCommunicationTrainingData().execute().body()
                .getCommunicationResponseModelList().get(0);
        assertEquals("1 Jan New Year", api.downloadFile(holidays.getAttachment()).execute().body().string().split("\n")[0]);
        assertEquals(404, api.downloadFile(ServerApis.server.baseUrl() + "/files/none.txt").execute().code());
    }

    @Test
    public void askHrMessageKeepsItsAttachmentAndGetsTheHrReply() throws Exception {
        CommunicationApi api = ServerApis.retrofit(1002).create(CommunicationApi.class);
        HashMap<String, RequestBody> fields = new HashMap<>();
        fields.put("askToHrDetails", RequestBody.create("{\"id\":\"m1\",\"type\":\"LEAVE\",\"isAnonymous\":false,"
                + "\"message\":\"Leave on Friday?\",\"createdDate\":\"2025-03-03 10:00:00\",\"status\":\"SUBMITTED\"}",
                MediaType.get("text/plain")));
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "note.txt",
                RequestBody.create("doctor's note", MediaType.get("text/plain")));
        assertEquals(200, api.saveAskHrDetails(file, fields).execute().body().getStatus());
        new OkHttpClient().newCall(new Request.Builder().url(ServerApis.server.baseUrl() + "/admin/hrReply?id=m1&message=Approved")
                .post(RequestBody.create(new byte[0], null)).build()).execute().close();

        HrCommunicationDetail sent = api.getAskToHrData().execute().body().getAskHrDetail().get(0);
        assertEquals("Approved", sent.getHrAttachedMessage());
        assertEquals("doctor's note", api.downloadFile(sent.getAttachedFile()).execute().body().string());
        assertEquals(401, ServerApis.retrofit(0).create(CommunicationApi.class).getAskToHrData().execute().code());
    }
}
