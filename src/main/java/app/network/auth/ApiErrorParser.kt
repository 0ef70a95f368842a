/*
 * Extracts a user-facing error text from a failed response body once, at construction.
 */
package app.network.auth

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.ResponseBody

/**
 * Reads the message of an unsuccessful response, sent as {"message": "..."}; a body that is
 * missing or not in that form gives the generic message.
 */
class ApiErrorParser(responseBody: ResponseBody?) {

    val errorMessage: String = try {
        // A null body becomes an empty string, which Gson parses to null, so the next line throws
        // and the generic text is used.
        val json = Gson().fromJson(responseBody?.string() ?: "", JsonObject::class.java)
        json.get("message").asString
    } catch (e: Exception) {
        "Something went wrong. Please try again later."
    }
}
