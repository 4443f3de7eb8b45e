package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.GetLookRankingBean;
import com.zennevan.dsgroupandroid.model.HouseLookRankingBean;
import com.zennevan.dsgroupandroid.model.RentRankingBean;

public interface RankingContract {

    interface View2 extends BaseView {

        void showLookRanking(GetLookRankingBean item);

        void showRentRanking(RentRankingBean item);

        void showHouseLookRanking(HouseLookRankingBean item);
    }

    interface Presenter extends BasePresenter<View2> {

        /**
         * Only the rent ranking takes a rankingType. All three loads take a token, a time string
         * and an isShowDialog flag.
         */
        void loadRentRanking(String token, String time, String rankingType, boolean isShowDialog);

        void loadHouseRanking(String token, String time, boolean isShowDialog);

        void loadLookRanking(String token, String time, boolean isShowDialog);

    }
}
