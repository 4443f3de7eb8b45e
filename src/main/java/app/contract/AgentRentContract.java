package app.contract;

import android.util.ArrayMap;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.Screen;

import java.util.List;

public interface AgentRentContract {

    interface View2 extends BaseView {

        void showProvince(List<Province> item);

        void showAgentRent(HomeSiftWork item);

        void showRate(List<ConfigItem> item);

        void showScreen(List<Screen> item);

        void showStandard(List<ConfigItem> item);

        void showMoreAgentRent(HomeSiftWork item);

        void showBuildingError();

        void close();
    }

    interface Presenter extends BasePresenter<View2> {

        /**
         * Filters travel as an ArrayMap of String to Object, so key names and value types are
         * checked only at runtime. loadAgentRent takes the same arguments plus isRefresh.
         */
        void loadMoreAgentRent(int page, int size, ArrayMap<String, Object> filters);

        void loadScreen(String city);

        void loadAgentRent(int page, int size, ArrayMap<String, Object> filters, boolean isRefresh);

    }
}
