/*
 * Pairs a view that receives DynamicList pages, a CircleBanner detail and a praise-success
 * callback with a presenter. The presenter pages dynamics by pageIndex and pageSize, praises one
 * by long id and loads a banner detail by long id.
 */
package app.contract;

import com.zennevan.dsgroupandroid.model.CircleBanner;
import com.zennevan.dsgroupandroid.model.DynamicList;

import app.base.BasePresenter;
import app.base.BaseView;

public interface CircleBannerContract {

    interface View2 extends BaseView {

        void showBannerDynamic(DynamicList item);

        void praiseSuccess();

        void showMoreDynamic(DynamicList item);

        void showBannerDetail(CircleBanner item);

        void publish(DynamicList item);
    }

    interface Presenter extends BasePresenter<View2> {

        void loadBannerDynamic(int pageIndex, int pageSize);

        void praiseDynamic(long id);

        void loadBannerDetail(long id);

        /**
         * Unlike DynamicListContract.loadDynamicList, this takes no isStart flag.
         */
        void loadMoreDynamic(int pageIndex, int pageSize);
    }
}
