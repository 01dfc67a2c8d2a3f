/*
 * Common-question item that implements Parcelable by hand, so it can be passed in a Bundle or
 * Intent.
 */
package com.dalvotix.`fun`.modulefuyamessage.data.model

import android.os.Parcel
import android.os.Parcelable

data class FuYaFeedBackQuestionModel(

        //常见问题的ID
        var qid:Int,

        //类型
        var type:Int,

        //内容
        var content:String?
):Parcelable
{
    // Reads the fields in the same order that writeToParcel writes them: qid, type, then content.
    // Changing either order corrupts the restored object.
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(qid)
        parcel.writeInt(type)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so that Android's Parcelable lookup can find it.
    companion object CREATOR : Parcelable.Creator<FuYaFeedBackQuestionModel> {
        override fun createFromParcel(parcel: Parcel): FuYaFeedBackQuestionModel {
            return FuYaFeedBackQuestionModel(parcel)
        }

        override fun newArray(size: Int): Array<FuYaFeedBackQuestionModel?> {
            return arrayOfNulls(size)
        }
    }

}
