/*
 * Exposes IUrlRepository, which UrlProviderModule binds to UrlRepository, to code outside Hilt
 * injection.
 */
package com.alnovia.auto.geely.di

import com.alnovia.auto.geely.repository.IUrlRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface UrlEntryPoint {
    val urlRepository: IUrlRepository
}
