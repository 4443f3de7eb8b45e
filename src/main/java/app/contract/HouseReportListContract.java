/*
 * Pairs a view taking a HouseReportList and ReportStatistics with a presenter that loads each.
 */
package app.contract;

import android.util.ArrayMap;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.HouseReportList;
import com.zennevan.dsgroupandroid.model.ReportStatistics;

public interface HouseReportListContract {

    interface View2 extends BaseView {

        void showReportList(HouseReportList item);

        void showReportStatistics(ReportStatistics item);
    }

    interface Presenter extends BasePresenter<View2> {

        /**
         * Filters arrive as an ArrayMap of String to Object, so their keys and value types are
         * checked only at runtime.
         */
        void loadReportList(ArrayMap<String, Object> item);

        void loadReportStatistics(String individualId);
    }
}
