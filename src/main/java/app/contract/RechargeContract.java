package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.RechargeDetail;

public interface RechargeContract {

    interface View2 extends BaseView {
        void showRechargeDetail(RechargeDetail item);

        void showRechargeResult(RechargeDetail item);
    }

    interface Presenter extends BasePresenter<View2> {

        /**
         * page and size are plain ints, and isStart is a third flag the caller must supply on
         * every load.
         */
        void loadRechargeList(int page, int size, boolean isStart);

        void loadMoreRecharges(int pageIndex, int pageSize);

    }
}
