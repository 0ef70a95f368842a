/*
 * Marker types with no members. A check against Resource.Failure matches ApiResult.Failure values.
 */
package com.velrivex.samaya.data.remote.networkUtil

/**
 * The server call result under the name some screens use. A Kotlin type alias gives no access to
 * nested classes, so the failed result is named here and ApiResult.Failure implements it.
 */
interface Resource {
    interface Failure
}
