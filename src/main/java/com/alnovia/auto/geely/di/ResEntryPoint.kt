/*
 * Exposes IResRepository, which ResProviderModule binds to ResRepository, to code outside Hilt
 * injection.
 */
package com.alnovia.auto.geely.di

import com.alnovia.auto.geely.repository.IResRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ResEntryPoint {
    val resRepository: IResRepository
}
