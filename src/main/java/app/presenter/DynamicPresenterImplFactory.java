/*
 * Supplies DynamicPresenterImpl objects through Dagger's Factory interface: create wraps a
 * repository Provider, and get resolves it and hands the repository to newInstance.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 动态列表 Presenter 工厂
 */
public final class DynamicPresenterImplFactory implements Factory<DynamicPresenterImpl> {
    /**
     * Kept unresolved, so a repository is looked up only when get() runs.
     */
    private final Provider<ApiRepository> helperProvider;

    public DynamicPresenterImplFactory(Provider<ApiRepository> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static DynamicPresenterImplFactory create(Provider<ApiRepository> helperProvider) {
        return new DynamicPresenterImplFactory(helperProvider);
    }

    /**
     * Builds the presenter from a repository the caller already holds; get() also goes through
     * here.
     */
    public static DynamicPresenterImpl newInstance(ApiRepository helper) {
        return new DynamicPresenterImpl(helper);
    }

    @Override
    public DynamicPresenterImpl get() {
        // The provider is queried on every get(), so each call builds a new DynamicPresenterImpl.
        return newInstance(helperProvider.get());
    }
}
