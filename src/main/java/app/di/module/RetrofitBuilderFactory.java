/*
 * Supplies the Retrofit.Builder from NetworkModule: get() forwards to proxyProvideRetrofitBuilder,
 * which calls provideRetrofitBuilder and throws NullPointerException if it returns null.
 */
package app.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  public RetrofitBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return proxyProvideRetrofitBuilder(module);
  }

  public static RetrofitBuilderFactory create(NetworkModule module) {
    return new RetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(NetworkModule instance) {
    // Each call to the module method makes a new builder; the four Retrofits share one only if
    // this factory is wrapped so that it is called once.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder());
  }
}
