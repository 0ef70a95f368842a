/*
 * Exercises the Ask HR list, compose and detail screens and the background sync worker under
 * Robolectric, against a development server that is started once per class and whose base URL is
 * published as a system property. Each test signs in by writing the account and organisation into
 * shared preferences, seeds messages directly through the worker's repository, then launches an
 * activity and polls the main looper with waitFor until the UI reflects the database or the
 * server. WorkManager is reinitialised before every test with the app's worker factory and a
 * synchronous executor, so queued work runs inline once the test driver releases it. Helpers serve
 * picked documents through an in-test provider and read stored rows off the main thread.
 */
package com.velrivex.samaya.ui.cysaDex.asktoHR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.data.repo.communication.HrCommunicationRepository;
import app.di.ServerUrl;

import com.google.android.material.chip.Chip;
import com.velrivex.samaya.BaseApp;
import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail;
import com.velrivex.samaya.data.model.GetAskHrDetailsResponse;
import com.velrivex.samaya.ui.cysaDex.asktoHR.ask.AskToHrActivity;
import com.velrivex.samaya.ui.cysaDex.asktoHR.list.AskToHrListActivity;
import com.velrivex.samaya.ui.cysaDex.asktoHR.view.ViewAskToHrDetailsActivity;
import com.velrivex.samaya.ui.home.HomeActivity;
import com.velrivex.samaya.utils.worker.SyncAskToHrWorker;

import devserver.DevServer;

import in.velrivex.samaya.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Ask HR with the real BaseApp against the server stand-in (one per class), signed in as ravi (1002) unless said. */
@RunWith(RobolectricTestRunner.class)
public class AskToHrTest {
    /**
     * Status the worker sends from; the list renders it as PENDING, and a successful send turns it
     * into "SUBMITTED".
     */
    private static final String READY = "DATA_READY_TO_SYNC";
    /**
     * Shared by every test in the class, so data one test sends to the server is still there for
     * later tests.
     */
    private static DevServer server;
    private BaseApp app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Publishing the base URL through ServerUrl.PROPERTY points the app's network calls at
        // this server.
        server = DevServer.start();
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so that later test classes never pick up the URL of a stopped server.
        System.clearProperty(ServerUrl.PROPERTY);
    }

    @Before
    public void signIn() {
        // The cast relies on the test application being BaseApp, whose workerFactory is needed
        // below.
        app = (BaseApp) RuntimeEnvironment.getApplication();
        // Default account for every test; a test that needs a different user calls signIn again
        // afterwards.
        signIn(1002);
        // The app's worker factory lets SyncAskToHrWorker and the download worker get their
        // dependencies, and SynchronousExecutor runs released work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setWorkerFactory(app.workerFactory).setExecutor(new SynchronousExecutor()).build());
    }

    private void signIn(long account) {
        // commit() writes synchronously, so the next request already sees the new account; the
        // organisation is always 7.
        app.getSharedPreferences("samaya_sharedpref", Context.MODE_PRIVATE).edit()
                .putLong("USER_ACC_NO", account).putLong("USER_ORG_ID", 7).commit();
    }

    // ---- list ----

    @Test
    public void listShowsStoredMessagesKeepsPendingOnesOnRefreshAndLeadsOn() throws Exception {
        signIn(1001);   // asha: no other test sends her messages
        // A worker is built only to reach the repository it was given; the same pattern recurs in
        // later tests.
        HrCommunicationRepository repo = syncWorker().getCysaDexRepo();
        repo.saveCommunication(message("m1", "Leave", "Leave on Friday", null, READY));
        // The run sends m1, so it exists on the server; m2 is saved afterwards and stays READY,
        // and m3 is marked submitted locally without ever being sent.
        assertEquals(ListenableWorker.Result.success(), syncWorker().startWork().get());
        repo.saveCommunication(message("m2", "Payroll", "Payslip missing", null, READY));
        repo.saveCommunication(message("m3", "Other", "No longer on the server", null, "SUBMITTED"));

        // Robolectric fails no test for an exception on another thread: the load and refresh must throw on none.
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        // The previous handler is kept so that it can be restored in the finally block below.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        AskToHrListActivity list = Robolectric.buildActivity(AskToHrListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.msg_recyclerview);
        try {
            // m3 is missing because the server does not know it, m2 still shows as pending, and m2
            // sorts above m1 because message() gives it the later day.
            waitFor(() -> rowStatuses(rows).equals("Payslip missing=PENDING;Leave on Friday=SUBMITTED;"));

            // Records an HR reply to m1 on the server; only the refresh that follows can turn m1's
            // row into ANSWERED.
            post("/admin/hrReply?id=m1&message=Approved");
            swipe(list);
            waitFor(() -> rowStatuses(rows).equals("Payslip missing=PENDING;Leave on Friday=ANSWERED;"));
        } finally {
            // Restored in finally so that a failed wait does not leave the collecting handler
            // installed for other tests.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), thrown);

        // The floating button must open the compose screen.
        list.findViewById(R.id.fabtest).performClick();
        assertEquals(AskToHrActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Position 1 is m1, following the row order checked above.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewAskToHrDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m1", detail.getStringExtra("id"));

        // Back goes to the home screen with only FLAG_ACTIVITY_SINGLE_TOP set and finishes the
        // list.
        list.onBackPressed();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        assertTrue(list.isFinishing());
    }

    /**
     * Joins "message=status;" for each attached row view, e.g. "Leave on Friday=SUBMITTED;". Only
     * laid-out children are read, not the whole adapter.
     */
    private static String rowStatuses(RecyclerView rows) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            out.append(((TextView) row.findViewById(R.id.tv_hr_message)).getText()).append('=')
                    .append(((TextView) row.findViewById(R.id.tv_status)).getText()).append(';');
        }
        return out.toString();
    }

    private static void swipe(AskToHrListActivity list) throws Exception {
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // is read by reflection and onRefresh is called directly, skipping the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.srl_refresh))).onRefresh();
    }

    // ---- compose and background submission ----

    @Test
    public void composeStoresTheMessageReadyToSyncAndQueuesTheWorker() throws Exception {
        AskToHrActivity compose = composeScreen();
        View submit = compose.findViewById(R.id.bt_submit);
        // Submit stays disabled until the message box holds text.
        assertFalse(submit.isEnabled());
        ((EditText) compose.findViewById(R.id.et_message)).setText("Payslip for March is missing");
        assertTrue(submit.isEnabled());
        ((Spinner) compose.findViewById(R.id.spinner)).setSelection(3);
        ((CheckBox) compose.findViewById(R.id.cb_anonymous)).setChecked(true);
        // The picked file is copied in the background, hence the wait for a path.
        pick(compose, document("payslip.txt", 100));
        waitFor(() -> compose.getAttachedFilePath() != null);
        String copy = compose.getAttachedFilePath();
        // The copy lands in the app's external files directory, not in the provider's cache.
        assertEquals(app.getExternalFilesDir(null), new File(copy).getParentFile());

        submit.performClick();
        // Submitting closes the screen straight away.
        assertTrue(compose.isFinishing());
        List<HrCommunicationDetail> ready = stored(READY);
        assertEquals(1, ready.size());
        HrCommunicationDetail stored = ready.get(0);
        // Spinner position 3 is stored as the "Payroll" type.
        assertEquals("Payroll", stored.getType());
        assertEquals("Payslip for March is missing", stored.getMessage());
        assertTrue(stored.isAnonymous());
        assertEquals(copy, stored.getAttachedFile());
        // Submitting only queues the unique "ASK_HR_WORKER" work; the assertion expects it
        // ENQUEUED and tagged with the worker class, not finished.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("ASK_HR_WORKER").get();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertTrue(work.get(0).getTags().contains(SyncAskToHrWorker.class.getName()));
    }

    @Test
    public void attachmentOfMoreThanOneMebibyteIsRefusedAndAnAttachedOneIsRemovable() throws Exception {
        AskToHrActivity compose = composeScreen();
        pick(compose, document("scan.pdf", 1024 * 1024 + 1));
        waitFor(() -> shows(compose.getWindow().getDecorView(), compose.getString(R.string.file_exceed_error)));
        assertNull(compose.getAttachedFilePath());

        pick(compose, document("form.pdf", 1024 * 1024));
        waitFor(() -> compose.getAttachedFilePath() != null);
        File copy = new File(compose.getAttachedFilePath());
        assertTrue(copy.exists());
        Chip chip = compose.findViewById(R.id.chip_attach_file);
        // Closing the chip deletes the copied file, resets the path to "" rather than null, hides
        // the chip and shows the attach label again.
        chip.performCloseIconClick();
        assertFalse(copy.exists());
        assertEquals("", compose.getAttachedFilePath());
        assertEquals(View.GONE, chip.getVisibility());
        assertEquals(View.VISIBLE, compose.findViewById(R.id.tv_attach_file).getVisibility());
    }

    @Test
    public void workerSendsEachReadyMessageWithOrWithoutItsFileAndRetriesWhenRefused() throws Exception {
        HrCommunicationRepository repo = syncWorker().getCysaDexRepo();
        // The file sits where compose copies attachments, so the worker reads it as it would a
        // real one.
        File file = new File(app.getExternalFilesDir(null), "note.txt");
        Files.write(file.toPath(), "Leave form".getBytes(StandardCharsets.UTF_8));
        repo.saveCommunication(message("w1", "Leave", "With a file", file.getPath(), READY));
        repo.saveCommunication(message("w2", "General", "Without a file", null, READY));

        signIn(0);   // the server refuses both: the run asks to be retried and nothing is marked
        // With account 0 the run returns retry, and both messages stay READY.
        assertEquals(ListenableWorker.Result.retry(), syncWorker().startWork().get());
        assertEquals(2, stored(READY).size());

        signIn(1002);
        SyncAskToHrWorker worker = syncWorker();
        // A fresh worker under the real account sends both, and both move to SUBMITTED.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get());
        assertEquals(0, stored(READY).size());
        assertEquals(2, stored("SUBMITTED").size());
        // The server's record is read back through the worker's own API service to check what
        // arrived.
        GetAskHrDetailsResponse onServer = worker.getCysaDexApiService().getAskToHrData().execute().body();
        String sent = null;
        for (HrCommunicationDetail d : onServer.getAskHrDetail()) {
            // sent takes the server-side name of w1's file; w2 must arrive with no file at all.
            if (d.getMobileId().equals("w1")) sent = d.getAttachedFile();
            if (d.getMobileId().equals("w2")) assertNull(d.getAttachedFile());
        }
        // Downloading that name must return the bytes written above.
        assertEquals("Leave form", worker.getCysaDexApiService().downloadFile(sent).execute().body().string());
    }

    private static AskToHrActivity composeScreen() {
        // Permission is granted before the screen is built, so tapping attach opens the picker at
        // once, as pick expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(AskToHrActivity.class).setup().get();
    }

    /** Taps attach and answers the document picker with uri. */
    private static void pick(AskToHrActivity compose, Uri uri) throws Exception {
        compose.findViewById(R.id.cv_attach_file).performClick();
        // The picker is started for a result as a chooser that wraps an ACTION_GET_CONTENT intent
        // in EXTRA_INTENT.
        Intent chooser = shadowOf(compose).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Answers the chooser with RESULT_OK and the document URI as the result data.
        shadowOf(compose).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** A document of the given size offered by the picker's provider. */
    private Uri document(String name, int size) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives a file of exactly size bytes without writing any content.
            out.setLength(size);
        }
        // The provider is set up again on every call under the authority "docs", which the
        // returned URI names.
        Robolectric.setupContentProvider(Documents.class, "docs");
        return Uri.parse("content://docs/" + name);
    }

    /** The document picker's provider: the app's cache files, with their names and sizes. */
    public static class Documents extends ContentProvider {
        private File file(Uri uri) {
            // The URI's last path segment is taken as a file name in the cache directory.
            return new File(getContext().getCacheDir(), uri.getLastPathSegment());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the name and size columns are returned, whatever projection is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {uri.getLastPathSegment(), file(uri).length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The document is opened read-only, whatever mode is requested.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * Returning true marks the provider as loaded; the write operations below do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    // ---- detail ----

    @Test
    public void detailShowsBothAttachmentsDownloadsTheServersAndFollowsAPushById() throws Exception {
        HrCommunicationRepository repo = syncWorker().getCysaDexRepo();
        File local = new File(app.getExternalFilesDir(null), "leave-form.txt");
        Files.write(local.toPath(), "form".getBytes(StandardCharsets.UTF_8));
        // The HR attachment points at the development server, so its download can succeed.
        String hrFile = server.baseUrl() + "/s3.amazonaws.com/holidays.txt";
        // d1 has both a local attachment and an HR attachment; d2 below has neither.
        repo.saveCommunication(new HrCommunicationDetail("d1", "Leave", false, "Leave on Friday", local.getPath(),
                "2025-03-01 10:00:00", "ANSWERED", hrFile, "Approved, list attached"));
        repo.saveCommunication(new HrCommunicationDetail("d2", "Payroll", false, "Payslip missing", null,
                "2025-03-02 10:00:00", "ANSWERED", null, "Sent again"));

        ActivityController<ViewAskToHrDetailsActivity> controller = Robolectric.buildActivity(ViewAskToHrDetailsActivity.class,
                new Intent(app, ViewAskToHrDetailsActivity.class).putExtra("id", "d1")).setup();
        ViewAskToHrDetailsActivity detail = controller.get();
        TextView message = detail.findViewById(R.id.ask_hr_message_description);
        TextView reply = detail.findViewById(R.id.tv_response_message_description);
        waitFor(() -> message.getText().toString().equals("Leave on Friday"));
        assertEquals("Leave", ((TextView) detail.findViewById(R.id.ask_hr_type_desc)).getText().toString());
        assertEquals("Approved, list attached", reply.getText().toString());

        // The authority is the package name plus ".provider", which the app's FileProvider must be
        // declared with for this URI to be built.
        Uri shared = FileProvider.getUriForFile(app, app.getPackageName() + ".provider", local);
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "Viewer";
        // Registers a viewer for the shared URI so that the view intent resolves to a target.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, shared), viewer);
        detail.findViewById(R.id.iv_attachment).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(shared, opened.getData());
        // Masks out the read grant, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        TextView hrAttachment = detail.findViewById(R.id.tv_response_attachment);
        // Before the download the HR attachment offers download_attachment.
        assertEquals(detail.getString(R.string.download_attachment), hrAttachment.getText().toString());
        detail.findViewById(R.id.iv_response_attachment).performClick();
        // The download is unique work named after the file, and it runs only once the test driver
        // marks its constraints met.
        WorkInfo download = WorkManager.getInstance(app).getWorkInfosForUniqueWork("holidays.txt").get().get(0);
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(download.getId());
        // Once it succeeds the label switches to view_attachment and the file exists with content.
        waitFor(() -> hrAttachment.getText().toString().equals(detail.getString(R.string.view_attachment)));
        assertTrue(new File(app.getExternalFilesDir(null), "holidays.txt").length() > 0);

        // The same activity receives a new id and must switch to d2.
        controller.newIntent(new Intent(app, ViewAskToHrDetailsActivity.class).putExtra("id", "d2"));
        waitFor(() -> message.getText().toString().equals("Payslip missing") && reply.getText().toString().equals("Sent again"));
    }

    @Test
    public void detailOpenedOnAnotherEntryNoLongerFollowsTheFirst() throws Exception {
        HrCommunicationRepository repo = syncWorker().getCysaDexRepo();
        HrCommunicationDetail answered = new HrCommunicationDetail("n1", "Leave", false, "Leave on Monday", null,
                "2025-03-01 10:00:00", "ANSWERED", null, "Approved");
        repo.saveCommunication(answered);
        repo.saveCommunication(message("n2", "Payroll", "Bonus missing", null, "SUBMITTED"));
        ActivityController<ViewAskToHrDetailsActivity> controller = Robolectric.buildActivity(ViewAskToHrDetailsActivity.class,
                new Intent(app, ViewAskToHrDetailsActivity.class).putExtra("id", "n1")).setup();
        TextView message = controller.get().findViewById(R.id.ask_hr_message_description);
        View response = controller.get().findViewById(R.id.cv_response);
        // An answered entry shows the response card.
        waitFor(() -> message.getText().toString().equals("Leave on Monday") && response.getVisibility() == View.VISIBLE);
        controller.newIntent(new Intent(app, ViewAskToHrDetailsActivity.class).putExtra("id", "n2"));
        waitFor(() -> message.getText().toString().equals("Bonus missing"));
        // An entry without an answer hides the response card.
        assertEquals(View.GONE, response.getVisibility());

        // Both entries are stored again, the second one changed: the screen shows the second alone
        repo.saveCommunication(answered);
        repo.saveCommunication(message("n2", "Payroll", "Bonus missing since March", null, "SUBMITTED"));
        waitFor(() -> message.getText().toString().equals("Bonus missing since March"));
        assertEquals(View.GONE, response.getVisibility());
    }

    /** The store takes the download's connection, then closes it without an answer. */
    @Test
    public void failedHrAttachmentDownloadShowsItsIconAgainForAnotherTry() throws Exception {
        // Port 0 picks a free port on loopback with a backlog of 50; the 10-second timeout stops
        // accept from hanging the test if no download connects.
        ServerSocket store = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        store.setSoTimeout(10000);
        String hrFile = "http://127.0.0.1:" + store.getLocalPort() + "/s3.amazonaws.com/policy.txt";
        syncWorker().getCysaDexRepo().saveCommunication(new HrCommunicationDetail("f1", "Leave", false, "Leave policy?",
                null, "2025-03-03 10:00:00", "ANSWERED", hrFile, "Policy attached"));
        ViewAskToHrDetailsActivity detail = Robolectric.buildActivity(ViewAskToHrDetailsActivity.class,
                new Intent(app, ViewAskToHrDetailsActivity.class).putExtra("id", "f1")).setup().get();
        View icon = detail.findViewById(R.id.iv_response_attachment);
        View progress = detail.findViewById(R.id.pb_hr_attachment);
        waitFor(() -> icon.getVisibility() == View.VISIBLE);
        icon.performClick();
        WorkInfo download = WorkManager.getInstance(app).getWorkInfosForUniqueWork("policy.txt").get().get(0);
        Socket connection;
        // try (store) closes the listening socket once the download has connected; the accepted
        // connection stays open so the progress state can be observed.
        try (store) {
            WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(download.getId());
            connection = store.accept();
            waitFor(() -> progress.getVisibility() == View.VISIBLE && icon.getVisibility() != View.VISIBLE);
        }
        // Closing without a reply makes the download fail, so the icon must return and the label
        // must still offer a download.
        connection.close();
        waitFor(() -> icon.getVisibility() == View.VISIBLE && progress.getVisibility() != View.VISIBLE);
        assertEquals(detail.getString(R.string.download_attachment),
                ((TextView) detail.findViewById(R.id.tv_response_attachment)).getText().toString());
    }

    // ---- helpers ----

    private SyncAskToHrWorker syncWorker() {
        // Builds a new worker on each call through the app's factory; the tests mainly use it to
        // reach its repository, DAO and API service.
        return TestListenableWorkerBuilder.from(app, SyncAskToHrWorker.class).setWorkerFactory(app.workerFactory).build();
    }

    /** The stored messages in this state, read off the main thread as Room requires. */
    private List<HrCommunicationDetail> stored(String status) throws Exception {
        com.velrivex.samaya.data.db.dao.HrCommunicationDetailDao dao = syncWorker().getHrCommunicationDetailDao();
        // Room refuses queries on the main thread, so the read runs on a separate thread and the
        // result is waited for.
        return Executors.newSingleThreadExecutor().submit(() -> dao.getHrDetailsReadyToSync(status)).get();
    }

    private static HrCommunicationDetail message(String id, String type, String text, String file, String status) {
        // The day of the timestamp comes from the id's second character, so "m2" is newer than
        // "m1"; that character must be a digit from 1 to 9.
        return new HrCommunicationDetail(id, type, false, text, file, "2025-03-0" + id.charAt(1) + " 10:00:00", status, null, null);
    }

    private static void post(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // The POST carries no body; the server must answer 200.
        connection.setRequestMethod("POST");
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the CharSequence text directly; the recursion walks the whole
        // view tree depth-first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Runs the main looper (server replies, database and worker results arrive there) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idling the main looper and sleeping 20 ms, about ten seconds in
        // total, before the final assert fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
