/*
 * Runs named one-shot delayed actions as coroutines on Dispatchers.IO, with at most one tracked
 * job per name in jobsMap. startAlarm either keeps an existing job or cancels it, then builds a
 * lazy job, registers it, attaches completion cleanup and only then starts it. Delays are given in
 * seconds.
 */
package com.ixvoza.lib.seclibng.managers

import com.ixvoza.lib.seclibng.interfaces.AlarmManager
import com.ixvoza.lib.seclibng.interfaces.CoreManager
import com.ixvoza.lib.seclibng.interfaces.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AlarmManagerImpl(private val logger: Logger) : AlarmManager {

    private val TAG = CoreManager::class.java.name

    val jobsMap = mutableMapOf<String, Job>()

    override fun cancelAlarm(name: String) {
        val job = getJob(name) ?: return
        job.cancel()
        logger.logVerbose(TAG, "$name Alarm canceled")
    }

    override fun startAlarm(
        name: String,
        delay: Long,
        replaceCurrent: Boolean,
        action: suspend () -> Unit
    ) {
        //return if old job exists and replace current option is set to false
        getJob(name)?.let {
            if (replaceCurrent) {
                //Cancel the old job and launch the new one
                it.cancel()
            } else {
                //Do not cancel the old job
                return
            }
        }

        // The job is lazy so it is in the map with its cleanup attached before it can run; if it
        // could finish first, a dead entry would remain and block later starts that pass
        // replaceCurrent as false.
        createJob(name, delay, action).also { job ->
            addJob(name, job)
            // Runs on normal finish, failure or cancellation alike, removing the entry if it is still this job.
            job.invokeOnCompletion { removeJobIfCurrent(name, job) }
            job.start()
            logger.logVerbose(TAG, "$name alarm will be fired after $delay sec")
        }
    }

    @Synchronized
    private fun addJob(name: String, job: Job) {
        jobsMap[name] = job
    }

    @Synchronized
    private fun getJob(name: String) = jobsMap[name]

    @Synchronized
    private fun removeJobIfCurrent(name: String, job: Job) {
        // The identity check stops a cancelled old job, completing late, from removing its
        // replacement's entry.
        if (jobsMap[name] === job) jobsMap.remove(name)
    }

    fun createJob(
        name: String,
        delay: Long,
        action: suspend () -> Unit
    ): Job =
        CoroutineScope(Dispatchers.IO)
            .launch(start = CoroutineStart.LAZY) {
                try {
                    // Seconds become milliseconds, so 5 waits 5000 ms; cancellation during the
                    // wait is caught and the action is skipped.
                    delay(delay * 1000)
                } catch (e: Exception) {
                    logger.logVerbose(TAG, "Old $name Alarm canceled")
                    return@launch
                }

                try {
                    // Exceptions from the action, cancellation included, are logged and not
                    // rethrown.
                    action()
                } catch (e: Exception) {
                    logger.logVerbose(TAG, "Old $name Alarm canceled")
                }
            }
}
