package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * A vehicle model of a brand.
 */
data class Model(
    var id: String = "",
    var nombre: String = ""
) : Serializable
