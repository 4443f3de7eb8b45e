package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() takes an ApiRepository from the provider and builds a new
 * LookReportPresenter; nothing is cached.
 */
public final class PresenterFactory3 implements Factory<LookReportPresenter> {
    private final Provider<ApiRepository> helperProvider;

    public PresenterFactory3(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static PresenterFactory3 create(Provider<ApiRepository> helperProvider) {
        return new PresenterFactory3(helperProvider);
    }

    public static LookReportPresenter newInstance(ApiRepository helper) {
        return new LookReportPresenter(helper);
    }

    @Override
    public LookReportPresenter get() {
        return newInstance(helperProvider.get());
    }
}
