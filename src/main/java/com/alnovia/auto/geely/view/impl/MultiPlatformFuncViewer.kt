/*
 * Implements the personal-page platform functions for a build without face support. Each method
 * only logs, the face checks report false, and nothing is removed, bound or shown. It has no
 * singleton scope, so each injection may receive a new instance.
 */
package com.alnovia.auto.geely.view.impl

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.alnovia.auto.account.activity.personal.views.IMultiPlatformFuncViewer
import com.jallaza.commonlib.util.GLog

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class MultiPlatformFuncViewer @Inject constructor() : IMultiPlatformFuncViewer {
    private val TAG = "MultiPlatformFuncViewer"
    private val HOME_PAGE_FACE_FRAGMENT_TAG = "HOME_PAGE_FACE_FRAGMENT_TAG"
    override fun removeFace(accountId: String) {
        GLog.i(TAG, "removeFace empty")
    }

    override fun checkBindProfile(accountId: String) {
        GLog.i(TAG, "checkBindProfile empty")
    }

    /**
     * Emits one false value and completes, so collectors take the no-face path at once; the
     * synchronous check below gives the same answer.
     */
    override fun checkAutoShowFaceLogin(context: Context): Flow<Boolean> {
        GLog.i(TAG, "checkAutoShowFaceLogin face not support")
        return flowOf(false)
    }

    override fun checkSkipToFaceLogin(context: Context): Boolean {
        GLog.i(TAG, "checkAutoShowFaceLogin face not support")
        return false
    }

    override fun showFaceEnter(fragmentManager: FragmentManager, containerViewId: Int) {
        GLog.i(TAG, "showFaceEnter empty")
    }
}
