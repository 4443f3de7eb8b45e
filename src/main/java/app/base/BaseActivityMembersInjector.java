package app.base;

import com.zennevan.emtandroid.base.BaseActivity;

/**
 * Sets the presenter of an activity, as Dagger's generated members injector would.
 */
public final class BaseActivityMembersInjector {

    private BaseActivityMembersInjector() {
    }

    public static <T extends BasePresenter> void injectMPresenter(BaseActivity<T> instance, T presenter) {
        instance.presenter = presenter;
    }
}
