package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AuthSyncPresenter. Each get() builds a new presenter from the repository the
 * provider returns at that moment.
 */
public final class AuthSyncPresenterFactory implements
    Factory<AuthSyncPresenter> {
  private final Provider<ApiRepository> helper;

  public AuthSyncPresenterFactory(Provider<ApiRepository> mDataManagerProvider) {
    this.helper = mDataManagerProvider;
  }

  public static AuthSyncPresenterFactory create(Provider<ApiRepository> mDataManagerProvider) {
    return new AuthSyncPresenterFactory(mDataManagerProvider);
  }

  public static AuthSyncPresenter newInstance(ApiRepository mDataManager) {
    return new AuthSyncPresenter(mDataManager);
  }

  @Override
  public AuthSyncPresenter get() {
    return newInstance(helper.get());
  }
}
