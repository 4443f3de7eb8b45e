/*
 * Dagger factory for ActivityPresenter2: create wraps a provider of ApiRepository, and each get()
 * pulls a repository from it and passes it to newInstance, which calls the constructor directly.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ActivityPresenter2 工厂
 */
public final class ActivityPresenter2Factory implements Factory<ActivityPresenter2> {
    private final Provider<ApiRepository> helperProvider;

    public ActivityPresenter2Factory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static ActivityPresenter2Factory create(Provider<ApiRepository> helperProvider) {
        return new ActivityPresenter2Factory(helperProvider);
    }

    /**
     * Static, so a presenter can be built from a ready repository without a factory instance.
     */
    public static ActivityPresenter2 newInstance(ApiRepository helper) {
        return new ActivityPresenter2(helper);
    }

    @Override
    public ActivityPresenter2 get() {
        // The provider is queried on every get(), so each call builds a new ActivityPresenter2.
        return newInstance(helperProvider.get());
    }
}
