package com.velrivex.samaya.data.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.network.auth.ApiErrorParser
import app.network.auth.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * RequestType is the network response body type and ResultType is what the database emits; callers
 * observe only ApiResult-wrapped ResultType.
 */
abstract class RemoteDbDataSource<RequestType, ResultType> {
    val result = MediatorLiveData<ApiResult<ResultType>>()

    init {
        // Start in the loading state before the database emits
        result.value = ApiResult.Loading()

        // Backed by the local DB
        val dbSource = loadFromDatabase()

        // Only the first database emission decides whether to fetch; the source is removed so
        // later emissions do not repeat that decision.
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                // dbSource is passed along only so it can be detached once fresh data is re-read.
                fetchFromNetwork(dbSource)
            } else {
                // Re-adding the same source delivers its current value again; removing it
                // afterwards means exactly one Success is posted.
                result.addSource(dbSource) { newData ->
                    result.removeSource(dbSource)
                    result.setValue(ApiResult.Success(newData))
                }
            }
        }
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        // Guards against later emissions of the re-read source, which stays attached, posting
        // Success again.
        var isFirstTime = true

        // No request is made when no call is provided
        val call = createNetworkCall()

        // With a null call, nothing else sets the result, so it stays Loading.
        call?.enqueue(object : Callback<RequestType> {
                override fun onResponse(call: Call<RequestType>, response: Response<RequestType>) {
                    if (response.isSuccessful()) {
                        val body = response.body()
                        // A successful response without a body, such as 204, becomes a generic
                        // failure.
                        if (body != null) {
                            // Save the response body to the database on the IO dispatcher
                            runBlocking {
                                // The main thread waits for the save, so no tap can open a screen
                                // between a table's clearing and its refill; a failed save is a Failure.
                                try {
                                    withContext(Dispatchers.IO) {
                                        saveToDatabase(body)
                                    }
                                } catch (e: Exception) {
                                    result.value = ApiResult.Failure(
                                        Exception("Something went wrong. Please try again later.", e)
                                    )
                                    return@runBlocking
                                }

                                // Re-read from DB so UI gets the cached state
                                result.addSource(loadFromDatabase()) { newData ->
                                    result.removeSource(dbSource)
                                    if (isFirstTime) {
                                        result.setValue(ApiResult.Success(newData))
                                        isFirstTime = false
                                    }
                                }
                            }
                        } else {
                            result.value = ApiResult.Failure(
                                Exception("Something went wrong. Please try again later.")
                            )
                        }
                    } else {
                        val error = ApiErrorParser(response.errorBody())
                        result.value = ApiResult.Failure(Exception(error.errorMessage))
                    }
                }

                override fun onFailure(call: Call<RequestType>, throwable: Throwable) {
                    // An IOException is reported as lost connectivity, keeping the original as its
                    // cause.
                    if (throwable is IOException) {
                        val err = IOException(
                            "Looks like you don't have internet connectivity. Please check and retry.",
                            throwable
                        )
                        result.value = ApiResult.Failure(err)
                    } else {
                        result.value = ApiResult.Failure(
                            Exception("Something went wrong. Please try again later.", throwable)
                        )
                    }
                }
            })

    }

    fun asLiveData(): LiveData<ApiResult<ResultType>> = result

    // ---- Hooks to implement in subclasses ----
    /** DB read */
    abstract fun loadFromDatabase(): LiveData<ResultType>

    /** Network request; null skips the fetch */
    abstract fun createNetworkCall(): Call<RequestType>?

    /** Whether the network should be queried for the given DB data */
    abstract fun shouldFetch(data: ResultType?): Boolean

    /** Save the network response to the database */
    open fun saveToDatabase(data: RequestType) {
        // no-op by default; override in subclass if needed
    }
}
