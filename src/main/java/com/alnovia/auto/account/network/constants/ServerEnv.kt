/*
 * Names four server environments as strings equal to their own constant names, and @StringDef
 * restricts annotated values to them.
 */
package com.alnovia.auto.account.network.constants

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ServerEnv.TEST,
    ServerEnv.DEV,
    ServerEnv.SIT,
    ServerEnv.PROD
)
annotation class ServerEnv {
    companion object {
        const val TEST = "TEST"
        const val DEV = "DEV"
        const val SIT = "SIT"
        const val PROD = "PROD"
    }
}
