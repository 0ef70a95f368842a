/*
 * Serves the reporting employees list from a local table that RemoteDbDataSource can refresh from
 * EmployeeApi, fetches user details straight from the network, and writes offline punches through
 * their own DAO. Both list methods read the same table and save the same way: a response replaces
 * every stored row, so whichever request saved last decides what both later read. Saving punches
 * runs a blocking coroutine whose database write happens on the IO dispatcher.
 */
package app.data.repo.manager;

import androidx.lifecycle.LiveData;

import com.velrivex.samaya.data.db.RemoteDbDataSource;
import com.velrivex.samaya.data.db.dao.OfflinePunchDao;
import com.velrivex.samaya.data.db.dao.ReportingEmployeesDao;
import com.velrivex.samaya.data.db.manager.ReportingEmployees;
import com.velrivex.samaya.data.db.punch.OfflinePunchRecord;
import com.velrivex.samaya.data.model.ReportingEmployeesRequest;
import com.velrivex.samaya.data.model.ReportingEmployeesResponse;
import com.velrivex.samaya.data.model.UserDetails;

import app.data.api.EmployeeApi;
import app.network.auth.ApiResult;
import app.network.auth.NetworkResource;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;

public final class ReportingEmployeesRepositoryImpl implements ReportingEmployeesRepository {
    public final ReportingEmployeesDao reportingEmployeesDao; // Database operations/functions
    public final OfflinePunchDao offlinePunchDao;
    public final EmployeeApi api;

    public ReportingEmployeesRepositoryImpl(ReportingEmployeesDao reportingEmployeesDao, OfflinePunchDao offlinePunchDao, EmployeeApi api) {
        this.reportingEmployeesDao = reportingEmployeesDao;
        this.offlinePunchDao = offlinePunchDao;
        this.api = api;
    }

    @Override
    public LiveData<ApiResult<UserDetails>> getUserDetails(String firebaseId) {
        return new NetworkResource<UserDetails>() {
            @Override
            public Call<UserDetails> createCall() {
                return api.fetchEmployeeDetails(firebaseId);
            }
        }.asLiveData();
    }

    @Override
    public LiveData<ApiResult<List<ReportingEmployees>>> getReportingEmployees(ReportingEmployeesRequest reportingEmployeesRequest, boolean isRefresh) {
        // shouldFetch ignores the cached rows and returns the caller's flag, so with isRefresh
        // false no network call is requested, even when the table is empty.
        return new RemoteDbDataSource() {
            @Override
            public LiveData<List<ReportingEmployees>> loadFromDatabase() {
                return reportingEmployeesDao.fetchAllReportingEmployees();
            }

            @Override
            public boolean shouldFetch(Object data) {
                return isRefresh;
            }

            @Override
            public Call<ReportingEmployeesResponse> createNetworkCall() {
                return api.getManagersReportees(reportingEmployeesRequest);
            }

            @Override
            public void saveToDatabase(Object item) {
                // The cast assumes the saved item is the body of the call from createNetworkCall;
                // any other type would throw ClassCastException.
                ReportingEmployeesResponse response = (ReportingEmployeesResponse) item;
                // Deleting first makes the table hold exactly the new list; without it, rows
                // missing from the response would stay next to the fresh ones.
                reportingEmployeesDao.deleteAllReportingEmployees();
                reportingEmployeesDao.saveReportingEmployees(response.getReportingEmployeesList());
            }
        }.asLiveData();
    }

    @Override
    public void saveOfflinePunches(List<OfflinePunchRecord> punches) {
        // Starts SaveOfflinePunchesJob, which launches the write of the punches to the database
        try {
            // runBlocking holds the calling thread until the job and the child it launches into
            // the same scope have both finished, so the punches are written when this method
            // returns.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SaveOfflinePunchesJob(this, punches, null));
        } catch (InterruptedException e) {
            // An interrupt while waiting is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public LiveData<ApiResult<List<ReportingEmployees>>> getReportingEmployeesById(String loginId) {
        return new RemoteDbDataSource() {
            @Override
            public boolean shouldFetch(Object data) {
                // The cached value arrives as Object and is cast to Collection. A null or empty
                // table triggers the fetch: 0 stored rows fetch, while 3 stored rows are used as
                // they are.
                Collection<?> collection = (Collection<?>) data;
                return collection == null || collection.isEmpty();
            }

            @Override
            public Call<ReportingEmployeesResponse> createNetworkCall() {
                return api.getReporteesStatusLogin(loginId);
            }

            @Override
            public LiveData<List<ReportingEmployees>> loadFromDatabase() {
                return reportingEmployeesDao.fetchAllReportingEmployees();
            }

            @Override
            public void saveToDatabase(Object item) {
                // Same replace-all save as getReportingEmployees, so a fetch by login id
                // overwrites rows stored by a request-based fetch.
                ReportingEmployeesResponse response = (ReportingEmployeesResponse) item;
                reportingEmployeesDao.deleteAllReportingEmployees();
                reportingEmployeesDao.saveReportingEmployees(response.getReportingEmployeesList());
            }
        }.asLiveData();
    }
}
