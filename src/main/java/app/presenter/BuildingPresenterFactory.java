/*
 * Builds BuildingPresenter objects through Dagger's Factory interface: get() asks the held
 * Provider for an ApiRepository on every call and passes it to newInstance, so each call yields a
 * new presenter rather than a shared one.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildingPresenterFactory implements Factory<BuildingPresenter> {
    private final Provider<ApiRepository> helperProvider;

    public BuildingPresenterFactory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public BuildingPresenter get() {
        return newInstance(helperProvider.get());
    }

    public static BuildingPresenterFactory create(Provider<ApiRepository> helperProvider) {
        return new BuildingPresenterFactory(helperProvider);
    }

    public static BuildingPresenter newInstance(ApiRepository helper) {
        return new BuildingPresenter(helper);
    }
}
