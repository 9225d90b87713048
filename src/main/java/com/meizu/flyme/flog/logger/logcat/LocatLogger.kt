/*
 * Writes records to logcat through Log.println. isLoggable turns away only records marked
 * onlyFile. log prints the message whole, or, when shouldSplitMessage says so, prints each piece
 * from splitMessage as its own line with the same priority and tag.
 */
package com.meizu.flyme.flog.logger.logcat

import android.util.Log
import com.meizu.flyme.flog.logger.AbsLogger

/**
 * 输出到 logcat 的 logger；只写文件的日志（f 系列）不输出，过长的消息分段输出
 */
class LocatLogger : AbsLogger() {

    override fun isLoggable(tag: String, priority: Int, onlyFile: Boolean): Boolean {
        return !onlyFile
    }

    override fun log(priority: Int, tag: String, message: String, t: Throwable?, onlyFile: Boolean) {
        if (!shouldSplitMessage(message)) {
            Log.println(priority, tag, message)
            return
        }
        splitMessage(message).forEach { Log.println(priority, tag, it) }
    }
}
