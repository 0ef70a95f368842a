/*
 * Declares employee lookups: two POSTs send their single argument as the request body, and one GET
 * passes the date as a query parameter.
 */
package app.data.api

import com.velrivex.samaya.data.model.ReportingEmployeesRequest
import com.velrivex.samaya.data.model.ReportingEmployeesResponse
import com.velrivex.samaya.data.model.UserDetails
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The signed-in employee and the reportees of a manager. */
interface EmployeeApi {

    /** Registers the messaging token for the signed-in user and returns the user's details. */
    @POST("employee/fetchEmployeeDetails")
    fun fetchEmployeeDetails(@Body fireBaseUserId: String): Call<UserDetails>

    /**
     * The whole request object is serialized as the body by whichever converter the Retrofit was
     * built with.
     */
    @POST("employee/getManagersReportees")
    fun getManagersReportees(@Body request: ReportingEmployeesRequest): Call<ReportingEmployeesResponse>

    /** Each reportee with the punch status on the given date (yyyy-MM-dd). */
    @GET("employee/getReporteesStatusLogin")
    fun getReporteesStatusLogin(@Query("date") date: String): Call<ReportingEmployeesResponse>
}
