/*
 * Gives non-injected code access to the IMultiPlatformFuncViewer binding. The app's Hilt graph
 * must supply that binding, or compilation fails.
 */
package com.alnovia.auto.geely.di

import com.alnovia.auto.account.activity.personal.views.IMultiPlatformFuncViewer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface FuncViewerEntryPoint {
    val multiPlatformFuncViewer: IMultiPlatformFuncViewer
}
