/*
 * Pairs GeofenceDetails entries with a total count; only the list is reassignable.
 */
package com.velrivex.samaya.data.model

import com.velrivex.samaya.data.db.punch.GeofenceDetails

data class GeofenceDetailsResponse(
    var geofenceDetailsList: List<GeofenceDetails>,
    val totalCount: Int
)
