package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CoWorkingPresenter. Each get() builds a new presenter from the repository the
 * provider currently supplies.
 */
public final class CoWorkingPresenterFactory implements Factory<CoWorkingPresenter> {
  private final Provider<ApiRepository> helper;

  public CoWorkingPresenterFactory(Provider<ApiRepository> helper) {
    this.helper = helper;
  }

  public static CoWorkingPresenterFactory create(Provider<ApiRepository> helper) {
    return new CoWorkingPresenterFactory(helper);
  }

  public static CoWorkingPresenter newInstance(ApiRepository helper) {
    return new CoWorkingPresenter(helper);
  }

  @Override
  public CoWorkingPresenter get() {
    return newInstance(helper.get());
  }
}
