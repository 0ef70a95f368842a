/*
 * A closed set of call outcomes, so a when over ApiResult can cover every case without an else.
 */
package app.network.auth

import com.velrivex.samaya.data.remote.networkUtil.Resource

/**
 * Outcome of one server call as the screens observe it: Loading until the call ends, then Success
 * with the body, or Failure/Error with the cause.
 */
sealed class ApiResult<out T> {

    class Loading<T> : ApiResult<T>()

    data class Success<T>(@JvmField val data: T) : ApiResult<T>() {
        fun getData(): T = data
    }

    data class Failure(@JvmField val throwable: Throwable) : ApiResult<Nothing>(), Resource.Failure

    /**
     * Error does not implement Resource.Failure, so only Failure matches checks against that
     * interface.
     */
    data class Error(@JvmField val error: Throwable) : ApiResult<Nothing>()
}
