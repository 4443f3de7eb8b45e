package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This factory supplies EmptyPresenter instances for Dagger.
 */
public final class PresenterFactory implements Factory<EmptyPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public PresenterFactory(Provider<ApiRepository> helperProvider) {  
    this.helperProvider = helperProvider;
  }

  @Override
  public EmptyPresenter get() {  
    return newInstance(helperProvider.get());
  }

  public static PresenterFactory create(Provider<ApiRepository> helperProvider) {  
    return new PresenterFactory(helperProvider);
  }

  /** Proxies {@link EmptyPresenter#EmptyPresenter(ApiRepository)}. */
  public static EmptyPresenter newInstance(ApiRepository helper) {  
    return new EmptyPresenter(helper);
  }
}
