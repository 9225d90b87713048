/*
 * Resolves the app-private Documents directory on external storage, or null when that storage is
 * unavailable.
 */
package com.alnovia.auto.account.core.appinfo

import android.content.Context
import android.os.Environment

object ExternalDocsUtils {
    /**
     * 获取外部存储的私有文档目录路径
     */
    fun getDocumentsDir(context: Context): String? {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.path
    }
}
