/*
 * Contract for face features: whether to auto-show or skip to face login, profile binding, showing
 * face entry in a container, and face removal.
 */
package com.alnovia.auto.account.activity.personal.views

import android.content.Context
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.Flow

interface IMultiPlatformFuncViewer {
    fun checkAutoShowFaceLogin(context: Context): Flow<Boolean>
    fun checkSkipToFaceLogin(context: Context): Boolean
    fun checkBindProfile(accountId: String)
    fun showFaceEnter(fragmentManager: FragmentManager, containerViewId: Int)
    fun removeFace(accountId: String)
}
