/*
 * Pairs a view that shows a HouseReport and sets a refreshing flag with a presenter that loads a
 * report by int id.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.HouseReport;

public interface HouseReportDetailContract {

    interface View2 extends BaseView {
        void showReport(HouseReport item);
        void setRefreshing(boolean isRefreshing);
    }

    interface Presenter extends BasePresenter<View2> {
        void loadReport(int id);

    }
}
