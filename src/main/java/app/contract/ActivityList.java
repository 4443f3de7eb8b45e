/*
 * Pairs a presenter for a paged activity list and a banner strip with the view it drives, with
 * BasePresenter typed on View2. Every presenter method is void, so pages and banners can reach the
 * screen only through the View2 callbacks.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.ActivityBanner;
import com.zennevan.dsgroupandroid.model.CircleActivityList;

import java.util.List;

public interface ActivityList {

    interface Presenter extends BasePresenter<View2> {

        /**
         * Only this first-page call carries isRefresh; loadMoreActivities takes just the page
         * index and size.
         */
        void loadActivityPage(int pageIndex, int pageSize, boolean isRefresh);

        void loadBanners();

        void loadMoreActivities(int pageIndex, int pageSize);

    }

    interface View2 extends BaseView {

        void showActivityList(CircleActivityList list);

        void showMoreActivities(CircleActivityList list);

        void showBanners(List<ActivityBanner> banners);

    }

}
