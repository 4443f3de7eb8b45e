/*
 * Dagger factory for SearchPresenter. create holds the repository provider, and each get fetches
 * an ApiRepository from it and builds the presenter through newInstance and its constructor.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public SearchPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static SearchPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new SearchPresenterFactory(helperProvider);
  }

  public static SearchPresenter newInstance(ApiRepository helper) {
    return new SearchPresenter(helper);
  }

  @Override
  public SearchPresenter get() {
    return newInstance(helperProvider.get());
  }
}
