/*
 * Logger backend that hands every message to a FilePrinter writing under filesDir/logs/flog.
 */
package com.meizu.flyme.flog.logger.file

import android.content.Context
import android.os.Process
import android.util.Log
import com.meizu.flyme.flog.logger.AbsLogger
import java.io.File

class FileLogger : AbsLogger() {
    private var filePrinter: FilePrinter? = null

    override fun isLoggable(tag: String, priority: Int, onlyFile: Boolean): Boolean {
        return true
    }

    override fun init(context: Context, debug: Boolean) {
        super.init(context, debug)
        // Only the first init creates the printer; later calls keep its folder and debug flag.
        if (filePrinter == null) {
            val folderPath = File(context.filesDir, "logs/flog").absolutePath
            filePrinter = FilePrinter(folderPath, debug)
        }
    }

    override fun flush() {
        filePrinter?.flush();
    }

    override
    fun log(priority: Int, tag: String, message: String, t: Throwable?, onlyFile: Boolean) {
        if (filePrinter == null) {
            Log.e("FLog", "You must call FLog.init() before using")
        }
        // The thread id is taken here on the caller's thread because formatting happens later on
        // the printer's thread; without init the message is dropped.
        filePrinter?.print(priority, tag, message, Process.myTid(), onlyFile)
    }

}
