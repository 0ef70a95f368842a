/*
 * Wraps a list of PunchRequest entries so several punches travel together.
 */
package com.velrivex.samaya.data.model.savePunch

data class SavePunchRequest(
    val punchRequestList : List<PunchRequest>
)
