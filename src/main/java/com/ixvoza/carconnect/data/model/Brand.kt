package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * A vehicle brand.
 */
data class Brand(
    var id: String = "",
    var nombre: String = ""
) : Serializable
