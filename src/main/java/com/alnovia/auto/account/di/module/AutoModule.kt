/*
 * Tells Hilt which concrete classes to hand out for two interfaces in the app-wide singleton
 * component. Each provider returns the instance Hilt builds and injects, so Hilt must also be able
 * to supply each implementation class.
 */
package com.alnovia.auto.account.di.module

import com.alnovia.auto.account.activity.personal.views.IMultiPlatformFuncViewer
import com.alnovia.auto.account.core.IPartnerDependent
import com.alnovia.auto.geely.dependent.OpenApiDependentImpl
import com.alnovia.auto.geely.view.impl.MultiPlatformFuncViewer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the multi-platform function viewer and the partner dependency to their implementations.
 */
@InstallIn(SingletonComponent::class)
@Module
object AutoModule {
    @Provides
    @Singleton
    fun providesIMultiPlatformFuncViewer(viewer: MultiPlatformFuncViewer): IMultiPlatformFuncViewer {
        return viewer
    }

    @Provides
    @Singleton
    fun providesIPartnerDependent(dependent: OpenApiDependentImpl): IPartnerDependent {
        return dependent
    }
}
