/*
 * Declares the manager-side data operations: fetching a user's details, loading the reporting
 * employees list either by request or by login id, and storing offline punch records. The reads
 * are observed as LiveData of ApiResult, while the punch save returns nothing.
 */
package app.data.repo.manager;

import androidx.lifecycle.LiveData;

import com.velrivex.samaya.data.db.manager.ReportingEmployees;
import com.velrivex.samaya.data.db.punch.OfflinePunchRecord;
import com.velrivex.samaya.data.model.ReportingEmployeesRequest;
import com.velrivex.samaya.data.model.UserDetails;

import app.network.auth.ApiResult;

import java.util.List;

public interface ReportingEmployeesRepository {
    LiveData<ApiResult<UserDetails>> getUserDetails(String firebaseId);
    /**
     * isRefresh decides whether the network is asked at all, whatever is already stored.
     */
    LiveData<ApiResult<List<ReportingEmployees>>> getReportingEmployees(ReportingEmployeesRequest reportingEmployeesRequest, boolean isRefresh);
    void saveOfflinePunches(List<OfflinePunchRecord> punches);
    LiveData<ApiResult<List<ReportingEmployees>>> getReportingEmployeesById(String loginId);
}
