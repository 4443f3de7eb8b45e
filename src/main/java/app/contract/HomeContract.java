/*
 * Pairs a view that receives Weather, Update, UserInfo and LookJurisdiction objects and toggles a
 * report red point with a presenter made only of argument-free requests.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.LookJurisdiction;
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.Weather;

public interface HomeContract {

    interface View2 extends BaseView {

        void openLeaseStatistics(LookJurisdiction jurisdiction);

        void showWeather(Weather weather);

        void showUpdate(Update update);

        void showUserInfo(UserInfo user);

        /**
         * Takes an Integer unreadCount, which as a boxed type may be null, while the presenter's
         * openHouseReportManager() takes no argument.
         */
        void openHouseReportManager(Integer unreadCount);

        void setReportRedPointVisible(boolean isShow);
        void openRepairManager();

        void openLookStatistics(LookJurisdiction lookJurisdiction);
    }

    interface Presenter extends BasePresenter<View2> {

        void checkUpdate();

        void openHouseReportManager();

        void loadUserInfo();

        void loadRepairRole();

        void loadLookJurisdiction();
          void loadLookPermission();


    }
}
