package com.ixvoza.lib.seclibng.models

import kotlinx.serialization.Serializable

/**
 * Regular expressions whose matches are replaced by [mask] before an event is stored. The settings
 * key is dynamicPII{pattern[], mask}.
 */
@Serializable
data class DynamicPII(val pattern: List<String>, val mask: String) {
    companion object {
        /** Used until the settings bring patterns: masks nothing. */
        fun default() = DynamicPII(emptyList(), "****")
    }
}
