package com.ixvoza.carconnect.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An alert raised on a vehicle; personal carries the title of a user-defined alert.
 */
class Alert(
    var id: Int = 0,
    var vehicle_name: String = "",
    var created_at: String = "",
    var alert_type: String = "",
    var data: String = "",
    var personal: Personal? = null,
    @SerializedName("shared") var isShared: Boolean = false
) : Serializable {
    class Personal(var title: String = "") : Serializable
}
