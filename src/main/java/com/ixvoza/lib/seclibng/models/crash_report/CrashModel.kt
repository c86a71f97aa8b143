package com.ixvoza.lib.seclibng.models.crash_report

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A crash or exception report as sent to submit-crash. */
data class CrashModel(
    @Json(name = "metadata") val metadata: Metadata,
    @Json(name = "exception") val exceptionDetails: ExceptionDetails,
    @Json(name = "threads") val threads: List<CrashThread>,
)

/** handled is false for an uncaught crash, true for an exception logged by the app. */
data class CrashEvent(
    @Json(name = "id") val id: String,
    @Json(name = "handled") val handled: Boolean,
    @Json(name = "timestamp") val timestamp: Long,
)

/** One thread; its adapter (CrashThreadJsonAdapter) is checked in. */
@JsonClass(generateAdapter = true)
data class CrashThread(
    val id: String?,
    val main: Boolean?,
    val crashed: Boolean?,
    val name: String?,
    val stack: List<ThreadStackTrace>?,
)

data class ThreadStackTrace(
    @Json(name = "line_number") val lineNumber: Int,
    @Json(name = "in_project") val inProject: Boolean,
    @Json(name = "code") val code: String,
    @Json(name = "address") val address: String,
    @Json(name = "line") val line: Int,
    @Json(name = "code_file") val codeFile: String,
)
