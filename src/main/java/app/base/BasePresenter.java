package app.base;

/**
 * A presenter is attached to its view once the screen is set up and detached when it is destroyed.
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
