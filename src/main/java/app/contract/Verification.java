package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import d.v.b.b_2;

public interface Verification {

    interface Presenter extends BasePresenter<View2> {

        void selectType(int type);

        /**
         * Takes a b_2 rather than the View2 this contract binds.
         */
        void attachView(b_2 requester);

    }

    interface View2 extends BaseView {

        void showVerifyResult(String url);

    }
}
