/*
 * Holds one purchasable item listed under a payment channel and lets it travel between Android
 * components as a Parcelable. writeToParcel writes it field by field, and CREATOR rebuilds it
 * through the Parcel constructor, which reads the same fields back.
 */
package com.dalvotix.`fun`.modulefuyapay.data.model

import android.os.Parcel
import android.os.Parcelable

class FuYaCommoditie() : Parcelable
{
    var uid :String? = null
    var name : String? = null
    var price : Long = 0
    var icon: String? = null
    var currency: String? = "IDR"
    var value: String? = null
    var bonus: Int = 0
    var vipDays: Int = 0
    var isVipForFirstTopUp: Boolean = false //是否是vip用户第一次充值
    var tag  = ""

    var payUrl = ""

    // Reads fields in exactly the order writeToParcel writes them; adding or reordering a field in
    // one method but not the other shifts every later read.
    constructor(parcel: Parcel) : this() {
        uid = parcel.readString()
        name = parcel.readString()
        price = parcel.readLong()
        icon = parcel.readString()
        currency = parcel.readString()
        value = parcel.readString()
        bonus = parcel.readInt()
        vipDays = parcel.readInt()
        // The flag travels as one byte, 1 for true and 0 for false.
        isVipForFirstTopUp = parcel.readByte() != 0.toByte()
        // A null string read back becomes "", so tag and payUrl stay non-null.
        tag = parcel.readString()?: ""
        payUrl = parcel.readString()?:""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(name)
        parcel.writeLong(price)
        parcel.writeString(icon)
        parcel.writeString(currency)
        parcel.writeString(value)
        parcel.writeInt(bonus)
        parcel.writeInt(vipDays)
        parcel.writeByte(if (isVipForFirstTopUp) 1 else 0)
        parcel.writeString(tag)
        parcel.writeString(payUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so Android finds the static field it uses to rebuild instances from a Parcel.
    companion object CREATOR : Parcelable.Creator<FuYaCommoditie> {
        override fun createFromParcel(parcel: Parcel): FuYaCommoditie {
            return FuYaCommoditie(parcel)
        }

        override fun newArray(size: Int): Array<FuYaCommoditie?> {
            return arrayOfNulls(size)
        }
    }
}
