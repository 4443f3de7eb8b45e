/*
 * Holds the Activity passed to its constructor and returns that same instance from
 * provideActivity, bound as Activity in activity scope.
 */
package app.di.module;

import android.app.Activity;

import di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return activity;
    }
}
