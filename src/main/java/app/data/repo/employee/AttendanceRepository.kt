/*
 * Defines the contract behind the dashboard's attendance views, implemented by
 * AttendanceRepositoryImpl; every method returns LiveData of ApiResult.
 */
package app.data.repo.employee

import androidx.lifecycle.LiveData
import app.network.auth.ApiResult
import com.velrivex.samaya.data.db.employee.ProcessDetail
import com.velrivex.samaya.data.model.DailyRawPunches
import com.velrivex.samaya.data.model.HourlyWorkedResponse

/**
 * An employee's attendance for the dashboard. Account numbers and dates (yyyy-MM-dd) are strings;
 * with isOnline the server is asked and its answer stored, else the stored rows are shown.
 */
interface AttendanceRepository {
    fun getHourlyWorked(accountNo: String, fromDate: String, toDate: String): LiveData<ApiResult<HourlyWorkedResponse>>
    /**
     * firstDay and endDate are passed on as fromDate and toDate; only the two process-detail calls
     * take isOnline.
     */
    fun getProcessDetails(accountNo: String, firstDay: String, endDate: String, isOnline: Boolean): LiveData<ApiResult<List<ProcessDetail>>>
    fun getProcessDetail(accountNo: String, date: String, isOnline: Boolean): LiveData<ApiResult<ProcessDetail>>
    fun getDailyPunches(date: String, accountNo: String): LiveData<ApiResult<DailyRawPunches>>
}
