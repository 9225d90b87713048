/*
 * Exposes the singleton-scoped IBindRepository binding to code Hilt does not inject, fetched
 * through EntryPointAccessors.
 */
package com.alnovia.auto.geely.di

import com.alnovia.auto.geely.repository.IBindRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface BindGidEntryPoint {
    val bindRepository: IBindRepository
}
