package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating {@link DynamicPresenter2} instances.
 */
public final class DynamicPresenter2Factory implements Factory<DynamicPresenter2> {

    private final Provider<ApiRepository> helperProvider;

    public DynamicPresenter2Factory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static DynamicPresenter2Factory create(Provider<ApiRepository> helperProvider) {
        return new DynamicPresenter2Factory(helperProvider);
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
