/*
 * Dagger factory for MomentPresenter. create stores an ApiRepository provider, and every get call
 * asks that provider for a repository and builds a new presenter via newInstance, which also works
 * standalone.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MomentPresenterFactory implements Factory<MomentPresenter> {
    private final Provider<ApiRepository> helperProvider;

    public MomentPresenterFactory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static MomentPresenterFactory create(Provider<ApiRepository> helperProvider) {
        return new MomentPresenterFactory(helperProvider);
    }

    public static MomentPresenter newInstance(ApiRepository helper) {
        return new MomentPresenter(helper);
    }

    @Override
    public MomentPresenter get() {
        return newInstance(helperProvider.get());
    }
}
