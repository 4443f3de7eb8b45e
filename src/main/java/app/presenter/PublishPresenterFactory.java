/*
 * Dagger factory that builds PublishPresenter from a stored ApiRepository provider; get fetches a
 * repository on each call and passes it to newInstance, which constructs a fresh presenter.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishPresenterFactory implements Factory<PublishPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public PublishPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static PublishPresenterFactory create(
      Provider<ApiRepository> helperProvider) {
    return new PublishPresenterFactory(helperProvider);
  }

  public static PublishPresenter newInstance(ApiRepository helper) {
    return new PublishPresenter(helper);
  }

  @Override
  public PublishPresenter get() {
    return newInstance(helperProvider.get());
  }
}
