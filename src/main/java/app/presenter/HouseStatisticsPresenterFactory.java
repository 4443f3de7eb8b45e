/*
 * Builds HouseStatisticsPresenter objects through Dagger's Factory interface: get() fetches an
 * ApiRepository from the stored Provider each time and hands it to newInstance, which passes it to
 * the presenter's constructor; create wraps a provider in a new factory.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseStatisticsPresenterFactory implements Factory<HouseStatisticsPresenter> {
    private final Provider<ApiRepository> helperProvider;

    public HouseStatisticsPresenterFactory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public HouseStatisticsPresenter get() {
        return newInstance(helperProvider.get());
    }

    public static HouseStatisticsPresenterFactory create(Provider<ApiRepository> helperProvider) {
        return new HouseStatisticsPresenterFactory(helperProvider);
    }

    public static HouseStatisticsPresenter newInstance(ApiRepository helper) {
        return new HouseStatisticsPresenter(helper);
    }
}
