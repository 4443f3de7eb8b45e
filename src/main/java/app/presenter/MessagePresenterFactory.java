/*
 * Dagger factory that builds MessagePresenter from a stored ApiRepository provider; get fetches a
 * repository on each call and passes it to newInstance, which constructs a fresh presenter.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
  private final Provider<ApiRepository> helperProvider;

  public MessagePresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MessagePresenterFactory create(
      Provider<ApiRepository> helperProvider) {
    return new MessagePresenterFactory(helperProvider);
  }

  public static MessagePresenter newInstance(ApiRepository helper) {
    return new MessagePresenter(helper);
  }

  @Override
  public MessagePresenter get() {
    return newInstance(helperProvider.get());
  }
}
