package app.base;

import com.zennevan.dsgroupandroid.model.response.HttpResponse;

import app.image.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters: holds the view and the requests in flight, which are disposed when the
 * view is detached.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    protected V view;

    private CompositeDisposable disposables;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * Keeps a request so that it is disposed together with the presenter.
     */
    protected void addSubscription(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Runs the request on the io thread, delivers on the main thread and unwraps the reply: code
     * 2000 passes its Data on, any other code becomes an error.
     */
    protected <T> Observable<T> applyObservableSchedulers(Observable<HttpResponse<T>> observable) {
        return observable.compose(RxUtils.<HttpResponse<T>>ioToMainSingleTransformer())
                .compose(RxUtils.<T>handleHttpResponseSingle());
    }
}
