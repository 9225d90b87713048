/*
 * Base logger that routes every public level call through one pipeline. prepareLog resolves a tag,
 * asks the subclass's isLoggable, builds the message from format args and an optional stack trace,
 * optionally encrypts it, then hands it to the subclass's log. Tags come from a one-shot
 * per-thread value set by tag(), or else from the first stack frame outside the logging classes.
 * The f variants pass onlyFile=true, the Encode variants set encrypt, and splitMessage helps
 * subclasses fit output into 4000-character pieces.
 */
package com.meizu.flyme.flog.logger

import android.content.Context
import android.util.Log

import com.meizu.flyme.flog.FLog
import com.meizu.flyme.flog.FLogConfig
import com.meizu.flyme.flog.ILogger

import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Pattern

import kotlin.math.min

abstract class AbsLogger : ILogger {
    companion object {
        /**
         * splitMessage cuts at this size; messages at or above it are candidates for splitting.
         */
        private const val MAX_LOG_LENGTH = 4000
        private const val MAX_TAG_LENGTH = 23

        /**
         * Matches trailing numeric anonymous-class suffixes, so "Foo$1$2" becomes "Foo".
         */
        private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")
    }

    /**
     * Frames from these classes are skipped when looking for the caller, together with the
     * concrete subclass (see buildStackElementTag).
     */
    private val fqcnIgnore = listOf(FLog::class.java.name, FLog.FLogger::class.java.name, AbsLogger::class.java.name)
    /**
     * Set by tag() and consumed by the next log call on the same thread, so threads never see each
     * other's tags.
     */
    internal val explicitTag = ThreadLocal<String>()
    var debug = false

    private fun buildStackElementTag(): String {
        // Takes the first frame outside the ignored classes; first throws NoSuchElementException
        // if no such frame exists.
        return Throwable().stackTrace.first { it.className !in fqcnIgnore && it.className != this::class.java.name }.run {
            createStackElementTag(this)
        }
    }

    private fun createStackElementTag(element: StackTraceElement): String {
        var tag = element.className
        // Example: "com.a.Foo$Bar$1" becomes "Foo$Bar$1", then "Foo$Bar"; non-numeric inner-class
        // parts stay.
        tag = tag.substringAfterLast('.')
        val m = ANONYMOUS_CLASS.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }
        return tag
    }

    private fun formatMessage(message: String, args: Array<out Any?>) = message.format(*args)

    private fun getStackTraceString(t: Throwable): String {
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    internal open fun init(context: Context, debug: Boolean = false) {
        this.debug = debug
    }

    internal open fun flush() {
    }

    abstract fun log(priority: Int, tag: String, message: String, t: Throwable?, onlyFile: Boolean)

    abstract fun isLoggable(tag: String, priority: Int, onlyFile: Boolean): Boolean

    internal open fun getTag(): String {
        // Removing the value makes a tag apply to exactly one call; it is consumed before
        // isLoggable, so a filtered-out call still uses it up.
        return explicitTag.get()?.apply {
            explicitTag.remove()
        } ?: buildStackElementTag()
    }

    private fun prepareLog(priority: Int, t: Throwable?, message: String?, onlyFile: Boolean, vararg args: Any?) {
        prepareLog(priority, t, message, onlyFile, false, *args)
    }

    private fun prepareLog(priority: Int, t: Throwable?, message: String?, onlyFile: Boolean, encrypt: Boolean,  vararg args: Any?) {
        val tag = getTag()

        if (!isLoggable(tag, priority, onlyFile)) return

        var finalMessage: String

        // With no message text, only the stack trace is logged, and nothing at all if there is no
        // throwable.
        if (message.isNullOrEmpty()) {
            if (t == null) return
            finalMessage = getStackTraceString(t)
        } else {
            finalMessage = message
            // Formatting only when args are present keeps a literal '%' in an argument-free
            // message from being read as a format specifier.
            if (args.isNotEmpty()) {
                finalMessage = formatMessage(finalMessage, args)
            }
            if (t != null) {
                finalMessage += "\n" + getStackTraceString(t)
            }
        }

        // Messages of a single character stay plain; longer ones become ENCODE_PREFIX plus the
        // XTea.encrypt result under the current encodeKey.
        if (encrypt && finalMessage.length> 1) {
            finalMessage = FLogConfig.ENCODE_PREFIX + XTea.encrypt(finalMessage, FLogConfig.encodeKey)
        }

        // t is passed on even though its trace may already be inside finalMessage, so subclasses
        // receive both.
        log(priority, tag, finalMessage, t, onlyFile)
    }


    override fun v(t: Throwable?) = prepareLog(Log.VERBOSE, t, null, false)

    override fun v(t: Throwable?, message: String?, vararg args: Any?) =
            prepareLog(Log.VERBOSE, t, message, false, *args)

    override fun vEncode(message: String?, vararg args: Any?) =
        prepareLog(Log.VERBOSE, null, message, false, true, *args)

    override fun v(message: String?, vararg args: Any?) =
            prepareLog(Log.VERBOSE, null, message, false, *args)

    override fun d(t: Throwable?) = prepareLog(Log.DEBUG, t, null, false)

    override fun d(t: Throwable?, message: String?, vararg args: Any?) =
            prepareLog(Log.DEBUG, t, message, false, *args)

    override fun dEncode(message: String?, vararg args: Any?) {
        prepareLog(Log.DEBUG, null, message, false, true, *args)
    }

    override fun d(message: String?, vararg args: Any?) =
            prepareLog(Log.DEBUG, null, message, false, *args)

    override fun i(t: Throwable?) = prepareLog(Log.INFO, t, null, false)

    override fun i(t: Throwable?, message: String?, vararg args: Any?) =
            prepareLog(Log.INFO, t, message, false, *args)

    override fun iEncode(message: String?, vararg args: Any?) {
        prepareLog(Log.INFO, null, message, false, true, *args)
    }

    override fun i(message: String?, vararg args: Any?) =
            prepareLog(Log.INFO, null, message, false, *args)

    override fun w(t: Throwable?) = prepareLog(Log.WARN, t, null, false)

    override fun w(t: Throwable?, message: String?, vararg args: Any?) =
            prepareLog(Log.WARN, t, message, false, *args)

    override fun wEncode(message: String?, vararg args: Any?) {
        prepareLog(Log.WARN, null, message, false,true, *args)
    }

    override fun w(message: String?, vararg args: Any?) =
            prepareLog(Log.WARN, null, message, false, *args)

    override fun e(t: Throwable?) = prepareLog(Log.ERROR, t, null, false)

    override fun e(t: Throwable?, message: String?, vararg args: Any?) =
            prepareLog(Log.ERROR, t, message, false, *args)

    override fun eEncode(message: String?, vararg args: Any?) {
        prepareLog(Log.ERROR, null, message, false, true, *args)
    }

    override fun e(message: String?, vararg args: Any?) =
            prepareLog(Log.ERROR, null, message, false, *args)

    override fun wtf(t: Throwable?) = prepareLog(Log.ASSERT, t, null, false)

    override fun wtf(t: Throwable?, message: String?, vararg args: Any?) =
            prepareLog(Log.ASSERT, t, message, false, *args)

    override fun wtfEncode(message: String?, vararg args: Any?) {
        prepareLog(Log.ASSERT, null, message, false, true, *args)
    }

    override fun wtf(message: String?, vararg args: Any?) =
            prepareLog(Log.ASSERT, null, message, false, *args)

    /**
     * All f variants use DEBUG priority and set onlyFile, which subclasses see in both isLoggable
     * and log.
     */
    override fun f(t: Throwable?) = prepareLog(Log.DEBUG, t, null, true)

    override fun f(t: Throwable?, message: String?, vararg args: Any?) =
        prepareLog(Log.DEBUG, t, message, true, *args)

    override fun fEncode(message: String?, vararg args: Any?) {
        prepareLog(Log.DEBUG, null, message, true, true, *args)
    }

    override fun f(message: String?, vararg args: Any?) =
            prepareLog(Log.DEBUG, null, message, true, *args)


    /**
     * Returning this allows tag("X").i(...) chains; the tag is bound to the calling thread only.
     */
    override fun tag(tag: String): ILogger {
        explicitTag.set(tag)
        return this
    }

    /**
     * Any message containing ENCODE_PREFIX is kept whole, however long.
     */
    fun shouldSplitMessage(message: String): Boolean =
            message.length >= MAX_LOG_LENGTH && !message.contains(FLogConfig.ENCODE_PREFIX)

    /**
     * Splits at newlines first, then cuts any longer line into pieces of MAX_LOG_LENGTH, dropping
     * the newline characters. Example: 9000 characters with no newline give pieces [0,4000),
     * [4000,8000) and [8000,9000).
     */
    fun splitMessage(message: String): List<String> {
        if (message.length < MAX_LOG_LENGTH) {
            return listOf(message)
        }

        val result = mutableListOf<String>()
        val length = message.length
        var i = 0
        while (i < length) {
            var newline = message.indexOf('\n', i)
            // With no further newline, the rest of the message counts as one line.
            newline = if (newline != -1) newline else length
            // The do-while always adds at least one piece, so an empty line between two newlines
            // yields an empty-string chunk.
            do {
                val end = min(newline, i + MAX_LOG_LENGTH)
                result.add(message.substring(i, end))
                i = end
            } while (i < newline)
            // Steps past the newline itself; a trailing newline ends the loop without adding an
            // extra empty chunk.
            i++
        }
        return result
    }
}
