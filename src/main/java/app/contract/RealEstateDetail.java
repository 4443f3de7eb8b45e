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
         * The chart data comes in with the chart height in dp worked out by the presenter.
         */
        void showPinControl(BuildingRentControl2 rentControl, int chartHeight);

        void close();

    }
}
