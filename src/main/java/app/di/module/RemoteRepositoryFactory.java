/*
 * Supplies RemoteRepository by way of AppModule.provideRemoteRepository: get() obtains an
 * ApiRepository from apiRepositoryProvider and passes it with the module to
 * proxyProvideRemoteRepository, which returns it typed as RemoteRepository.
 */
package app.di.module;

import app.data.remote.ApiRepository;
import com.rental.core.repository.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final AppModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public RemoteRepositoryFactory(
      AppModule module, Provider<ApiRepository> apiRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public RemoteRepository get() {
    return proxyProvideRemoteRepository(module, apiRepositoryProvider.get());
  }

  public static RemoteRepositoryFactory create(
      AppModule module, Provider<ApiRepository> apiRepositoryProvider) {
    return new RemoteRepositoryFactory(module, apiRepositoryProvider);
  }

  public static RemoteRepository proxyProvideRemoteRepository(
      AppModule instance, ApiRepository apiRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // ApiRepository from the provider fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteRepository(apiRepository));
  }
}
