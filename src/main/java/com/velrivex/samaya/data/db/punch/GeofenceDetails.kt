/*
 * Describes a named circular geofence, made of a centre point and an integer radius, and carries
 * it through an Android Parcel, which is read back in the exact order writeToParcel writes it.
 */
package com.velrivex.samaya.data.db.punch

import android.os.Parcel
import android.os.Parcelable

data class GeofenceDetails(
    val affiliateId: Int?,
    val affiliateName: String?,
    val employeeGroupId: Int?,
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val organizationId: Int?,
    val radius: Int
) : Parcelable {
    /**
     * The nullable Ints go through readValue and a safe cast, so a written null comes back as
     * null; name uses !!, so a null string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt()
    )

    /**
     * writeValue keeps null for the three optional Ints, which writeInt cannot do.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(affiliateId)
        parcel.writeString(affiliateName)
        parcel.writeValue(employeeGroupId)
        parcel.writeInt(id)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(name)
        parcel.writeValue(organizationId)
        parcel.writeInt(radius)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR because the Android Parcelable contract needs that name.
     */
    companion object CREATOR : Parcelable.Creator<GeofenceDetails> {
        override fun createFromParcel(parcel: Parcel): GeofenceDetails = GeofenceDetails(parcel)
        override fun newArray(size: Int): Array<GeofenceDetails?> = arrayOfNulls(size)
    }
}
