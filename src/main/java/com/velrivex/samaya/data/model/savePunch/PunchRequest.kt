/*
 * Carries one punch's device, employee, location and photo data; the backing field of
 * punchTimeString is JVM-transient, so transient-aware serializers skip it.
 */
package com.velrivex.samaya.data.model.savePunch

data class PunchRequest(
    val mobileId : String,
    val deviceDirections : String,
    val employeeAccountNo : Long,
    val location : UserLocation,
    @Transient val punchTimeString : String,
    val serialNo : String,
    val sourceOfPunch : String,
    val elapsedTime : String = "0",
    val empPhotoUrl : String?,
    val timeZoneId : String?,
)
