/*
 * Contract for a building detail screen, with BasePresenter bound to View2. The presenter's void
 * loaders for title, pictures, houses and banners can report only through View2's show methods.
 * View2 also has close, which carries no data.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.BuildingDetail;
import com.zennevan.dsgroupandroid.model.BuildingInfo;
import com.zennevan.dsgroupandroid.model.BuildingRentControl;
import com.zennevan.dsgroupandroid.model.BuildingTitle;

import java.util.List;

public interface BuildingDetail2 {

    interface Presenter extends BasePresenter<View2> {

        /**
         * Only the title, picture and banner loads take ids; loadHouses, loadMoreHouses and
         * loadBuilding take no arguments at all.
         */
        void loadBuildingTitle(String id);

        void loadHouses();

        void loadMoreHouses();

        void loadBuildingPictures(String id);

        /**
         * Takes ids as varargs, so a call with no ids passes an empty array rather than null.
         */
        void loadBanners(String... ids);

        void loadBuilding();
    }

    interface View2 extends BaseView {

        void showBuildingDetail(BuildingInfo info);

        void showHouse(BuildingDetail buildingDetail);

        void showMoreHouse(BuildingDetail buildingDetail);

        void showPinControl(BuildingRentControl chart, int size);

        void showSimilar(List<BuildingTitle> titles);

        void showBuildingTitle(BuildingTitle title);

        void showBuildingBanner(List<String> banner);


        void close();

    }

}
