/*
 * Contract for a viewing report: the presenter loads a summary with no arguments and loads records
 * filtered by an ArrayMap of parameters, and each has its own View2 method.
 */
package app.contract;

import android.util.ArrayMap;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.LookRecord;
import com.zennevan.dsgroupandroid.model.MyLookReport;

import java.util.List;

public interface LookReport {

    interface Presenter extends BasePresenter<View2> {

        void loadLookReport();

        void loadLookRecords(ArrayMap<String, Object> params);

    }

    interface View2 extends BaseView {

        void showMyReport(MyLookReport report);

        void showMyLookList(List<LookRecord> records);

    }
}
