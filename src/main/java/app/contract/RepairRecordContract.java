/*
 * Pairs a view taking a list of RepairRecord with a presenter whose single load takes an
 * isRefreshing flag.
 */
package app.contract;

import com.zennevan.dsgroupandroid.model.RepairRecord;

import java.util.List;

import app.base.BasePresenter;
import app.base.BaseView;

public interface RepairRecordContract {

    interface View2 extends BaseView {

        void showRepairRecords(List<RepairRecord> item);

    }

    interface Presenter extends BasePresenter<View2> {

        void loadRepairRecords(boolean isRefreshing);
    }
}
