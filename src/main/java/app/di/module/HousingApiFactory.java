/*
 * Builds HousingApi through NetworkModule.provideHousingApi: get() pulls a Retrofit from
 * retrofitProvider, passes it with the module to proxyProvideHousingApi, and null-checks the
 * interface the module creates.
 */
package app.di.module;

import javax.inject.Provider;

import retrofit2.Retrofit;

import api.HousingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HousingApiFactory implements Factory<HousingApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HousingApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HousingApi get() {
    return proxyProvideHousingApi(module, retrofitProvider.get());
  }

  public static HousingApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new HousingApiFactory(module, retrofitProvider);
  }

  public static HousingApi proxyProvideHousingApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideHousingApi(retrofit));
  }
}
