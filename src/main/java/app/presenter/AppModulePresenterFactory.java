/*
 * Dagger factory for AppModulePresenter. create wraps an ApiRepository provider, and each get call
 * pulls a repository from it and builds a new presenter through newInstance. Callers that already
 * hold a repository can call newInstance directly.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModulePresenterFactory implements Factory<AppModulePresenter> {
    private final Provider<ApiRepository> helperProvider;

    public AppModulePresenterFactory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static AppModulePresenterFactory create(Provider<ApiRepository> helperProvider) {
        return new AppModulePresenterFactory(helperProvider);
    }

    public static AppModulePresenter newInstance(ApiRepository helper) {
        return new AppModulePresenter(helper);
    }

    @Override
    public AppModulePresenter get() {
        return newInstance(helperProvider.get());
    }
}
