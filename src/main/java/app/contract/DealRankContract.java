/*
 * Pairs a view taking lists of DealSuccessRank, LookHouseRank and LookRank with a presenter that
 * loads each kind. All three loads take time and top3 as Strings, and only loadDealRank adds a
 * String type.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.DealSuccessRank;
import com.zennevan.dsgroupandroid.model.LookHouseRank;
import com.zennevan.dsgroupandroid.model.LookRank;

import java.util.List;

public interface DealRankContract {

    interface View2 extends BaseView {

        void showDealSuccessRank(List<DealSuccessRank> item);

        void showLookHouseRank(List<LookHouseRank> item);

        void showLookRank(List<LookRank> item);
    }

    interface Presenter extends BasePresenter<View2> {

        void loadDealRank(String time, String type, String top3);

        void loadLookRank(String time, String top3);

        void loadHouseRank(String time, String top3);
    }
}
