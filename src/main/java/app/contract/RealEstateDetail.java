package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.BuildingRentControl2;
import com.zennevan.dsgroupandroid.model.RealEstateDetailBean;

public interface RealEstateDetail {

    interface Presenter extends BasePresenter<View2> {

        void loadRentControl(String id);

        void loadBuildingInfo(String id);

    }

    interface View2 extends BaseView {

        void showBuildingInfo(RealEstateDetailBean bean);

        /**
         * Void: the chart data comes in as the argument, with an int type alongside it.
         */
        void getRentControlChart(BuildingRentControl2 rentControl, int type);

        void close();

    }
}
