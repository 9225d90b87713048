/*
 * Builds and wires the application's object graph with Dagger and Hilt: one root component made
 * through Builder, plus child components for retained activity state, activities, fragments,
 * services, views and view models. The root SingletonCImpl holds a cached provider per long-lived
 * binding; each wraps a SwitchingProvider whose numeric id picks the construction recipe, so an
 * object is built on first request and reused after that. Child components keep references to
 * their parents and reach shared objects through the root's providers, while use cases are built
 * fresh for each injection. Every builder needs its required argument before build(), and the
 * root's initialize() must finish before any provider is asked for a value.
 */
package com.alnovia.auto.account;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.jallatec.eas.sdk.device.api.DeviceAPI;
import com.jallatec.xui.adaptapi.car.ICar;
import com.jallatec.xui.adaptapi.car.IWrapper;
import com.alnovia.auto.account.activity.LauncherActivity;
import com.alnovia.auto.account.activity.LauncherActivity_MembersInjector;
import com.alnovia.auto.account.activity.about.AboutActivity;
import com.alnovia.auto.account.activity.login.BindFlymeActivity;
import com.alnovia.auto.account.activity.login.BindFlymeActivity_MembersInjector;
import com.alnovia.auto.account.activity.login.BindFlymeFragment;
import com.alnovia.auto.account.activity.login.BindFlymeFragment_MembersInjector;
import com.alnovia.auto.account.activity.login.LoginDialogActivity;
import com.alnovia.auto.account.activity.login.QRCodeLoginActivity;
import com.alnovia.auto.account.activity.login.QRCodeLoginActivity_MembersInjector;
import com.alnovia.auto.account.activity.login.QRCodeLoginFragment;
import com.alnovia.auto.account.activity.login.QRCodeLoginFragment_MembersInjector;
import com.alnovia.auto.account.activity.login.RequestMobileNumberActivity;
import com.alnovia.auto.account.activity.login.RequestMobileNumberFragment;
import com.alnovia.auto.account.activity.login.StorageLimitDialogActivity;
import com.alnovia.auto.account.activity.login.SystemLoginActivity;
import com.alnovia.auto.account.activity.login.SystemLoginActivity_MembersInjector;
import com.alnovia.auto.account.activity.logout.LogoutActivity;
import com.alnovia.auto.account.activity.logout.LogoutActivity_MembersInjector;
import com.alnovia.auto.account.activity.personal.PersonalDetailsActivity;
import com.alnovia.auto.account.activity.personal.fragment.PersonalDetailsFragment;
import com.alnovia.auto.account.activity.personal.fragment.PersonalDetailsFragment_MembersInjector;
import com.alnovia.auto.account.activity.personal.views.IMultiPlatformFuncViewer;
import com.alnovia.auto.account.core.IPartnerDependent;
import com.alnovia.auto.account.di.module.AutoModule;
import com.alnovia.auto.account.di.module.AutoModule_ProvidesIMultiPlatformFuncViewerFactory;
import com.alnovia.auto.account.di.module.AutoModule_ProvidesIPartnerDependentFactory;
import com.alnovia.auto.account.receiver.AccountBootReceiver;
import com.alnovia.auto.account.receiver.AccountBootReceiver_MembersInjector;
import com.alnovia.auto.account.receiver.UploadSettingsAndLogoutReceiver;
import com.alnovia.auto.account.receiver.UploadSettingsAndLogoutReceiver_MembersInjector;
import com.alnovia.auto.account.service.AccountManagerService;
import com.alnovia.auto.account.service.AccountManagerService_MembersInjector;
import com.alnovia.auto.geely.ActivityStackManager;
import com.alnovia.auto.geely.dependent.OpenApiDependentImpl;
import com.alnovia.auto.geely.dependent.OpenApiDependentImpl_Factory;
import com.alnovia.auto.geely.dependent.OpenApiDependentImpl_MembersInjector;
import com.alnovia.auto.geely.di.BusinessProviderModule;
import com.alnovia.auto.geely.di.BusinessProviderModule_ProvideAccountRepositoryFactory;
import com.alnovia.auto.geely.di.BusinessProviderModule_ProvideBindRepositoryFactory;
import com.alnovia.auto.geely.di.BusinessProviderModule_ProvideDigitalKeyHelperRepositoryFactory;
import com.alnovia.auto.geely.di.BusinessProviderModule_ProvideFlymeAccountRepositoryFactory;
import com.alnovia.auto.geely.di.BusinessProviderModule_ProvideTtsRepositoryFactory;
import com.alnovia.auto.geely.di.BusinessProviderModule_ProvidesMpiRepositoryFactory;
import com.alnovia.auto.geely.di.ResProviderModule;
import com.alnovia.auto.geely.di.ResProviderModule_ProvideResRepositoryFactory;
import com.alnovia.auto.geely.di.ResProviderModule_ProvideViewRepositoryFactory;
import com.alnovia.auto.geely.di.UrlProviderModule;
import com.alnovia.auto.geely.di.UrlProviderModule_ProvideUrlRepositoryFactory;
import com.alnovia.auto.geely.repository.IAccountRepository;
import com.alnovia.auto.geely.repository.IBindRepository;
import com.alnovia.auto.geely.repository.IDigitalKeyHelperRepository;
import com.alnovia.auto.geely.repository.IFlymeAccountRepository;
import com.alnovia.auto.geely.repository.IMpiRepository;
import com.alnovia.auto.geely.repository.IResRepository;
import com.alnovia.auto.geely.repository.ITtsRepository;
import com.alnovia.auto.geely.repository.IUrlRepository;
import com.alnovia.auto.geely.repository.IViewRepository;
import com.alnovia.auto.geely.repository.impl.AccountRepository;
import com.alnovia.auto.geely.repository.impl.AccountRepository_Factory;
import com.alnovia.auto.geely.repository.impl.AccountRepository_MembersInjector;
import com.alnovia.auto.geely.repository.impl.BindRepository;
import com.alnovia.auto.geely.repository.impl.DigitalKeyHelperRepository;
import com.alnovia.auto.geely.repository.impl.FlymeAccountRepository;
import com.alnovia.auto.geely.repository.impl.LoginRepository;
import com.alnovia.auto.geely.repository.impl.ResRepository;
import com.alnovia.auto.geely.repository.impl.UrlRepository;
import com.alnovia.auto.geely.repository.impl.ViewRepository;
import com.alnovia.auto.geely.view.impl.MultiPlatformFuncViewer;
import com.alnovia.auto.tts.TtsRepository;
import com.jallaza.account.data.BusinessModule;
import com.jallaza.account.data.BusinessModule_ProviderCloudSettingRepositoryFactory;
import com.jallaza.account.data.BusinessModule_ProviderCloudSyncAdaptRepositoryFactory;
import com.jallaza.account.data.BusinessModule_ProviderCloudSyncCoreRepositoryFactory;
import com.jallaza.account.data.BusinessModule_ProviderLocalKVRepositoryFactory;
import com.jallaza.account.data.BusinessModule_ProvidesGsonFactory;
import com.jallaza.account.data.cloudsync.CloudSyncAdaptRepository;
import com.jallaza.account.data.cloudsync.CloudSyncCarSettingsRepository;
import com.jallaza.account.data.cloudsync.CloudSyncCoreRepository;
import com.jallaza.account.data.cloudsync.CloudSyncCoreRepository_Factory;
import com.jallaza.account.data.cloudsync.CloudSyncCoreRepository_MembersInjector;
import com.jallaza.account.data.cloudsync.ICloudSyncAdaptRepository;
import com.jallaza.account.data.cloudsync.ICloudSyncCarSettingsRepository;
import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository;
import com.jallaza.account.data.local.ILocalKVRepository;
import com.jallaza.account.data.local.LocalKVRepositoryImpl;
import com.jallaza.account.domain.cloudsync.GetCloudSyncDialogContentUseCase;
import com.jallaza.account.domain.cloudsync.GetCloudSyncDialogContentUseCase_Factory;
import com.jallaza.account.domain.cloudsync.GetCloudSyncDialogContentUseCase_MembersInjector;
import com.jallaza.account.domain.cloudsync.GetCloudSyncSwitchStatusUseCase;
import com.jallaza.account.domain.cloudsync.GetCloudSyncSwitchStatusUseCase_Factory;
import com.jallaza.account.domain.cloudsync.GetCloudSyncSwitchStatusUseCase_MembersInjector;
import com.jallaza.account.domain.cloudsync.GetCloudSyncTimeUseCase;
import com.jallaza.account.domain.cloudsync.GetCloudSyncTimeUseCase_Factory;
import com.jallaza.account.domain.cloudsync.GetCloudSyncTimeUseCase_MembersInjector;
import com.jallaza.account.domain.cloudsync.LoadSettingsDataUseCase;
import com.jallaza.account.domain.cloudsync.LoadSettingsDataUseCase_Factory;
import com.jallaza.account.domain.cloudsync.LoadSettingsDataUseCase_MembersInjector;
import com.jallaza.account.domain.cloudsync.SetCloudSyncSwitchStatusUseCase;
import com.jallaza.account.domain.cloudsync.SetCloudSyncSwitchStatusUseCase_Factory;
import com.jallaza.account.domain.cloudsync.SetCloudSyncSwitchStatusUseCase_MembersInjector;
import com.jallaza.account.domain.cloudsync.UploadSettingsDataUseCase;
import com.jallaza.account.domain.cloudsync.UploadSettingsDataUseCase_Factory;
import com.jallaza.account.domain.cloudsync.UploadSettingsDataUseCase_MembersInjector;
import com.jallaza.auto.domain.base.module.AppModule;
import com.jallaza.auto.domain.base.module.AppModule_ProvideCarWrapperFactory;
import com.jallaza.auto.domain.base.module.AppModule_ProvideDeviceApiFactory;
import com.jallaza.auto.domain.base.module.AppModule_ProvidesCarFactory;
import com.jallaza.auto.user.core.repository.MpiRepository;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holder for the component classes and their builders; its constructor is private, so builder() is
 * the only way in.
 */
public final class DaggerAccountCenterApplication_HiltComponents_SingletonC {
    private DaggerAccountCenterApplication_HiltComponents_SingletonC() {
    }

    /**
     * Returns a new Builder on each call; the 0 reaches a constructor that ignores it.
     */
    public static Builder builder() {
        return new Builder(0);
    }

    /**
     * Collects the three module instances the root graph reads when it builds objects. In build(),
     * a missing app or business module is replaced by a default, but a missing context module
     * makes build() fail.
     */
    public static final class Builder {
        /**
         * Read only by the recipes for the device API, car and car wrapper (ids 2, 22 and 23).
         */
        private AppModule appModule;
        private ApplicationContextModule applicationContextModule;
        /**
         * Read only by the recipes for ids 7, 9, 11, 13 and 14, which pass concrete repositories
         * or the context through its provide methods.
         */
        private BusinessModule businessModule;

        private Builder() {
        }

        /**
         * The int is ignored; the constructor exists only to reach the private one.
         */
        public Builder(int i10) {
            this();
        }

        /**
         * getClass() on a null argument throws NullPointerException, so a null module is rejected
         * here rather than later in build(). Calling this twice keeps only the last module.
         */
        public Builder appModule(AppModule appModule) {
            appModule.getClass();
            this.appModule = appModule;
            return this;
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            applicationContextModule.getClass();
            this.applicationContextModule = applicationContextModule;
            return this;
        }

        /**
         * The argument is null-checked and then dropped. This graph reaches this module's bindings
         * through static factory methods that take no module instance (see ids 0 and 5), so no
         * instance is stored.
         */
        @Deprecated
        public Builder autoModule(AutoModule autoModule) {
            autoModule.getClass();
            return this;
        }

        /**
         * Each call creates a separate SingletonCImpl with its own caches, so two builds give two
         * independent sets of shared instances. Defaults are made with the no-argument module
         * constructors, and only when the matching setter was never called.
         */
        public AccountCenterApplication_HiltComponents.SingletonC build() {
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            // No default is created for applicationContextModule, unlike appModule and
            // businessModule: build() fails if applicationContextModule() was never called. Every
            // binding that needs a context reads it from this module: ids 1, 2, 8, 10, 12, 13, 15,
            // 22 and 23.
            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            if (this.businessModule == null) {
                this.businessModule = new BusinessModule();
            }
            // The trailing 0 selects the public constructor, which ignores it.
            return new SingletonCImpl(this.appModule, this.applicationContextModule, this.businessModule, 0);
        }

        /**
         * Same null check and last-value-wins rule as appModule(); unset, build() falls back to
         * new BusinessModule().
         */
        public Builder businessModule(BusinessModule businessModule) {
            businessModule.getClass();
            this.businessModule = businessModule;
            return this;
        }

        /**
         * Null-checked only; the provide methods of this module are static factory calls that take
         * no module instance (ids 25 and the interface wrappers), so nothing is kept.
         */
        @Deprecated
        public Builder businessProviderModule(BusinessProviderModule businessProviderModule) {
            businessProviderModule.getClass();
            return this;
        }

        /**
         * Null-checked and dropped; no binding in this graph reads an instance of this module.
         */
        @Deprecated
        public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
            fragmentGetContextFixModule.getClass();
            return this;
        }

        /**
         * Null-checked and dropped; the resource and view repository wrappers are reached through
         * static factory methods.
         */
        @Deprecated
        public Builder resProviderModule(ResProviderModule resProviderModule) {
            resProviderModule.getClass();
            return this;
        }

        /**
         * Null-checked and dropped; getUrlRepository() calls the URL factory statically without a
         * module instance.
         */
        @Deprecated
        public Builder urlProviderModule(UrlProviderModule urlProviderModule) {
            urlProviderModule.getClass();
            return this;
        }
    }

    /**
     * Root component: one instance per Builder.build(), owning the cached providers that every
     * child component reads. Child components never create their own copies of these objects, so
     * one instance of each repository is shared across all activities, fragments, services and
     * receivers that use this root.
     */
    public static final class SingletonCImpl extends AccountCenterApplication_HiltComponents.SingletonC {
        /**
         * Each Provider field is null until initialize() assigns it. Once assigned, the field is
         * never replaced, and its get() builds the object only on the first call.
         */
        private Provider<AccountRepository> accountRepositoryProvider;
        private Provider<ActivityStackManager> activityStackManagerProvider;
        private final AppModule appModule;
        private final ApplicationContextModule applicationContextModule;
        private final BusinessModule businessModule;
        private Provider<BindRepository> bindRepositoryProvider;
        /**
         * Several repositories come in pairs: one provider for the concrete class and one for its
         * interface. The interface provider (for example id 9) asks its partner (id 10) for the
         * concrete object and passes it through a BusinessModule method, so both fields lead to
         * the same underlying instance.
         */
        private Provider<CloudSyncAdaptRepository> cloudSyncAdaptRepositoryProvider;
        private Provider<CloudSyncCarSettingsRepository> cloudSyncCarSettingsRepositoryProvider;
        private Provider<CloudSyncCoreRepository> cloudSyncCoreRepositoryProvider;
        private Provider<DigitalKeyHelperRepository> digitalKeyHelperRepositoryProvider;
        private Provider<FlymeAccountRepository> flymeAccountRepositoryProvider;
        private Provider<LocalKVRepositoryImpl> localKVRepositoryImplProvider;
        private Provider<LoginRepository> loginRepositoryProvider;
        private Provider<MpiRepository> mpiRepositoryProvider;
        private Provider<OpenApiDependentImpl> openApiDependentImplProvider;
        private Provider<IWrapper> provideCarWrapperProvider;
        private Provider<DeviceAPI> provideDeviceApiProvider;
        private Provider<ICloudSyncCarSettingsRepository> providerCloudSettingRepositoryProvider;
        private Provider<ICloudSyncAdaptRepository> providerCloudSyncAdaptRepositoryProvider;
        private Provider<ICloudSyncCoreRepository> providerCloudSyncCoreRepositoryProvider;
        private Provider<ILocalKVRepository> providerLocalKVRepositoryProvider;
        private Provider<ICar> providesCarProvider;
        private Provider<Gson> providesGsonProvider;
        private Provider<IMultiPlatformFuncViewer> providesIMultiPlatformFuncViewerProvider;
        private Provider<IPartnerDependent> providesIPartnerDependentProvider;
        private Provider<IMpiRepository> providesMpiRepositoryProvider;
        private Provider<ResRepository> resRepositoryProvider;
        /**
         * A reference to this object that nested SwitchingProviders and child builders receive
         * explicitly, since they are static classes without an outer instance.
         */
        private final SingletonCImpl singletonCImpl = this;
        private Provider<TtsRepository> ttsRepositoryProvider;
        private Provider<UrlRepository> urlRepositoryProvider;
        private Provider<ViewRepository> viewRepositoryProvider;

        /**
         * Modules are stored before initialize() runs. The providers made there read these fields
         * only inside get(), but any get() made before the constructor returns would meet null
         * provider fields.
         */
        private SingletonCImpl(AppModule appModule, ApplicationContextModule applicationContextModule, BusinessModule businessModule) {
            this.applicationContextModule = applicationContextModule;
            this.appModule = appModule;
            this.businessModule = businessModule;
            initialize(appModule, applicationContextModule, businessModule);
        }

        /**
         * The int is ignored; Builder.build() passes 0.
         */
        public SingletonCImpl(AppModule appModule, ApplicationContextModule applicationContextModule, BusinessModule businessModule, int i10) {
            this(appModule, applicationContextModule, businessModule);
        }

        /**
         * The concrete AccountRepository comes from the cached id 4 provider, so it is built and
         * URL-injected once. The module's provide method is called again on each request, with
         * that same instance as input.
         */
        private IAccountRepository iAccountRepository() {
            return BusinessProviderModule_ProvideAccountRepositoryFactory.provideAccountRepository(this.accountRepositoryProvider.get());
        }

        /**
         * Same pattern as iAccountRepository(): the id 6 instance is cached, and the interface
         * wrapper method runs on each call.
         */
        private IFlymeAccountRepository iFlymeAccountRepository() {
            return BusinessProviderModule_ProvideFlymeAccountRepositoryFactory.provideFlymeAccountRepository(this.flymeAccountRepositoryProvider.get());
        }

        /**
         * Assigns the 27 cached providers, ids 0 to 26, and creates no objects itself. Each
         * dependency is assigned before the provider that uses it: id 2 before 1 before 0, 10
         * before 9, 12 before 11, 15 before 14, and 9, 11, 13 and 14 before 8. The module
         * parameters are not read here; recipes read the stored fields instead.
         */
        private void initialize(AppModule appModule, ApplicationContextModule applicationContextModule, BusinessModule businessModule) {
            this.provideDeviceApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 2));
            this.openApiDependentImplProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 1));
            // Trace of the first get() on this provider: id 0 asks id 1, which builds
            // OpenApiDependentImpl from the application context and injects the device API from id
            // 2, which AppModule builds from the same context. All three results are then cached,
            // so a second get() returns the id 0 result at once.
            this.providesIPartnerDependentProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 0));
            this.activityStackManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 3));
            this.accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 4));
            this.providesIMultiPlatformFuncViewerProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 5));
            this.flymeAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 6));
            this.cloudSyncAdaptRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 10));
            this.providerCloudSyncAdaptRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 9));
            this.cloudSyncCarSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 12));
            this.providerCloudSettingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 11));
            this.providesGsonProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 13));
            this.localKVRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 15));
            this.providerLocalKVRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 14));
            // The first get() here builds CloudSyncCoreRepository and then injects it from the
            // providers for ids 9, 11, 13 and 14. Any of those four that does not yet exist is
            // created at that moment.
            this.cloudSyncCoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 8));
            // The interface form of the core repository; every cloud-sync use case in this graph
            // (load, upload, time, switch get and set) receives this one cached object.
            this.providerCloudSyncCoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 7));
            this.bindRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 16));
            this.digitalKeyHelperRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 17));
            this.resRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 18));
            this.ttsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 19));
            this.urlRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 20));
            this.viewRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 21));
            this.providesCarProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 22));
            this.provideCarWrapperProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 23));
            // Ids 24, 25 and 26 are read only by child components (activities, fragments,
            // service), never by the root's own accessors.
            this.loginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 24));
            this.mpiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 26));
            this.providesMpiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 25));
        }

        /**
         * Sets three fields: the account repository interface (backed by id 4), the cached viewer
         * from id 5, and the account repository interface backed by id 6. Each new receiver object
         * gets the same underlying shared instances.
         */
        private AccountBootReceiver injectAccountBootReceiver2(AccountBootReceiver accountBootReceiver) {
            AccountBootReceiver_MembersInjector.injectAccountRepository(accountBootReceiver, iAccountRepository());
            AccountBootReceiver_MembersInjector.injectMultiPlatformFuncViewer(accountBootReceiver, this.providesIMultiPlatformFuncViewerProvider.get());
            AccountBootReceiver_MembersInjector.injectFlymeAccountRepository(accountBootReceiver, iFlymeAccountRepository());
            return accountBootReceiver;
        }

        /**
         * The order has an effect: injectDependent triggers ids 0, 1 and 2. When injectDeviceAPI
         * runs, the id 2 object already exists, so the application receives the very device API
         * instance held inside OpenApiDependentImpl. getTtsRepository() wraps the cached id 19
         * object.
         */
        private AccountCenterApplication injectAccountCenterApplication2(AccountCenterApplication accountCenterApplication) {
            AccountCenterApplication_MembersInjector.injectDependent(accountCenterApplication, this.providesIPartnerDependentProvider.get());
            AccountCenterApplication_MembersInjector.injectActivityStackManager(accountCenterApplication, this.activityStackManagerProvider.get());
            AccountCenterApplication_MembersInjector.injectTtsRepository(accountCenterApplication, getTtsRepository());
            AccountCenterApplication_MembersInjector.injectDeviceAPI(accountCenterApplication, this.provideDeviceApiProvider.get());
            return accountCenterApplication;
        }

        /**
         * Runs once, inside the id 4 recipe, because that provider caches its result. The URL
         * repository set here is the id 20 instance that getUrlRepository() also returns to other
         * callers.
         */
        private AccountRepository injectAccountRepository(AccountRepository accountRepository) {
            AccountRepository_MembersInjector.injectUrlRepository(accountRepository, getUrlRepository());
            return accountRepository;
        }

        /**
         * Called only from the id 8 recipe, after the constructor has run. It sets the adapt
         * repository (id 9), car settings repository (id 11), Gson (id 13) and local key-value
         * store (id 14), each through its cached provider, so these fields cannot be read inside
         * that constructor.
         */
        private CloudSyncCoreRepository injectCloudSyncCoreRepository(CloudSyncCoreRepository cloudSyncCoreRepository) {
            CloudSyncCoreRepository_MembersInjector.injectCloudDataSourceRepository(cloudSyncCoreRepository, this.providerCloudSyncAdaptRepositoryProvider.get());
            CloudSyncCoreRepository_MembersInjector.injectCloudSyncCarSettingsRepository(cloudSyncCoreRepository, this.providerCloudSettingRepositoryProvider.get());
            CloudSyncCoreRepository_MembersInjector.injectGson(cloudSyncCoreRepository, this.providesGsonProvider.get());
            CloudSyncCoreRepository_MembersInjector.injectILocalKVRepository(cloudSyncCoreRepository, this.providerLocalKVRepositoryProvider.get());
            return cloudSyncCoreRepository;
        }

        /**
         * The repository comes from id 7, which unwraps the cached id 8 object. Every load use
         * case therefore shares one core repository, even though each use case object is new.
         */
        private LoadSettingsDataUseCase injectLoadSettingsDataUseCase(LoadSettingsDataUseCase loadSettingsDataUseCase) {
            LoadSettingsDataUseCase_MembersInjector.injectRepository(loadSettingsDataUseCase, this.providerCloudSyncCoreRepositoryProvider.get());
            return loadSettingsDataUseCase;
        }

        /**
         * Runs inside the id 1 recipe. The device API is the id 2 instance, the same one the
         * application receives.
         */
        private OpenApiDependentImpl injectOpenApiDependentImpl(OpenApiDependentImpl openApiDependentImpl) {
            OpenApiDependentImpl_MembersInjector.injectDeviceAPI(openApiDependentImpl, this.provideDeviceApiProvider.get());
            return openApiDependentImpl;
        }

        /**
         * Each receiver injection builds two new use cases. Both hold the same id 7 core
         * repository, so upload and load in one receiver act on shared state.
         */
        private UploadSettingsAndLogoutReceiver injectUploadSettingsAndLogoutReceiver2(UploadSettingsAndLogoutReceiver uploadSettingsAndLogoutReceiver) {
            UploadSettingsAndLogoutReceiver_MembersInjector.injectUploadSettingsDataUseCase(uploadSettingsAndLogoutReceiver, uploadSettingsDataUseCase());
            UploadSettingsAndLogoutReceiver_MembersInjector.injectLoadSettingsDataUseCase(uploadSettingsAndLogoutReceiver, loadSettingsDataUseCase());
            return uploadSettingsAndLogoutReceiver;
        }

        /**
         * Same shape as injectLoadSettingsDataUseCase(): only the shared id 7 repository is set.
         */
        private UploadSettingsDataUseCase injectUploadSettingsDataUseCase(UploadSettingsDataUseCase uploadSettingsDataUseCase) {
            UploadSettingsDataUseCase_MembersInjector.injectRepository(uploadSettingsDataUseCase, this.providerCloudSyncCoreRepositoryProvider.get());
            return uploadSettingsDataUseCase;
        }

        /**
         * No caching: each call returns a new use case. For example, the logout receiver and the
         * account service each get their own, both backed by one repository.
         */
        private LoadSettingsDataUseCase loadSettingsDataUseCase() {
            return injectLoadSettingsDataUseCase(LoadSettingsDataUseCase_Factory.newInstance());
        }

        /**
         * Same pattern as loadSettingsDataUseCase(). Its callers are the logout receiver, the
         * logout activity and the personal details fragment, and each gets a distinct object.
         */
        private UploadSettingsDataUseCase uploadSettingsDataUseCase() {
            return injectUploadSettingsDataUseCase(UploadSettingsDataUseCase_Factory.newInstance());
        }

        /**
         * Gives code that reads the root component directly the id 16 instance as its interface,
         * rather than through field injection.
         */
        @Override
        public IBindRepository getBindRepository() {
            return BusinessProviderModule_ProvideBindRepositoryFactory.provideBindRepository(this.bindRepositoryProvider.get());
        }

        /**
         * Returns the cached id 22 instance, which AppModule builds from the application context
         * on the first call.
         */
        @Override
        public ICar getCar() {
            return this.providesCarProvider.get();
        }

        /**
         * Backed by the cached id 17 instance, wrapped by the module method on each call.
         */
        @Override
        public IDigitalKeyHelperRepository getDigitalKeyHelperRepository() {
            return BusinessProviderModule_ProvideDigitalKeyHelperRepositoryFactory.provideDigitalKeyHelperRepository(this.digitalKeyHelperRepositoryProvider.get());
        }

        /**
         * No value is bound into this flag set in this graph, so the set returned is always empty.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        @Override
        public IMultiPlatformFuncViewer getMultiPlatformFuncViewer() {
            return this.providesIMultiPlatformFuncViewerProvider.get();
        }

        /**
         * Backed by the cached id 18 instance; the resource module's method wraps it on each call.
         */
        @Override
        public IResRepository getResRepository() {
            return ResProviderModule_ProvideResRepositoryFactory.provideResRepository(this.resRepositoryProvider.get());
        }

        /**
         * Also used by injectAccountCenterApplication2(). The id 19 TtsRepository is created once
         * and passed through the module method on each call.
         */
        @Override
        public ITtsRepository getTtsRepository() {
            return BusinessProviderModule_ProvideTtsRepositoryFactory.provideTtsRepository(this.ttsRepositoryProvider.get());
        }

        /**
         * Also used by injectAccountRepository(), so the account repository and any outside caller
         * share the id 20 instance.
         */
        @Override
        public IUrlRepository getUrlRepository() {
            return UrlProviderModule_ProvideUrlRepositoryFactory.provideUrlRepository(this.urlRepositoryProvider.get());
        }

        @Override
        public IViewRepository getViewRepository() {
            // Also used when injecting the personal details fragment, which therefore gets the
            // shared id 21 instance.
            return ResProviderModule_ProvideViewRepositoryFactory.provideViewRepository(this.viewRepositoryProvider.get());
        }

        /**
         * Returns the cached id 23 car wrapper, which AppModule builds from the application
         * context.
         */
        @Override
        public IWrapper getWrapper() {
            return this.provideCarWrapperProvider.get();
        }

        /**
         * Public entry point of the base type. It forwards to the private injector and drops the
         * object that injector returns.
         */
        @Override
        public void injectAccountBootReceiver(AccountBootReceiver accountBootReceiver) {
            injectAccountBootReceiver2(accountBootReceiver);
        }

        @Override
        public void injectAccountCenterApplication(AccountCenterApplication accountCenterApplication) {
            injectAccountCenterApplication2(accountCenterApplication);
        }

        @Override
        public void injectUploadSettingsAndLogoutReceiver(UploadSettingsAndLogoutReceiver uploadSettingsAndLogoutReceiver) {
            injectUploadSettingsAndLogoutReceiver2(uploadSettingsAndLogoutReceiver);
        }

        /**
         * Each call makes a new retained component through a new builder, and each retained
         * component gets its own lifecycle provider. The 0 is ignored.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(this.singletonCImpl, 0);
        }

        /**
         * Each service gets a new builder, and service() must be called on it before build().
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(this.singletonCImpl, 0);
        }

        /**
         * One class serves every root binding. The id is fixed at construction and selects a case
         * in get(). It does no caching itself, so each get() builds anew; this is why initialize()
         * wraps every instance in DoubleCheck.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final int id;
            private final SingletonCImpl singletonCImpl;

            public SwitchingProvider(SingletonCImpl singletonCImpl, int i10) {
                this.singletonCImpl = singletonCImpl;
                this.id = i10;
            }

            @Override // javax.inject.Provider
            public T get() {
                // When a case needs another binding, it calls the root's cached provider rather
                // than building that binding inline. Dependencies therefore stay shared; for
                // example, id 0 reaches id 1's single instance.
                switch (this.id) {
                    case 0:
                        // Unwraps the cached OpenApiDependentImpl from id 1 and passes it through
                        // the module's static provide method.
                        return (T) AutoModule_ProvidesIPartnerDependentFactory.providesIPartnerDependent(this.singletonCImpl.openApiDependentImplProvider.get());
                    case 1:
                        SingletonCImpl singletonCImpl = this.singletonCImpl;
                        // Builds the object first and then injects its fields. The device API
                        // field is set only after the constructor returns, so it is not available
                        // inside OpenApiDependentImpl's constructor.
                        return (T) singletonCImpl.injectOpenApiDependentImpl(OpenApiDependentImpl_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
                    case 2:
                        return (T) AppModule_ProvideDeviceApiFactory.provideDeviceApi(this.singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule));
                    case 3:
                        // Needs no dependencies. The one cached instance is shared by the
                        // application, the logout activity and both QR login screens.
                        return (T) new ActivityStackManager();
                    case 4:
                        // The URL repository is injected after construction, through
                        // injectAccountRepository().
                        return (T) this.singletonCImpl.injectAccountRepository(AccountRepository_Factory.newInstance());
                    case 5:
                        // A new MultiPlatformFuncViewer is built here, but only once per root
                        // because of the DoubleCheck wrapper. The same viewer reaches the
                        // receiver, launcher, login activity, fragment and service.
                        return (T) AutoModule_ProvidesIMultiPlatformFuncViewerFactory.providesIMultiPlatformFuncViewer(new MultiPlatformFuncViewer());
                    case 6:
                        return (T) new FlymeAccountRepository();
                    case 7:
                        // Asks id 8 for the concrete repository. Whatever BusinessModule returns
                        // becomes the cached interface object used by all cloud-sync use cases.
                        return (T) BusinessModule_ProviderCloudSyncCoreRepositoryFactory.providerCloudSyncCoreRepository(this.singletonCImpl.businessModule, (CloudSyncCoreRepository) this.singletonCImpl.cloudSyncCoreRepositoryProvider.get());
                    case 8:
                        SingletonCImpl singletonCImpl2 = this.singletonCImpl;
                        // Same construct-then-inject order as case 1. The four collaborators set
                        // by injectCloudSyncCoreRepository() are not yet set while the
                        // CloudSyncCoreRepository constructor runs.
                        return (T) singletonCImpl2.injectCloudSyncCoreRepository(CloudSyncCoreRepository_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl2.applicationContextModule)));
                    case 9:
                        // The concrete adapt repository from id 10 is passed through
                        // BusinessModule. Id 8 and the dialog-content use case both receive the
                        // result.
                        return (T) BusinessModule_ProviderCloudSyncAdaptRepositoryFactory.providerCloudSyncAdaptRepository(this.singletonCImpl.businessModule, (CloudSyncAdaptRepository) this.singletonCImpl.cloudSyncAdaptRepositoryProvider.get());
                    case 10:
                        return (T) new CloudSyncAdaptRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule));
                    case 11:
                        return (T) BusinessModule_ProviderCloudSettingRepositoryFactory.providerCloudSettingRepository(this.singletonCImpl.businessModule, (CloudSyncCarSettingsRepository) this.singletonCImpl.cloudSyncCarSettingsRepositoryProvider.get());
                    case 12:
                        return (T) new CloudSyncCarSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule));
                    case 13:
                        // BusinessModule builds Gson from the application context. The one cached
                        // instance is handed only to the core repository.
                        return (T) BusinessModule_ProvidesGsonFactory.providesGson(this.singletonCImpl.businessModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule));
                    case 14:
                        // The id 15 key-value store, seen through its interface. The core
                        // repository and the personal details fragment both get this object.
                        return (T) BusinessModule_ProviderLocalKVRepositoryFactory.providerLocalKVRepository(this.singletonCImpl.businessModule, (LocalKVRepositoryImpl) this.singletonCImpl.localKVRepositoryImplProvider.get());
                    case 15:
                        return (T) new LocalKVRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule));
                    case 16:
                        return (T) new BindRepository();
                    case 17:
                        return (T) new DigitalKeyHelperRepository();
                    case 18:
                        return (T) new ResRepository();
                    case 19:
                        return (T) new TtsRepository();
                    case 20:
                        return (T) new UrlRepository();
                    case 21:
                        return (T) new ViewRepository();
                    case 22:
                        // Built by AppModule from the application context once per root, then
                        // returned by getCar().
                        return (T) AppModule_ProvidesCarFactory.providesCar(this.singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule));
                    case 23:
                        return (T) AppModule_ProvideCarWrapperFactory.provideCarWrapper(this.singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule));
                    case 24:
                        return (T) new LoginRepository();
                    case 25:
                        // Wraps the cached id 26 MpiRepository; the account service receives the
                        // result.
                        return (T) BusinessProviderModule_ProvidesMpiRepositoryFactory.providesMpiRepository(this.singletonCImpl.mpiRepositoryProvider.get());
                    case 26:
                        return (T) new MpiRepository();
                    default:
                        // An id with no case means a provider was built with a number that has no
                        // recipe, for example 27. The AssertionError carries the bad id.
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Per-activity component. It keeps no providers of its own, so every object it injects comes
     * from the root's caches, except use cases, which are made fresh for each injection.
     */
    public static final class ActivityCImpl extends AccountCenterApplication_HiltComponents.ActivityC {
        /**
         * A self reference passed to child builders, so views and fragments can reach this
         * activity's component.
         */
        private final ActivityCImpl activityCImpl = this;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final SingletonCImpl singletonCImpl;

        /**
         * The activity is required by ActivityCBuilder but not stored; no injector in this
         * component reads it.
         */
        private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity, int i10) {
            this(singletonCImpl, activityRetainedCImpl, activity);
        }

        /**
         * Sets the shared login repository from id 24, the same object the QR login screens
         * receive.
         */
        private BindFlymeActivity injectBindFlymeActivity2(BindFlymeActivity bindFlymeActivity) {
            BindFlymeActivity_MembersInjector.injectLoginRepository(bindFlymeActivity, (LoginRepository) this.singletonCImpl.loginRepositoryProvider.get());
            return bindFlymeActivity;
        }

        /**
         * Sets the shared viewer from id 5.
         */
        private LauncherActivity injectLauncherActivity2(LauncherActivity launcherActivity) {
            LauncherActivity_MembersInjector.injectMultiPlatformFuncViewer(launcherActivity, (IMultiPlatformFuncViewer) this.singletonCImpl.providesIMultiPlatformFuncViewerProvider.get());
            return launcherActivity;
        }

        /**
         * Gets the shared stack manager from id 3 and a new upload use case, which is backed by
         * the shared id 7 repository.
         */
        private LogoutActivity injectLogoutActivity2(LogoutActivity logoutActivity) {
            LogoutActivity_MembersInjector.injectActivityStackManager(logoutActivity, (ActivityStackManager) this.singletonCImpl.activityStackManagerProvider.get());
            LogoutActivity_MembersInjector.injectUploadSettingsDataUseCase(logoutActivity, this.singletonCImpl.uploadSettingsDataUseCase());
            return logoutActivity;
        }

        /**
         * Uses the same stack manager and login repository instances as the QR login fragment, so
         * the screen and its fragment see one object of each.
         */
        private QRCodeLoginActivity injectQRCodeLoginActivity2(QRCodeLoginActivity qRCodeLoginActivity) {
            QRCodeLoginActivity_MembersInjector.injectActivityStackManager(qRCodeLoginActivity, (ActivityStackManager) this.singletonCImpl.activityStackManagerProvider.get());
            QRCodeLoginActivity_MembersInjector.injectLoginRepository(qRCodeLoginActivity, (LoginRepository) this.singletonCImpl.loginRepositoryProvider.get());
            return qRCodeLoginActivity;
        }

        /**
         * Sets the shared viewer from id 5, the same one the launcher activity gets.
         */
        private SystemLoginActivity injectSystemLoginActivity2(SystemLoginActivity systemLoginActivity) {
            SystemLoginActivity_MembersInjector.injectMultiPlatformFuncViewer(systemLoginActivity, (IMultiPlatformFuncViewer) this.singletonCImpl.providesIMultiPlatformFuncViewerProvider.get());
            return systemLoginActivity;
        }

        /**
         * This graph sets nothing on this activity; the method exists because the base type
         * declares it.
         */
        @Override
        public void injectAboutActivity(AboutActivity aboutActivity) {
        }

        @Override
        public void injectBindFlymeActivity(BindFlymeActivity bindFlymeActivity) {
            injectBindFlymeActivity2(bindFlymeActivity);
        }

        @Override
        public void injectLauncherActivity(LauncherActivity launcherActivity) {
            injectLauncherActivity2(launcherActivity);
        }

        /**
         * Nothing is set for this activity in this graph.
         */
        @Override
        public void injectLoginDialogActivity(LoginDialogActivity loginDialogActivity) {
        }

        @Override
        public void injectLogoutActivity(LogoutActivity logoutActivity) {
            injectLogoutActivity2(logoutActivity);
        }

        /**
         * Nothing is set at activity level; the personal details fragment gets its fields through
         * FragmentCImpl.
         */
        @Override
        public void injectPersonalDetailsActivity(PersonalDetailsActivity personalDetailsActivity) {
        }

        @Override
        public void injectQRCodeLoginActivity(QRCodeLoginActivity qRCodeLoginActivity) {
            injectQRCodeLoginActivity2(qRCodeLoginActivity);
        }

        /**
         * Nothing is set; its fragment's injector in FragmentCImpl is also empty.
         */
        @Override
        public void injectRequestMobileNumberActivity(RequestMobileNumberActivity requestMobileNumberActivity) {
        }

        /**
         * Nothing is set for this activity in this graph.
         */
        @Override
        public void injectStorageLimitDialogActivity(StorageLimitDialogActivity storageLimitDialogActivity) {
        }

        @Override
        public void injectSystemLoginActivity(SystemLoginActivity systemLoginActivity) {
            // Forwards to the private injector and drops its return value.
            injectSystemLoginActivity2(systemLoginActivity);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // The new builder carries this activity's component, and view() must be called on it
            // before build().
            return new ViewCBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, 0);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Each fragment gets a new builder tied to this activity, and fragment() must be
            // called on it before build().
            return new FragmentCBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, 0);
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Each call returns a new view-model builder bound to this activity's retained
            // component, not to the activity itself.
            return new ViewModelCBuilder(this.singletonCImpl, this.activityRetainedCImpl, 0);
        }

        @Override
        public Set<String> getViewModelKeys() {
            // No view model keys are bound in this graph, so this set is always empty.
            return Collections.emptySet();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // A new InternalFactoryFactory is made on every call, from the empty key set and a
            // fresh view-model builder. Fragments reuse this method through their own override.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptySet(), new ViewModelCBuilder(this.singletonCImpl, this.activityRetainedCImpl, 0));
        }
    }

    /**
     * Per retained-activity component. Its only binding is the retained lifecycle, cached once per
     * instance of this class.
     */
    public static final class ActivityRetainedCImpl extends AccountCenterApplication_HiltComponents.ActivityRetainedC {
        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;
        private final SingletonCImpl singletonCImpl;

        /**
         * Only id 0 is valid here; any other id throws AssertionError carrying that id.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final int id;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final SingletonCImpl singletonCImpl;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int i10) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = i10;
            }

            @Override // javax.inject.Provider
            public T get() {
                if (this.id == 0) {
                    // Hilt's lifecycle module supplies the object; the DoubleCheck set up in
                    // initialize() ensures each retained component builds it at most once.
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                }
                throw new AssertionError(this.id);
            }
        }

        /**
         * initialize() runs after the root is stored. The provider it creates does not read the
         * root, but it keeps a reference to it.
         */
        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
            initialize();
        }

        public ActivityRetainedCImpl(SingletonCImpl singletonCImpl, int i10) {
            this(singletonCImpl);
        }

        private void initialize() {
            // Cached per retained component, so two retained components give two different
            // lifecycle objects.
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity using this retained component gets a new builder that shares this
            // component and the root.
            return new ActivityCBuilder(this.singletonCImpl, this.activityRetainedCImpl, 0);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return this.provideActivityRetainedLifecycleProvider.get();
        }
    }

    /**
     * Per-fragment component. Shared objects come from the root, while the five cloud-sync use
     * cases are new on each injection.
     */
    public static final class FragmentCImpl extends AccountCenterApplication_HiltComponents.FragmentC {
        private final ActivityCImpl activityCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final FragmentCImpl fragmentCImpl = this;
        private final SingletonCImpl singletonCImpl;

        /**
         * The fragment is required by FragmentCBuilder but not stored; no injector here reads it.
         */
        private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragment) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragment, int i10) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        /**
         * Like the root's use cases, these three are made fresh on each call, with no caching.
         */
        private GetCloudSyncDialogContentUseCase getCloudSyncDialogContentUseCase() {
            return injectGetCloudSyncDialogContentUseCase(GetCloudSyncDialogContentUseCase_Factory.newInstance());
        }

        private GetCloudSyncSwitchStatusUseCase getCloudSyncSwitchStatusUseCase() {
            return injectGetCloudSyncSwitchStatusUseCase(GetCloudSyncSwitchStatusUseCase_Factory.newInstance());
        }

        private GetCloudSyncTimeUseCase getCloudSyncTimeUseCase() {
            return injectGetCloudSyncTimeUseCase(GetCloudSyncTimeUseCase_Factory.newInstance());
        }

        /**
         * Sets the same id 24 login repository that the matching activity receives.
         */
        private BindFlymeFragment injectBindFlymeFragment2(BindFlymeFragment bindFlymeFragment) {
            BindFlymeFragment_MembersInjector.injectLoginRepository(bindFlymeFragment, (LoginRepository) this.singletonCImpl.loginRepositoryProvider.get());
            return bindFlymeFragment;
        }

        /**
         * The only use case here backed by the id 9 adapt repository rather than the id 7 core
         * repository.
         */
        private GetCloudSyncDialogContentUseCase injectGetCloudSyncDialogContentUseCase(GetCloudSyncDialogContentUseCase getCloudSyncDialogContentUseCase) {
            GetCloudSyncDialogContentUseCase_MembersInjector.injectRepository(getCloudSyncDialogContentUseCase, (ICloudSyncAdaptRepository) this.singletonCImpl.providerCloudSyncAdaptRepositoryProvider.get());
            return getCloudSyncDialogContentUseCase;
        }

        private GetCloudSyncSwitchStatusUseCase injectGetCloudSyncSwitchStatusUseCase(GetCloudSyncSwitchStatusUseCase getCloudSyncSwitchStatusUseCase) {
            GetCloudSyncSwitchStatusUseCase_MembersInjector.injectRepository(getCloudSyncSwitchStatusUseCase, (ICloudSyncCoreRepository) this.singletonCImpl.providerCloudSyncCoreRepositoryProvider.get());
            return getCloudSyncSwitchStatusUseCase;
        }

        private GetCloudSyncTimeUseCase injectGetCloudSyncTimeUseCase(GetCloudSyncTimeUseCase getCloudSyncTimeUseCase) {
            GetCloudSyncTimeUseCase_MembersInjector.injectRepository(getCloudSyncTimeUseCase, (ICloudSyncCoreRepository) this.singletonCImpl.providerCloudSyncCoreRepositoryProvider.get());
            return getCloudSyncTimeUseCase;
        }

        /**
         * Sets eight fields and makes five new use cases for them. The upload, sync-time and
         * switch get/set use cases share the id 7 core repository, while dialog-content uses the
         * id 9 adapt repository. The key-value store (id 14), viewer (id 5) and view repository
         * (id 21) are the shared root instances.
         */
        private PersonalDetailsFragment injectPersonalDetailsFragment2(PersonalDetailsFragment personalDetailsFragment) {
            PersonalDetailsFragment_MembersInjector.injectUploadSettingsDataUseCase(personalDetailsFragment, this.singletonCImpl.uploadSettingsDataUseCase());
            PersonalDetailsFragment_MembersInjector.injectGetCloudSyncTimeUseCase(personalDetailsFragment, getCloudSyncTimeUseCase());
            PersonalDetailsFragment_MembersInjector.injectGetCloudSyncDialogContentUseCase(personalDetailsFragment, getCloudSyncDialogContentUseCase());
            PersonalDetailsFragment_MembersInjector.injectSetCloudSyncSwitchStatusUseCase(personalDetailsFragment, setCloudSyncSwitchStatusUseCase());
            PersonalDetailsFragment_MembersInjector.injectGetCloudSyncSwitchStatusUseCase(personalDetailsFragment, getCloudSyncSwitchStatusUseCase());
            PersonalDetailsFragment_MembersInjector.injectILocalKVRepository(personalDetailsFragment, (ILocalKVRepository) this.singletonCImpl.providerLocalKVRepositoryProvider.get());
            PersonalDetailsFragment_MembersInjector.injectMultiPlatformFuncViewer(personalDetailsFragment, (IMultiPlatformFuncViewer) this.singletonCImpl.providesIMultiPlatformFuncViewerProvider.get());
            PersonalDetailsFragment_MembersInjector.injectViewRepository(personalDetailsFragment, this.singletonCImpl.getViewRepository());
            return personalDetailsFragment;
        }

        /**
         * Gets the same stack manager and login repository objects as QRCodeLoginActivity.
         */
        private QRCodeLoginFragment injectQRCodeLoginFragment2(QRCodeLoginFragment qRCodeLoginFragment) {
            QRCodeLoginFragment_MembersInjector.injectActivityStackManager(qRCodeLoginFragment, (ActivityStackManager) this.singletonCImpl.activityStackManagerProvider.get());
            QRCodeLoginFragment_MembersInjector.injectLoginRepository(qRCodeLoginFragment, (LoginRepository) this.singletonCImpl.loginRepositoryProvider.get());
            return qRCodeLoginFragment;
        }

        /**
         * Backed by the id 7 repository, the same one the matching getter use case reads, so a
         * value set through one is read through a repository shared with the other.
         */
        private SetCloudSyncSwitchStatusUseCase injectSetCloudSyncSwitchStatusUseCase(SetCloudSyncSwitchStatusUseCase setCloudSyncSwitchStatusUseCase) {
            SetCloudSyncSwitchStatusUseCase_MembersInjector.injectRepository(setCloudSyncSwitchStatusUseCase, (ICloudSyncCoreRepository) this.singletonCImpl.providerCloudSyncCoreRepositoryProvider.get());
            return setCloudSyncSwitchStatusUseCase;
        }

        private SetCloudSyncSwitchStatusUseCase setCloudSyncSwitchStatusUseCase() {
            return injectSetCloudSyncSwitchStatusUseCase(SetCloudSyncSwitchStatusUseCase_Factory.newInstance());
        }

        @Override
        public void injectBindFlymeFragment(BindFlymeFragment bindFlymeFragment) {
            injectBindFlymeFragment2(bindFlymeFragment);
        }

        /**
         * Nothing is set on this fragment in this graph.
         */
        @Override
        public void injectRequestMobileNumberFragment(RequestMobileNumberFragment requestMobileNumberFragment) {
        }

        @Override
        public void injectPersonalDetailsFragment(PersonalDetailsFragment personalDetailsFragment) {
            injectPersonalDetailsFragment2(personalDetailsFragment);
        }

        @Override
        public void injectQRCodeLoginFragment(QRCodeLoginFragment qRCodeLoginFragment) {
            injectQRCodeLoginFragment2(qRCodeLoginFragment);
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Each call gives a new builder carrying all four enclosing components, and view()
            // must be called on it before build().
            return new ViewWithFragmentCBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, this.fragmentCImpl, 0);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the hosting activity, so fragment and activity build their factory
            // factories the same way, with a new one on every call.
            return this.activityCImpl.getHiltInternalFactoryFactory();
        }
    }

    /**
     * Per-service component. It keeps only the root, so a service's injected objects are the
     * root's shared ones plus a new load use case.
     */
    public static final class ServiceCImpl extends AccountCenterApplication_HiltComponents.ServiceC {
        private final ServiceCImpl serviceCImpl = this;
        private final SingletonCImpl singletonCImpl;

        /**
         * The service is required by ServiceCBuilder but not stored.
         */
        private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
            this.singletonCImpl = singletonCImpl;
        }

        public ServiceCImpl(SingletonCImpl singletonCImpl, Service service, int i10) {
            this(singletonCImpl, service);
        }

        /**
         * Sets the shared viewer (id 5), the MPI repository interface (id 25, wrapping id 26) and
         * a new load use case backed by the id 7 repository.
         */
        private AccountManagerService injectAccountManagerService2(AccountManagerService accountManagerService) {
            AccountManagerService_MembersInjector.injectMultiPlatformFuncViewer(accountManagerService, (IMultiPlatformFuncViewer) this.singletonCImpl.providesIMultiPlatformFuncViewerProvider.get());
            AccountManagerService_MembersInjector.injectMpiRepository(accountManagerService, (IMpiRepository) this.singletonCImpl.providesMpiRepositoryProvider.get());
            AccountManagerService_MembersInjector.injectLoadSettingsDataUseCase(accountManagerService, this.singletonCImpl.loadSettingsDataUseCase());
            return accountManagerService;
        }

        @Override
        public void injectAccountManagerService(AccountManagerService accountManagerService) {
            injectAccountManagerService2(accountManagerService);
        }
    }

    /**
     * Per-view component. It has no injection methods and no providers, so it only gives access to
     * its parent components.
     */
    public static final class ViewCImpl extends AccountCenterApplication_HiltComponents.ViewC {
        private final ActivityCImpl activityCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final SingletonCImpl singletonCImpl;
        private final ViewCImpl viewCImpl = this;

        /**
         * The view is required by ViewCBuilder but not stored.
         */
        private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View view) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View view, int i10) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Per-view-model component. No view models are bound, so it has nothing to build.
     */
    public static final class ViewModelCImpl extends AccountCenterApplication_HiltComponents.ViewModelC {
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final SingletonCImpl singletonCImpl;
        private final ViewModelCImpl viewModelCImpl = this;

        /**
         * The saved state handle and lifecycle are required by ViewModelCBuilder but not stored
         * here.
         */
        private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle, int i10) {
            this(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Always empty, matching the empty key set in ActivityCImpl, so no view model comes
            // from this map.
            return Collections.emptyMap();
        }
    }

    /**
     * Per-view component for views inside a fragment. Like ViewCImpl, it only links the four
     * enclosing components and injects nothing.
     */
    public static final class ViewWithFragmentCImpl extends AccountCenterApplication_HiltComponents.ViewWithFragmentC {
        private final ActivityCImpl activityCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final FragmentCImpl fragmentCImpl;
        private final SingletonCImpl singletonCImpl;
        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        /**
         * The view is required by ViewWithFragmentCBuilder but not stored.
         */
        private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View view) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View view, int i10) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * Needs no arguments, so build() can be called at once. Each build() makes a new retained
     * component with its own lifecycle cache.
     */
    public static final class ActivityRetainedCBuilder implements AccountCenterApplication_HiltComponents.ActivityRetainedC.Builder {
        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl, int i10) {
            this(singletonCImpl);
        }

        @Override
        public AccountCenterApplication_HiltComponents.ActivityRetainedC build() {
            // The 0 is ignored by the ActivityRetainedCImpl constructor it reaches.
            return new ActivityRetainedCImpl(this.singletonCImpl, 0);
        }
    }

    /**
     * Holds the three enclosing components from its creation; only the fragment is set later.
     */
    public static final class FragmentCBuilder implements AccountCenterApplication_HiltComponents.FragmentC.Builder {
        private final ActivityCImpl activityCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private Fragment fragment;
        private final SingletonCImpl singletonCImpl;

        private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int i10) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public AccountCenterApplication_HiltComponents.FragmentC build() {
            // Fails if fragment() was never called.
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, this.fragment, 0);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            fragment.getClass();
            this.fragment = fragment;
            return this;
        }
    }

    /**
     * Holds the root from creation; the service must be set before build().
     */
    public static final class ServiceCBuilder implements AccountCenterApplication_HiltComponents.ServiceC.Builder {
        private Service service;
        private final SingletonCImpl singletonCImpl;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        public ServiceCBuilder(SingletonCImpl singletonCImpl, int i10) {
            this(singletonCImpl);
        }

        @Override
        public AccountCenterApplication_HiltComponents.ServiceC build() {
            // Fails if service() was never called.
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceCImpl(this.singletonCImpl, this.service, 0);
        }

        @Override
        public ServiceCBuilder service(Service service) {
            service.getClass();
            this.service = service;
            return this;
        }
    }

    /**
     * Carries all four enclosing components; only the view is set later.
     */
    public static final class ViewWithFragmentCBuilder implements AccountCenterApplication_HiltComponents.ViewWithFragmentC.Builder {
        private final ActivityCImpl activityCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final FragmentCImpl fragmentCImpl;
        private final SingletonCImpl singletonCImpl;
        private View view;

        private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int i10) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        @Override
        public AccountCenterApplication_HiltComponents.ViewWithFragmentC build() {
            // Fails if view() was never called.
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewWithFragmentCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, this.fragmentCImpl, this.view, 0);
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            view.getClass();
            this.view = view;
            return this;
        }
    }

    /**
     * Carries the root, retained and activity components; only the view is set later.
     */
    public static final class ViewCBuilder implements AccountCenterApplication_HiltComponents.ViewC.Builder {
        private final ActivityCImpl activityCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final SingletonCImpl singletonCImpl;
        private View view;

        private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        public ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int i10) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public AccountCenterApplication_HiltComponents.ViewC build() {
            // Fails if view() was never called.
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, this.view, 0);
        }

        @Override
        public ViewCBuilder view(View view) {
            view.getClass();
            this.view = view;
            return this;
        }
    }

    /**
     * Used both by ActivityCImpl's factory methods and directly by the factory factory. Both
     * values must be set before build().
     */
    public static final class ViewModelCBuilder implements AccountCenterApplication_HiltComponents.ViewModelC.Builder {
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private SavedStateHandle savedStateHandle;
        private final SingletonCImpl singletonCImpl;
        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        public ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int i10) {
            this(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public AccountCenterApplication_HiltComponents.ViewModelC build() {
            // Fails if either value was never set.
            Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.savedStateHandle, this.viewModelLifecycle, 0);
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            savedStateHandle.getClass();
            this.savedStateHandle = savedStateHandle;
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            viewModelLifecycle.getClass();
            this.viewModelLifecycle = viewModelLifecycle;
            return this;
        }
    }

    /**
     * Carries the root and retained components; only the activity is set later.
     */
    public static final class ActivityCBuilder implements AccountCenterApplication_HiltComponents.ActivityC.Builder {
        private Activity activity;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final SingletonCImpl singletonCImpl;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int i10) {
            this(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public AccountCenterApplication_HiltComponents.ActivityC build() {
            // Fails if activity() was never called.
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activity, 0);
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            activity.getClass();
            this.activity = activity;
            return this;
        }
    }
}
