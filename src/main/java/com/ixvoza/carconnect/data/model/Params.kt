package com.ixvoza.carconnect.data.model

import java.io.Serializable

/**
 * The values the version search offers in each filter.
 */
class Params(
    var fuel: List<String> = emptyList(),
    var displacement: List<String> = emptyList(),
    var engine: List<String> = emptyList(),
    var doors: List<String> = emptyList()
) : Serializable
