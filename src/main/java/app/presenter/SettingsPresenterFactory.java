package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<ParticipantsPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public SettingsPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public ParticipantsPresenter get() {
    return newInstance(helperProvider.get());
  }

  public static SettingsPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new SettingsPresenterFactory(helperProvider);
  }

  public static ParticipantsPresenter newInstance(ApiRepository helper) {
    return new ParticipantsPresenter(helper);
  }
}
