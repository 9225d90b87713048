/*
 * Exposes ITtsRepository, which BusinessProviderModule binds to TtsRepository, to code outside
 * Hilt injection.
 */
package com.alnovia.auto.geely.di

import com.alnovia.auto.geely.repository.ITtsRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface TtsEntryPoint {
    val ttsRepository: ITtsRepository
}
