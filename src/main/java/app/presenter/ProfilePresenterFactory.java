/*
 * A Dagger-style factory that builds ProfilePresenter from an ApiRepository provider and a
 * UserPrefs provider. Each get() call asks both providers for a value, in constructor order, and
 * constructs a new presenter, so whoever calls get() decides how long an instance lives. create
 * wraps the providers into a factory. newInstance skips the providers and constructs the presenter
 * directly from values that are already available.
 */
package app.presenter;

import app.data.remote.ApiRepository;
import app.preferences.UserPrefs;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
    private final Provider<ApiRepository> helperProvider;
    private final Provider<UserPrefs> preferencesHelperProvider;

    public ProfilePresenterFactory(
            Provider<ApiRepository> helperProvider,
            Provider<UserPrefs> preferencesHelperProvider) {

        this.helperProvider = helperProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static ProfilePresenterFactory create(
            Provider<ApiRepository> helperProvider,
            Provider<UserPrefs> preferencesHelperProvider) {
        return new ProfilePresenterFactory(helperProvider, preferencesHelperProvider);
    }

    @Override
    public ProfilePresenter get() {

        return new ProfilePresenter(
                helperProvider.get(), preferencesHelperProvider.get());

    }

    public static ProfilePresenter newInstance(ApiRepository dataHelper,
                                               UserPrefs preferencesHelper) {
        return new ProfilePresenter(dataHelper, preferencesHelper);
    }
}
