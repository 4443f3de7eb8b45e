/*
 * Produces LockApi for dependency injection. Each get asks the Retrofit provider for an instance
 * and hands it, through proxyProvideLockApi, to NetworkModule.provideLockApi.
 */
package app.di.module;

import javax.inject.Provider;

import retrofit2.Retrofit;

import api.LockApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces LockApi from whichever Retrofit its provider supplies; the base URL and converters come
 * entirely from that Retrofit.
 */
public final class LockApiFactory implements Factory<LockApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LockApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LockApi get() {
    return proxyProvideLockApi(module, retrofitProvider.get());
  }

  public static LockApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new LockApiFactory(module, retrofitProvider);
  }

  public static LockApi proxyProvideLockApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // LockApi.
    return Preconditions.checkNotNullFromProvides(instance.provideLockApi(retrofit));
  }
}
