/*
 * Source-retained annotation whose companion holds four distinct int identifiers, 0 through 3.
 */
package com.alnovia.auto.account.constant

@Retention(AnnotationRetention.SOURCE)
annotation class ProfileField {
    companion object {
        const val PROFILE_ID = 0
        const val USER_ID = 1
        const val FACE_ID = 2
        const val BLUETOOTH_ID = 3
    }
}
