/*
 * Static logging facade whose companion forwards each level call (i, wtf, v, d, e, w, f and their
 * Encode variants) to every logger in an array taken from FLogConfig. Call init once to copy
 * InitParameters into FLogConfig, initialise each logger and then each catcher. Each catcher gets
 * a crash callback that flushes all loggers. Later init calls do nothing until reset clears the
 * flag and re-reads the logger and catcher arrays. tag sets a tag on every logger and returns the
 * companion, so a level call can be chained after it.
 */
package com.meizu.flyme.flog

import android.content.Context
import com.meizu.flyme.flog.logger.AbsLogger

class FLog private constructor() {

    /**
     * Throwing here blocks construction even through reflection, so the companion is the only way
     * in.
     */
    init {
        throw AssertionError()
    }

    companion object FLogger : ILogger {

        /**
         * Set by the first init call and cleared only by reset.
         */
        private var inited = false
        private var catchers = arrayOf<ICatcher>()
        private var loggers = arrayOf<AbsLogger>()

        /**
         * The arrays are read once, when the companion is first loaded, so a later change to
         * FLogConfig's arrays only shows up after reset.
         */
        init {
            loggers = FLogConfig.loggers
            catchers = FLogConfig.catchers
        }

        @JvmStatic
        override fun i(message: String?, vararg args: Any?) {
            loggers.forEach { it.i(message, *args) }
        }

        @JvmStatic
        override fun i(t: Throwable?) {
            loggers.forEach { it.i(t) }
        }

        @JvmStatic
        override fun i(t: Throwable?, message: String?, vararg args: Any?) {
            loggers.forEach { it.i(t, message, *args) }
        }

        override fun iEncode(message: String?, vararg args: Any?) {
            loggers.forEach { it.iEncode(message, *args) }
        }

        @JvmStatic
        override fun wtf(message: String?, vararg args: Any?) {
            loggers.forEach { it.wtf(message, *args) }
        }

        @JvmStatic
        override fun wtf(t: Throwable?) {
            loggers.forEach { it.wtf(t) }
        }

        @JvmStatic
        override fun wtf(t: Throwable?, message: String?, vararg args: Any?) {
            loggers.forEach { it.wtf(t, message, *args) }
        }

        override fun wtfEncode(message: String?, vararg args: Any?) {
            loggers.forEach { it.wtfEncode(message, *args) }
        }

        @JvmStatic
        override fun v(message: String?, vararg args: Any?) {
            loggers.forEach { it.v(message, *args) }
        }

        @JvmStatic
        override fun v(t: Throwable?) {
            loggers.forEach { it.v(t) }
        }

        @JvmStatic
        override fun v(t: Throwable?, message: String?, vararg args: Any?) {
            loggers.forEach { it.v(t, message, *args) }
        }

        override fun vEncode(message: String?, vararg args: Any?) {
            loggers.forEach { it.vEncode(message, *args) }
        }

        @JvmStatic
        override fun d(message: String?, vararg args: Any?) {
            loggers.forEach { it.d(message, *args) }
        }

        @JvmStatic
        override fun d(t: Throwable?) {
            loggers.forEach { it.d(t) }
        }

        @JvmStatic
        override fun d(t: Throwable?, message: String?, vararg args: Any?) {
            loggers.forEach { it.d(t, message, *args) }
        }

        override fun dEncode(message: String?, vararg args: Any?) {
            loggers.forEach { it.dEncode(message, *args) }
        }

        @JvmStatic
        override fun e(message: String?, vararg args: Any?) {
            loggers.forEach { it.e(message, *args) }
        }

        @JvmStatic
        override fun e(t: Throwable?) {
            loggers.forEach { it.e(t) }
        }

        @JvmStatic
        override fun e(t: Throwable?, message: String?, vararg args: Any?) {
            loggers.forEach { it.e(t, message, *args) }
        }

        override fun eEncode(message: String?, vararg args: Any?) {
            loggers.forEach { it.eEncode(message, *args) }
        }

        @JvmStatic
        override fun w(message: String?, vararg args: Any?) {
            loggers.forEach { it.w(message, *args) }
        }

        @JvmStatic
        override fun w(t: Throwable?) {
            loggers.forEach { it.w(t) }
        }

        @JvmStatic
        override fun w(t: Throwable?, message: String?, vararg args: Any?) {
            loggers.forEach { it.w(t, message, *args) }
        }

        override fun wEncode(message: String?, vararg args: Any?) {
            loggers.forEach { it.wEncode(message, *args) }
        }

        @JvmStatic
        override fun f(message: String?, vararg args: Any?) {
            loggers.forEach { it.f(message, *args) }
        }

        @JvmStatic
        override fun f(t: Throwable?) {
            loggers.forEach { it.f(t) }
        }

        @JvmStatic
        override fun f(t: Throwable?, message: String?, vararg args: Any?) {
            loggers.forEach { it.f(t, message, *args) }
        }

        override fun fEncode(message: String?, vararg args: Any?) {
            loggers.forEach { it.fEncode(message, *args) }
        }

        internal fun reset() {
            inited = false
            loggers = FLogConfig.loggers
            catchers = FLogConfig.catchers
        }

        @JvmStatic
        fun init(context: Context, debug: Boolean = false) {
            init(context, debug, null)
        }

        @JvmStatic
        fun init(context: Context, debug: Boolean = false, initParameters: InitParameters?) {
            // Only the first call takes effect; a later call with other parameters or another
            // debug flag is ignored.
            if (inited) {
                return
            }
            inited = true
            // With null parameters, FLogConfig keeps whatever values it already holds.
            if (initParameters != null) {
                FLogConfig.maxLogFileSize = initParameters.maxLogFileSize
                FLogConfig.maxBackupFileCount = initParameters.maxBackupFileCount
                FLogConfig.encodeKey = initParameters.encodeKey
            }
            // Loggers are initialised before the catchers, so a crash callback never flushes a
            // logger that has not had init.
            loggers.forEach {
                it.init(context, debug)
            }
            catchers.forEach {
                it.init(
                    context,
                    object : ICatcher.ICrashCallback {
                        // The crash log path is unused; the callback only flushes every logger.
                        override fun onCrash(logPath: String) {
                            loggers.forEach { logger -> logger.flush() }
                        }
                    })
            }

            // This start-up line goes through the loggers set up just above and records the config
            // values that are now in effect.
            tag("FLog").i("FLog init, version:1.2.2, debug:$debug, maxLogFileSize:${FLogConfig.maxLogFileSize}, maxBackupFileCount=${FLogConfig.maxBackupFileCount}")
        }

        /**
         * The returned object is this companion, so FLog.tag("x").i(...) first tags every logger
         * and then logs.
         */
        @JvmStatic
        override fun tag(tag: String): ILogger {
            loggers.forEach {
                it.tag(tag)
            }
            return this
        }
    }

    class InitParameters {

        /**
         * The default is 1 MiB (1048576 bytes), and the default backup count is 5.
         */
        internal var maxLogFileSize = 1024 * 1024L
        internal var maxBackupFileCount = 5
        internal var encodeKey = "FLog"

        /**
         * A value of 0 or less leaves the count as it was; larger values are capped, so 250
         * becomes 100 and 3 stays 3.
         */
        fun setMaxBackupFileCount(maxBackupFileCount: Int): InitParameters {
            if (maxBackupFileCount <= 0) {
                return this
            }
            this.maxBackupFileCount = maxBackupFileCount.coerceAtMost(100)
            return this
        }

        fun setEncodeKey(key: String) = apply { this.encodeKey = key }

        /**
         * A length of 0 or less is ignored; the cap is 100 MiB, so 200 MiB becomes 104857600
         * bytes.
         */
        fun setLogFileLength(logFileLength: Long): InitParameters {
            if (logFileLength <= 0) {
                return this
            }
            this.maxLogFileSize = logFileLength.coerceAtMost(1024 * 1024 * 100L)
            return this
        }
    }
}
