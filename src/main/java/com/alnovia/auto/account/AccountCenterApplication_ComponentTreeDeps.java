/*
 * Ties the application class, as the one root, to every component definition and to every module,
 * entry point and injector marker that Hilt combines into the component tree declared in
 * AccountCenterApplication_HiltComponents. The class body is empty, and all its content is the
 * annotation. Each marker class named in the annotation stands for one module, entry point or
 * per-class injector. A binding reaches the tree through its marker in these lists. Every class
 * literal in the annotation needs its import above, so the two must be changed together.
 */
package com.alnovia.auto.account;

import dagger.hilt.internal.aggregatedroot.codegen._com_alnovia_auto_account_AccountCenterApplication;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent;

import app.hilt.deps.AccountCenterInjectorDeps;
import app.hilt.deps.LauncherActivityInjectorDeps;
import app.hilt.deps.AboutActivityInjectorDeps;
import app.hilt.deps.UrlEntryPointDeps;
import app.hilt.deps.UrlProviderModuleDeps;
import app.hilt.deps.ViewEntryPointDeps;
import app.hilt.deps.BusinessModuleDeps;
import app.hilt.deps.BindFlymeActivityInjectorDeps;
import app.hilt.deps.AppModuleDeps;
import app.hilt.deps.BindFlymeFragmentInjectorDeps;
import app.hilt.deps.CarEntryPointDeps;
import app.hilt.deps.LoginDialogActivityInjectorDeps;
import hilt_aggregated_deps._dagger_hilt_android_flags_FragmentGetContextFix_FragmentGetContextFixEntryPoint;
import app.hilt.deps.QRCodeLoginActivityInjectorDeps;
import hilt_aggregated_deps._dagger_hilt_android_flags_HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import app.hilt.deps.QRCodeLoginFragmentInjectorDeps;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_ActivityEntryPoint;
import app.hilt.deps.RequestMobileNumberActivityInjectorDeps;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_FragmentEntryPoint;
import app.hilt.deps.RequestMobileNumberFragmentInjectorDeps;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltViewModelFactory_ViewModelFactoriesEntryPoint;
import app.hilt.deps.StorageLimitDialogActivityInjectorDeps;
import app.hilt.deps.SystemLoginActivityInjectorDeps;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_DefaultViewModelFactories_ActivityModule;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import app.hilt.deps.LogoutActivityInjectorDeps;
import app.hilt.deps.HiltViewModelFactoryModuleDeps;
import app.hilt.deps.PersonalDetailsActivityInjectorDeps;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_ActivityComponentManager_ActivityComponentBuilderEntryPoint;
import app.hilt.deps.PersonalDetailsFragmentInjectorDeps;
import app.hilt.deps.FragmentComponentBuilderEntryPointDeps;
import app.hilt.deps.AutoModuleDeps;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import app.hilt.deps.AccountBootReceiverInjectorDeps;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import app.hilt.deps.UploadSettingsReceiverInjectorDeps;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import app.hilt.deps.AccountManagerServiceInjectorDeps;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_ServiceComponentManager_ServiceComponentBuilderEntryPoint;
import app.hilt.deps.BindGidEntryPointDeps;
import app.hilt.deps.ViewComponentBuilderEntryPointDeps;
import app.hilt.deps.BusinessProviderModuleDeps;
import app.hilt.deps.ViewWithFragmentComponentBuilderEntryPointDeps;
import app.hilt.deps.DigitalKeyHelperEntryPointDeps;
import hilt_aggregated_deps._dagger_hilt_android_internal_modules_ApplicationContextModule;
import app.hilt.deps.FuncViewerEntryPointDeps;
import app.hilt.deps.ResEntryPointDeps;
import hilt_aggregated_deps._dagger_hilt_android_internal_modules_HiltWrapper_ActivityModule;
import app.hilt.deps.ResProviderModuleDeps;
import app.hilt.deps.TtsEntryPointDeps;

/**
 * rootDeps names the single root. defineComponentDeps holds fifteen entries: seven Android
 * components, their seven builders and the singleton component, which together fix the shape of
 * the tree. aggregatedDeps mixes the app's own markers with library markers. The app's markers
 * cover the per-activity, per-fragment, per-receiver and per-service injectors, plus its modules
 * and entry points. The library markers cover ViewModel factories, component managers, the
 * fragment context flag and the application context module. Adding an injected Android class or a
 * new module means adding its marker here, together with its import.
 */
@ComponentTreeDeps(
    rootDeps = _com_alnovia_auto_account_AccountCenterApplication.class,
    defineComponentDeps = {
      _dagger_hilt_android_components_ActivityComponent.class,
      _dagger_hilt_android_components_ActivityRetainedComponent.class,
      _dagger_hilt_android_components_FragmentComponent.class,
      _dagger_hilt_android_components_ServiceComponent.class,
      _dagger_hilt_android_components_ViewComponent.class,
      _dagger_hilt_android_components_ViewModelComponent.class,
      _dagger_hilt_android_components_ViewWithFragmentComponent.class,
      _dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
      _dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
      _dagger_hilt_components_SingletonComponent.class,
    },
    aggregatedDeps = {
      AccountCenterInjectorDeps.class,
      LauncherActivityInjectorDeps.class,
      AboutActivityInjectorDeps.class,
      BindFlymeActivityInjectorDeps.class,
      BindFlymeFragmentInjectorDeps.class,
      LoginDialogActivityInjectorDeps.class,
      QRCodeLoginActivityInjectorDeps.class,
      QRCodeLoginFragmentInjectorDeps.class,
      RequestMobileNumberActivityInjectorDeps.class,
      RequestMobileNumberFragmentInjectorDeps.class,
      StorageLimitDialogActivityInjectorDeps.class,
      SystemLoginActivityInjectorDeps.class,
      LogoutActivityInjectorDeps.class,
      PersonalDetailsActivityInjectorDeps.class,
      PersonalDetailsFragmentInjectorDeps.class,
      AutoModuleDeps.class,
      AccountBootReceiverInjectorDeps.class,
      UploadSettingsReceiverInjectorDeps.class,
      AccountManagerServiceInjectorDeps.class,
      BindGidEntryPointDeps.class,
      BusinessProviderModuleDeps.class,
      DigitalKeyHelperEntryPointDeps.class,
      FuncViewerEntryPointDeps.class,
      ResEntryPointDeps.class,
      ResProviderModuleDeps.class,
      TtsEntryPointDeps.class,
      UrlEntryPointDeps.class,
      UrlProviderModuleDeps.class,
      ViewEntryPointDeps.class,
      BusinessModuleDeps.class,
      AppModuleDeps.class,
      CarEntryPointDeps.class,
      _dagger_hilt_android_flags_FragmentGetContextFix_FragmentGetContextFixEntryPoint.class,
      _dagger_hilt_android_flags_HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      _dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_ActivityEntryPoint.class,
      _dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_FragmentEntryPoint.class,
      _dagger_hilt_android_internal_lifecycle_HiltViewModelFactory_ViewModelFactoriesEntryPoint.class,
      _dagger_hilt_android_internal_lifecycle_HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      _dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint.class,
      HiltViewModelFactoryModuleDeps.class,
      _dagger_hilt_android_internal_managers_ActivityComponentManager_ActivityComponentBuilderEntryPoint.class,
      FragmentComponentBuilderEntryPointDeps.class,
      _dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class,
      _dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint.class,
      _dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      _dagger_hilt_android_internal_managers_ServiceComponentManager_ServiceComponentBuilderEntryPoint.class,
      ViewComponentBuilderEntryPointDeps.class,
      ViewWithFragmentComponentBuilderEntryPointDeps.class,
      _dagger_hilt_android_internal_modules_ApplicationContextModule.class,
      _dagger_hilt_android_internal_modules_HiltWrapper_ActivityModule.class
    }
)
public final class AccountCenterApplication_ComponentTreeDeps {
}
