/*
 * Holds one employee's record as an immutable value, grouping organization, affiliate, branch,
 * department, designation, contact, device, kiosk, image and group fields; it has no logic of its
 * own, so callers build it and read its properties.
 */
package com.velrivex.samaya.data.model

/**
 * As a data class it gets equals, hashCode, toString, copy and componentN functions over every
 * constructor property in declaration order; Any-typed fields carry no compile-time type, so
 * readers must check or cast them.
 */
data class EmployeeDetails(
        val accountNo : Long,
        val affiliateId : Long,
        val affiliateName : String,
        val branchId : Long,
        val branchName : String,
        val categoryId : Any,
        val categoryName : Any,
        val createdBy : Long?,
        val creationTime : String?,
        val customMasterDetailsName : Any?,
        val customMasterMenuIds : String?,
        val customMasterName : Any?,
        val departmentId : Long,
        val departmentName : String,
        val designationId : Long?,
        val designationName : String?,
        val deviceImei : String?,
        val deviceMappingsList : Any?,
        val devicesDetails : Any?,
        val email : String,
        val employeeId : String,
        val enrollmentId : String,
        val isAdminAccess : Any?,
        val kioskDetails : Any?,
        val kioskMappingsList : Any?,
        val lastUpdated : String?,
        val mobile : Any?,
        val mobileUser : Boolean,
        val name : String,
        val organizationId : Long,
        val tagIds : List<String>?,
        val updatedBy : Any?,
        val employee : Boolean,
        val profilePic : String?,
        val registeredFaceUrl : String?,
        val employeeGroupId : Long?,
        val cysaDex : Boolean,
        val employeeMultipleGroupIds : LongArray?
)
