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
public final class UserApiFactory implements Factory<LockApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LockApi get() {
    return proxyProvideUserApi(module, retrofitProvider.get());
  }

  public static UserApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiFactory(module, retrofitProvider);
  }

  public static LockApi proxyProvideUserApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
  }
}
