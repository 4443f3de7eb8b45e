/*
 * Contract for the user's own activities, covering loading the list and cancelling one by long id.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.CircleActivity;

import java.util.List;

public interface MyActivity {

    interface Presenter extends BasePresenter<View2> {

        /**
         * Whatever isRefresh is, the results arrive through the single showMyActivity
         * callback.
         */
        void loadMyActivity(boolean isRefresh);

        /**
         * cancelSuccess takes no id, so the view is not told which activity was cancelled.
         */
        void cancelActivity(long id);

    }

    interface View2 extends BaseView {

        void showMyActivity(List<CircleActivity> activityList);

        void cancelSuccess();
    }

}
