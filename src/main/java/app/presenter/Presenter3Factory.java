package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() pulls a repository from the provider and builds a new
 * PublishPresenter2, and nothing is cached here.
 */
public final class Presenter3Factory implements Factory<PublishPresenter2> {
  private final Provider<ApiRepository> helperProvider;

  public Presenter3Factory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public PublishPresenter2 get() {
    return newPublishPresenter2(helperProvider.get());
  }

  public static Presenter3Factory create(Provider<ApiRepository> helperProvider) {
    return new Presenter3Factory(helperProvider);
  }

  /** Proxies {@link PublishPresenter2#PublishPresenter2} */
  public static PublishPresenter2 newPublishPresenter2(ApiRepository helper) {
    return new PublishPresenter2(helper);
  }
}
