/*
 * Builds the @DsApiQualifier Retrofit through NetworkModule.provideServiceRetrofit: get() obtains
 * a Retrofit.Builder and an OkHttpClient from its two providers, in that order, and passes both
 * with the module to proxyProvideServiceRetrofit, which null-checks the result.
 */
package app.di.module;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ServiceRetrofitFactory(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Providers and module are called again on every get(); the factory caches nothing, and
    // provideServiceRetrofit sets the base URL and client on the builder it receives before
    // building.
    return proxyProvideServiceRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static ServiceRetrofitFactory create(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ServiceRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit proxyProvideServiceRetrofit(
      NetworkModule instance, Retrofit.Builder retrofitBuilder, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceRetrofit(retrofitBuilder, client));
  }
}
