/*
 * Bundles an image, prompts, ratio, style, video path and a check flag so the set can pass between
 * Android components as a Parcelable; writeToParcel and createFromParcel must keep the same field
 * order.
 */
package com.garnotra.create.app.bean

import android.os.Parcel
import android.os.Parcelable

data class UpLoadModel(
    var image: String,
    val prompt: String,
    val negative_prompt: String,
    val ratio: String,
    val style: String,
    val video_Path: String,
    val alreadychk: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes six strings and then one int; the reading side depends on this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(prompt)
        parcel.writeString(negative_prompt)
        parcel.writeString(ratio)
        parcel.writeString(style)
        parcel.writeString(video_Path)
        parcel.writeInt(alreadychk)

    }

    companion object CREATOR : Parcelable.Creator<UpLoadModel> {
        override fun createFromParcel(parcel: Parcel): UpLoadModel {
            // Reads the fields back in the order they were written; each !! throws if a string
            // comes back null.
            return UpLoadModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UpLoadModel?> {
            return arrayOfNulls(size)
        }
    }
}
