/*
 * Packs one or more folder trees into a single zip archive, refusing any file larger than 10 MB.
 * zipFolders opens the output and walks each source folder through addFolderToZip. That function
 * recurses into subfolders and hands each regular file to addFileToZip, which copies it as one
 * entry. Every step returns a Boolean, and the first false stops the whole walk and goes straight
 * back to the caller.
 */
package com.alnovia.auto.common.file

import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

private const val TAG = "ZipUtils"

/**
 * Serves as both the copy buffer length and the base of the size limit: 1024 * 1024 * 10 =
 * 10,485,760 bytes.
 */
private const val BYTE_SIZE = 1024

/**
 * 1M
 */
private const val M_SIZE = BYTE_SIZE * BYTE_SIZE

/**
 * 10M
 */
private const val FILE_MAX_SIZE = M_SIZE * 10

/**
 * 将数据源文件夹压缩成一个压缩文件
 * 如果包括大于10M的文件，返回false
 *
 * @param sourceFolderPaths 数据源路径集合
 * @param zipFilePath 压缩文件路径
 *
 * @return 是否压缩成功
 */
fun zipFolders(sourceFolderPaths: ArrayList<String>, zipFilePath: String): Boolean {
    var fos: FileOutputStream? = null
    var zos: ZipOutputStream? = null
    try {
        fos = FileOutputStream(zipFilePath)
        zos = ZipOutputStream(fos)
        for (sourceFolderPath in sourceFolderPaths) {
            val sourceFolder = File(sourceFolderPath)
            // Entry paths start with each source folder's own name, so /data/logs/a/b.txt under
            // source /data/logs is stored as logs/a/b.txt.
            if (!addFolderToZip(sourceFolder, sourceFolder.name, zos))
                // Returning here still runs the finally block, so both streams are closed and the
                // partly written archive remains at zipFilePath.
                return false
        }
        return true
    } catch (e: Exception) {
        Log.e(TAG, "zipFolders error, ${e.message}")
    } finally {
        try {
            zos?.close()
            fos?.close()
        } catch (ex: IOException) {
            Log.e(TAG, "zipFolders close error, ${ex.message}")
        }
    }
    return false
}

private fun addFolderToZip(folder: File, parentFolder: String, zos: ZipOutputStream): Boolean {
    for (file in folder.listFiles()) {
        if (file.isDirectory) {
            if (!addFolderToZip(file, parentFolder + "/" + file.name, zos)) {
                return false
            }
        } else {
            if (!addFileToZip(file, parentFolder, zos)) {
                return false
            }
        }
    }
    return true
}

private fun addFileToZip(file: File, parentFolder: String, zos: ZipOutputStream): Boolean {
    // Only files strictly larger than the limit are refused; a file of exactly 10,485,760 bytes is
    // still added.
    if (file.length() > FILE_MAX_SIZE) return false
    var fis: FileInputStream? = null
    try {
        fis = FileInputStream(file)
        val zipEntry = ZipEntry("$parentFolder/${file.name}")
        zos.putNextEntry(zipEntry)
        val buffer = ByteArray(BYTE_SIZE)
        var len: Int
        // read returns -1 at end of file, so bytes are copied in chunks of at most 1024 until
        // then.
        while ((fis.read(buffer).also { len = it }) > 0) {
            zos.write(buffer, 0, len)
        }
        return true
    } catch (e: Exception) {
        Log.e(TAG, "addFileToZip error, ${e.message}")
    } finally {
        try {
            // closeEntry ends the current entry, so the next putNextEntry call starts a fresh one.
            zos.closeEntry()
            fis?.close()
        } catch (e: IOException) {
            Log.e(TAG, "addFileToZip close error, ${e.message}")
        }
    }
    return false
}
