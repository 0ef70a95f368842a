/*
 * Same shape as OfflinePhotoPunch, but it carries an id instead of photoUrl, and location here
 * cannot be null.
 */
package com.velrivex.samaya.data.db.punch

data class OfflinePunchRecord(
    val id: String,
    val employeeAccountNo: Long,
    val location: String,
    val locationLatitude: String,
    val locationLongitude: String,
    val deviceDirection: String,
    val punchTimeString: String,
    val employeeId: String,
    val syncStatus: String,
    val timeZoneId: String?
)
