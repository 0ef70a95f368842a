/*
 * Bundles employee details, an optional error message and feature flags; changePassword defaults
 * to false, and only errorMsg and status are read-only.
 */
package com.velrivex.samaya.data.model

data class UserDetails(
    var bulkCheckIn: Boolean,
    var  changePassword: Boolean=false,
    var employeeDetails: EmployeeDetails,
    val errorMsg: String?,
    var faceCapture: Boolean,
    var mobilePunch: Boolean,
    val status: Boolean,
    var nearByPlaces: Boolean
)
