/*
 * Thin wrapper that opens a file for appending, writes strings through a BufferedWriter and closes
 * it; open must succeed before append writes anything, and close resets it to unopened.
 */
package com.meizu.flyme.flog.logger.file

import android.util.Log
import java.io.BufferedWriter
import java.io.File

class FileWriter(private val file: File) {


    private var bufferedWriter: BufferedWriter? = null
    fun append(str: String) {
        try {
            bufferedWriter?.apply {
                write(str)
                // Flushing after each write puts the whole batch on disk before close; failures
                // are only logged.
                flush()
            }
        } catch (e: Exception) {
            Log.e(TAG, "write file failed:" + e.message)
        }
    }

    fun close() {
        try {
            bufferedWriter?.close()
        } catch (e: Exception) {
            Log.e(TAG, "close file failed!")
        }
        bufferedWriter = null
    }

    fun getFileName():String{
       return file.name
    }

    fun getLength(): Long {
        return file.length()
    }

    fun isOpened(): Boolean {
        return bufferedWriter != null
    }

    fun open(): Boolean {
        try {
            // Creates missing parent directories and the file itself; the true flag of
            // java.io.FileWriter keeps existing content and appends.
            if (!file.exists()) {
                val parentFile = file.parentFile
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs()
                }
                file.createNewFile()
            }
            val fileWriter = java.io.FileWriter(file, true)
            bufferedWriter = BufferedWriter(fileWriter)
            return true
        } catch (e: Exception) {
            Log.e(TAG, "open file failed:" + e.message)
        }
        return false
    }

    companion object {
        private const val TAG = "FileWriter"
    }

}
