/*
 * Supplies the App held by an AppModule: get() forwards to proxyProvideApp, which calls provideApp
 * and throws NullPointerException if the module returns null.
 */
package app.di.module;

import com.zennevan.dsgroupandroid.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppFactory implements Factory<App> {
  private final AppModule module;

  public AppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return proxyProvideApp(module);
  }

  public static AppFactory create(AppModule module) {
    return new AppFactory(module);
  }

  public static App proxyProvideApp(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApp());
  }
}
