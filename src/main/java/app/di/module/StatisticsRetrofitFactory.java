/*
 * Builds the @StatisticsApiQualifier Retrofit through NetworkModule.provideStatisticsRetrofit:
 * get() obtains a Retrofit.Builder and an OkHttpClient from its two providers, in that order, and
 * passes both with the module to proxyProvideStatisticsRetrofit, which null-checks the result.
 */
package app.di.module;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatisticsRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public StatisticsRetrofitFactory(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Providers and module are called again on every get(); the factory caches nothing, and the
    // resulting Retrofit is a separate instance from the main one even though both share a default
    // host.
    return proxyProvideStatisticsRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static StatisticsRetrofitFactory create(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new StatisticsRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit proxyProvideStatisticsRetrofit(
      NetworkModule instance, Retrofit.Builder retrofitBuilder, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatisticsRetrofit(retrofitBuilder, client));
  }
}
