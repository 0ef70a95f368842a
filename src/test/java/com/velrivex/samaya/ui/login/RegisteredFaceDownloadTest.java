/*
 * Uploads a fixed face image for one account before the class runs, then logs that user in through
 * LoginActivity. It checks that the login downloads the image into the app's private directory,
 * records its file URI and clears the registration-needed flag before routing to home. The upload
 * is a multipart POST with OkHttp, separate from the app's own client.
 */
package com.velrivex.samaya.ui.login;

import static com.velrivex.samaya.Screens.nextScreen;
import static com.velrivex.samaya.Screens.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.EditText;

import com.velrivex.samaya.Screens;
import com.velrivex.samaya.ui.home.HomeActivity;

import devserver.DevServer;

import in.velrivex.samaya.R;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A user whose face is already registered on the server gets it downloaded at login, then goes home. */
@RunWith(RobolectricTestRunner.class)
public class RegisteredFaceDownloadTest {
    /**
     * Fixed bytes uploaded once and expected back byte for byte after the login.
     */
    private static final byte[] FACE = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5, (byte) 0xFF, (byte) 0xD9};
    private static DevServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
        // asha (punch and face capture on) registered her face on another day
        RequestBody photo = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "face.jpg", RequestBody.create(FACE, MediaType.get("image/jpeg"))).build();
        // The user-account header selects which account the uploaded face is registered to.
        Request register = new Request.Builder().url(server.baseUrl() + "/api/mobile/login/registerFace")
                .header("user-account", "1001").post(photo).build();
        try (Response response = new OkHttpClient().newCall(register).execute()) {
            // Asserting the 200 here fails the whole class early if the upload was not accepted.
            assertEquals(200, response.code());
        }
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer(server);
    }

    @Test
    public void registeredFaceIsStoredInTheAppsDirectoryThenHome() throws Exception {
        // Only the organisation needs to be chosen; the user and password are typed below.
        prefs().edit().putLong("USER_ORG_ID", 7).putString("ORG_SUB_DOMAIN", "acme").commit();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etLoginUserName)).setText("asha");
        ((EditText) screen.findViewById(R.id.etLoginUserPass)).setText("Asha@123");
        screen.findViewById(R.id.btnLogin).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
        // getDir gives a private directory under the app's data, and the downloaded image is
        // expected under this fixed file name.
        File face = new File(screen.getDir("my_sub_dir", Context.MODE_PRIVATE), "FACE_REGISTRATION.jpeg");
        assertArrayEquals(FACE, Files.readAllBytes(face.toPath()));
        // The preference holds the file's URI text, not a plain path.
        assertEquals(face.toURI().toString(), prefs().getString("FACE_REGISTERED_IMAGE", ""));
        // The default is true, so reading false proves the login wrote the flag.
        assertFalse(prefs().getBoolean("FACE_REGISTRATION_NEEDED", true));
    }
}
