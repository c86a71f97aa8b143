package com.ixvoza.carconnect.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A message of the inbox.
 */
class Message(
    var id: Int = 0,
    var title: String? = null,
    var short_description: String? = null,
    var type: String? = null,
    var image: String? = null,
    @SerializedName("outstanding") var isOutstanding: Boolean = false,
    @SerializedName("read") var isRead: Boolean = false
) : Serializable
