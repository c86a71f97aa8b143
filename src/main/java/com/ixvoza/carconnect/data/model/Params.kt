package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * The values the version search offers in each filter.
 */
class Params(
    var fuel: List<String>? = null,
    var displacement: List<String>? = null,
    var engine: List<String>? = null,
    var doors: List<String>? = null
) : Serializable
