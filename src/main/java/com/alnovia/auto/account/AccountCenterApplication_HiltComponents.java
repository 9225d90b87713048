/*
 * Declares the scoped components of the application's injection tree. Every component except the
 * singleton one also gets a nested Builder and a module that binds that Builder to the library
 * builder type. The tree is linked through builder entry points. SingletonC exposes the
 * ActivityRetained and Service builders, and ActivityRetainedC exposes the Activity builder.
 * ActivityC exposes the Fragment and View builders, and FragmentC exposes the ViewWithFragment
 * builder. Each component also implements the injector interfaces of the Android classes it
 * serves, so one component carries the inject method for every class of its kind.
 */
package com.alnovia.auto.account;

import com.alnovia.auto.account.activity.LauncherActivity_GeneratedInjector;
import com.alnovia.auto.account.activity.about.AboutActivity_GeneratedInjector;
import com.alnovia.auto.account.activity.login.BindFlymeActivity_GeneratedInjector;
import com.alnovia.auto.account.activity.login.BindFlymeFragment_GeneratedInjector;
import com.alnovia.auto.account.activity.login.LoginDialogActivity_GeneratedInjector;
import com.alnovia.auto.account.activity.login.QRCodeLoginActivity_GeneratedInjector;
import com.alnovia.auto.account.activity.login.QRCodeLoginFragment_GeneratedInjector;
import com.alnovia.auto.account.activity.login.RequestMobileNumberActivity_GeneratedInjector;
import com.alnovia.auto.account.activity.login.RequestMobileNumberFragment_GeneratedInjector;
import com.alnovia.auto.account.activity.login.StorageLimitDialogActivity_GeneratedInjector;
import com.alnovia.auto.account.activity.login.SystemLoginActivity_GeneratedInjector;
import com.alnovia.auto.account.activity.logout.LogoutActivity_GeneratedInjector;
import com.alnovia.auto.account.activity.personal.PersonalDetailsActivity_GeneratedInjector;
import com.alnovia.auto.account.activity.personal.fragment.PersonalDetailsFragment_GeneratedInjector;
import com.alnovia.auto.account.receiver.AccountBootReceiver_GeneratedInjector;
import com.alnovia.auto.account.receiver.UploadSettingsAndLogoutReceiver_GeneratedInjector;
import com.alnovia.auto.account.service.AccountManagerService_GeneratedInjector;
import com.alnovia.auto.geely.di.BindGidEntryPoint;
import com.alnovia.auto.geely.di.DigitalKeyHelperEntryPoint;
import com.alnovia.auto.geely.di.FuncViewerEntryPoint;
import com.alnovia.auto.geely.di.ResEntryPoint;
import com.alnovia.auto.geely.di.TtsEntryPoint;
import com.alnovia.auto.geely.di.UrlEntryPoint;
import com.alnovia.auto.geely.di.ViewEntryPoint;
import com.jallaza.auto.domain.base.module.CarEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Dagger components attached to the application's Android classes, with the modules that bind
 * their builders.
 */
public final class AccountCenterApplication_HiltComponents {
  /**
   * Only a namespace for the nested types; the private constructor stops instances.
   */
  private AccountCenterApplication_HiltComponents() {
  }

  /**
   * DisableInstallInCheck lets this module exist without an InstallIn annotation.
   */
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Library code that asks for a ViewWithFragmentComponentBuilder receives this component's
     * Builder.
     */
    ViewWithFragmentComponentBuilder bind(AccountCenterApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Uses the View scope, the same as ViewC, so a ViewScoped binding is kept once per
   * ViewWithFragmentC instance; it is built from FragmentC, so its views can see fragment
   * bindings.
   */
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Empty, because all builder methods come from ViewWithFragmentComponentBuilder.
     */
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Binds FragmentC's builder; ActivityC hands it out through
     * FragmentComponentBuilderEntryPoint.
     */
    FragmentComponentBuilder bind(AccountCenterApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Serves the four fragments whose injector interfaces it implements, so a new injected fragment
   * needs its injector added here. FragmentEntryPoint lets fragments get their default ViewModel
   * factory from this component.
   */
  @FragmentScoped
  public abstract static class FragmentC implements BindFlymeFragment_GeneratedInjector,
      QRCodeLoginFragment_GeneratedInjector,
      RequestMobileNumberFragment_GeneratedInjector,
      PersonalDetailsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Binds ViewC's builder; ActivityC exposes it through ViewComponentBuilderEntryPoint, so views
     * without a fragment sit under the activity.
     */
    ViewComponentBuilder bind(AccountCenterApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Implements no per-class injector interface, only the component marker types.
   */
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC's builder as the library ViewModelComponentBuilder.
     */
    ViewModelComponentBuilder bind(AccountCenterApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * ViewModelScoped bindings live once per component instance, that is once per ViewModel;
   * ViewModelFactoriesEntryPoint is how HiltViewModelFactory gets the ViewModel providers from it.
   */
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Binds ActivityC's builder; ActivityRetainedC exposes it through
     * ActivityComponentBuilderEntryPoint, making each activity component a child of the retained
     * one.
     */
    ActivityComponentBuilder bind(AccountCenterApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Serves the ten activities whose injectors it implements. The two ViewModel entry points give
   * activities their default factory, and the Fragment and View builder entry points let child
   * components be built from it.
   */
  @ActivityScoped
  public abstract static class ActivityC implements LauncherActivity_GeneratedInjector,
      AboutActivity_GeneratedInjector,
      BindFlymeActivity_GeneratedInjector,
      LoginDialogActivity_GeneratedInjector,
      QRCodeLoginActivity_GeneratedInjector,
      RequestMobileNumberActivity_GeneratedInjector,
      StorageLimitDialogActivity_GeneratedInjector,
      SystemLoginActivity_GeneratedInjector,
      LogoutActivity_GeneratedInjector,
      PersonalDetailsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Binds ActivityRetainedC's builder; SingletonC exposes it, so the retained component is a
     * direct child of the singleton one.
     */
    ActivityRetainedComponentBuilder bind(AccountCenterApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedScoped bindings survive configuration changes of one activity;
   * ActivityRetainedLifecycleEntryPoint gives access to that retained lifecycle.
   */
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Binds ServiceC's builder; SingletonC exposes it through ServiceComponentBuilderEntryPoint.
     */
    ServiceComponentBuilder bind(AccountCenterApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Serves the one injected service; a ServiceScoped binding is kept once per service instance.
   */
  @ServiceScoped
  public abstract static class ServiceC implements AccountManagerService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root of the tree, holding Singleton bindings. Besides the application injector, it carries the
   * two receiver injectors, since receivers get no component of their own. It also carries eight
   * app entry points that code outside injection can read directly.
   */
  @Singleton
  public abstract static class SingletonC implements AccountCenterApplication_GeneratedInjector,
      AccountBootReceiver_GeneratedInjector,
      UploadSettingsAndLogoutReceiver_GeneratedInjector,
      BindGidEntryPoint,
      DigitalKeyHelperEntryPoint,
      FuncViewerEntryPoint,
      ResEntryPoint,
      TtsEntryPoint,
      UrlEntryPoint,
      ViewEntryPoint,
      CarEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
