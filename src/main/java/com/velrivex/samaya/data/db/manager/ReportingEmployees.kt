/*
 * Holds one employee's identity, department and contact details, plus one day's punch times, work
 * location, status and lateness as nullable text.
 */
package com.velrivex.samaya.data.db.manager

/**
 * isSelected is the only mutable field and defaults to false.
 */
data class ReportingEmployees(
    val accountNo: Long,
    val branchId: Long,
    val departmentId: Long,
    val departmentName: String?,
    val email: String?,
    val employeeId: String,
    val gender: String?,
    val mobileUser: Boolean,
    val name: String,
    val profilePic: String?,
    var isSelected: Boolean = false,
    val punchInTime : String?,
    val punchOutTime : String?,
    val workLocation : String?,
    val status : String?,
    val date : String?,
    val lateBy : String?,
    val earlyLogout : String?
)
