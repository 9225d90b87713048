/*
 * Binds each repository interface to its implementation, so injection sites depend only on the
 * interfaces. Dagger builds each implementation argument itself, so every implementation class
 * needs a binding of its own, such as an @Inject constructor.
 */
package com.alnovia.auto.geely.di

import com.alnovia.auto.geely.repository.IAccountRepository
import com.alnovia.auto.geely.repository.IBindRepository
import com.alnovia.auto.geely.repository.IDigitalKeyHelperRepository
import com.alnovia.auto.geely.repository.IFlymeAccountRepository
import com.alnovia.auto.geely.repository.ILoginRepository
import com.alnovia.auto.geely.repository.IMpiRepository
import com.alnovia.auto.geely.repository.ITtsRepository
import com.alnovia.auto.geely.repository.impl.AccountRepository
import com.alnovia.auto.geely.repository.impl.BindRepository
import com.alnovia.auto.geely.repository.impl.DigitalKeyHelperRepository
import com.alnovia.auto.geely.repository.impl.FlymeAccountRepository
import com.alnovia.auto.geely.repository.impl.LoginRepository
import com.alnovia.auto.tts.TtsRepository
import com.jallaza.auto.user.core.repository.MpiRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object BusinessProviderModule {
    /**
     * This provider is unscoped, so whether callers share one AccountRepository instance depends
     * only on how AccountRepository itself is bound.
     */
    @Provides
    fun provideAccountRepository(repository: AccountRepository): IAccountRepository {
        return repository
    }

    @Provides
    fun provideBindRepository(repository: BindRepository): IBindRepository {
        return repository
    }

    @Provides
    fun provideDigitalKeyHelperRepository(repository: DigitalKeyHelperRepository): IDigitalKeyHelperRepository {
        return repository
    }

    @Provides
    fun provideFlymeAccountRepository(repository: FlymeAccountRepository): IFlymeAccountRepository {
        return repository
    }

    @Provides
    fun provideLoginRepository(repository: LoginRepository): ILoginRepository {
        return repository
    }

    /**
     * This compiles only while TtsRepository, which lives in a separate package, implements
     * ITtsRepository.
     */
    @Provides
    fun provideTtsRepository(repository: TtsRepository): ITtsRepository {
        return repository
    }

    @Provides
    @Singleton
    fun providesMpiRepository(repository: MpiRepository): IMpiRepository {
        return repository
    }
}
