/*
 * Builds EmptyPresenter objects on demand: get() resolves the repository provider and passes the
 * result to newInstance, so each call yields a new presenter.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This factory supplies EmptyPresenter instances for Dagger.
 */
public final class EmptyPresenterFactory implements Factory<EmptyPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public EmptyPresenterFactory(Provider<ApiRepository> helperProvider) {  
    this.helperProvider = helperProvider;
  }

  @Override
  public EmptyPresenter get() {  
    return newInstance(helperProvider.get());
  }

  /**
   * create only wraps the provider; no repository is looked up until get() is called.
   */
  public static EmptyPresenterFactory create(Provider<ApiRepository> helperProvider) {  
    return new EmptyPresenterFactory(helperProvider);
  }

  /** Proxies {@link EmptyPresenter#EmptyPresenter(ApiRepository)}. */
  public static EmptyPresenter newInstance(ApiRepository helper) {  
    return new EmptyPresenter(helper);
  }
}
