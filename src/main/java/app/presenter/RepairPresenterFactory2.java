package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() takes an ApiRepository from the provider and builds a new
 * RepairPresenter2; nothing is cached.
 */
public final class RepairPresenterFactory2 implements Factory<RepairPresenter2> {
    private final Provider<ApiRepository> helperProvider;

    public RepairPresenterFactory2(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static RepairPresenterFactory2 create(Provider<ApiRepository> helperProvider) {
        return new RepairPresenterFactory2(helperProvider);
    }

    public static RepairPresenter2 newInstance(ApiRepository helper) {
        return new RepairPresenter2(helper);
    }

    @Override
    public RepairPresenter2 get() {
        return newInstance(helperProvider.get());
    }
}
