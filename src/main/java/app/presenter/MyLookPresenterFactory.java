/*
 * Dagger factory for MyLookPresenter. create stores an ApiRepository provider, and every get call
 * fetches a repository from it and constructs a new presenter through newInstance, usable on its
 * own.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLookPresenterFactory implements Factory<MyLookPresenter> {
    private final Provider<ApiRepository> helperProvider;

    public MyLookPresenterFactory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static MyLookPresenterFactory create(Provider<ApiRepository> helperProvider) {
        return new MyLookPresenterFactory(helperProvider);
    }

    public static MyLookPresenter newInstance(ApiRepository helper) {
        return new MyLookPresenter(helper);
    }

    @Override
    public MyLookPresenter get() {
        return newInstance(helperProvider.get());
    }
}
