package app.base;

/**
 * Sets the presenter of a fragment, as Dagger's generated members injector would.
 */
public final class BaseFragmentMembersInjector {

    private BaseFragmentMembersInjector() {
    }

    public static <T extends BasePresenter> void injectMPresenter(BaseFragment<T> instance, T presenter) {
        instance.presenter = presenter;
    }
}
