/*
 * Supplies RealmService by way of AppModule.provideRealmService: get() obtains a RealmManager from
 * realmManagerProvider and passes it with the module to proxyProvideRealmService, which returns it
 * typed as RealmService after a null check.
 */
package app.di.module;

import app.realm.RealmManager;
import com.rental.core.service.RealmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmServiceFactory implements Factory<RealmService> {
  private final AppModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public RealmServiceFactory(AppModule module, Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public RealmService get() {
    // The provider is asked on every get(); whether the same RealmManager comes back depends on
    // the provider passed to the constructor.
    return proxyProvideRealmService(module, realmManagerProvider.get());
  }

  public static RealmServiceFactory create(AppModule module,
      Provider<RealmManager> realmManagerProvider) {
    return new RealmServiceFactory(module, realmManagerProvider);
  }

  public static RealmService proxyProvideRealmService(AppModule instance, RealmManager realmManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideRealmService(realmManager));
  }
}
