/*
 * Builds the @MainApiQualifier Retrofit through NetworkModule.provideMainRetrofit: get() obtains a
 * Retrofit.Builder and an OkHttpClient from its two providers, in that order, and passes both with
 * the module to proxyProvideMainRetrofit, which null-checks the result.
 */
package app.di.module;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MainRetrofitFactory(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers and the module method are called again on every get(); this factory caches
    // nothing, so a single shared Retrofit relies on how the factory is wrapped by its caller.
    return proxyProvideMainRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static MainRetrofitFactory create(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MainRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit proxyProvideMainRetrofit(
      NetworkModule instance, Retrofit.Builder retrofitBuilder, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainRetrofit(retrofitBuilder, client));
  }
}
