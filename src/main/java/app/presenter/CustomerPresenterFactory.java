/*
 * Builds CustomerPresenter objects through Dagger's Factory interface: get() takes an
 * ApiRepository from the held Provider on every call and passes it to newInstance, so each call
 * creates a separate presenter; create wraps a provider in a new factory.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerPresenterFactory implements Factory<CustomerPresenter> {
    private final Provider<ApiRepository> helperProvider;

    public CustomerPresenterFactory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public CustomerPresenter get() {
        return newInstance(helperProvider.get());
    }

    public static CustomerPresenterFactory create(Provider<ApiRepository> helperProvider) {
        return new CustomerPresenterFactory(helperProvider);
    }

    public static CustomerPresenter newInstance(ApiRepository helper) {
        return new CustomerPresenter(helper);
    }
}
