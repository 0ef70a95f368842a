/*
 * Implements AttendanceRepository over DashboardApi. Hours worked and daily punches wrap a
 * Retrofit Call in NetworkResource. The two process-detail calls use RemoteDbDataSource with
 * ProcessDetailDao. Each anonymous source supplies a DAO read, a network call, a fetch rule and a
 * DAO write.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.api.DashboardApi
import app.data.repo.employee.AttendanceRepository
import app.network.auth.ApiResult
import app.network.auth.NetworkResource
import com.velrivex.samaya.data.db.RemoteDbDataSource
import com.velrivex.samaya.data.db.dao.ProcessDetailDao
import com.velrivex.samaya.data.db.employee.ProcessDetail
import com.velrivex.samaya.data.model.CalendarDetails
import com.velrivex.samaya.data.model.DailyRawPunches
import com.velrivex.samaya.data.model.HourlyWorkedResponse
import retrofit2.Call

/**
 * Process details go through the ProcessDetail table, so the calendar still shows the last
 * stored month offline; hours worked and raw punches come from the server alone.
 */
class AttendanceRepositoryImpl(private val api: DashboardApi, private val processDetailDao: ProcessDetailDao) :
    AttendanceRepository {

    override fun getHourlyWorked(accountNo: String, fromDate: String, toDate: String): LiveData<ApiResult<HourlyWorkedResponse>> {
        return object : NetworkResource<HourlyWorkedResponse>() {
            override fun createCall(): Call<HourlyWorkedResponse> = api.getHourlyWorked(accountNo, fromDate, toDate)
        }.asLiveData()
    }

    override fun getProcessDetails(accountNo: String, firstDay: String, endDate: String, isOnline: Boolean): LiveData<ApiResult<List<ProcessDetail>>> {
        return object : RemoteDbDataSource<CalendarDetails, List<ProcessDetail>>() {
            /**
             * accountNo.toLong() throws NumberFormatException for a non-numeric account number;
             * the DAO keys rows by Long while the API takes the String.
             */
            override fun loadFromDatabase(): LiveData<List<ProcessDetail>> =
                processDetailDao.fetchProcessDetailForMonth(accountNo.toLong(), firstDay, endDate)

            override fun createNetworkCall(): Call<CalendarDetails> = api.getProcessDetails(accountNo, firstDay, endDate)

            /**
             * The stored rows play no part here; the decision rests only on the isOnline flag
             * captured from the caller.
             */
            override fun shouldFetch(data: List<ProcessDetail>?): Boolean = isOnline

            override fun saveToDatabase(data: CalendarDetails) {
                // Only the processDetails list inside CalendarDetails is stored; the wrapper
                // itself is dropped.
                processDetailDao.insertProcessDetails(data.processDetails)
            }
        }.asLiveData()
    }

    override fun getProcessDetail(accountNo: String, date: String, isOnline: Boolean): LiveData<ApiResult<ProcessDetail>> {
        return object : RemoteDbDataSource<ProcessDetail, ProcessDetail>() {
            override fun loadFromDatabase(): LiveData<ProcessDetail> =
                processDetailDao.fetchProcessDetailByDate(accountNo.toLong(), date)

            override fun createNetworkCall(): Call<ProcessDetail> = api.getProcessDetail(accountNo, date)

            override fun shouldFetch(data: ProcessDetail?): Boolean = isOnline

            override fun saveToDatabase(data: ProcessDetail) {
                // The single detail goes through the same list insert as the monthly call, wrapped
                // with listOf.
                processDetailDao.insertProcessDetails(listOf(data))
            }
        }.asLiveData()
    }

    override fun getDailyPunches(date: String, accountNo: String): LiveData<ApiResult<DailyRawPunches>> {
        return object : NetworkResource<DailyRawPunches>() {
            /**
             * The order is date, then accountNo, matching DashboardApi.getDailyPunches; both are
             * Strings, so a swap would compile and send the wrong query.
             */
            override fun createCall(): Call<DailyRawPunches> = api.getDailyPunches(date, accountNo)
        }.asLiveData()
    }
}
