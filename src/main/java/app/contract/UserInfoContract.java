/*
 * Pairs the view and presenter of a customer's home page. The presenter loads the profile, circle
 * moments, activities and paged dynamics by customer id, and the view has a show method for each
 * of these. Dynamics come in two calls: loadUserDynamic and loadMoreUserDynamic, each with a page
 * index and size, beside showUserDynamic and showMoreUserDynamic. Changing the background and
 * praising a dynamic have their own success callbacks on the view.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.model.CustomerInfo;
import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.Moment;

import java.util.List;

/**
 * A customer's personal home page: profile, circles, activities and dynamics.
 */
public interface UserInfoContract {

    interface UserInfoView extends BaseView {

        void showUserInfo(CustomerInfo info);

        void showUserCircle(List<Moment> moments);

        void showUserActivity(List<CircleActivity> activities);

        void showUserDynamic(DynamicList list);

        void showMoreUserDynamic(DynamicList list);

        void changeSuccess(String avatar);

        void praiseSuccess();
    }

    interface UserInfoPresenter extends BasePresenter<UserInfoView> {

        void loadUserInfo(String customerId);

        void loadUserActivity(String customerId);

        void changeBackground(String filePath);

        void loadUserCircle(String customerId);

        void praiseDynamic(long dynamicStateId);

        void loadUserDynamic(String customerId, int pageIndex, int pageSize);

        void loadMoreUserDynamic(String customerId, int pageIndex, int pageSize);
    }
}
