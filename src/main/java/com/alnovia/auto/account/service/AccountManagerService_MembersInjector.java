/*
 * Populates an AccountManagerService's three dependency fields from providers. injectMembers
 * resolves the multi-platform function viewer, the MPI repository and the settings-loading use
 * case in that order. It hands each to a static setter that writes the service's field directly,
 * and each setter can also be called alone with a chosen value.
 */
package com.alnovia.auto.account.service;

import com.alnovia.auto.account.activity.personal.views.IMultiPlatformFuncViewer;
import com.alnovia.auto.geely.repository.IMpiRepository;
import com.jallaza.account.domain.cloudsync.LoadSettingsDataUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AccountManagerService_MembersInjector implements MembersInjector<AccountManagerService> {
  private final Provider<IMultiPlatformFuncViewer> multiPlatformFuncViewerProvider;

  private final Provider<IMpiRepository> mpiRepositoryProvider;

  private final Provider<LoadSettingsDataUseCase> loadSettingsDataUseCaseProvider;

  public AccountManagerService_MembersInjector(
      Provider<IMultiPlatformFuncViewer> multiPlatformFuncViewerProvider,
      Provider<IMpiRepository> mpiRepositoryProvider,
      Provider<LoadSettingsDataUseCase> loadSettingsDataUseCaseProvider) {
    this.multiPlatformFuncViewerProvider = multiPlatformFuncViewerProvider;
    this.mpiRepositoryProvider = mpiRepositoryProvider;
    this.loadSettingsDataUseCaseProvider = loadSettingsDataUseCaseProvider;
  }

  public static MembersInjector<AccountManagerService> create(
      Provider<IMultiPlatformFuncViewer> multiPlatformFuncViewerProvider,
      Provider<IMpiRepository> mpiRepositoryProvider,
      Provider<LoadSettingsDataUseCase> loadSettingsDataUseCaseProvider) {
    return new AccountManagerService_MembersInjector(multiPlatformFuncViewerProvider, mpiRepositoryProvider, loadSettingsDataUseCaseProvider);
  }

  /**
   * Because the service's component is created per service instance, unscoped or service-scoped
   * bindings are resolved again for each new service.
   */
  @Override
  public void injectMembers(AccountManagerService instance) {
    injectMultiPlatformFuncViewer(instance, multiPlatformFuncViewerProvider.get());
    injectMpiRepository(instance, mpiRepositoryProvider.get());
    injectLoadSettingsDataUseCase(instance, loadSettingsDataUseCaseProvider.get());
  }

  /**
   * Writes straight into the service field without a null check, so the field must be visible to
   * this package.
   */
  public static void injectMultiPlatformFuncViewer(AccountManagerService instance,
      IMultiPlatformFuncViewer multiPlatformFuncViewer) {
    instance.multiPlatformFuncViewer = multiPlatformFuncViewer;
  }

  public static void injectMpiRepository(AccountManagerService instance,
      IMpiRepository mpiRepository) {
    instance.mpiRepository = mpiRepository;
  }

  public static void injectLoadSettingsDataUseCase(AccountManagerService instance,
      LoadSettingsDataUseCase loadSettingsDataUseCase) {
    instance.loadSettingsDataUseCase = loadSettingsDataUseCase;
  }
}
