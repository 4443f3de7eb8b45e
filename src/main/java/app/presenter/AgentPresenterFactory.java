package app.presenter;

import app.data.remote.ApiRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory that builds HomePresenterImpl. Each get() makes a new instance with the
 * ApiRepository from the provider.
 */
public final class AgentPresenterFactory implements Factory<HomePresenterImpl> {
  private final Provider<ApiRepository> helperProvider;

  public AgentPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public HomePresenterImpl get() {
    return newInstance(helperProvider.get());
  }

  public static AgentPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new AgentPresenterFactory(helperProvider);
  }

  public static HomePresenterImpl newInstance(ApiRepository helper) {
    return new HomePresenterImpl(helper);
  }
}
