/*
 * Loads a building's details and its rent-control chart for a detail screen, and closes that
 * screen when an ApplyKnowEvent arrives on RxBus. Both requests send the stored user's token, or
 * an empty string when no user is stored or the token is empty, and both deliver through a
 * BaseObserver built with false. The RxBus subscription is added only in attachView. The
 * rent-control handler also works out a chart height from the first data entry's floors and passes
 * it to the view with the data.
 */
package app.presenter;

import android.text.TextUtils;

import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.BuildingRentControl2;
import com.zennevan.dsgroupandroid.model.PinControl2;
import com.zennevan.dsgroupandroid.model.RealEstateDetailBean;
import com.zennevan.dsgroupandroid.model.event.ApplyKnowEvent;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.RealEstateDetail;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 中间人
 */
public class BuildingDetailPresenter extends BasePresenterImpl<RealEstateDetail.View2> implements RealEstateDetail.Presenter {
    public int pageIndex = 1;
    public int refreshPage = 1;
    public int pageSize = 5;
    private int floorCount;
    /**
     * Repository for both detail requests, set by the injected constructor.
     */
    private ApiRepository helper;
    private String city;
    private String keyword;

    @Inject
    public BuildingDetailPresenter(ApiRepository helper) {
        this.helper = helper;
    }


    /**
     * 加载楼盘详情
     * @param buildingId
     */
    @Override
    public void loadBuildingInfo(String buildingId) {
        // The preferences helper is fetched again through App's component for each check. The
        // token stays empty unless a user is stored and its token is non-empty.
        String token = "";
        if(App.getAppComponent().preferencesHelper().getUser() != null && !TextUtils.isEmpty(App.getAppComponent().preferencesHelper().getUser().token)) {
            token = App.getAppComponent().preferencesHelper().getUser().token;
        }
        // applyObservableSchedulers from the base class applies the threading. The detail goes
        // straight to showBuildingInfo.
        addSubscription(applyObservableSchedulers(helper.getRealEstateDetail(buildingId, token))
                .subscribeWith(new BaseObserver<RealEstateDetailBean>(view, false) {
                    @Override
                    public void onNext(RealEstateDetailBean detail) {
                        BuildingDetailPresenter.this.view.showBuildingInfo(detail);
                    }
                }));
    }

    @Override
    public void attachView(RealEstateDetail.View2 view) {
        // The base attachView runs first. The event subscription is then held through
        // addSubscription along with the presenter's other subscriptions.
        super.attachView(view);
        addSubscription(RxBus.getInstance().toObservable(ApplyKnowEvent.class)
                .subscribe(new Consumer<ApplyKnowEvent>() {
                    @Override
                    public void accept(ApplyKnowEvent applyKnowEvent) throws Exception {
                        BuildingDetailPresenter.this.view.close();
                    }
                }));
    }

    @Override
    public void loadRentControl(String buildingId) {
        // The request always uses id type "1".
        String idType = "1";
        String token = "";
        if(App.getAppComponent().preferencesHelper().getUser() != null && !TextUtils.isEmpty(App.getAppComponent().preferencesHelper().getUser().token)) {
            token = App.getAppComponent().preferencesHelper().getUser().token;
        }
        addSubscription(applyObservableSchedulers(helper.getBuildingRentControlDetail(idType,buildingId,token))
                .subscribeWith(new BaseObserver<BuildingRentControl2>(view, false) {
                    @Override
                    public void onNext(BuildingRentControl2 buildingRentControl) {
                        // 图表高度：每层 45，每行（最多三套房源）65，另加 15
                        int height = 0;
                        // With an empty dataList the height stays 0, and the data is still passed
                        // to the view.
                        if (buildingRentControl.dataList.size() > 0){

                            int length;
                            // Only the first entry's floorList is measured; any later entries do
                            // not affect the height.
                            for (PinControl2.FloorListBean floorListBean : buildingRentControl.dataList.get(0).floorList) {
                                length = floorListBean.houseList.size();
                                height += 45;
                                // Each floor adds 45, plus 65 for every row of up to three houses,
                                // rounded up. A floor with 7 houses gives 45 + 65*3 = 240. A floor
                                // with 2 houses, or even 0, still counts one row and gives 110.
                                if (length > 3) {
                                    height += 65 * (length % 3 == 0? (length / 3) : (length / 3 + 1));
                                } else {
                                    height += 65;
                                }
                            }
                            // The extra 15 is added once, after all floors. Floors of 7 and 2
                            // houses give 240 + 110 + 15 = 365.
                            height += 15;
                        }
                        BuildingDetailPresenter.this.view.showPinControl(buildingRentControl, height);
                    }
                }));
    }



}
