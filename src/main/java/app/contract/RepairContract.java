/*
 * Pairs a view that shows a list of House and a repair-success callback with a presenter that
 * loads houses and submits a RepairBody.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.House;
import com.zennevan.dsgroupandroid.model.body.RepairBody;

import java.util.List;

public interface RepairContract {

    interface View2 extends BaseView {

        void showHouseList(List<House> item);

        void onRepairSuccess();

    }

    interface Presenter extends BasePresenter<View2> {

        void submitRepair(RepairBody body);


        void loadHouses();
    }
}
