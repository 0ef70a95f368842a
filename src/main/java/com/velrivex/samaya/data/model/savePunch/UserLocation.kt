/*
 * Holds a punch's latitude and longitude as strings, plus a place name.
 */
package com.velrivex.samaya.data.model.savePunch

data class UserLocation(
    val latitude : String, val longitude : String, val name : String,
)
