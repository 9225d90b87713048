/*
 * Writes batches of log lines into one file per day, named yyyy-MM-dd.log.txt, inside a folder
 * under the app's external files "Logs" directory. isCanSave resolves and caches that folder, and
 * save depends on it having been resolved, since open throws when no path is cached. Each save
 * opens the day's file in append mode, writes each line followed by CRLF, then flushes and closes
 * the writer, so no file handle stays open between batches. Creating a new day's file prunes older
 * log files down to mStorageCount.
 */
package com.alnovia.auto.common.log

import android.app.Application
import android.os.Environment
import android.util.Log
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Comparator
import java.util.Date

class SaveLog(
    private val mApplication: Application,
    private var mStorageCount: Int,
    private var mFolderName: String
) {

    companion object {
        private const val TAG = "SaveLog"

        private const val EXTERNAL_TYPE = "Logs"
        private const val FILE_SUFFIX_NAME = ".log.txt"
    }

    private var mSavePath: String? = null
    private var mBufferedWriter: BufferedWriter? = null

    /**
     * Orders newest first: a larger lastModified sorts earlier, so the files to keep lead the
     * array after sorting.
     */
    class ComparatorByLastModified : Comparator<File> {
        override fun compare(f1: File, f2: File): Int {
            val diff = f1.lastModified() - f2.lastModified()
            return when {
                diff > 0 -> {
                    -1
                }
                diff == 0L -> {
                    0
                }
                else -> {
                    1
                }
            }
        }
    }


    /**
     * Returns the cached folder once resolved. Otherwise it needs mounted external storage and a
     * non-empty external files path, and it creates the folder. On any failure it logs the reason
     * and returns null, so a later call retries.
     */
    private fun getSavePath(): String? {
        if (!mSavePath.isNullOrEmpty()) {
            return mSavePath
        }

        val mounted = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        val documentsPath = if (mounted) mApplication.getExternalFilesDir(EXTERNAL_TYPE)?.path else null

        var errorMsg = ""
        when {
            !mounted ->
                errorMsg = "getSavePath fail, ExternalStorageState != MEDIA_MOUNTED"

            documentsPath.isNullOrEmpty() ->
                errorMsg = "getSavePath fail, documentsPath is null"

            else -> {
                val file = File(documentsPath, mFolderName)
                if (file.exists() || file.mkdirs()) {
                    mSavePath = file.path
                    return mSavePath
                }
                errorMsg = "getSavePath fail, ${file.path} mkdirs fail"
            }
        }

        Log.w(TAG, errorMsg)
        return null
    }

    private fun cleanOldLogFile(savePath: String) {
        // Clamping to 0 keeps the loop start index below valid.
        if (mStorageCount < 0) {
            mStorageCount = 0
        }

        val logFiles = File(savePath).listFiles { pathname ->
            pathname.name.endsWith(FILE_SUFFIX_NAME)
        }

        logFiles?.let {
            // With count 7 and 9 files sorted newest first, indices 7 and 8, the two oldest, are
            // deleted.
            if (it.size > mStorageCount) {
                Arrays.sort(it, ComparatorByLastModified())
                for (index in mStorageCount until it.size) {
                    it[index].delete()
                }
            }
        }

    }

    @Throws(IOException::class)
    private fun open() {
        // mSavePath is set only by getSavePath, so isCanSave must have succeeded beforehand.
        if (mSavePath.isNullOrEmpty()) {
            throw IOException("create $mSavePath failed")
        }
        val now = System.currentTimeMillis()
        val sdf = SimpleDateFormat("yyyy-MM-dd").format(Date(now))
        val savePath = mSavePath
        if (!savePath.isNullOrEmpty()) {
            val file = File(savePath, sdf + FILE_SUFFIX_NAME)
            // Cleanup runs only when today's file is first created.
            if (!file.exists()) {
                if (file.createNewFile()) {
                    cleanOldLogFile(savePath)
                } else {
                    Log.e(TAG, "create new file $sdf failed !!!")
                }
            }
            // Append mode keeps earlier batches written on the same day.
            mBufferedWriter = BufferedWriter(FileWriter(file, true))
        }
    }

    @Throws(IOException::class)
    private fun write(logText: String) {
        mBufferedWriter?.write(logText)
        mBufferedWriter?.write("\r\n")
    }

    /**
     * Closes even if flushing throws, and clears the writer so the next open starts fresh.
     */
    private fun close() {
        try {
            mBufferedWriter?.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                mBufferedWriter?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mBufferedWriter = null
        }
    }

    fun isCanSave(): Boolean {
        return getSavePath() != null
    }

    /**
     * Returns false for an empty batch or for any exception while opening or writing. close runs
     * in every case once open has been attempted.
     */
    fun save(logList: List<String>): Boolean {
        if (logList.isEmpty()) {
            return false
        }

        try {
            open()
            for (logTxt in logList) {
                write(logTxt)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            close()
        }

        return true
    }
}
