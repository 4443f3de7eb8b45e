/*
 * Builds RentRateApi through NetworkModule.provideRentRateApi: get() pulls a Retrofit from
 * retrofitProvider, passes it with the module to proxyProvideRentRateApi, and null-checks the
 * interface the module creates.
 */
package app.di.module;

import javax.inject.Provider;

import retrofit2.Retrofit;

import api.RentRateApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentRateApiFactory implements Factory<RentRateApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RentRateApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RentRateApi get() {
    return proxyProvideRentRateApi(module, retrofitProvider.get());
  }

  public static RentRateApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new RentRateApiFactory(module, retrofitProvider);
  }

  public static RentRateApi proxyProvideRentRateApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRentRateApi(retrofit));
  }
}
