/*
 * Requests building data from ApiRepository and passes each result to one View2 method: the title,
 * the picture list for the banner, the detail info and the rent-control (pin control) layout. Each
 * request runs through applyObservableSchedulers and is subscribed with a BaseObserver whose
 * onNext calls the view, and its disposable is registered through addSubscription. loadPinControl
 * also turns floor and house counts into a display height, which it sends along with the data.
 * While a view is attached, every ApplyKnowEvent posted on the RxBus closes it.
 */
package app.presenter;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.contract.BuildingDetail2;
import app.data.remote.ApiRepository;

import com.zennevan.dsgroupandroid.model.BuildingInfo;
import com.zennevan.dsgroupandroid.model.BuildingRentControl;
import com.zennevan.dsgroupandroid.model.BuildingTitle;
import com.zennevan.dsgroupandroid.model.PinControl;
import com.zennevan.dsgroupandroid.model.event.ApplyKnowEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * buildingId is stored by loadPinControl and loadBuildingPictures and read by loadBuildingTitle
 * and loadBuilding(). One of the first two must run first, or the request goes out with null.
 */
public class BuildingPresenter extends BasePresenterImpl<BuildingDetail2.View2> implements BuildingDetail2.Presenter {
    private ApiRepository helper;
    private String buildingType;

    public int pageIndex = 1;
    public int firstPage = 1;
    public int pageSize = 5;
    private String buildingId;
    private int houseCount;

    @Inject
    public BuildingPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadBuildingTitle(String buildingType) {
        this.buildingType = buildingType;
        // The title request pairs the buildingId held at call time with the type argument, so a
        // later id change does not alter a request already built.
        addSubscription(this.<BuildingTitle>applyObservableSchedulers(helper.getBuildingTitle(buildingId, buildingType))
                .subscribeWith(new BaseObserver<BuildingTitle>(view) {
                    @Override
                    public void onNext(BuildingTitle buildingTitle) {
                        view.showBuildingTitle(buildingTitle);
                    }
                }));
    }

    @Override
    public void loadBanners(String... houseId) {

    }

    @Override
    public void attachView(BuildingDetail2.View2 view) {
        super.attachView(view);
        // The bus subscription is registered after super.attachView and added through
        // addSubscription like the requests. The listener reads the view field when each event
        // arrives, not when subscribing.
        addSubscription(RxBus.getInstance().toObservable(ApplyKnowEvent.class).subscribe(new Consumer<ApplyKnowEvent>() {
            @Override
            public void accept(ApplyKnowEvent applyKnowEvent) throws Exception {
                BuildingPresenter.this.view.close();
            }
        }));
    }

    @Override
    public void loadHouses() {}

    @Override
    public void loadMoreHouses() {}

    /**
     * Records buildingId for the later title and info requests, then requests the rent-control
     * data for it. The view gets the data and a computed height in a single showPinControl call.
     */
    public void loadPinControl(String buildingId) {
        this.buildingId = buildingId;
        addSubscription(this.<BuildingRentControl>applyObservableSchedulers(helper.getBuildingRentControl(buildingId))
                .subscribeWith(new BaseObserver<BuildingRentControl>(view,false) {
                    @Override
                    public void onNext(BuildingRentControl buildingRentControl) {
                        int rowCount = 0;
                        int floorCount = 0;
                        int height = 0;
                        // Only the floors of the first DataList entry are measured. An empty
                        // DataList yields height 0.
                        if (buildingRentControl.DataList.size() > 0) {
                            // 每行最多三套房源：统计行数和楼层数后换算为展示尺寸
                            for(PinControl.FloorListBean floor : buildingRentControl.DataList.get(0).FloorList){
                                floorCount++;
                                // Rows per floor: one row for up to three houses, including an
                                // empty floor; otherwise the house count divided by three, rounded
                                // up. Example: 7 houses gives 7/3 + 1 = 3 rows, 6 gives 2 and 2
                                // gives 1.
                                if (floor.HouseList.size() > 3) {
                                    if (floor.HouseList.size() % 3 == 0) {
                                        rowCount = rowCount + (floor.HouseList.size() / 3);
                                    } else {
                                        rowCount = rowCount + (floor.HouseList.size() / 3 + 1);
                                    }
                                } else {
                                    rowCount++;
                                }
                            }
                            // Each row adds 65, each floor adds 45, and a fixed 15 is added once.
                            // Example: two floors with 7 and 2 houses give rowCount 4 and
                            // floorCount 2, so 4*65 + 2*45 + 15 = 365.
                            height = height + rowCount * 65 + floorCount * 45 + 15;
                        }
                        view.showPinControl(buildingRentControl, height);
                    }
                }));
    }

    @Override
    public void loadBuildingPictures(String buildingId) {
        // The emitted string list is passed to showBuildingBanner as received.
        this.buildingId = buildingId;
        addSubscription(this.<List<String>>applyObservableSchedulers(helper.getBuildingPictures(buildingId))
                .subscribeWith(new BaseObserver<List<String>>(view) {
                    @Override
                    public void onNext(List<String> stringList) {
                        view.showBuildingBanner(stringList);
                    }
                })
        );
    }

    @Override
    public void loadBuilding() {
        // Reads buildingId at call time, so the info request uses whichever id the most recent
        // loadPinControl or loadBuildingPictures stored.
        addSubscription(this.<BuildingInfo>applyObservableSchedulers(helper.getBuildingInfo(buildingId))
                .subscribeWith(new BaseObserver<BuildingInfo>(view) {
                    @Override
                    public void onNext(BuildingInfo buildingInfo) {
                        view.showBuildingDetail(buildingInfo);
                    }
                }));
    }
}
