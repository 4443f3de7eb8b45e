/*
 * Drives a building search screen by subscribing to one ApiRepository request per query method and
 * handing the result to one view method. Each request goes through applyObservableSchedulers, a
 * BaseObserver that also receives the view, and addSubscription. Building lists come either from
 * paging parameters or from a SearchQuery turned into a map in applyFilter. The renovation, type,
 * price and area filter choices are read from string array resources without any request. The view
 * should be attached through attachView, since that call also starts listening for UserPrefs
 * objects posted on RxBus.
 */
package app.presenter;

import android.util.ArrayMap;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Building;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.model.SearchQuery;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.BuildingPicker;
import app.data.remote.ApiRepository;
import app.image.RxUtils;
import app.observer.BaseObserver;
import app.preferences.UserPrefs;
import app.core.sdk.util.AppUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BuildingSearchPresenter extends BasePresenterImpl<BuildingPicker.View2> implements BuildingPicker.Presenter {

    /**
     * Set once by the injected constructor and used by every remote query below.
     */
    private ApiRepository dataHelper;

    /**
     * Each UserPrefs object posted on RxBus goes through RxUtils' io-to-main transformer before
     * reaching showFilterOptions. The subscription is kept through addSubscription, the same way
     * as the request subscriptions.
     */
    private void observePreferenceChanges() {
        addSubscription(RxBus.getInstance().toObservable(UserPrefs.class)
                .compose(RxUtils.<UserPrefs>ioToMainSingleTransformer())
                .subscribe(new Consumer<UserPrefs>() {
                    @Override
                    public void accept(UserPrefs prefs) throws Exception {
                        view.showFilterOptions(prefs);
                    }
                }));
    }

    @Inject
    public BuildingSearchPresenter(ApiRepository dataHelper) {
        this.dataHelper = dataHelper;
    }

    /**
     * Same request as queryBuildingPage, but the result goes to showMoreBuilding.
     */
    @Override
    public void queryMoreBuilding(int pageIndex, int pageSize, ArrayMap<String, Object> params) {
        // No isRefresh flag is passed to BaseObserver here, unlike queryBuildingPage, so appending
        // a page uses BaseObserver's one-argument behaviour.
        addSubscription(applyObservableSchedulers(dataHelper.getBuildings(pageIndex, pageSize, params))
                .subscribeWith(new BaseObserver<Building>(view) {
                    @Override
                    public void onNext(Building buildings) {
                        view.showMoreBuilding(buildings);
                    }
                })
        );
    }

    /**
     * The caller's isRefresh is passed to BaseObserver; the result goes to
     * showBuilding.
     */
    @Override
    public void queryBuildingPage(int pageIndex, int pageSize, ArrayMap<String, Object> params, boolean isRefresh) {
        addSubscription(applyObservableSchedulers(dataHelper.getBuildings(pageIndex, pageSize, params))
                .subscribeWith(new BaseObserver<Building>(view, isRefresh) {
                    @Override
                    public void onNext(Building buildings) {
                        view.showBuilding(buildings);
                    }

                })
        );
    }

    /**
     * Local resources only, no request. Renovate values are passed first and types second,
     * matching showRenovationsAndTypes' parameter order.
     */
    @Override
    public void loadRenovationsAndTypes() {
        ArrayList<String> types = new ArrayList<>(Arrays.asList(App.getInstance().getResources().getStringArray(R.array.type)));
        ArrayList<String> renovates = new ArrayList<>(Arrays.asList(App.getInstance().getResources().getStringArray(R.array.renovate)));
        view.showRenovationsAndTypes(renovates, types);
    }

    @Override
    public void loadPrices() {
        // Arrays.asList returns a fixed-size list, so each array is copied into a resizable
        // ArrayList. Unit prices are passed first and total prices second.
        ArrayList<String> unitPrices = new ArrayList<>(Arrays.asList(App.getInstance().getResources().getStringArray(R.array.unit_price)));
        ArrayList<String> totalPrices = new ArrayList<>(Arrays.asList(App.getInstance().getResources().getStringArray(R.array.total_price)));
        view.showPrices(unitPrices, totalPrices);
    }


    @Override
    public void loadAreas() {
        // Copied into an ArrayList for the same reason as the price lists.
        ArrayList<String> areas = new ArrayList<>(Arrays.asList(App.getInstance().getResources().getStringArray(R.array.area)));
        view.showAreas(areas);
    }

    @Override
    public void loadProvinces(String city) {
        addSubscription(applyObservableSchedulers(dataHelper.getProvincesByCity(city))
                .subscribeWith(new BaseObserver<List<Province>>(view) {
                    @Override
                    public void onNext(List<Province> provinces) {
                        view.showProvince(provinces);
                    }

                    // Overridden and handed to super, so a failed lookup reaches BaseObserver's own
                    // handling.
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
    public void applyFilter(SearchQuery searchQuery, boolean isRefresh) {

        // If objectToMap throws, the stack trace is printed and params stays null. The request
        // below is still sent with that value.
        Map<String, Object> params = null;
        try {
            params = AppUtils.objectToMap(searchQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result goes to showBuilding with the caller's isRefresh flag, the same target and
        // flag handling as queryBuildingPage.
        addSubscription(applyObservableSchedulers(dataHelper.getBuildingByParams(params))
                .subscribeWith(new BaseObserver<Building>(view, isRefresh) {
                    @Override
                    public void onNext(Building buildings) {
                        view.showBuilding(buildings);
                    }
                })
        );
    }

    @Override
    public void attachView(BuildingPicker.View2 view) {
        // The preference listener is started after the base class has handled the view, and it is
        // started again on every attach.
        super.attachView(view);
        observePreferenceChanges();
    }

    /**
     * This is not one of the BuildingPicker.Presenter overrides. It requests screens for the city
     * with a fixed first argument of 8 and shows the list.
     */
    public void loadScreens(String city) {

        addSubscription(applyObservableSchedulers(dataHelper.getScreens(8, city))
                .subscribeWith(new BaseObserver<List<Screen>>(view) {
                    @Override
                    public void onNext(List<Screen> screenList) {
                        view.showScreen(screenList);
                    }

                    // Empty overrides replace BaseObserver's completion and error handling, so
                    // neither of those runs for this request.
                    @Override
                    public void onComplete() {
                    }

                    // errors are ignored here
                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }

}
