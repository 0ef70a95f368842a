/*
 * Pairs a list of ReportingEmployees with a separately supplied total count.
 */
package com.velrivex.samaya.data.model

import com.velrivex.samaya.data.db.manager.ReportingEmployees

data class ReportingEmployeesResponse(
    val reportingEmployeesList: List<ReportingEmployees>,
    val totalCount: Int
)
