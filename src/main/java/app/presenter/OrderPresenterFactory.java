package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating {@link OrderPresenter} instances.
 */
public final class OrderPresenterFactory implements Factory<OrderPresenter> {

    private final Provider<ApiRepository> helperProvider;

    public OrderPresenterFactory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static OrderPresenterFactory create(Provider<ApiRepository> helperProvider) {
        return new OrderPresenterFactory(helperProvider);
    }

    /**
     * Builds a presenter directly from a repository, without a Provider.
     */
    public static OrderPresenter newInstance(ApiRepository retrofitHelper) {
        return new OrderPresenter(retrofitHelper);
    }

    @Override
    public OrderPresenter get() {
        // Every get() builds a new OrderPresenter; no instance is cached here.
        return newInstance(helperProvider.get());
    }
}
