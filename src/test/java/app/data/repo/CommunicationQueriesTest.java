/*
 * Checks the communication repository's category and title-search queries against a Room database
 * seeded with four rows. Three rows share one category, and one of those has already expired; the
 * fourth row is in another category. setUp writes the rows on a separate thread, since Room by
 * default rejects database access on the main thread. ids() observes a query's LiveData and pumps
 * the Robolectric main looper until a value arrives. The expected id orders show both filters at
 * work: the expired row never appears, and newer creation times come first.
 */
package app.data.repo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.data.repo.communication.HrCommunicationRepository;

import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail;
import com.velrivex.samaya.data.db.dao.DateConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The list screen's queries: one category per tab, not expired, newest first; the search matches titles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommunicationQueriesTest {
    private RepositoryGraph graph;

    @Before
    public void setUp() throws Exception {
        graph = new RepositoryGraph();
        List<CommunicationTrainingDetail> rows = Arrays.asList(
                row("old", "Canteen menu", "2001-05-01 08:00:00", "2099-12-31 00:00:00", "COMMUNICATION"),
                row("new", "Canteen hours", "2001-06-01 08:00:00", "2099-12-31 00:00:00", "COMMUNICATION"),
                row("gone", "Canteen closed", "2001-07-01 08:00:00", "2000-01-01 00:00:00", "COMMUNICATION"),
                row("fire", "Fire safety", "2001-08-01 08:00:00", "2099-12-31 00:00:00", "TRAINING"));
        Thread insert = new Thread(() -> graph.database.communicationTrainingDao().saveCommunicationTrainingDetails(rows));
        insert.start();
        // join makes sure every row is stored before any test queries the database.
        insert.join();
    }

    @After
    public void tearDown() {
        graph.close();
    }

    private static CommunicationTrainingDetail row(String id, String title, String created, String expiry, String type)
            throws Exception {
        // Only id, title, creation time, expiry time and type are set; the other constructor
        // fields are null.
        return new CommunicationTrainingDetail(id, title, null, DateConverter.toDate(created), DateConverter.toDate(expiry),
                null, null, type, null);
    }

    /** Room runs the query on its own thread and posts the rows to the main looper. */
    private static List<String> ids(LiveData<? extends List<CommunicationTrainingDetail>> live) throws InterruptedException {
        // Room's LiveData runs its query only while it has an active observer, so an empty one is
        // attached and never removed.
        live.observeForever(value -> { });
        // Polls up to 100 times at 20 ms intervals, about two seconds in all; if no value arrives,
        // the loop below fails on the null list.
        for (int i = 0; i < 100 && live.getValue() == null; i++) {
            Thread.sleep(20);
            // idle runs the main-looper task that delivers Room's result, so getValue on this
            // thread can see it.
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> ids = new ArrayList<>();
        for (CommunicationTrainingDetail detail : live.getValue()) ids.add(detail.getId());
        return ids;
    }

    @Test
    public void categoryIsNotExpiredNewestFirstAndSearchMatchesTitle() throws Exception {
        HrCommunicationRepository repository = graph.communications();
        // "gone" has expired, so only two rows remain, and "new", created a month after "old", is
        // listed first.
        assertEquals(Arrays.asList("new", "old"), ids(repository.getTrainingDetailsByCategory("COMMUNICATION")));
        // The training row is alone in its category, so the category filter by itself selects it.
        assertEquals(Arrays.asList("fire"), ids(repository.getTrainingDetailsByCategory("TRAINING")));
        // The raw LiveData cast only fits the helper's parameter type; a pattern with % on both
        // sides matches only the title containing "menu".
        assertEquals(Arrays.asList("old"), ids((LiveData) repository.getTrainingDetailsByCategoryAndType("%menu%", "COMMUNICATION")));
        // "Fire safety" matches the text, but it is a training row, so the search within the
        // communication category returns nothing.
        assertEquals(Arrays.asList(), ids((LiveData) repository.getTrainingDetailsByCategoryAndType("%fire%", "COMMUNICATION")));
    }
}
