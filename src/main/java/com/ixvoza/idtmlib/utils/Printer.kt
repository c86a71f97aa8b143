/*
 * Logs messages to logcat and, when a file path is known, appends them to a text log file; it also
 * acts as the process-wide uncaught-exception handler, so crashes land in the same log.
 * Construction reads the DataCrypt "enable_logs" flag and registers the instance as the default
 * handler while keeping the previous one to forward to. The context-only constructor does this
 * only when it finds an external folder. Construction also truncates an oversized log file and
 * broadcasts a media-scanner request for it. The d/i/w/e entry points all funnel into msg, which
 * joins the arguments, derives a tag from the calling stack frame and hands the text to
 * printToLogcat and writeToFile. Both of those re-read the flag on every call, so changing it
 * takes effect without rebuilding the logger.
 */
package com.ixvoza.idtmlib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.ixvoza.idtmlib.storage.DataCrypt
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Singleton

@Singleton
class Printer : Thread.UncaughtExceptionHandler {
    /**
     * Stays null when the context-only constructor finds no external folder; writeToFile then
     * skips file output.
     */
    private var logFilePath: String? = null

    /**
     * Handler that was the default before this instance took over; uncaughtException forwards to
     * it after logging.
     */
    private var previousCrashHandler: Thread.UncaughtExceptionHandler? = null

    private var tag: String? = null

    private var logsEnabled = true

    private lateinit var dataCrypt: DataCrypt

    /**
     * Each level after NONE adds detail to the caller tag: class, then method, then source file,
     * then line number; NONE gives the bare "Idtm" tag.
     */
    enum class TagVerbosityLevel {
        NONE, CLASS_NAME, METHOD_NAME, SOURCE_FILE, SOURCE_LINE
    }

    /**
     * Null for the context-only constructor; buildCallerTag then falls to its else branch and
     * answers "Idtm " with a trailing space.
     */
    private var verbosityLevel: TagVerbosityLevel? = null

    constructor(
        context: Context,
        defaultCrashHandler: Thread.UncaughtExceptionHandler?,
        filepath: String,
        customTag: String?,
        tagVerbosityLevel: TagVerbosityLevel?
    ) {
        previousCrashHandler = defaultCrashHandler
        logFilePath = filepath
        this.tag = if (TextUtils.isEmpty(customTag)) defaultTag else customTag
        this.verbosityLevel = tagVerbosityLevel
        // Must be assigned before the w() call below, because printToLogcat and writeToFile read
        // this lateinit field.
        dataCrypt = DataCrypt(context)
        logsEnabled = dataCrypt.getBoolean("enable_logs")
        Thread.setDefaultUncaughtExceptionHandler(this)
        // With an empty path the warning can reach logcat only, since writeToFile skips an empty
        // logFilePath.
        if (TextUtils.isEmpty(filepath)) {
            w("Cannot setup log file: file path not set")
        } else {
            val logFile = File(filepath)
            // Files over 10485760 bytes are overwritten (append = false) with a single marker
            // line; a failure here is ignored.
            if (logFile.length() > 10485760L) {
                try {
                    BufferedWriter(FileWriter(filepath, false)).use { writer ->
                        writer.write("Exceeded file size\n")
                    }
                } catch (e: Exception) {
                }
            }
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(logFile)
                )
            )
        }
    }

    constructor(context: Context) {
        dataCrypt = DataCrypt(context)
        logsEnabled = dataCrypt.getBoolean("enable_logs")
        // Prefers the external cache directory and falls back to the first external files
        // directory; if both are missing nothing below runs, so no crash handler is installed and
        // file logging stays off.
        var folder: File? = context.externalCacheDir
        if (folder == null) {
            Log.w(defaultTag, "externalCacheDir is null from getExternalCacheDir()")
            val dirs = context.getExternalFilesDirs(null)
            if (dirs != null && dirs[0] != null) {
                folder = File(dirs[0]!!.absolutePath)
                Log.d(defaultTag, "getExternalFilesDirs() : $folder")
            }
        }
        if (folder == null) {
            Log.w(defaultTag, "externalCacheDir is null from all methods.")
        } else {
            logFilePath = folder.absolutePath + "/IdtmLogs.txt"
            // The current default is captured here rather than passed in, so it may be a Printer
            // built earlier, which then still receives crashes through the chain.
            previousCrashHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
            if (TextUtils.isEmpty(logFilePath)) {
                w("Cannot setup log file: file path not set")
            } else {
                val logFile = File(logFilePath)
                if (logFile.length() > 10485760L) {
                    try {
                        BufferedWriter(FileWriter(logFilePath, false)).use { writer ->
                            writer.write("Exceeded file size\n")
                        }
                    } catch (e: Exception) {
                        Log.e("Printer", e.message!!)
                    }
                }
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(logFile)
                    )
                )
            }
        }

    }

    private fun printToLogcat(type: Int, tag: String, message: String) {
        if (dataCrypt.getBoolean("enable_logs")) { //check if logs are enabled first
            val res = splitMessage(message)
            // Long texts go out as several logcat entries with the same tag and priority, in
            // order.
            for (part in res) Log.println(type, tag, part)
        }
    }

    private fun writeToFile(type: Int, tag: String, message: String) {
        if (dataCrypt.getBoolean("enable_logs") && !TextUtils.isEmpty(logFilePath)) { //check if logs are enabled first
            // Appends one line per message as "MM-dd HH:mm:ss.SSS L/tag:message", e.g. "03-05
            // 14:02:07.123 W/Idtm Foo:low disk"; priorities other than these four get an empty
            // letter, and multi-line messages such as stack traces carry the prefix on their first
            // line only.
            val t = when (type) {
                Log.DEBUG -> "D"
                Log.INFO -> "I"
                Log.WARN -> "W"
                Log.ERROR -> "E"
                else -> ""
            }
            try {
                // The writer is opened and closed on every call, and write errors are dropped
                // silently.
                BufferedWriter(FileWriter(logFilePath, true)).use { writer ->
                    val date = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
                    writer.write(String.format("%s %s/%s:%s\n", date, t, tag, message))
                }
            } catch (e: Exception) {
            }
        }
    }

    fun d(vararg objs: Any?) {
        msg(Log.DEBUG, *objs)
    }

    fun e(vararg objs: Any?) {
        msg(Log.ERROR, *objs)
    }

    fun i(vararg objs: Any?) {
        msg(Log.INFO, *objs)
    }

    /**
     * Synchronized on the instance so messages from different threads are built and written one at
     * a time and file lines do not interleave.
     */
    @Synchronized
    protected fun msg(type: Int, vararg objs: Any?) {
        // Arguments are joined with no separator, e.g. d("count=", 3) gives "count=3"; a Throwable
        // contributes its full stack trace and a null argument appends "null".
        val message = StringBuilder(objs.size)
        for (obj in objs) {
            if (obj is Throwable) {
                message.append(Log.getStackTraceString(obj))
            } else {
                message.append(obj)
            }
        }
        // Called from within Printer so the stack walk can skip Printer's own frames; logcat and
        // the file get the same tag.
        val callerTag = buildCallerTag()
        printToLogcat(type, callerTag, message.toString())
        writeToFile(type, callerTag, message.toString())
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Logged at error level with the stack trace before forwarding; if there was no previous
        // handler, logging is the only handling.
        this.e("FATAL EXCEPTION\n", e)
        if (previousCrashHandler != null) {
            previousCrashHandler!!.uncaughtException(t, e)
        }
    }

    fun w(vararg objs: Any?) {
        msg(Log.WARN, *objs)
    }

    // Splits the message into chunks of at most 2000 characters
    private fun splitMessage(message: String): ArrayList<String> {
        val res = ArrayList<String>()
        // Example: length 4500 gives size 2, pieces [0,2000) and [2000,4000), then the
        // 500-character remainder, so 3 chunks; length 4000 gives exactly 2; an empty message
        // gives an empty list, so nothing is printed.
        val size = message.length / 2000
        var i = 0
        while (i < size) {
            val piece = message.substring(
                i * 2000,
                (i + 1) * 2000
            )
            res.add(piece)
            i += 1
        }
        if (message.length % 2000 != 0) {
            val piece = message.substring(size * 2000)
            res.add(piece)
        }
        return res
    }

    // Builds the tag from the first stack frame outside this class
    private fun buildCallerTag(): String {
        return if (this.verbosityLevel == TagVerbosityLevel.NONE) {
            "Idtm"
        } else {
            val str = "Idtm "
            try {
                // Frames before the first Printer frame are skipped while atPrinter is false, and
                // so are all consecutive Printer frames; the first frame after them is taken as
                // the caller.
                val stackTraces = Thread.currentThread().stackTrace
                var atPrinter = false
                for (element in stackTraces) {
                    val currentClass = Printer::class.java.name == element.className
                    if (!atPrinter || currentClass) {
                        atPrinter = currentClass
                        continue
                    }
                    // With no dot, lastIndexOf returns -1 and the substring starts at 0, keeping
                    // the whole name.
                    val shortClassName: String = try {
                        element.className
                            .substring(element.className.lastIndexOf(".") + 1)
                    } catch (e: Exception) {
                        element.className
                    }
                    return when (this.verbosityLevel) {
                        TagVerbosityLevel.CLASS_NAME -> str + shortClassName
                        TagVerbosityLevel.METHOD_NAME -> str + String.format(
                            "%s/%s",
                            shortClassName,
                            element.methodName
                        )
                        TagVerbosityLevel.SOURCE_FILE -> str + String.format(
                            "%s/%s(%s)",
                            shortClassName, element.methodName, element.fileName
                        )
                        TagVerbosityLevel.SOURCE_LINE -> str + String.format(
                            "%s/%s(%s:%s)", shortClassName,
                            element.methodName, element.fileName, element.lineNumber
                        )
                        TagVerbosityLevel.NONE -> {
                            Log.w("Printer", "None")
                            return str
                        }
                        else -> return str
                    }
                }
                str
            } catch (e: Exception) {
                str
            }
        }
    }

    companion object {
        var mInstance: Printer? = null

        private const val defaultTag = "Printer"

        fun getInstance(c: Context): Printer? {
            // Lazily builds one instance with the context-only constructor; later calls return it
            // whatever context they pass.
            if (mInstance == null) {
                mInstance = Printer(c)
            }
            return mInstance
        }
    }
}
