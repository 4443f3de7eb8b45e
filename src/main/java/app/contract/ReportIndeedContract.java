/*
 * Pairs a view that receives eight ConfigItem lists, a picture String and a submit callback with a
 * presenter. The presenter loads those lists, uploads a picture by path and submits a
 * ReportIndeedBody.
 */
package app.contract;

import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.body.ReportIndeedBody;

import java.util.List;

import app.base.BasePresenter;
import app.base.BaseView;

public interface ReportIndeedContract {

    interface View2 extends BaseView {

        void showTenementCondition(List<ConfigItem> item);

        void showNoiseCondition(List<ConfigItem> item);

        void showObstruct(List<ConfigItem> item);

        void showUserList(List<ConfigItem> item);

        void showToilet(List<ConfigItem> item);

        void showFireControl(List<ConfigItem> item);

        void showAirConditionerType(List<ConfigItem> item);

        void showFitment(List<ConfigItem> item);

        void showPic(String item);

        void reportIndeed();
    }

    interface Presenter extends BasePresenter<View2> {

        void loadFireControl();

        void uploadPic(String picPath);

        void loadTenement();

        void loadNoise();

        void loadObstruct();

        void loadAirConditionerTypes();

        void loadToilet();

        void loadFitment();

        /**
         * The only load here that takes arguments: an int actionId and an int reportId, in that
         * order.
         */
        void loadUserList(int actionId, int reportId);

        void submitIndeed(ReportIndeedBody body);
    }
}
