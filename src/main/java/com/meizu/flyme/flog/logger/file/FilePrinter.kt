/*
 * Buffers formatted log lines on a low-priority background HandlerThread and appends them to
 * FLog.txt in batches. print queues a LogItem; on that thread onWriteMsg formats it into dataCache
 * and reschedules a write, and execWrite rotates the file if needed and appends the batch. Because
 * every access to dataCache happens on the handler thread, no locking is used.
 */
package com.meizu.flyme.flog.logger.file

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import java.io.File

class FilePrinter(private val folderPath: String, private val debug: Boolean) :
    Handler.Callback {
    private val handlerThread by lazy {
        HandlerThread("FLogPrinter").apply {
            priority = Thread.MIN_PRIORITY
            start()
        }
    }
    private val handler by lazy {
        Handler(handlerThread.looper, this)
    }
    private val dataCache = StringBuilder()
    private val fileBackupStrategy = FileBackupStrategy(debug)

    private fun execWrite() {
        val data = dataCache.toString()
        dataCache.clear()
        if (data.isEmpty()) return
        val nextFile = File(folderPath, "FLog.txt")
        if (fileBackupStrategy.shouldBackupFile(nextFile)) {
            fileBackupStrategy.backupFile(nextFile)
        }
        val writer = FileWriter(nextFile)
        if (writer.open()) {
            writer.append(data)
            writer.close()
        }
    }

    private fun onWriteMsg(priority: Int, tag: String?, message: String, tid: Int, onlyFile: Boolean) {
        dataCache.append(FileLogFlatten.flatten(priority, tag, message, tid, onlyFile))
        // Each new line cancels the pending write, so a batch is written 2 s after the last line,
        // or at once when the buffer reaches 10240 chars.
        handler.removeMessages(MSG_WRITE)
        if (dataCache.length < 10 * 1024) {
            handler.sendEmptyMessageDelayed(MSG_WRITE, 2000)
        } else {
            execWrite()
        }
    }

    fun flush(){
        Log.i(TAG, "flush call")
        // Posted at the front, so entries still queued as MSG_PRINTLN behind it are not in this
        // batch; the MSG_WRITE they schedule writes them later.
        handler.postAtFrontOfQueue { execWrite() }
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_PRINTLN -> {
                val logItem = msg.obj as? LogItem ?: return true
                onWriteMsg(logItem.priority, logItem.tag, logItem.message, logItem.tid, logItem.onlyFile)
            }
            MSG_WRITE -> {
                execWrite()
            }
        }
        return true
    }

    fun print(priority: Int, tag: String?, message: String, tid: Int, onlyFile: Boolean) {
        handler.obtainMessage(MSG_PRINTLN, LogItem(priority, tag, message, tid,onlyFile)).sendToTarget()
    }

    companion object {
        private const val TAG = "FilePrinter"

        private const val MSG_PRINTLN = 1
        private const val MSG_WRITE = 2
    }

    data class LogItem(val priority: Int, val tag: String?, val message: String, val tid: Int, val onlyFile: Boolean)

}
