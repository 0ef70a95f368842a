/*
 * Declares the Retrofit calls for the attendance dashboard, which AttendanceRepositoryImpl wraps
 * in network-only or database-backed resources.
 */
package app.data.api

import com.velrivex.samaya.data.db.employee.ProcessDetail
import com.velrivex.samaya.data.model.CalendarDetails
import com.velrivex.samaya.data.model.DailyRawPunches
import com.velrivex.samaya.data.model.HourlyWorkedResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** An employee's attendance: processed days, hours worked and the raw punches of a day. Dates are yyyy-MM-dd. */
interface DashboardApi {

    @GET("dashboard/getHourlyWorked")
    fun getHourlyWorked(
        @Query("accountNo") accountNo: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String
    ): Call<HourlyWorkedResponse>

    /**
     * Returns CalendarDetails, a wrapper whose processDetails list the repository stores; the
     * singular getProcessDetail below returns one ProcessDetail directly.
     */
    @GET("dashboard/getProcessDetails")
    fun getProcessDetails(
        @Query("accountNo") accountNo: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String
    ): Call<CalendarDetails>

    @GET("dashboard/getProcessDetail")
    fun getProcessDetail(@Query("accountNo") accountNo: String, @Query("date") date: String): Call<ProcessDetail>

    /**
     * Takes date before accountNo, the reverse of the other calls; both are Strings, so a swapped
     * call still compiles.
     */
    @GET("dashboard/getDailyPunches")
    fun getDailyPunches(@Query("date") date: String, @Query("accountNo") accountNo: String): Call<DailyRawPunches>
}
