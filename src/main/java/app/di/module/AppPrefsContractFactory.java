/*
 * Supplies AppPrefsContract by way of AppModule.provideAppPrefsContract: get() obtains a UserPrefs
 * from userPrefsProvider, passes it with the module to proxyProvideAppPrefsContract, and
 * null-checks what comes back.
 */
package app.di.module;

import app.preferences.UserPrefs;
import com.rental.core.repository.contract.AppPrefsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppPrefsContractFactory implements Factory<AppPrefsContract> {
  private final AppModule module;

  private final Provider<UserPrefs> userPrefsProvider;

  public AppPrefsContractFactory(
      AppModule module,
      Provider<UserPrefs> userPrefsProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public AppPrefsContract get() {
    // The provider is asked again on every get(); the factory keeps no instance of its own, so
    // whether the same UserPrefs comes back each time depends on the provider passed in.
    return proxyProvideAppPrefsContract(module, userPrefsProvider.get());
  }

  public static AppPrefsContractFactory create(
      AppModule module,
      Provider<UserPrefs> userPrefsProvider) {
    return new AppPrefsContractFactory(module, userPrefsProvider);
  }

  public static AppPrefsContract proxyProvideAppPrefsContract(
      AppModule instance, UserPrefs userPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppPrefsContract(userPrefs));
  }
}
