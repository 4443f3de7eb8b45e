/*
 * Dagger factory that builds a ParticipantsPresenter from an ApiRepository. get() pulls the
 * repository from the provider and delegates to newInstance.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipantsPresenterFactory implements Factory<ParticipantsPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public ParticipantsPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public ParticipantsPresenter get() {
    // Each call asks the provider again and returns a new presenter; this factory caches nothing.
    return newInstance(helperProvider.get());
  }

  public static ParticipantsPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new ParticipantsPresenterFactory(helperProvider);
  }

  public static ParticipantsPresenter newInstance(ApiRepository helper) {
    return new ParticipantsPresenter(helper);
  }
}
