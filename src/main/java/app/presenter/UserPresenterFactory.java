package app.presenter;

import app.data.remote.ApiRepository;
import app.preferences.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UserPresenter. get() resolves both providers on each call and builds a new
 * presenter every time.
 */
public final class UserPresenterFactory implements Factory<UserPresenter> {
  private final Provider<ApiRepository> retrofitHelper;

  private final Provider<UserPrefs> preferencesHelper;

  public UserPresenterFactory(Provider<ApiRepository> retrofitHelper,
      Provider<UserPrefs> preferencesHelper) {
    this.retrofitHelper = retrofitHelper;
    this.preferencesHelper = preferencesHelper;
  }

  public static UserPresenterFactory create(
      Provider<ApiRepository> retrofitHelper, Provider<UserPrefs> preferencesHelper) {
    return new UserPresenterFactory(retrofitHelper, preferencesHelper);
  }

  public static UserPresenter newInstance(ApiRepository retrofitHelper,
      UserPrefs preferencesHelper) {
    // Argument order follows the UserPresenter constructor: repository first, preferences second.
    return new UserPresenter(retrofitHelper, preferencesHelper);
  }

  @Override
  public UserPresenter get() {
    return newInstance(retrofitHelper.get(), preferencesHelper.get());
  }
}
