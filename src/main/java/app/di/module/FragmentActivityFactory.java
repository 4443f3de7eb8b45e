/*
 * Supplies the Activity from a FragmentModule: get() forwards to proxyProvideActivity, which calls
 * provideActivity and null-checks the result.
 */
package app.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentActivityFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return proxyProvideActivity(module);
  }

  public static FragmentActivityFactory create(FragmentModule module) {
    return new FragmentActivityFactory(module);
  }

  public static Activity proxyProvideActivity(FragmentModule instance) {
    // Throws NullPointerException when the fragment is not attached, because provideActivity then
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
