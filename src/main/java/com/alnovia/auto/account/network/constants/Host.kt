/*
 * Holds the base URLs of the dev, test, SIT and prod interface environments, and @StringDef limits
 * annotated String values to these four.
 */
package com.alnovia.auto.account.network.constants

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

@StringDef(
    Host.GEELY_ECU_DEV,
    Host.GEELY_ECU_TEST,
    Host.GEELY_ECU_SIT,
    Host.GEELY_ECU_PROD
)
@Retention(AnnotationRetention.SOURCE)
annotation class Host {
    companion object {
        /**
         * 接口环境
         * 开发环境
         */
        const val GEELY_ECU_DEV = "http://192.168.137.1:8080/"

        /**
         * 接口环境
         * 测试环境
         */
        const val GEELY_ECU_TEST = "http://192.168.137.1:8080/"

        /**
         * 接口环境
         * 联调验证环境
         */
        const val GEELY_ECU_SIT = "http://192.168.137.1:8080/"

        /**
         * 接口环境
         * 生产环境
         */
        const val GEELY_ECU_PROD = "http://192.168.137.1:8080/"
    }
}
