/*
 * Supplies the Activity held by an ActivityModule: get() hands the module to proxyProvideActivity,
 * which calls provideActivity and runs the result through Dagger's null check.
 */
package app.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return proxyProvideActivity(module);
  }

  public static ActivityFactory create(ActivityModule module) {
    return new ActivityFactory(module);
  }

  public static Activity proxyProvideActivity(ActivityModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // module built with a null Activity fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
