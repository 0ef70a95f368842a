/*
 * Carries a name, optional logo and background strings and an organization id, and implements
 * Parcelable so it can cross a Parcel.
 */
package com.velrivex.samaya.data.model

import android.os.Parcel
import android.os.Parcelable

data class DomainDetails(val name: String, val logo:String?, val background: String?, val organizationId: Long): Parcelable {

    companion object CREATOR : Parcelable.Creator<DomainDetails> {
        override fun createFromParcel(parcel: Parcel): DomainDetails {
            // Reads fields in writeToParcel's order; a null name throws here.
            return DomainDetails(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<DomainDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Write order must match createFromParcel's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeString(background)
        parcel.writeLong(organizationId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
