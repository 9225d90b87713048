/*
 * Rotates the active log file once it grows too large: shouldBackupFile compares its length with
 * FLogConfig.maxLogFileSize, and backupFile trims old backups, then renames the file to FLog_ plus
 * a millisecond timestamp in the same folder.
 */
package com.meizu.flyme.flog.logger.file

import android.util.Log
import com.meizu.flyme.flog.FLogConfig
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 *备份策略
 */
class FileBackupStrategy(private val debug: Boolean) {
    /**
     * 删除最旧的日志
     */
    private fun deleteOverageFile(currentFile: File) {
        val dir = currentFile.parentFile
        val array = dir?.listFiles()
        var files: ArrayList<File>? = null
        if (dir == null || array == null) {
            // 文件夹不存在
        } else {
            files = ArrayList()
            array.forEach {
                if (it.isFile && it != currentFile) {
                    files.add(it)
                }
            }
        }

        val maxCount = FLogConfig.maxBackupFileCount
        if (!files.isNullOrEmpty()) {
            // Counts regular files in the folder other than the active one and deletes at most one
            // per call, the least recently modified; e.g. with a limit of 5 and 5 backups, one is
            // removed so the upcoming rename restores 5.
            if (files.size >= maxCount) {
                val overdueFile = files.minWithOrNull(Comparator { file1: File, file2: File ->
                    if (file1.lastModified() < file2.lastModified()) -1 else 1
                })
                Log.w(TAG, "delete old log file:" + overdueFile?.name)
                overdueFile?.delete()
            }
        }
    }

    private fun getTimeStr(): String {
        val c = Calendar.getInstance()
        val msgDate = String.format(
            Locale.CHINA, "%04d-%02d-%02d_%02d-%02d-%02d_%03d",
            c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DATE],
            c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE], c[Calendar.SECOND], c[Calendar.MILLISECOND]
        )
        return msgDate
    }

    fun backupFile(file: File) {
        deleteOverageFile(file)
        val backFile = File(file.parentFile, "FLog_" + getTimeStr() + ".txt")
        val result = file.renameTo(backFile)
        // When the rename fails the active file is deleted, dropping its contents so writing
        // restarts on an empty file.
        if (!result) {
            file.delete()
        }
        Log.i(TAG, "backup file:" + backFile.name + " result:" + result)
    }

    /**
     * 控制文件大小
     */
    fun shouldBackupFile(file: File): Boolean {
        return file.length() >= FLogConfig.maxLogFileSize
    }

    companion object {
        private const val TAG = "FileBackupStrategy"
    }

}
