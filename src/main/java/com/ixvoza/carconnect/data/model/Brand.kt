package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * A vehicle brand.
 */
data class Brand(
    var id: String? = null,
    var nombre: String? = null
) : Serializable
