/*
 * Supplies a building filter screen. Price, area, renovation and type choices come from
 * string-array resources, while province lists, screen options and building pages come from the
 * repository. Building pages are requested with the stored user's token, or an empty string, and
 * go to showBuilding for a first or refreshed page and to showMoreBuilding for later pages.
 * attachView also subscribes to UserPrefs events on RxBus and passes each one to
 * showFilterOptions.
 */
package app.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Building2;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.model.SearchQuery;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.BuildingFilter;
import app.data.remote.ApiRepository;
import app.image.RxUtils;
import app.preferences.UserPrefs;
import app.observer.BaseObserver;
import app.core.sdk.util.AppUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 筛选中间人
 */
public class HouseFilterPresenter extends BasePresenterImpl<BuildingFilter.View2> implements BuildingFilter.Presenter {
    /**
     * Repository for province, screen and building requests, set by the injected constructor.
     */
    private ApiRepository helper;

    @Inject
    public HouseFilterPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadRenovationsAndTypes() {
        // Filter choices come from string-array resources. renovates is read from R.array.renovate
        // and types from R.array.type, and each is copied into a new ArrayList per call.
        ArrayList<String> renovates = new ArrayList<>(Arrays.asList(App.getInstance().getResources().getStringArray(R.array.renovate)));
        ArrayList<String> types = new ArrayList<>(Arrays.asList(App.getInstance().getResources().getStringArray(R.array.type)));
        // Both lists are new ArrayList copies, so the view can change them without touching the
        // resource arrays or the lists from earlier calls.
        view.showRenovationsAndTypes(renovates, types);
    }

    @Override
    public void loadProvinces(String city) {
        // onComplete and onError are overridden and hand over to super, so a failed lookup
        // reaches BaseObserver's own handling.
        addSubscription(applyObservableSchedulers(helper.getProvincesByCity(city))
                .subscribeWith(new BaseObserver<List<Province>>(view) {
                    @Override
                    public void onNext(List<Province> provinces) {
                        HouseFilterPresenter.this.view.showProvince(provinces);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void applyFilter(SearchQuery query, boolean refresh) {
        // Any Exception thrown by objectToMap is printed and not rethrown, so applyFilter returns
        // normally either way.
        try {
            AppUtils.objectToMap(query);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void attachView(BuildingFilter.View2 view) {
        // The base attachView runs before the UserPrefs subscription is added.
        super.attachView(view);
        subscribePreferenceEvent();
    }

    /**
     * 加载筛选条件
     * @param city
     */
    public void loadScreens(String city) {
        // As in loadProvinces, onComplete and onError hand over to super, so an error
        // reaches BaseObserver.
        addSubscription(applyObservableSchedulers(helper.getScreens(8, city))
                .subscribeWith(new BaseObserver<List<Screen>>(view) {
                    @Override
                    public void onNext(List<Screen> screen) {

                        HouseFilterPresenter.this.view.showScreen(screen);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void queryMoreBuilding(int pageIndex,int pageSize,ArrayMap<String,Object> params) {

        // The token falls back to an empty string when no user is stored or the stored token is
        // empty. The params map goes to the request exactly as given.
        String token = "";
        if(App.getAppComponent().preferencesHelper().getUser() != null && !TextUtils.isEmpty(App.getAppComponent().preferencesHelper().getUser().token)) {
            token = App.getAppComponent().preferencesHelper().getUser().token;
        }
        // Same request as queryBuildingPage, but the result goes to showMoreBuilding and no
        // isRefresh flag is given to BaseObserver.
        addSubscription(applyObservableSchedulers(helper.getRealEstateList(pageIndex,pageSize,params,token))
                .subscribeWith(new BaseObserver<Building2>(view) {
                    @Override
                    public void onNext(Building2 buildings) {

                        HouseFilterPresenter.this.view.showMoreBuilding(buildings);
                    }
                }));
    }

    @Override
    public void loadPrices() {
        // unitPrices holds the unit_price array and totalPrices the total_price array. They reach
        // showPrices in that order.
        ArrayList<String> unitPrices = new ArrayList<>(Arrays.asList(App.getInstance()
                .getResources().getStringArray(R.array.unit_price)));
        ArrayList<String> totalPrices = new ArrayList<>(Arrays.asList(App.getInstance()
                .getResources().getStringArray(R.array.total_price)));
        // Unit prices come first and total prices second; swapping them would swap the view's two
        // lists.
        view.showPrices(unitPrices, totalPrices);
    }

    @Override
    public void loadAreas() {
        // The R.array.area entries are passed to showAreas.
        ArrayList<String> areas = new ArrayList<>(Arrays.asList(App.getInstance()
                .getResources().getStringArray(R.array.area)));
        // The list is a fresh copy on each call, as with the other resource-backed choices.
        view.showAreas(areas);
    }

    @Override
    public void queryBuildingPage(int pageIndex,int pageSize,ArrayMap<String,Object> params, final boolean isRefresh) {

        String token = "";
        if(App.getAppComponent().preferencesHelper().getUser() != null && !TextUtils.isEmpty(App.getAppComponent().preferencesHelper().getUser().token)) {
            token = App.getAppComponent().preferencesHelper().getUser().token;
        }
        // pageIndex and pageSize are sent unchanged, so the caller is responsible for page
        // numbering. isRefresh goes to BaseObserver, which decides how a refresh is reported.
        addSubscription(applyObservableSchedulers(helper.getRealEstateList(pageIndex,pageSize,params,token))
                .subscribeWith(new BaseObserver<Building2>(view, isRefresh) {
                    @Override
                    public void onNext(Building2 buildings) {

                        HouseFilterPresenter.this.view.showBuilding(buildings);
                    }
                }));
    }

    /**
     * Each UserPrefs object posted on RxBus goes through RxUtils.ioToMainSingleTransformer before
     * it is handled. The subscription is held through addSubscription with the presenter's
     * requests.
     */
    private void subscribePreferenceEvent() {
        addSubscription(RxBus.getInstance().toObservable(UserPrefs.class)
                .compose(RxUtils.<UserPrefs>ioToMainSingleTransformer()).subscribe(new Consumer<UserPrefs>() {
                    @Override
                    public void accept(UserPrefs prefs) throws Exception {
                        // view is read when each event arrives, not when the subscription is made.
                        view.showFilterOptions(prefs);
                    }
                }));
    }
}
