/*
 * Contract for a filtered building search: the presenter loads option lists (renovations, types,
 * prices, areas, provinces) and runs paged queries, and View2 receives each list and each page.
 * Query filters travel as an android.util.ArrayMap of string keys to Object values, so key names
 * and value types are not checked at compile time. Pages arrive as Building2, and View2 also has
 * an argument-free showBuildingError.
 */
package app.contract;

import android.util.ArrayMap;

import app.base.BasePresenter;
import app.base.BaseView;
import app.preferences.UserPrefs;

import com.zennevan.dsgroupandroid.model.Building2;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.model.SearchQuery;

import java.util.List;

public interface BuildingFilter {

    interface Presenter extends BasePresenter<View2> {

        void loadRenovationsAndTypes();

        /**
         * Takes the same page position and params map as queryBuildingPage but no refresh flag.
         */
        void queryMoreBuilding(int pageIndex, int pageSize, ArrayMap<String, Object> params);

        /**
         * isRefresh is set when a pull to refresh started the load, so no loading state is shown.
         */
        void queryBuildingPage(int page, int limit, ArrayMap<String, Object> params,
                                            boolean isRefresh);

        /**
         * Takes a SearchQuery instead of a params map, with its own refresh flag.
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
         * Unit and total prices arrive as two separate lists in one call.
         */
        void showPrices(List<String> unitPrices, List<String> totalPrices);

        void showFilterOptions(UserPrefs userPrefs);

        void showBuilding(Building2 building);

        void showProvince(List<Province> provinces);

        void showScreen(List<Screen> screens);

        void showBuildingError();

        void showMoreBuilding(Building2 building);

    }

}
