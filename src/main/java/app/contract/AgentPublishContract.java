/*
 * Pairs a view that receives lists of Province, Mansion and ConfigItem (house types and scopes)
 * with a presenter that loads config and provinces and submits an AgentPublishBody.
 */
package app.contract;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.Mansion;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.body.AgentPublishBody;

import java.util.List;

public interface AgentPublishContract {

    interface View2 extends BaseView {

        void showProvince(List<Province> item);

        void showMansion(List<Mansion> item);

        void showHouseType(List<ConfigItem> item);

        void showHouseScope(List<ConfigItem> item);

        void publishSuccess();
    }

    interface Presenter extends BasePresenter<View2> {

        void loadConfig();

        /**
         * Takes the EditText, PopupWindow and TextView widgets themselves rather than values,
         * which ties the presenter to Android view objects.
         */
        void bindMansionSearch(EditText btn, PopupWindow popup, TextView title);

        void loadProvinces(int id);

        void submitPublish(AgentPublishBody body);
    }
}
