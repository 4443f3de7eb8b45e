/*
 * Pairs a view showing an AllLookReport and a LookRecord list with a presenter that loads reports
 * by a String time.
 */
package app.contract;

import android.util.ArrayMap;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.AllLookReport;
import com.zennevan.dsgroupandroid.model.LookRecord;

import java.util.List;

public interface ReportContract {

    interface View2 extends BaseView {

        void showAllReport(AllLookReport item);

        void showBandLookList(List<LookRecord> item);

    }

    interface Presenter extends BasePresenter<View2> {

        void loadReportDetail(String time);

        void loadReportList(String time);

        /**
         * Filters arrive as an ArrayMap of String to Object, checked only at runtime.
         */
        void loadLookRecords(ArrayMap<String, Object> item);

    }
}
