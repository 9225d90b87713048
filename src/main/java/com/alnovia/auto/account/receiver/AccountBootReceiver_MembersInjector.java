/*
 * Fills the three dependency fields of an AccountBootReceiver from providers supplied at
 * construction. injectMembers takes one value from each provider, in the order account repository,
 * multi-platform function viewer, then Flyme account repository. It passes each value to a static
 * setter that assigns the field directly. Because the setters are static and take the instance as
 * a parameter, they can also be called on their own with a ready-made value.
 */
package com.alnovia.auto.account.receiver;

import com.alnovia.auto.account.activity.personal.views.IMultiPlatformFuncViewer;
import com.alnovia.auto.geely.repository.IAccountRepository;
import com.alnovia.auto.geely.repository.IFlymeAccountRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AccountBootReceiver_MembersInjector implements MembersInjector<AccountBootReceiver> {
  private final Provider<IAccountRepository> accountRepositoryProvider;

  private final Provider<IMultiPlatformFuncViewer> multiPlatformFuncViewerProvider;

  private final Provider<IFlymeAccountRepository> flymeAccountRepositoryProvider;

  public AccountBootReceiver_MembersInjector(Provider<IAccountRepository> accountRepositoryProvider,
      Provider<IMultiPlatformFuncViewer> multiPlatformFuncViewerProvider,
      Provider<IFlymeAccountRepository> flymeAccountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.multiPlatformFuncViewerProvider = multiPlatformFuncViewerProvider;
    this.flymeAccountRepositoryProvider = flymeAccountRepositoryProvider;
  }

  public static MembersInjector<AccountBootReceiver> create(
      Provider<IAccountRepository> accountRepositoryProvider,
      Provider<IMultiPlatformFuncViewer> multiPlatformFuncViewerProvider,
      Provider<IFlymeAccountRepository> flymeAccountRepositoryProvider) {
    return new AccountBootReceiver_MembersInjector(accountRepositoryProvider, multiPlatformFuncViewerProvider, flymeAccountRepositoryProvider);
  }

  /**
   * Each call asks every provider again, so whether two receivers share one repository object
   * depends on how each provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(AccountBootReceiver instance) {
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectMultiPlatformFuncViewer(instance, multiPlatformFuncViewerProvider.get());
    injectFlymeAccountRepository(instance, flymeAccountRepositoryProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter method, so the matching field in
   * AccountBootReceiver must not be private for this package-level access to compile.
   */
  public static void injectAccountRepository(AccountBootReceiver instance,
      IAccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectMultiPlatformFuncViewer(AccountBootReceiver instance,
      IMultiPlatformFuncViewer multiPlatformFuncViewer) {
    instance.multiPlatformFuncViewer = multiPlatformFuncViewer;
  }

  public static void injectFlymeAccountRepository(AccountBootReceiver instance,
      IFlymeAccountRepository flymeAccountRepository) {
    instance.flymeAccountRepository = flymeAccountRepository;
  }
}
