package app.di.module;

import app.data.remote.ApiRepository;
import com.rental.core.repository.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields the ApiRepository from its provider, typed as RemoteRepository. No Retrofit object is
 * created here.
 */
public final class RemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final AppModule module;

  private final Provider<ApiRepository> retrofitHelperProvider;

  public RemoteRepositoryFactory(
      AppModule module, Provider<ApiRepository> retrofitHelperProvider) {
    this.module = module;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public RemoteRepository get() {
    // The provider is queried on every get(), so any reuse of one instance depends on that
    // provider.
    return proxyProvideRemoteRepository(module, retrofitHelperProvider.get());
  }

  public static RemoteRepositoryFactory create(
      AppModule module, Provider<ApiRepository> retrofitHelperProvider) {
    return new RemoteRepositoryFactory(module, retrofitHelperProvider);
  }

  public static RemoteRepository proxyProvideRemoteRepository(
      AppModule instance, ApiRepository retrofitHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteRepository(retrofitHelper));
  }
}
