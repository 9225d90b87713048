/*
 * Maps the resource and view repository interfaces to their concrete classes in the
 * application-wide component.
 */
package com.alnovia.auto.geely.di

import com.alnovia.auto.geely.repository.IResRepository
import com.alnovia.auto.geely.repository.IViewRepository
import com.alnovia.auto.geely.repository.impl.ResRepository
import com.alnovia.auto.geely.repository.impl.ViewRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object ResProviderModule {
    /**
     * This provider is unscoped, so whether a ResRepository instance is shared depends on
     * ResRepository's own binding.
     */
    @Provides
    fun provideResRepository(resRepository: ResRepository): IResRepository {
        return resRepository
    }

    /**
     * This one is also unscoped, and ViewEntryPoint reads through this binding.
     */
    @Provides
    fun provideViewRepository(repository: ViewRepository): IViewRepository {
        return repository
    }
}
