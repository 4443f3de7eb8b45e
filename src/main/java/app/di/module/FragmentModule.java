/*
 * Supplies the Activity of the Fragment given to the constructor, read through getActivity when
 * provideActivity runs; that value is null while the fragment is detached.
 */
package app.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
