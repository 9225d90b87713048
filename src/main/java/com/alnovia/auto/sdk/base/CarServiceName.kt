/*
 * String constants that name each car service, such as device, media, navigation or package. They
 * are plain strings, so they can serve as the serviceName keys given to CarServiceRegistry.
 */
package com.alnovia.auto.sdk.base

@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class CarServiceName {
    companion object {
        const val DEVICE_SERVICE = "device"
        const val DEVICE_SETTING_SERVICE = "device_setting"
        const val HAVC_SERVICE = "havc"
        const val VEHICLE_SERVICE = "vehicle"
        const val MEDIA_SERVICE = "media"
        const val SPEECH_SERVICE = "speech"
        const val NAVIGATION_SERVICE = "navigation"
        const val VIDEO_STREAM_SERVICE = "video_stream"
        const val SYSTEM_POLICY_SERVICE = "policy"
        const val PACKAGE_SERVICE = "package"
        const val DEFAULT_APP_SETTING_SERVICE = "default_app_setting"
    }
}
