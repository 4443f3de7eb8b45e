/*
 * Pairs a view with a presenter. The view receives lists of Province, Mansion, AgentCompany and
 * ConfigItem (rent years and fees) plus report success and error callbacks. The presenter loads
 * those lists, binds two searches and submits a ReportBody.
 */
package app.contract;

import android.widget.EditText;
import android.widget.PopupWindow;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.AgentCompany;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.Mansion;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.body.ReportBody;

import java.util.List;

public interface ReportHouseContract {

    interface View2 extends BaseView {


        void showProvince(List<Province> item);

        void showMansion(List<Mansion> item);

        void showAgent(List<AgentCompany> item);

        void showRentYear(List<ConfigItem> item);

        void showRentFee(List<ConfigItem> item);

        void reportSuccess();

        void reportError(String errorMsg);
    }

    interface Presenter extends BasePresenter<View2> {

        /**
         * loadRentFees, loadRentYears and loadProvinces take no arguments here, unlike
         * AgentPublishContract's loadProvinces(int).
         */
        void loadRentFees();

        /**
         * Both searches receive the EditText and PopupWindow themselves, so the presenter acts on
         * the widgets directly.
         */
        void bindAgentSearch(EditText field, PopupWindow popup);

        void loadRentYears();

        void loadProvinces();

        void bindMansionSearch(EditText field, PopupWindow popup);

        void submitReport(ReportBody body);
    }
}
