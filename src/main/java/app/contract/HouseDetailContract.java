/*
 * Pairs a view that shows a HouseDetail with a presenter whose loadHouseDetail() takes no id.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.HouseDetail;

public interface HouseDetailContract {

    interface View2 extends BaseView {
        void showDetail(HouseDetail item);

    }

    interface Presenter extends BasePresenter<View2> {
        void loadHouseDetail();
    }
}
