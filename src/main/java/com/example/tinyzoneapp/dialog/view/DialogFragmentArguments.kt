/*
 * Carries the dialog's five optional display strings through a Parcel so they can travel in a
 * fragment's arguments Bundle. writeToParcel and createFromParcel must handle the fields in the
 * same order: title, left, right, heading, imageType.
 */
package com.example.tinyzoneapp.dialog.view

import android.os.Parcel
import android.os.Parcelable

class DialogFragmentArguments(
    val title: String? = null,
    val left: String? = null,
    val right: String? = null, val heading: String?=null, val imageType: String?=null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(left)
        parcel.writeString(right)
        parcel.writeString(heading)
        parcel.writeString(imageType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DialogFragmentArguments> {
        override fun createFromParcel(parcel: Parcel): DialogFragmentArguments {
            // Values are read by position into the constructor's parameter order, so a change to
            // either order would silently shift text between fields.
            return DialogFragmentArguments(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DialogFragmentArguments?> {
            return arrayOfNulls(size)
        }
    }

}
