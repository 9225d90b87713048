/*
 * Binds IUrlRepository to UrlRepository, so callers receive endpoint addresses through the
 * interface.
 */
package com.alnovia.auto.geely.di

import com.alnovia.auto.geely.repository.IUrlRepository
import com.alnovia.auto.geely.repository.impl.UrlRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object UrlProviderModule {
    /**
     * This provider is unscoped, so instance sharing follows UrlRepository's own binding.
     */
    @Provides
    fun provideUrlRepository(urlRepository: UrlRepository): IUrlRepository {
        return urlRepository
    }
}
