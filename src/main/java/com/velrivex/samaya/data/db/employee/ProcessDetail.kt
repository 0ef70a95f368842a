/*
 * Holds one processed attendance record for a processing date as an immutable value, with punch,
 * break and shift times, lateness, overtime, work-hour figures and organisational ids.
 */
package com.velrivex.samaya.data.db.employee

/**
 * Equality, hashCode and copy cover every property. Only accountNo, attendanceStatusCode and
 * processingDate are non-null. Times and durations stay unparsed strings, so format checks and
 * arithmetic happen wherever they are read.
 */
data class ProcessDetail(
    val accountNo: Long,
    val actualWorkHours: String?,
    val affiliateId: Long?,
    val approvedOt: String?,
    val attendanceStatusCode: String,
    val branchId: Long?,
    val breakInLateBy: String?,
    val breakInTime: String?,
    val breakOutEarlyBy: String?,
    val breakOutTime: String?,
    val cameLateBy: String?,
    val categoryId: Long?,
    val creationTime: String?,
    val customMasterMenuIds: String?,
    val departmentId: Long?,
    val designationId: Long?,
    val employeeId: String?,
    val fixedWorkHours: String?,
    val inPunchTime: String?,
    val initialAttendanceStatusCode: String?,
    val lastUpdated: String?,
    val leftEarlyBy: String?,
    val localBreakInTime: String?,
    val localBreakOutTime: String?,
    val localInPunchTime: String?,
    val localOutPunchTime: String?,
    val organizationId: Long?,
    val ot: String?,
    val outPunchTime: String?,
    val presentCount: Double?,
    val processingDate: String,
    val shiftEndTime: String?,
    val shiftId: Long?,
    val shiftInTime: String?,
    val shiftOutTime: String?,
    val shiftStartTime: String?,
    val specialOt: String?,
    val whBasedOnWHPolicy: String?,
    val workLocation: String?
)
