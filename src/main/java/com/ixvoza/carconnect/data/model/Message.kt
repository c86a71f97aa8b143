package com.ixvoza.carconnect.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A message of the inbox.
 */
class Message(
    var id: Int = 0,
    var title: String = "",
    var short_description: String = "",
    var type: String = "",
    var image: String = "",
    @SerializedName("outstanding") var isOutstanding: Boolean = false,
    @SerializedName("read") var isRead: Boolean = false
) : Serializable
