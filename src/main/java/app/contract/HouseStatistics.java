/*
 * Contract for house statistics, where one presenter method feeds seven View2 callbacks that all
 * take the same AppHouseWithSeeStatistics type.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.AppHouseWithSeeStatistics;

public interface HouseStatistics {

    interface Presenter extends BasePresenter<View2> {

        /**
         * The token is passed in as an argument together with an int statIndex and a string flag.
         */
        void loadStatistics(String token, int statIndex, String flag);
    }

    interface View2 extends BaseView {

        void showAreaStats(AppHouseWithSeeStatistics stats);

        void showLookStats(AppHouseWithSeeStatistics stats);

        void showDealAreaStats(AppHouseWithSeeStatistics stats);

        void showCountStats(AppHouseWithSeeStatistics stats);

        void showMoneyStats(AppHouseWithSeeStatistics stats);

        void showDealCountStats(AppHouseWithSeeStatistics stats);

        void showDealMoneyStats(AppHouseWithSeeStatistics stats);
    }

}
