package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() takes a repository from the provider and builds a new
 * AgentPresenter.
 */
public final class Presenter2Factory implements Factory<AgentPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public Presenter2Factory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public AgentPresenter get() {
    return newAgentPresenter(helperProvider.get());
  }

  public static Presenter2Factory create(Provider<ApiRepository> helperProvider) {
    return new Presenter2Factory(helperProvider);
  }

  /** Proxies {@link AgentPresenter#AgentPresenter} */
  public static AgentPresenter newAgentPresenter(ApiRepository helper) {
    return new AgentPresenter(helper);
  }
}
