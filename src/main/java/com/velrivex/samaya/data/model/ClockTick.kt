/*
 * Holds a date string plus hour, minute, second and meridiem strings.
 */
package com.velrivex.samaya.data.model

data class ClockTick(val currentDate: String, val hour:String, val minute:String, val second: String, val meridiem: String)
