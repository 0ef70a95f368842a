/*
 * Pairs a list of ProcessDetail records with a separate Long total count.
 */
package com.velrivex.samaya.data.model

import com.velrivex.samaya.data.db.employee.ProcessDetail

data class CalendarDetails(val processDetails: List<ProcessDetail>, val totalCount: Long)
