/*
 * Exposes IViewRepository, which ResProviderModule binds to ViewRepository, to code outside Hilt
 * injection.
 */
package com.alnovia.auto.geely.di

import com.alnovia.auto.geely.repository.IViewRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ViewEntryPoint {
    val viewRepository: IViewRepository
}
