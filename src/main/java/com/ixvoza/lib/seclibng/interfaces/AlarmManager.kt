/*
 * Schedules named suspend actions after a delay and cancels them by name.
 */
package com.ixvoza.lib.seclibng.interfaces

interface AlarmManager {

    fun startAlarm(name: String, delay: Long, replaceCurrent: Boolean, action: suspend () -> Unit)
    fun cancelAlarm(name: String)

}
