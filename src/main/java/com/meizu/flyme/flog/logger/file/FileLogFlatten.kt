/*
 * Formats one log entry as a single text line: month-day time with milliseconds, process id,
 * thread id, a one-letter priority, the tag, then the message, ending with CRLF.
 */
package com.meizu.flyme.flog.logger.file

import android.os.Process
import android.util.Log
import java.util.Calendar
import java.util.Locale

object FileLogFlatten {

    /**
     * The process id is read once and reused for every line.
     */
    private val pid: Int by lazy {
        Process.myPid()
    }

    /**
     * An onlyFile entry is marked F regardless of priority; priorities outside the
     * android.util.Log constants become N.
     */
    private fun getPriorityStr(priority: Int, onlyFile: Boolean): String {
        if (onlyFile) {
            return "F"
        }
        return when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> "N"
        }
    }

    private fun getTimeStr(): String {
        val c = Calendar.getInstance()
        val msgDate =
            String.format(
                Locale.CHINA,
                "%02d-%02d %02d:%02d:%02d.%03d",
                c[Calendar.MONTH] + 1,
                c[Calendar.DATE],
                c[Calendar.HOUR_OF_DAY],
                c[Calendar.MINUTE],
                c[Calendar.SECOND],
                c[Calendar.MILLISECOND]
            )
        return msgDate
    }

    /**
     * A null tag is written as the text null, since StringBuilder appends null that way.
     */
    fun flatten(priority: Int, tag: String?, message: String, tid: Int, onlyFile: Boolean): String {
        val builder =
            StringBuilder().append(getTimeStr()).append(' ').append(pid).append(' ').append(tid)
                .append(' ').append(getPriorityStr(priority, onlyFile)).append(' ')
                .append(tag)
                .append(": ").append(message).append("\r\n")
        return builder.toString()
    }
}
