/*
 * Helpers that read text from an app's assets or from files on disk, write text to a file, decode
 * streams into bitmaps, and return this app's external Documents and Download directories. Both
 * asset readers and loadFile build their string through line-by-line reading, so line breaks never
 * appear in the result. Errors are caught inside each function. The asset readers return an empty
 * string, loadFile returns null only for a missing file, and saveFile just stops, so callers
 * usually can't tell a failure from empty content.
 */
package com.alnovia.auto.common.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Log
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

private const val TAG = "FileUtils"

/**
 * 读取外部应用assets下文件
 */
fun getAppFileContent(context: Context, packageName: String, fileName: String): String {
    return try {
        // Opens the assets of another installed package through a context created for that
        // package. If the package isn't found or the file can't be opened, the exception reaches
        // the catch and an empty string is returned.
        val assetManager = context.createPackageContext(packageName, 2).assets
        val stream = assetManager.open(fileName)
        val string = inputStreamToString(stream)
        Log.i(TAG, "getAppFileContent $fileName: $string")
        string
    } catch (ex: Exception) {
        Log.e(TAG, "")
        ""
    }
}

/**
 * 读取"/Android/data/{package_name}/files/Documents"
 */
fun getDocumentsPath(context: Context): String? {
    // getExternalFilesDir gives null when shared storage isn't available, so the returned path may
    // be null and callers must handle it.
    val file = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
    return file?.path
}

/**
 * 读取"/Android/data/{package_name}/files/Download"
 */
fun getDownloadsPath(context: Context): String? {
    val file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
    return file?.path
}

/**
 * 读取当前应用assets下文件
 */
fun getFileContent(context: Context, fileName: String): String {
    return try {
        val assetManager = context.assets
        val stream = assetManager.open(fileName)
        val string = inputStreamToString(stream)
        Log.i(TAG, "getFileContent $fileName: $string")
        string
    } catch (ex: Exception) {
        Log.e(TAG, "")
        ""
    }
}

/**
 * 输入流读取为Bitmap
 */
fun inputStreamToBitmap(
    inputStream: InputStream,
    bitmapWidth: Int,
    bitmapHeight: Int
): Bitmap? {
    // A zero in either dimension skips cropping and returns the decoded image as is. Otherwise the
    // top-left region is cut without scaling: a 400x300 image with 200 and 100 requested yields
    // its top-left 200x100 pixels.
    return if (bitmapWidth == 0 || bitmapHeight == 0) {
        BitmapFactory.decodeStream(inputStream)
    } else {
        val options = BitmapFactory.Options()
        options.inInputShareable = true
        options.inPurgeable = true
        val bitmap = BitmapFactory.decodeStream(inputStream, null, options) ?: return null
        val result = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight)
        bitmap.recycle()
        result
    }
}

/**
 * 输入流读取为字符串
 */
fun inputStreamToString(inputStream: InputStream): String {
    val stringBuilder = java.lang.StringBuilder()
    var bufferedReader: BufferedReader? = null
    try {
        bufferedReader = BufferedReader(InputStreamReader(inputStream))
        // readLine strips each line terminator and nothing is appended between lines, so a stream
        // holding "a\nb" comes back as "ab".
        var line: String?
        while (bufferedReader.readLine().also { line = it } != null) {
            stringBuilder.append(line)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        Log.e(TAG, "inputStreamToString error: ${e.message}")
    } finally {
        try {
            // Closing the reader also closes the caller's stream, so that stream can't be read
            // again after this call.
            bufferedReader?.close()
        } catch (ex: IOException) {
            Log.e(TAG, "inputStreamToString BufferedReader error, ${ex.message}")
        }
    }
    return stringBuilder.toString()
}

/**
 * 读取文件
 */
fun loadFile(path: String): String? {
    val file = File(path)
    // A missing path gives null, but a read error partway through still returns whatever text was
    // read before it.
    if (!file.exists()) return null
    var reader: BufferedReader? = null
    try {
        reader = BufferedReader(FileReader(file))
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        return null
    }
    val result = java.lang.StringBuilder()
    try {
        var tempString: String?
        while (reader.readLine().also { tempString = it } != null) {
            result.append(tempString)
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return result.toString()
}

/**
 * 保存文件
 */
fun saveFile(path: String, content: String) {
    var bufferedWriter: BufferedWriter? = null
    try {
        val file = File(path)
        // FileWriter truncates an existing file, so content replaces the old text rather than
        // being appended. If the parent directory doesn't exist, the IOException is printed and
        // nothing is written.
        if (!file.exists()) {
            file.createNewFile()
        }
        bufferedWriter = BufferedWriter(FileWriter(file))
    } catch (e: IOException) {
        e.printStackTrace()
        return
    }

    try {
        bufferedWriter.write(content.toCharArray())
        bufferedWriter.flush()
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            bufferedWriter.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
