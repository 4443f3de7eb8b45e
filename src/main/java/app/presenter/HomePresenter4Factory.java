/*
 * Dagger factory for HomePresenter4 that holds providers for ApiRepository and UserPrefs. create
 * and the constructor only store the providers; get asks each provider for an instance on every
 * call and hands both to newInstance, which constructs a new presenter.
 */
package app.presenter;

import app.data.remote.ApiRepository;
import app.preferences.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter4Factory implements Factory<HomePresenter4> {
  private final Provider<ApiRepository> retrofitHelperProvider;
  private final Provider<UserPrefs> preferencesHelperProvider;

  public HomePresenter4Factory(Provider<ApiRepository> retrofitHelperProvider,
                   Provider<UserPrefs> preferencesHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static HomePresenter4Factory create(Provider<ApiRepository> retrofitHelperProvider,
                                 Provider<UserPrefs> preferencesHelperProvider) {
    return new HomePresenter4Factory(retrofitHelperProvider, preferencesHelperProvider);
  }

  public static HomePresenter4 newInstance(ApiRepository retrofitHelper,
                                           UserPrefs preferencesHelper) {
    return new HomePresenter4(retrofitHelper, preferencesHelper);
  }

  @Override
  public HomePresenter4 get() {
    // Argument order follows the HomePresenter4 constructor: repository first, then preferences.
    return newInstance(retrofitHelperProvider.get(), preferencesHelperProvider.get());
  }
}
