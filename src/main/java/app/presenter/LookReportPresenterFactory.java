/*
 * Dagger factory for LookReportPresenter. The static create wraps an ApiRepository provider, and
 * each get call takes a fresh repository from that provider and constructs a new presenter through
 * newInstance, which can also be called directly.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookReportPresenterFactory implements Factory<LookReportPresenter> {
    private final Provider<ApiRepository> helperProvider;

    public LookReportPresenterFactory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static LookReportPresenterFactory create(Provider<ApiRepository> helperProvider) {
        return new LookReportPresenterFactory(helperProvider);
    }

    public static LookReportPresenter newInstance(ApiRepository helper) {
        return new LookReportPresenter(helper);
    }

    @Override
    public LookReportPresenter get() {
        return newInstance(helperProvider.get());
    }
}
