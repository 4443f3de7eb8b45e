/*
 * Supplies the OkHttpClient.Builder from NetworkModule: get() forwards to
 * proxyProvideOkHttpClientBuilder, which calls provideOkHttpClientBuilder and throws
 * NullPointerException if it returns null.
 */
package app.di.module;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  public OkHttpClientBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return proxyProvideOkHttpClientBuilder(module);
  }

  public static OkHttpClientBuilderFactory create(NetworkModule module) {
    return new OkHttpClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(NetworkModule instance) {
    // A new builder comes back on each call to the module method; sharing one builder across the
    // client depends on how this factory is wrapped.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder());
  }
}
