/*
 * Holds a token, a URL and a product type, and moves them between processes as a Parcel or builds
 * them from JSON text. The parcel reader must read the strings in the same order that
 * writeToParcel writes them.
 */
package com.ixrerex.nv.models

import android.os.Parcel
import android.os.Parcelable
import com.ixrerex.commons.PersistWith
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlin.jvm.JvmField

@PersistWith("IproovTokenModel")
@Serializable
data class IproovTokenModel(
    val token: String = "",
    val url: String = "",
    val productType: String = "iproov_standard"
): Parcelable, java.io.Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(url)
        parcel.writeString(productType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IproovTokenModel> = object : Parcelable.Creator<IproovTokenModel> {
            override fun createFromParcel(parcel: Parcel): IproovTokenModel {
                // Reads token, url and productType in write order. Each !! throws if its slot
                // holds null, so the parcel must carry all three strings.
                return IproovTokenModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<IproovTokenModel?> {
                return arrayOfNulls(size)
            }
        }
        fun fromString(string: String): IproovTokenModel{
            // Builds a lenient Json on each call, so unknown keys are skipped. Missing keys take
            // the constructor defaults: {"token":"t"} gives url "" and productType
            // iproov_standard.
            return Json { ignoreUnknownKeys = true }.decodeFromString(string)
        }
    }
}
