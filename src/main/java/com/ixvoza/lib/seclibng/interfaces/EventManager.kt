/*
 * Declares blacklist filtering of events, the headers sent with events and the subject id.
 */
package com.ixvoza.lib.seclibng.interfaces

import com.ixvoza.lib.seclibng.models.Event
import org.json.JSONArray

interface EventManager {
    fun isBlacklisted(event: Event, blacklistConditions: JSONArray?): Boolean
    fun createEventHeaders(): Map<String, String>
    fun getSubjectId(): String
}
