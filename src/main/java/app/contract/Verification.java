package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.tbruyelle.rxpermissions2.RxPermissions;

public interface Verification {

    interface Presenter extends BasePresenter<View2> {

        void selectType(int type);

        /**
         * Takes an RxPermissions rather than the View2 this contract binds.
         */
        void attachView(RxPermissions requester);

    }

    interface View2 extends BaseView {

        void showVerifyResult(String url);

    }
}
