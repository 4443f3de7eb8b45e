package app.contract;

import android.content.Context;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Update;

public interface LogoutContract {

    interface View2 extends BaseView {
        void exitSuccess();
        void clear(boolean isTrue);
        void checkResult(Update item);
    }

    interface Presenter extends BasePresenter<View2> {
        void logout();
        /**
         * clearCache takes a Context on each call, while logout and checkUpdate take none.
         */
        void clearCache(Context context);
        void checkUpdate();
    }
}
