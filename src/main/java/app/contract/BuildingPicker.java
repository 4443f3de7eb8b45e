/*
 * Mirrors the building filter contract's presenter methods one for one, but pages arrive as
 * Building rather than Building2, and View2 has no error callback. Filters again travel as an
 * ArrayMap of string keys to Object values, unchecked at compile time. Option lists for areas,
 * renovations, types, prices, provinces and screens each have their own View2 method.
 */
package app.contract;

import android.util.ArrayMap;

import app.base.BasePresenter;
import app.base.BaseView;
import app.preferences.UserPrefs;

import com.zennevan.dsgroupandroid.model.Building;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.model.SearchQuery;

import java.util.List;

public interface BuildingPicker {

    interface Presenter extends BasePresenter<View2> {

        void loadRenovationsAndTypes();

        /**
         * Same page and params arguments as queryBuildingPage, minus the isRefresh flag.
         */
        void queryMoreBuilding(int pageIndex, int pageSize, ArrayMap<String, Object> params);

        void queryBuildingPage(int page, int limit, ArrayMap<String, Object> params,
                               boolean isRefresh);

        /**
         * Filters by a SearchQuery object rather than a raw params map.
         */
        void applyFilter(SearchQuery query, boolean refresh);

        void loadProvinces(String city);

        void loadPrices();

        void loadAreas();

    }

    interface View2 extends BaseView {

        void showAreas(List<String> areas);

        void showRenovationsAndTypes(List<String> renovations, List<String> types);

        /**
         * Unit and total prices come as two separate lists in a single call.
         */
        void showPrices(List<String> unitPrices, List<String> totalPrices);

        void showFilterOptions(UserPrefs userPrefs);

        void showMoreBuilding(Building building);

        void showProvince(List<Province> provinces);

        void showScreen(List<Screen> screens);

        /**
         * Shares the Building type with showMoreBuilding, so one model serves both the first page
         * and later pages.
         */
        void showBuilding(Building building);

    }

}
