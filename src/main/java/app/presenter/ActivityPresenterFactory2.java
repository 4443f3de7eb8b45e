package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ActivityPresenter2 工厂
 */
public final class ActivityPresenterFactory2 implements Factory<ActivityPresenter2> {
    private final Provider<ApiRepository> helperProvider;

    public ActivityPresenterFactory2(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static ActivityPresenterFactory2 create(Provider<ApiRepository> helperProvider) {
        return new ActivityPresenterFactory2(helperProvider);
    }

    public static ActivityPresenter2 newInstance(ApiRepository helper) {
        return new ActivityPresenter2(helper);
    }

    @Override
    public ActivityPresenter2 get() {
        // The provider is queried on every get(), so each call builds a new ActivityPresenter2.
        return newInstance(helperProvider.get());
    }
}
