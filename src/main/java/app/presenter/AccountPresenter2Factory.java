/*
 * Dagger factory that builds a new AccountPresenter2 on each get() from an ApiRepository and a
 * UserPrefs taken from their providers at that moment, so nothing is cached here. create wraps the
 * two providers, and newInstance builds a presenter directly from ready instances.
 */
package app.presenter;

import app.data.remote.ApiRepository;
import app.preferences.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter2Factory implements Factory<AccountPresenter2> {
  private final Provider<ApiRepository> retrofitHelperProvider;

  private final Provider<UserPrefs> preferencesHelperProvider;

  public AccountPresenter2Factory(Provider<ApiRepository> retrofitHelperProvider,
      Provider<UserPrefs> preferencesHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AccountPresenter2 get() {
    // Providers are read in constructor-parameter order, repository first.
    return newInstance(retrofitHelperProvider.get(), preferencesHelperProvider.get());
  }

  public static AccountPresenter2Factory create(Provider<ApiRepository> retrofitHelperProvider,
      Provider<UserPrefs> preferencesHelperProvider) {
    return new AccountPresenter2Factory(retrofitHelperProvider, preferencesHelperProvider);
  }

  public static AccountPresenter2 newInstance(ApiRepository retrofitHelper,
      UserPrefs preferencesHelper) {
    return new AccountPresenter2(retrofitHelper, preferencesHelper);
  }
}
