/*
 * Dagger factory for CirclePresenter that keeps only a provider of ApiRepository; create wraps the
 * provider, and newInstance calls the presenter's constructor with a ready repository.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * CirclePresenter 工厂
 */
public final class CirclePresenterFactory implements Factory<CirclePresenter> {
    private final Provider<ApiRepository> helperProvider;

    public CirclePresenterFactory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static CirclePresenterFactory create(Provider<ApiRepository> helperProvider) {
        return new CirclePresenterFactory(helperProvider);
    }

    /**
     * get() builds through this method, so a change to CirclePresenter's constructor must be
     * mirrored here.
     */
    public static CirclePresenter newInstance(ApiRepository helper) {
        return new CirclePresenter(helper);
    }

    @Override
    public CirclePresenter get() {
        // The provider is queried on every get(), so each call builds a new CirclePresenter.
        return newInstance(helperProvider.get());
    }
}
