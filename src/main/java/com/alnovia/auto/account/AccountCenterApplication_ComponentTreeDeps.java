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
import app.hilt.deps.FragmentGetContextFixEntryPointDeps;
import app.hilt.deps.QRCodeLoginActivityInjectorDeps;
import app.hilt.deps.FragmentGetContextFixModuleDeps;
import app.hilt.deps.QRCodeLoginFragmentInjectorDeps;
import app.hilt.deps.ActivityEntryPointDeps;
import app.hilt.deps.RequestMobileNumberActivityInjectorDeps;
import app.hilt.deps.FragmentEntryPointDeps;
import app.hilt.deps.RequestMobileNumberFragmentInjectorDeps;
import app.hilt.deps.ViewModelFactoriesEntryPointDeps;
import app.hilt.deps.StorageLimitDialogActivityInjectorDeps;
import app.hilt.deps.SystemLoginActivityInjectorDeps;
import app.hilt.deps.DefaultViewModelFactoriesActivityModuleDeps;
import app.hilt.deps.ActivityCreatorEntryPointDeps;
import app.hilt.deps.LogoutActivityInjectorDeps;
import app.hilt.deps.HiltViewModelFactoryModuleDeps;
import app.hilt.deps.PersonalDetailsActivityInjectorDeps;
import app.hilt.deps.ActivityComponentBuilderEntryPointDeps;
import app.hilt.deps.PersonalDetailsFragmentInjectorDeps;
import app.hilt.deps.FragmentComponentBuilderEntryPointDeps;
import app.hilt.deps.AutoModuleDeps;
import app.hilt.deps.ActivityRetainedComponentBuilderEntryPointDeps;
import app.hilt.deps.AccountBootReceiverInjectorDeps;
import app.hilt.deps.ActivityRetainedLifecycleEntryPointDeps;
import app.hilt.deps.UploadSettingsReceiverInjectorDeps;
import app.hilt.deps.ActivityRetainedLifecycleModuleDeps;
import app.hilt.deps.AccountManagerServiceInjectorDeps;
import app.hilt.deps.ServiceComponentBuilderEntryPointDeps;
import app.hilt.deps.BindGidEntryPointDeps;
import app.hilt.deps.ViewComponentBuilderEntryPointDeps;
import app.hilt.deps.BusinessProviderModuleDeps;
import app.hilt.deps.ViewWithFragmentComponentBuilderEntryPointDeps;
import app.hilt.deps.DigitalKeyHelperEntryPointDeps;
import app.hilt.deps.ApplicationContextModuleDeps;
import app.hilt.deps.FuncViewerEntryPointDeps;
import app.hilt.deps.ResEntryPointDeps;
import app.hilt.deps.ActivityModuleDeps;
import app.hilt.deps.ResProviderModuleDeps;
import app.hilt.deps.TtsEntryPointDeps;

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
      FragmentGetContextFixEntryPointDeps.class,
      FragmentGetContextFixModuleDeps.class,
      ActivityEntryPointDeps.class,
      FragmentEntryPointDeps.class,
      ViewModelFactoriesEntryPointDeps.class,
      DefaultViewModelFactoriesActivityModuleDeps.class,
      ActivityCreatorEntryPointDeps.class,
      HiltViewModelFactoryModuleDeps.class,
      ActivityComponentBuilderEntryPointDeps.class,
      FragmentComponentBuilderEntryPointDeps.class,
      ActivityRetainedComponentBuilderEntryPointDeps.class,
      ActivityRetainedLifecycleEntryPointDeps.class,
      ActivityRetainedLifecycleModuleDeps.class,
      ServiceComponentBuilderEntryPointDeps.class,
      ViewComponentBuilderEntryPointDeps.class,
      ViewWithFragmentComponentBuilderEntryPointDeps.class,
      ApplicationContextModuleDeps.class,
      ActivityModuleDeps.class
    }
)
public final class AccountCenterApplication_ComponentTreeDeps {
}
