/*
 * Dagger factory that builds an AgentPresenter from an ApiRepository provider. get asks the
 * provider for a repository on each call and passes it to the static constructor proxy, so every
 * get returns a new presenter.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgentPresenterFactory implements Factory<AgentPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public AgentPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public AgentPresenter get() {
    return newAgentPresenter(helperProvider.get());
  }

  public static AgentPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new AgentPresenterFactory(helperProvider);
  }

  /** Proxies {@link AgentPresenter#AgentPresenter} */
  public static AgentPresenter newAgentPresenter(ApiRepository helper) {
    return new AgentPresenter(helper);
  }
}
