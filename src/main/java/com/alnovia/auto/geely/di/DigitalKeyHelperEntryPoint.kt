/*
 * Lets code that Hilt does not inject pull IDigitalKeyHelperRepository from the application-wide
 * graph, for example through EntryPointAccessors.fromApplication.
 */
package com.alnovia.auto.geely.di

import com.alnovia.auto.geely.repository.IDigitalKeyHelperRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DigitalKeyHelperEntryPoint {
    val digitalKeyHelperRepository: IDigitalKeyHelperRepository
}
