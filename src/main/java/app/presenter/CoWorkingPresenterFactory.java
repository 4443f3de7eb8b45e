/*
 * Dagger factory for CoWorkingPresenter. create stores the repository provider, and get asks it
 * for an ApiRepository on each call and builds the presenter through newInstance and the injected
 * constructor.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoWorkingPresenterFactory implements Factory<CoWorkingPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public CoWorkingPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static CoWorkingPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new CoWorkingPresenterFactory(helperProvider);
  }

  public static CoWorkingPresenter newInstance(ApiRepository helper) {
    return new CoWorkingPresenter(helper);
  }

  @Override
  public CoWorkingPresenter get() {
    return newInstance(helperProvider.get());
  }
}
