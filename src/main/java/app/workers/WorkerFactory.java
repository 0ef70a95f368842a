/*
 * Creates WorkManager workers by class name and injects what each known worker type needs.
 * createWorker builds the worker through its (Context, WorkerParameters) constructor by
 * reflection, then matches it against four worker classes and assigns DAOs, API services,
 * preferences and repositories from the factory's fields, which the constructor fills once. Worker
 * classes it does not match are returned with nothing set. Any failure, from reflection or from a
 * missing dependency, leaves createWorker as the original throwable.
 */
package app.workers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.velrivex.samaya.data.db.dao.HrCommunicationDetailDao;
import com.velrivex.samaya.data.db.dao.OfflinePunchDao;
import com.velrivex.samaya.utils.worker.DownloadFileListenableWorker;
import com.velrivex.samaya.utils.worker.SavePhotoPunchWorker;
import com.velrivex.samaya.utils.worker.SavePunchWorker;
import com.velrivex.samaya.utils.worker.SyncAskToHrWorker;

import app.data.api.CommunicationApi;
import app.data.api.PunchApi;
import app.data.repo.communication.HrCommunicationRepository;
import app.punch.repo.AttendanceRepository;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one instance of each dependency, so all workers of a matched type receive the same
 * objects.
 */
public final class WorkerFactory extends androidx.work.WorkerFactory {
    public final HrCommunicationDetailDao hrDao;
    public final Gson jsonParser;
    public final OfflinePunchDao offlinePunchDao;
    /**
     * Assigned as the punch API service on both punch worker types.
     */
    public final PunchApi punchApi;
    public final CommunicationApi communicationApi;
    /**
     * Used only by the photo punch worker.
     */
    public final AttendanceRepository attendanceRepository;
    /**
     * Assigned to both punch worker types.
     */
    public final SharedPreferences preferences;
    /**
     * Used only by SyncAskToHrWorker.
     */
    public final HrCommunicationRepository hrCommunicationRepository;

    @Override
    public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        // Each path either returns the worker or throws; the catch below sees both reflection
        // errors and failed null checks.
        try {
            // Null arguments fail through the Kotlin null check before any reflection runs.
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "appContext");
                throw null;
            } else if (workerClassName == null) {
                Intrinsics.checkParameterIsNotNull(workerClassName, "workerClassName");
                throw null;
            } else if (workerParameters != null) {
                // Class.forName throws ClassNotFoundException for an unknown name, asSubclass
                // throws ClassCastException when the class is not a ListenableWorker, and
                // getDeclaredConstructor throws NoSuchMethodException when no constructor takes
                // exactly a Context and WorkerParameters. An exception thrown by that constructor
                // arrives wrapped in InvocationTargetException.
                ListenableWorker newInstance = Class.forName(workerClassName).asSubclass(ListenableWorker.class).getDeclaredConstructor(new Class[]{Context.class, WorkerParameters.class}).newInstance(new Object[]{context, workerParameters});
                // Dependencies are checked and assigned one after another; if one is null, the
                // fields before it are already set on the worker, but the worker is never
                // returned.
                if (newInstance instanceof SavePunchWorker) {
                    SavePunchWorker savePunchWorker = (SavePunchWorker) newInstance;
                    OfflinePunchDao offlinePunchDao = this.offlinePunchDao;
                    if (offlinePunchDao != null) {
                        savePunchWorker.offlinePunchDao = offlinePunchDao;
                        PunchApi punchApi = this.punchApi;
                        if (punchApi != null) {
                            savePunchWorker.punchApiService = punchApi;
                            SharedPreferences sharedPreferences = this.preferences;
                            if (sharedPreferences != null) {
                                savePunchWorker.sharedPreferences = sharedPreferences;
                                return newInstance;
                            }
                            Intrinsics.checkParameterIsNotNull(sharedPreferences, "<set-?>");
                            throw null;
                        }
                        Intrinsics.checkParameterIsNotNull(punchApi, "<set-?>");
                        throw null;
                    }
                    Intrinsics.checkParameterIsNotNull(offlinePunchDao, "<set-?>");
                    throw null;
                } else if (newInstance instanceof SavePhotoPunchWorker) {
                    SavePhotoPunchWorker savePhotoPunchWorker = (SavePhotoPunchWorker) newInstance;
                    AttendanceRepository attendanceRepository = this.attendanceRepository;
                    if (attendanceRepository != null) {
                        savePhotoPunchWorker.punchesRepo = attendanceRepository;
                        PunchApi punchApi = this.punchApi;
                        if (punchApi != null) {
                            savePhotoPunchWorker.punchApiService = punchApi;
                            SharedPreferences sharedPreferences = this.preferences;
                            if (sharedPreferences != null) {
                                savePhotoPunchWorker.sharedPreferences = sharedPreferences;
                                Gson jsonParser = this.jsonParser;
                                if (savePhotoPunchWorker != null) {
                                    if (jsonParser != null) {
                                        return newInstance;
                                    }
                                    Intrinsics.checkParameterIsNotNull(jsonParser, "<set-?>");
                                    throw null;
                                }
                                throw null;
                            }
                            Intrinsics.checkParameterIsNotNull(sharedPreferences, "<set-?>");
                            throw null;
                        }
                        Intrinsics.checkParameterIsNotNull(punchApi, "<set-?>");
                        throw null;
                    }
                    Intrinsics.checkParameterIsNotNull(attendanceRepository, "<set-?>");
                    throw null;
                } else if (newInstance instanceof DownloadFileListenableWorker) {
                    // The CommunicationApi is shared with SyncAskToHrWorker.
                    DownloadFileListenableWorker downloadFileListenableWorker = (DownloadFileListenableWorker) newInstance;
                    // Only the communication API is required for this worker.
                    CommunicationApi communicationApi = this.communicationApi;
                    if (communicationApi != null) {
                        downloadFileListenableWorker.cysaDexApiService = communicationApi;
                        return newInstance;
                    }
                    Intrinsics.checkParameterIsNotNull(communicationApi, "<set-?>");
                    throw null;
                } else if (newInstance instanceof SyncAskToHrWorker) {
                    SyncAskToHrWorker syncAskToHrWorker = (SyncAskToHrWorker) newInstance;
                    HrCommunicationDetailDao hrCommunicationDetailDao = this.hrDao;
                    if (hrCommunicationDetailDao != null) {
                        syncAskToHrWorker.hrCommunicationDetailDao = hrCommunicationDetailDao;
                        CommunicationApi communicationApi = this.communicationApi;
                        if (communicationApi != null) {
                            syncAskToHrWorker.cysaDexApiService = communicationApi;
                            HrCommunicationRepository hrCommunicationRepository = this.hrCommunicationRepository;
                            if (hrCommunicationRepository != null) {
                                syncAskToHrWorker.cysaDexRepo = hrCommunicationRepository;
                                return newInstance;
                            }
                            Intrinsics.checkParameterIsNotNull(hrCommunicationRepository, "<set-?>");
                            throw null;
                        }
                        Intrinsics.checkParameterIsNotNull(communicationApi, "<set-?>");
                        throw null;
                    }
                    Intrinsics.checkParameterIsNotNull(hrCommunicationDetailDao, "<set-?>");
                    throw null;
                } else {
                    // Workers of any other class come back as constructed, with no injection.
                    return newInstance;
                }
            } else {
                Intrinsics.checkParameterIsNotNull(workerParameters, "workerParameters");
                throw null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw never runs; it only lets the compiler
            // accept that the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores each argument without checks; a null dependency only fails later, when a worker type
     * that needs it is created.
     */
    public WorkerFactory(PunchApi punchApi, OfflinePunchDao offlinePunchDao, SharedPreferences sharedPreferences, CommunicationApi communicationApi, HrCommunicationDetailDao hrCommunicationDetailDao, AttendanceRepository attendanceRepository, Gson jsonParser, HrCommunicationRepository hrCommunicationRepository) {
        // Constructor order differs from field order.
        this.punchApi = punchApi;
        this.offlinePunchDao = offlinePunchDao;
        this.preferences = sharedPreferences;
        this.communicationApi = communicationApi;
        this.hrDao = hrCommunicationDetailDao;
        this.attendanceRepository = attendanceRepository;
        this.jsonParser = jsonParser;
        this.hrCommunicationRepository = hrCommunicationRepository;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable, checked or
        // not, propagates unchanged.
        throw (T) thrown;
    }
}
