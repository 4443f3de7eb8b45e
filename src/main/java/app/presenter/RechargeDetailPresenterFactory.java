/*
 * Dagger factory for RechargeDetailPresenter. create wraps an ApiRepository provider, get()
 * resolves it, and newInstance calls the constructor.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * RechargeDetailPresenter 工厂
 */
public final class RechargeDetailPresenterFactory implements Factory<RechargeDetailPresenter> {
    private final Provider<ApiRepository> helperProvider;

    public RechargeDetailPresenterFactory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static RechargeDetailPresenterFactory create(Provider<ApiRepository> helperProvider) {
        return new RechargeDetailPresenterFactory(helperProvider);
    }

    /**
     * Static, so callers that already hold a repository can build a presenter without a factory
     * instance; get() also goes through here.
     */
    public static RechargeDetailPresenter newInstance(ApiRepository helper) {
        return new RechargeDetailPresenter(helper);
    }

    @Override
    public RechargeDetailPresenter get() {
        // The provider is queried on every get(), so each call builds a new
        // RechargeDetailPresenter.
        return newInstance(helperProvider.get());
    }
}
