/*
 * Keys for locally stored cloud-sync values, an intent action for uploading settings, and the
 * profile name used for uploads.
 */
package com.jallaza.account.data.constant

const val UPLOAD_SUCCESS_PROFILE_ID = "upload_success_profile_id"

const val USER_CLOUD_TIME_STAMP = "user_cloud_time_stamp"

const val USER_CLOUD_SWITCH_STATUS = "user_cloud_switch_status"

const val INTENT_UPLOAD_SETTINGS = "com.alnovia.auto.account.action.UPLOAD_SETTINGS"

const val UPLOAD_PROFILE_NAME = "习惯1"
