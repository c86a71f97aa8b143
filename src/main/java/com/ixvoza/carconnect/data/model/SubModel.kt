package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * A version of a model with its technical data. Open: Kotlin then writes List<? extends SubModel> for Java.
 */
open class SubModel(
    var id: String? = null,
    var nombre: String? = null,
    var fuel: String? = null,
    var displacement: String? = null,
    var engine: String? = null,
    var doors: String? = null
) : Serializable
