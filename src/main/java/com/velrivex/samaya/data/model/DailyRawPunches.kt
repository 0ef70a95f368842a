/*
 * Wraps one list of PunchRequest values as a single object.
 */
package com.velrivex.samaya.data.model

data class DailyRawPunches(val punchRequestList: List<PunchRequest>)
