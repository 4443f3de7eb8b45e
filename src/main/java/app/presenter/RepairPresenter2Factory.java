/*
 * Dagger factory for RepairPresenter2. create stores an ApiRepository provider, and each get call
 * obtains a repository from it and builds a new presenter via newInstance, also callable directly.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepairPresenter2Factory implements Factory<RepairPresenter2> {
    private final Provider<ApiRepository> helperProvider;

    public RepairPresenter2Factory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static RepairPresenter2Factory create(Provider<ApiRepository> helperProvider) {
        return new RepairPresenter2Factory(helperProvider);
    }

    public static RepairPresenter2 newInstance(ApiRepository helper) {
        return new RepairPresenter2(helper);
    }

    @Override
    public RepairPresenter2 get() {
        return newInstance(helperProvider.get());
    }
}
