/*
 * Dagger factory for HomePresenter2: it holds providers for the repository and the user
 * preferences, and on each get it asks both for an instance and constructs a new presenter through
 * newInstance.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import app.preferences.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Home Presenter 工厂
 */
public final class HomePresenter2Factory implements Factory<HomePresenter2> {
    private final Provider<ApiRepository> retrofitHelperProvider;
    private final Provider<UserPrefs> preferencesHelperProvider;

    public HomePresenter2Factory(Provider<ApiRepository> retrofitHelperProvider, Provider<UserPrefs> preferencesHelperProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    /**
     * create only wraps the providers; nothing is fetched until get is called.
     */
    public static HomePresenter2Factory create(Provider<ApiRepository> retrofitHelperProvider, Provider<UserPrefs> preferencesHelperProvider) {
        return new HomePresenter2Factory(retrofitHelperProvider, preferencesHelperProvider);
    }

    public static HomePresenter2 newInstance(ApiRepository retrofitHelper, UserPrefs preferencesHelper) {
        return new HomePresenter2(retrofitHelper, preferencesHelper);
    }

    @Override
    public HomePresenter2 get() {
        // Providers are queried in constructor order, the repository first, then the preferences.
        return newInstance(retrofitHelperProvider.get(), preferencesHelperProvider.get());
    }
}
