/*
 * Pairs a geofence tag string with a status string as one value.
 */
package com.velrivex.samaya.data.model

data class GeofencingTriggerEvent(
    val geofenceTag: String,
    val status: String
)
