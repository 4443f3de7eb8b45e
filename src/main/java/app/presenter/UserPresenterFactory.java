/*
 * Dagger factory for UserPresenter, which needs two dependencies. create stores a provider for
 * ApiRepository and one for UserPrefs. Each get asks both providers in that order, repository
 * first, then preferences, and passes the two values through newInstance to the UserPresenter
 * constructor. Changing that constructor's parameters means newInstance and get must change with
 * it.
 */
package app.presenter;

import app.data.remote.ApiRepository;
import app.preferences.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPresenterFactory implements Factory<UserPresenter> {
  private final Provider<ApiRepository> retrofitHelperProvider;

  private final Provider<UserPrefs> preferencesHelperProvider;

  public UserPresenterFactory(Provider<ApiRepository> retrofitHelperProvider,
      Provider<UserPrefs> preferencesHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static UserPresenterFactory create(
      Provider<ApiRepository> retrofitHelperProvider, Provider<UserPrefs> preferencesHelperProvider) {
    return new UserPresenterFactory(retrofitHelperProvider, preferencesHelperProvider);
  }

  public static UserPresenter newInstance(ApiRepository retrofitHelper,
      UserPrefs preferencesHelper) {
    return new UserPresenter(retrofitHelper, preferencesHelper);
  }

  @Override
  public UserPresenter get() {
    return newInstance(retrofitHelperProvider.get(), preferencesHelperProvider.get());
  }
}
