/*
 * Dagger factory for CircleDetailPresenter. create wraps the repository provider, and each get
 * asks that provider for an ApiRepository and passes it through newInstance to the injected
 * constructor.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleDetailPresenterFactory implements
    Factory<CircleDetailPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public CircleDetailPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static CircleDetailPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new CircleDetailPresenterFactory(helperProvider);
  }

  public static CircleDetailPresenter newInstance(ApiRepository helper) {
    return new CircleDetailPresenter(helper);
  }

  @Override
  public CircleDetailPresenter get() {
    return newInstance(helperProvider.get());
  }
}
