/*
 * Wraps ProcessDetail entries with a total count that, unlike the list, may be null.
 */
package com.velrivex.samaya.data.model

import com.velrivex.samaya.data.db.employee.ProcessDetail

data class HourlyWorkedResponse (

    val processDetails: List<ProcessDetail>,

    val totalCount: Int?

)
