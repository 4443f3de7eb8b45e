/*
 * Builds the @LockApiQualifier Retrofit through NetworkModule.provideTtlockRetrofit: get() obtains
 * a Retrofit.Builder and an OkHttpClient from its two providers, in that order, and passes both
 * with the module to proxyProvideTtlockRetrofit, which null-checks the result.
 */
package app.di.module;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TtlockRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public TtlockRetrofitFactory(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Providers and module are called again on every get(); the factory caches nothing, and this
    // Retrofit uses the same OkHttpClient, with its interceptors and headers, as the other three.
    return proxyProvideTtlockRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static TtlockRetrofitFactory create(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new TtlockRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit proxyProvideTtlockRetrofit(
      NetworkModule instance, Retrofit.Builder retrofitBuilder, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideTtlockRetrofit(retrofitBuilder, client));
  }
}
