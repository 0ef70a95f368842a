/*
 * Immutable value holding one punch request: employee, branch, organization and device
 * identifiers, punch times and a nested Location.
 */
package com.velrivex.samaya.data.model

data class PunchRequest(
    val affiliateId: Long,
    val branchId: Long,
    val branchLocalDate: String,
    val branchTimeZoneId: String,
    val creationTime: String,
    val customMasterMenuIds: String,
    val deviceDirections: String,
    val deviceStatus: String,
    val empPhotoUrl: String,
    val employeeAccountNo: Long,
    val employeeName: String,
    val enrollmentId: String,
    val localPunchTime: String,
    val location: Location,
    val organizationId: Long,
    val punchTime: String,
    val serialNo: String,
    val sourceOfPunch: String,
    val statusType: String,
    val verificationType: String,
    val workCode: Long
)
