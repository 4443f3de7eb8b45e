package app.base;

import android.content.Context;

/**
 * What every screen offers its presenter: loading, error and refresh states and the error message
 * of a failed request.
 */
public interface BaseView {

    void stateMain();

    void stateError();

    void stateLoading(boolean cancelAble);

    void hideLoading();

    void finishRefresh();

    /**
     * Shows the message of a failed request. Code 2114 (token expired) also signs the user out.
     */
    void showErrorMsg(int code, String msg);

    Context getContext();
}
