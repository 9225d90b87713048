/*
 * Finds the newest locally saved version of a policy from the file names in the policy directory.
 */
package com.alnovia.auto.sdk.policy.util

import android.content.Context
import java.io.File

/**
 * 本地协议文件，存放在 files/policy/ 下，文件名为 "<协议>_<版本>.html"
 */
object PolicySdkFileUtils {
    fun policyDir(context: Context): File = File(context.filesDir, "policy")

    /**
     * 本地协议文件中最高的版本，没有时为 null
     */
    fun getPolicyVersion(context: Context, key: String): String? =
        policyDir(context).listFiles()
            ?.mapNotNull { Regex("${Regex.escape(key)}_(\\d+)\\.html").matchEntire(it.name)?.groupValues?.get(1)?.toLong() }
            ?.maxOrNull()?.toString()
}
