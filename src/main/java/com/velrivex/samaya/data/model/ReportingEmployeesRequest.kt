/*
 * Immutable page, sort and search parameters; sortColumn may be null and untyped.
 */
package com.velrivex.samaya.data.model

data class ReportingEmployeesRequest(
    val ascending: Boolean,
    val pageApplicable: Boolean,
    val pageNo: Int,
    val pageSize: Int,
    val searchMap: SearchMap,
    val sortColumn: Any?
)
