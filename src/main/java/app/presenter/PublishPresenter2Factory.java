/*
 * Dagger Factory that builds a new PublishPresenter2 on each get(), taking the ApiRepository from
 * the stored provider at that moment.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishPresenter2Factory implements Factory<PublishPresenter2> {
  private final Provider<ApiRepository> helperProvider;

  public PublishPresenter2Factory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public PublishPresenter2 get() {
    // Nothing is cached, so every call returns a separate presenter instance.
    return newPublishPresenter2(helperProvider.get());
  }

  public static PublishPresenter2Factory create(Provider<ApiRepository> helperProvider) {
    return new PublishPresenter2Factory(helperProvider);
  }

  /** Proxies {@link PublishPresenter2#PublishPresenter2} */
  public static PublishPresenter2 newPublishPresenter2(ApiRepository helper) {
    // Lets callers build the presenter directly from a repository without a provider.
    return new PublishPresenter2(helper);
  }
}
