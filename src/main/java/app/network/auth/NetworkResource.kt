/*
 * Starts a Retrofit call as soon as a subclass is constructed and publishes its progress through
 * LiveData, first Loading and then Success or Failure. Because the init block runs in the base
 * constructor, createCall is invoked before the subclass's own property initializers have run, so
 * it must not rely on them.
 */
package app.network.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

abstract class NetworkResource<ResultType>{

    /**
     * This is assigned in init before the first setResult call, which reads it.
     */
    val result: MutableLiveData<ApiResult<ResultType>>

    abstract fun createCall(): Call<ResultType>

    fun asLiveData(): LiveData<ApiResult<ResultType>> {
        return result
    }

    /**
     * Writing through value means this must run on the main thread; Retrofit's Android callbacks
     * arrive there. A value equal to the current one is dropped, so observers are not notified
     * again.
     */
    fun setResult(newValue: ApiResult<ResultType>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    init {
        result = MutableLiveData()
        setResult(ApiResult.Loading())
        createCall().enqueue(object : Callback<ResultType> {
            override fun onResponse(call: Call<ResultType>, response: Response<ResultType>) {
                if (response.isSuccessful) {
                    val data = response.body()
                    // A 2xx response with an empty body, such as 204, is reported as a failure.
                    if (data == null) {
                        setResult(ApiResult.Failure(Exception("Something went wrong. Please try again later.")))
                    } else {
                        setResult(ApiResult.Success(data))
                    }
                } else {
                    // Non-2xx responses take their message from the server's error body.
                    val errorParser = ApiErrorParser(response.errorBody())
                    setResult(ApiResult.Failure(Exception(errorParser.errorMessage)))
                }
            }

            override fun onFailure(call: Call<ResultType>, t: Throwable) {
                // Transport errors get a connectivity message, and the original throwable is kept
                // as the cause.
                if (t is IOException) setResult(ApiResult.Failure(
                    IOException("Looks like you don't have internet connectivity. Please check and retry.",t))
                )
                else setResult(ApiResult.Failure(Exception("Something went wrong. Please try again later.",t)))
            }
        })
    }
}
