/*
 * A Dagger-style factory for SupplyDetailPresenter that holds an ApiRepository provider and a
 * UserPrefs provider. Each get() call pulls one value from each provider, in constructor order,
 * and returns a new presenter. create builds the factory from the providers, and newInstance
 * builds the presenter directly from the values it is given, without any provider.
 */
package app.presenter;

import app.data.remote.ApiRepository;
import app.preferences.UserPrefs;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SupplyDetailPresenterFactory implements Factory<SupplyDetailPresenter> {
    private final Provider<ApiRepository> helperProvider;
    private final Provider<UserPrefs> preferencesHelperProvider;

    public SupplyDetailPresenterFactory(
            Provider<ApiRepository> helperProvider,
            Provider<UserPrefs> preferencesHelperProvider) {

        this.helperProvider = helperProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static SupplyDetailPresenterFactory create(
            Provider<ApiRepository> helperProvider,
            Provider<UserPrefs> preferencesHelperProvider) {
        return new SupplyDetailPresenterFactory(helperProvider, preferencesHelperProvider);
    }

    @Override
    public SupplyDetailPresenter get() {

        return new SupplyDetailPresenter(
                helperProvider.get(), preferencesHelperProvider.get());

    }

    public static SupplyDetailPresenter newInstance(ApiRepository dataHelper,
                                                    UserPrefs preferencesHelper) {
        return new SupplyDetailPresenter(dataHelper, preferencesHelper);
    }
}
