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
public final class ApiServiceFactory implements Factory<ApiRepository> {
    private final Provider<ApiService> dsApiProvider;

    private final Provider<HousingApi> housingApiProvider;

    private final Provider<RentRateApi> rentRateApiProvider;

    private final Provider<LockApi> lockApiProvider;

    /**
     * Arguments map by position: the second feeds housingApiProvider and the third
     * rentRateApiProvider, whatever their parameter names say.
     */
    public ApiServiceFactory(Provider<ApiService> dsApiServiceProvider
            , Provider<HousingApi> dsApiService2Provider
            , Provider<RentRateApi> dsApiService3Provider
            , Provider<LockApi> lockApiServiceProvider) {
        this.dsApiProvider = dsApiServiceProvider;
        this.housingApiProvider = dsApiService2Provider;
        this.rentRateApiProvider = dsApiService3Provider;
        this.lockApiProvider = lockApiServiceProvider;
    }

    public static ApiServiceFactory create(Provider<ApiService> dsApiServiceProvider
            , Provider<HousingApi> dsApiService2Provider
            , Provider<RentRateApi> dsApiService3Provider
            , Provider<LockApi> lockApiServiceProvider) {
        return new ApiServiceFactory(dsApiServiceProvider, dsApiService2Provider, dsApiService3Provider, lockApiServiceProvider);
    }

    /**
     * 创建ApiRepository实例
     */
    public static ApiRepository provideHousingApi(ApiService dsApiService, HousingApi dsApiService2, RentRateApi dsApiService3, LockApi lockApiService) {
        // Builds the repository from all four APIs, not only the housing one.
        return new ApiRepository(dsApiService, dsApiService2, dsApiService3, lockApiService);
    }

    @Override
    public ApiRepository get() {
        // Each call reads all four providers and builds a fresh ApiRepository; the constructor
        // only stores them.
        return provideHousingApi(dsApiProvider.get(), housingApiProvider.get(), rentRateApiProvider.get(), lockApiProvider.get());
    }
}
