/*
 * A Dagger-style factory for StatisticsPresenter with a single ApiRepository provider. get() pulls
 * a value from that provider and builds a new presenter on every call. newInstance builds one
 * directly from a repository it is given.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StatisticsPresenterFactory implements Factory<StatisticsPresenter> {
    private final Provider<ApiRepository> helperProvider;


    public StatisticsPresenterFactory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static StatisticsPresenterFactory create(Provider<ApiRepository> helperProvider) {
        return new StatisticsPresenterFactory(helperProvider);
    }

    @Override
    public StatisticsPresenter get() {

        return new StatisticsPresenter(helperProvider.get());


    }

    public static StatisticsPresenter newInstance(ApiRepository apiRepository) {
        return new StatisticsPresenter(apiRepository);
    }
}
