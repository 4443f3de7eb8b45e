package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.RechargeDetail;

public interface RechargeContract {

    interface View2 extends BaseView {
        void showMoreRechargeList(RechargeDetail item);

        void showRechargeList(RechargeDetail item);
    }

    interface Presenter extends BasePresenter<View2> {

        /**
         * pageIndex and pageSize are plain ints, and isRefresh is a third flag the caller must
         * supply on every load.
         */
        void loadRechargeList(int pageIndex, int pageSize, boolean isRefresh);

        void loadMoreRecharges(int pageIndex, int pageSize);

    }
}
