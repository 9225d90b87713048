/*
 * Each provider hands Hilt the concrete object it receives, unchanged, typed as its interface, so
 * injecting ICloudSyncCoreRepository, ICloudSyncAdaptRepository, ICloudSyncCarSettingsRepository
 * or ILocalKVRepository yields the matching concrete class, which Hilt must itself be able to
 * build. Installed in SingletonComponent and marked @Singleton, each binding gives one shared
 * instance for the application's life.
 */
package com.jallaza.account.data

import android.content.Context
import com.google.gson.Gson
import com.jallaza.account.data.cloudsync.CloudSyncAdaptRepository
import com.jallaza.account.data.cloudsync.CloudSyncCarSettingsRepository
import com.jallaza.account.data.cloudsync.CloudSyncCoreRepository
import com.jallaza.account.data.cloudsync.ICloudSyncAdaptRepository
import com.jallaza.account.data.cloudsync.ICloudSyncCarSettingsRepository
import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository
import com.jallaza.account.data.local.ILocalKVRepository
import com.jallaza.account.data.local.LocalKVRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the cloud-sync and local key-value repositories to their interfaces, and provides the
 * Gson that parses the cloud settings.
 */
@Module
@InstallIn(SingletonComponent::class)
class BusinessModule {

    @Provides
    @Singleton
    fun providerCloudSyncCoreRepository(repository: CloudSyncCoreRepository): ICloudSyncCoreRepository {
        return repository
    }

    @Provides
    @Singleton
    fun providerCloudSyncAdaptRepository(repository: CloudSyncAdaptRepository): ICloudSyncAdaptRepository {
        return repository
    }

    @Provides
    @Singleton
    fun providerCloudSettingRepository(repository: CloudSyncCarSettingsRepository): ICloudSyncCarSettingsRepository {
        return repository
    }

    @Provides
    @Singleton
    fun providerLocalKVRepository(repository: LocalKVRepositoryImpl): ILocalKVRepository {
        return repository
    }

    /**
     * Every injection of Gson shares this one instance with the default settings of the
     * no-argument constructor.
     */
    @Provides
    @Singleton
    fun providesGson(@ApplicationContext context: Context): Gson {
        return Gson()
    }
}
