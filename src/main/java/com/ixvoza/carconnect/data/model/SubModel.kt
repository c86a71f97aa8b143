package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * A version of a model with its technical data. Open: Kotlin then writes List<? extends SubModel> for Java.
 */
open class SubModel(
    var id: String = "",
    var nombre: String = "",
    var fuel: String = "",
    var displacement: String = "",
    var engine: String = "",
    var doors: String = ""
) : Serializable
