/*
 * Builds crash reports and keeps a queue of them. createCrash first gathers the application
 * details, because their orientation feeds the device details. It then adds an event record, the
 * exception's class name and a stack list for each thread. saveException and popException keep
 * built reports in arrival order, while switching crash capture on or off goes to the shared
 * CrashHandler instance.
 */
package com.ixvoza.lib.seclibng.managers

import com.ixvoza.lib.seclibng.CrashHandler
import com.ixvoza.lib.seclibng.interfaces.ActivityManager
import com.ixvoza.lib.seclibng.models.ApplicationDetails
import com.ixvoza.lib.seclibng.models.crash_report.CrashEvent
import com.ixvoza.lib.seclibng.models.crash_report.CrashModel
import com.ixvoza.lib.seclibng.models.crash_report.CrashThread
import com.ixvoza.lib.seclibng.models.crash_report.ExceptionDetails
import com.ixvoza.lib.seclibng.models.crash_report.Metadata
import com.ixvoza.lib.seclibng.models.crash_report.ThreadStackTrace

import java.util.Date
import java.util.UUID

internal class CrashReportManager(
    private val activityManager: ActivityManager,
    private val appDataManager: AppDataManager
) {

    /**
     * Resolved on first use, so CrashHandler.instance is not read until setStatus runs.
     */
    private val crashHandler: CrashHandler by lazy { CrashHandler.instance }

    val TAG = "CrashReportManager"

    /**
     * First in, first out: saveException appends at the tail and popException takes from the head.
     */
    private val exceptions = ArrayDeque<CrashModel>()

    fun setStatus(enabled: Boolean) {
        crashHandler.setStatus(enabled)
    }

    fun createCrash(thread: Thread, throwable: Throwable, isCrash: Boolean): CrashModel {
        val application = createApplication()
        val metadata = Metadata(
            event = createEvent(isCrash),
            device = appDataManager.createDeviceDetails(application.orientation),
            application = application
        )

        val crashModel = CrashModel(
            metadata = metadata,
            exceptionDetails = createException(throwable),
            threads = createThreads(thread, throwable, isCrash)
        )

        return crashModel
    }

    private fun createApplication(): ApplicationDetails {
        return appDataManager.createAppDetails(activityManager)
    }
    
    /**
     * handled is the inverse of isCrash, so a fatal crash (isCrash true) is recorded with handled
     * false. The id is a random UUID and the timestamp is epoch milliseconds.
     */
    private fun createEvent(isCrash: Boolean): CrashEvent {
        return CrashEvent(
            id = UUID.randomUUID().toString(),
            handled = !isCrash,
            timestamp = Date().time
        )

    }
    
    fun saveException(crashModel: CrashModel) = exceptions.addLast(crashModel)
    
    /**
     * Returns null when no report is queued.
     */
    fun popException(): CrashModel? = exceptions.removeFirstOrNull()
    
    /**
     * canonicalName is null for anonymous and local classes, which are then recorded as "NA".
     */
    private fun createException(throwable: Throwable): ExceptionDetails {
        return ExceptionDetails(
            throwable::class.java.canonicalName ?: "NA"
        )
    }
    
    /**
     * The exception thread comes first, with frames taken from the throwable. Every live thread
     * from Thread.getAllStackTraces follows with crashed false, so the exception thread, if still
     * alive, appears again with its own current stack.
     */
    private fun createThreads(exceptionThread: Thread, throwable: Throwable, isCrash: Boolean): List<CrashThread> {
        val threads = mutableListOf<CrashThread>()
        threads.add(
            CrashThread(
                id = exceptionThread.id.toString(),
                main = exceptionThread.name == "main",
                crashed = isCrash,
                name = exceptionThread.name,
                stack = getStackTrace(exceptionThread, throwable, isCrash)
            )
        )
        
        Thread.getAllStackTraces().keys.forEach {
            threads.add(
                CrashThread(
                    id = it.id.toString(),
                    main = it.name == "main",
                    crashed = false,
                    name = it.name,
                    stack = getStackTrace(it, null, isCrash)
                )
            )
        }
        
        return threads
    }
    
    /**
     * The throwable's frames take priority over the thread's own, and null comes back only when
     * both arguments are null. lineNumber is the frame's position in the list, and only frame 0 of
     * a crash is marked inProject. For example, a three-frame crash trace gives true, false,
     * false.
     */
    private fun getStackTrace(thread: Thread?, throwable: Throwable?, isCrash: Boolean): List<ThreadStackTrace>? {
        throwable?.let {
            return it.stackTrace.mapIndexed {index, element ->
                ThreadStackTrace(
                    lineNumber = index,
                    inProject = index == 0 && isCrash,
                    code =  element.toString(),
                    address =  element.hashCode().toString(),
                    line =  element.lineNumber,
                    codeFile = element.className
                )
            }
        }
        
        thread?.stackTrace?.let {
            return it.mapIndexed { index, element ->
                ThreadStackTrace(
                    lineNumber = index,
                    inProject = false,
                    code =  element.toString(),
                    address =  element.hashCode().toString(),
                    line =  element.lineNumber,
                    codeFile = element.className
                )
            }
        }
        return null
    }
}
