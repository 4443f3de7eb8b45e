/*
 * Factory in the Dagger style that builds an ApiRepository from four API services. create wraps
 * four providers. get reads each provider and passes the results to newInstance, which calls the
 * constructor directly. Code that already holds the services can call newInstance without
 * providers.
 */
package app.data.remote;

import api.ApiService;
import api.HousingApi;
import api.LockApi;
import api.RentRateApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ApiRepository实例工厂
 */
public final class ApiRepositoryFactory implements Factory<ApiRepository> {
    /**
     * Supplies the ApiService, which goes first to ApiRepository as its dsApiService argument.
     */
    private final Provider<ApiService> dsApiProvider;

    private final Provider<HousingApi> housingApiProvider;

    private final Provider<RentRateApi> rentRateApiProvider;

    private final Provider<LockApi> lockApiProvider;

    /**
     * No provider is read here, so building the factory creates none of the services.
     */
    public ApiRepositoryFactory(Provider<ApiService> dsApiProvider
            , Provider<HousingApi> housingApiProvider
            , Provider<RentRateApi> rentRateApiProvider
            , Provider<LockApi> lockApiProvider) {
        this.dsApiProvider = dsApiProvider;
        this.housingApiProvider = housingApiProvider;
        this.rentRateApiProvider = rentRateApiProvider;
        this.lockApiProvider = lockApiProvider;
    }

    public static ApiRepositoryFactory create(Provider<ApiService> dsApiProvider
            , Provider<HousingApi> housingApiProvider
            , Provider<RentRateApi> rentRateApiProvider
            , Provider<LockApi> lockApiProvider) {
        return new ApiRepositoryFactory(dsApiProvider, housingApiProvider, rentRateApiProvider, lockApiProvider);
    }

    /**
     * 创建ApiRepository实例
     */
    public static ApiRepository newInstance(ApiService dsApiService, HousingApi housingApi, RentRateApi rentRateApi, LockApi lockApi) {
        // The argument order must match ApiRepository's constructor: the ApiService, then housing,
        // rent rate and lock.
        return new ApiRepository(dsApiService, housingApi, rentRateApi, lockApi);
    }

    @Override
    public ApiRepository get() {
        // Each call reads all four providers and builds a fresh ApiRepository; the constructor
        // only stores them.
        return newInstance(dsApiProvider.get(), housingApiProvider.get(), rentRateApiProvider.get(), lockApiProvider.get());
    }
}
