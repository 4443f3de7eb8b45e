package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() takes an ApiRepository from the provider and builds a new
 * AppModulePresenter; nothing is cached.
 */
public final class PresenterFactory1 implements Factory<AppModulePresenter> {
    private final Provider<ApiRepository> helperProvider;

    public PresenterFactory1(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static PresenterFactory1 create(Provider<ApiRepository> helperProvider) {
        return new PresenterFactory1(helperProvider);
    }

    public static AppModulePresenter newInstance(ApiRepository helper) {
        return new AppModulePresenter(helper);
    }

    @Override
    public AppModulePresenter get() {
        return newInstance(helperProvider.get());
    }
}
