/*
 * Builds InformationPresenter objects through Dagger's Factory interface: get() requests an
 * ApiRepository from the held Provider on every call and passes it to newInstance, so each call
 * returns a fresh presenter; create wraps a provider in a new factory.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationPresenterFactory implements Factory<InformationPresenter> {
    private final Provider<ApiRepository> helperProvider;

    public InformationPresenterFactory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public InformationPresenter get() {
        return newInstance(helperProvider.get());
    }

    public static InformationPresenterFactory create(Provider<ApiRepository> helperProvider) {
        return new InformationPresenterFactory(helperProvider);
    }

    public static InformationPresenter newInstance(ApiRepository helper) {
        return new InformationPresenter(helper);
    }
}
