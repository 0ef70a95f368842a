/*
 * Holds one photo punch as plain strings; only location and timeZoneId may be null, and equality
 * compares all ten fields.
 */
package com.velrivex.samaya.data.db.punch

data class OfflinePhotoPunch(
    val photoUrl: String,
    val employeeAccountNo: Long,
    val location: String?,
    val locationLatitude: String,
    val locationLongitude: String,
    val deviceDirection: String,
    val punchTimeString: String,
    val employeeId: String,
    val syncStatus: String,
    val timeZoneId: String?
)
