/*
 * Adds authentication headers to every outgoing OkHttp request. The user-account and
 * organization-id headers come from SharedPreferences and are skipped when the URL matches a path
 * in ApiEndpoints.paths or no account is stored. The apiKey header is added to every request. The
 * response body is fully buffered before it is returned.
 */
package app.network.auth

import android.content.SharedPreferences
import app.helpers.ApiEndpoints
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class AuthInterceptor(private val prefs: SharedPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Requests to any of these endpoints are sent without the user headers
        val list = ApiEndpoints.paths.filter { endPoint ->
            request.url.toString().contains(endPoint, ignoreCase = true)
        }

        // A missing key reads as 0, and an account of 0 counts as signed out, so no user headers
        // are sent; the organization id is sent even when it is 0, as long as the account is
        // nonzero.
        val userAccount = prefs.getLong("USER_ACC_NO", 0)
        val orgId = prefs.getLong("USER_ORG_ID", 0)
        // For example, if the URL contains any listed path, such as "/login" in ".../api/LOGIN",
        // the filter is non-empty and the request passes through unchanged.
        var modifiedRequest = if (list.isEmpty()&& userAccount != 0L) {
            request
                .newBuilder()
                .addHeader("user-account", userAccount.toString())
                .addHeader("organization-id", orgId.toString())
                .build()
        } else {
            request
        }

        // This runs on both branches, so excluded endpoints still carry the apiKey header.
        modifiedRequest = modifiedRequest
            .newBuilder()
            .addHeader("apiKey", "YOUR_API_KEY")
            .build()

        val requestBodyBuffer = Buffer()
        modifiedRequest.body?.writeTo(requestBodyBuffer)

        val response = chain.proceed(modifiedRequest)

        // Load the whole response body into the source's buffer
        val source = response.body?.source()
        // The read happens inside the interceptor, so a large body is held entirely in memory, and
        // an I/O error while reading is thrown from intercept.
        source?.request(Long.MAX_VALUE)
        source?.buffer()


        return response

    }
}
