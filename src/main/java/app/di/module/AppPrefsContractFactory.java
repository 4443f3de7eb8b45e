package app.di.module;

import app.preferences.UserPrefs;
import com.rental.core.repository.contract.AppPrefsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the UserPrefs instance from its provider as AppPrefsContract, so callers see only the
 * contract type.
 */
public final class AppPrefsContractFactory implements Factory<AppPrefsContract> {
  private final AppModule module;

  private final Provider<UserPrefs> implPreferencesHelperProvider;

  public AppPrefsContractFactory(
      AppModule module,
      Provider<UserPrefs> implPreferencesHelperProvider) {
    this.module = module;
    this.implPreferencesHelperProvider = implPreferencesHelperProvider;
  }

  @Override
  public AppPrefsContract get() {
    // A new provider lookup runs on every get(); this factory caches nothing.
    return proxyProvideAppPrefsContract(module, implPreferencesHelperProvider.get());
  }

  public static AppPrefsContractFactory create(
      AppModule module,
      Provider<UserPrefs> implPreferencesHelperProvider) {
    return new AppPrefsContractFactory(module, implPreferencesHelperProvider);
  }

  /**
   * Static entry point for callers that already hold a UserPrefs.
   */
  public static AppPrefsContract proxyProvideAppPrefsContract(
      AppModule instance, UserPrefs implPreferencesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppPrefsContract(implPreferencesHelper));
  }
}
