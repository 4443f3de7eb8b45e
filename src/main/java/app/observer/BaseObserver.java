package app.observer;

import app.base.BaseView;
import app.core.common.http.exception.ExceptionHandle;
import app.network.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a request made for a screen. Requests arrive already unwrapped (code 2000 passes
 * Data on; RxUtils.handleHttpResponseSingle). A failure reaches the view as
 * showErrorMsg(code, msg), which for code 2114 (token expired) also signs the user out, and as
 * stateError().
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    private BaseView baseView;
    /**
     * Set unless the request was started by a pull to refresh, whose spinner already shows.
     */
    private boolean showLoadingState;
    private boolean showErrorState = true;

    /**
     * No loading state is shown for the request.
     */
    public BaseObserver(BaseView view) {
        this.baseView = view;
    }

    /**
     * Unless isRefresh is set, the view's loading state shows while the request runs.
     */
    public BaseObserver(BaseView view, boolean isRefresh) {
        this.baseView = view;
        this.showLoadingState = !isRefresh;
    }

    /**
     * As (view, isRefresh); without showErrorState a failure only shows its message.
     */
    public BaseObserver(BaseView view, boolean isRefresh, boolean showErrorState) {
        this(view, isRefresh);
        this.showErrorState = showErrorState;
    }

    @Override
    public void onStart() {
        onRequestStart();
        if (baseView != null && showLoadingState) {
            baseView.stateLoading(false);
        }
    }

    @Override
    public void onComplete() {
        if (baseView != null) {
            if (showLoadingState) baseView.hideLoading();
            baseView.finishRefresh();
        }
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        ApiException error = ExceptionHandle.handleException(e);
        if (baseView != null) {
            if (showLoadingState) baseView.hideLoading();
            baseView.finishRefresh();
            if (showErrorState) baseView.stateError();
            baseView.showErrorMsg(error.code, error.message);
        }
        onFinish();
    }

    /**
     * Runs when the request ends, after success or failure.
     */
    public void onFinish() {
    }

    /**
     * Runs before the request is sent.
     */
    public void onRequestStart() {
    }

    public void showLoading() {
    }

    public void updateViewState() {
    }
}
