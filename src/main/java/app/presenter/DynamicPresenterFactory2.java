package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating {@link DynamicPresenter2} instances.
 */
public final class DynamicPresenterFactory2 implements Factory<DynamicPresenter2> {

    private final Provider<ApiRepository> helperProvider;

    public DynamicPresenterFactory2(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static DynamicPresenterFactory2 create(Provider<ApiRepository> helperProvider) {
        return new DynamicPresenterFactory2(helperProvider);
    }

    /**
     * Builds a presenter directly from a repository, without a Provider.
     */
    public static DynamicPresenter2 newInstance(ApiRepository retrofitHelper) {
        return new DynamicPresenter2(retrofitHelper);
    }

    @Override
    public DynamicPresenter2 get() {
        // Every get() builds a new DynamicPresenter2; no instance is cached here.
        return newInstance(helperProvider.get());
    }
}
