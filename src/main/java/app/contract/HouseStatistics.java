package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.AppHouseWithSeeStatistics;

public interface HouseStatistics {

    interface Presenter extends BasePresenter<View2> {

        /**
         * One load call with three inputs pairs with all seven view callbacks below.
         */
        void loadStatistics(String houseId, int type, String name);
    }

    interface View2 extends BaseView {

        void showHouseViews(AppHouseWithSeeStatistics stats);

        void showHouseClicks(AppHouseWithSeeStatistics stats);

        void showDayStats(AppHouseWithSeeStatistics stats);

        void showWeekStats(AppHouseWithSeeStatistics stats);

        void showMonthStats(AppHouseWithSeeStatistics stats);

        void showYearStats(AppHouseWithSeeStatistics stats);

        void showTotalStats(AppHouseWithSeeStatistics stats);
    }

}
