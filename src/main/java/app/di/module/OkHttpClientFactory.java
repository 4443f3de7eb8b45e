/*
 * Builds the OkHttpClient through NetworkModule.provideOkHttpClient: get() obtains an
 * OkHttpClient.Builder and a UserPrefs from its providers, in that order, and passes both with the
 * module to proxyProvideOkHttpClient, which null-checks the client.
 */
package app.di.module;

import javax.inject.Provider;

import app.preferences.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public OkHttpClientFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() asks both providers again and runs provideOkHttpClient again, which adds its
    // interceptors to whatever builder it receives; the factory itself keeps no client.
    return proxyProvideOkHttpClient(
        module, builderProvider.get(), userPrefsProvider.get());
  }

  public static OkHttpClientFactory create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new OkHttpClientFactory(module, builderProvider, userPrefsProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(
      NetworkModule instance, OkHttpClient.Builder builder, UserPrefs userPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(builder, userPrefs));
  }
}
