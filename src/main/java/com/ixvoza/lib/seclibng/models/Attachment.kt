package com.ixvoza.lib.seclibng.models

/**
 * id defaults to 0 and reportId is mutable, starting as null.
 */
data class Attachment(
    val id: Long = 0,

    val recordTempId: Long,

    val name: String,

    var reportId: String? = null
)
