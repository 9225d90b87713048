/*
 * Holds process-wide logging settings in one singleton. Fixed constants cover the write interval,
 * the encoded-message prefix, file names and directories, and default limits. Internal variables
 * start from those defaults and can be reassigned by code inside the module.
 */
package com.meizu.flyme.flog

import com.meizu.flyme.flog.catcher.XCrashCatcher
import com.meizu.flyme.flog.logger.AbsLogger
import com.meizu.flyme.flog.logger.file.FileLogger
import com.meizu.flyme.flog.logger.logcat.LocatLogger

object FLogConfig {
    const val WRITE_DELAY_INTERVAL = 2000L
    /**
     * Prepended to encoded messages; AbsLogger.shouldSplitMessage also checks for it so encoded
     * text is not split.
     */
    const val ENCODE_PREFIX = "tb64_"
    const val MAX_CACHE_LENGTH =  10 * 1024

    const val DEFAULT_ENCODE_KEY = "FLog"

    const val FILE_NAME = "FLog"
    const val PATH_LOG_FILE = "logs/flog"
    const val PATH_CRASH_FILE = "logs/tombstones"
    const val MAX_LOG_FILE_DEFAULT_SIZE= 1024 * 1024L
    const val MAX_BACKUP_FILE_DEFAULT_COUNT= 5

    internal var maxLogFileSize =
        MAX_LOG_FILE_DEFAULT_SIZE
    internal var maxBackupFileCount =
        MAX_BACKUP_FILE_DEFAULT_COUNT

    internal var encodeKey = DEFAULT_ENCODE_KEY

    internal var loggers: Array<AbsLogger> = arrayOf(LocatLogger(), FileLogger())

    internal var catchers: Array<ICatcher> = arrayOf(XCrashCatcher())
}
