/*
 * Decides whether an event matches a configured blacklist condition, and builds the trace headers
 * sent with events. isBlacklisted turns the event into JSON, and blackListStatus walks the
 * condition array. For each top-level field, matching re-parses that JSON and compares the field
 * against a wildcard pattern. isValidPattern screens the pattern first and isMatching applies it.
 * Header values are read from the AppDataManager on each call.
 */
package com.ixvoza.lib.seclibng.managers

import com.squareup.moshi.Moshi
import com.ixvoza.lib.seclibng.interfaces.EventManager
import com.ixvoza.lib.seclibng.interfaces.Logger
import com.ixvoza.lib.seclibng.models.Event
import com.ixvoza.lib.seclibng.utils.moshi
import org.json.JSONArray
import org.json.JSONException
import java.util.regex.Pattern

internal class EventManagerImpl(
    private val logger: Logger,
    private val headerManager: AppDataManager,
) : EventManager {
    val TAG = "EventManager:"

    override fun isBlacklisted(
        event: Event,
        blacklistConditions: JSONArray?
    ): Boolean {
        // A null condition array means the event is not blacklisted.
        blacklistConditions
            ?.let {
                val jobEvent = moshi().adapter(Event::class.java).toJson(event)
                return blackListStatus(jobEvent, it)
            } ?: return false
    }

    /**
     * If multiple conditions are blacklisted for one event then it will be only considered once
     */
    private fun blackListStatus(
        jobEvent: String,
        patterns: JSONArray
    ): Boolean {
        var result = false
        if (jobEvent.isEmpty()) return result
        try {
            var index = 0
            // Conditions are joined by OR and the keys inside one condition by AND. With
            // [{"name":"login*","type":"tap"}], an event is blacklisted only if its name starts
            // with login and its type equals tap, ignoring case.
            while (index < patterns.length()) {
                val obj = patterns.optJSONObject(index)
                // Entries that are not JSON objects are skipped.
                if (obj != null) {
                    val keys = obj.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val pattern = obj.optString(key)
                        result = matching(jobEvent, key, pattern)
                        // The first failing key rejects the condition. An empty object leaves
                        // result false.
                        if (!result) break
                    }
                    if (result) {
                        logger.logVerbose(TAG, "Blacklisted Condition : $obj")
                        break
                    }
                }
                index++
            }
        } catch (e: JSONException) {
        }

        return result
    }

    private fun matching(
        event: String,
        key: String,
        value: String
    ): Boolean {
        // The event JSON is parsed again for every key, and only top-level fields are looked up.
        val moshi: Moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter<Map<String, Any>>(Map::class.java)
        return try {
            val map: Map<String, Any>? =
                jsonAdapter.fromJson(event)
            if (value.isValidPattern()) {
                // Moshi reads JSON numbers as Double, so a numeric field 5 is compared as "5.0".
                if (map?.containsKey(key) == true) map.getOrDefault(key, "").toString()
                    .isMatching(value) else false
            } else false
        } catch (e: Exception) {
            false
        }
    }

    private fun String.isMatching(regex: String): Boolean {
        // Each * becomes a run of digits, whitespace, word characters or hyphens. Other regex
        // characters in the pattern keep their meaning, and matches() needs the whole value to
        // match.
        val match = regex.replace("*", "[\\d\\s\\w-]*")
        return match.toPattern(Pattern.CASE_INSENSITIVE).matcher(this).matches()
    }

    private fun String.isValidPattern(): Boolean {
        // Stars may sit at either end, or a single star may sit anywhere when neither end has one.
        // "*abc*" gives 2 ≤ 2 and passes, "a*b" gives 1 ≤ 1 and passes, and "*a*b" gives 2 > 1 and
        // fails.
        val wildCardCount = startsWith('*').toInt() + endsWith('*').toInt()
        val wildCardActualCount = this.count { it == '*' }
        return wildCardActualCount <= wildCardCount.takeIf { it > 0 } ?: 1
    }

    fun Boolean.toInt() = if (this) 1 else 0

    override fun createEventHeaders(): Map<String, String> {
        // The header names are fixed, while every value is read from headerManager each time this
        // is called.
        return mapOf(
            "x-vf-trace-network-bearer" to headerManager.networkBearer,
            "x-vf-trace-source-version" to headerManager.tracesourceVersion,
            "x-vf-trace-subject-id" to headerManager.subjectId,
            "x-vf-trace-subject-region" to headerManager.subjectRegion,
            "install-id" to headerManager.installId,
            "seclib-client-version" to headerManager.clientVersion,
            "x-vf-trace-platform" to headerManager.platform,
            "x-vf-trace-os-name" to headerManager.osName,
            "x-vf-trace-os-version" to headerManager.osVersion,
            "x-vf-trace-application-name" to headerManager.applicationName,
            "x-vf-trace-user-agent" to headerManager.userAgent,
            "x-vf-trace-mcc" to headerManager.mcc,
            "x-vf-trace-mnc" to headerManager.mnc,
            "x-vf-trace-width" to headerManager.width,
            "x-vf-trace-height" to headerManager.height,
            "x-vf-trace-locale" to headerManager.locale,
            "x-vf-trace-carrier-name" to headerManager.carrierName
        )
    }

    override fun getSubjectId() = headerManager.subjectId
}
