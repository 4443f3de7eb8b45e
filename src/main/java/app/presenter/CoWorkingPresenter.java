package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.zennevan.dsgroupandroid.model.CoWorking;

import app.base.BasePresenterImpl;
import app.contract.CoWorkList;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import javax.inject.Inject;

/**
 * 办公
 */
public class CoWorkingPresenter extends BasePresenterImpl<CoWorkList.View2> implements CoWorkList.Presenter {
    private ApiRepository helper;

    @Inject
    public CoWorkingPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    /**
     * Lists the meeting rooms near the device's last known position (the server's own order when
     * there is none), from the first page.
     */
    @Override
    public void searchNearbyFromLocation(Activity activity, int pageIndex, int pageSize) {
        double latitude = 0;
        double longitude = 0;
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        } catch (SecurityException e) {
            // Without the location permission the list is not sorted by distance.
        }
        searchNearby(1, pageSize, latitude, longitude, false);
    }

    @Override
    public void loadCoWorkList() {
    }

    @Override
    public void searchNearbyMore(int pageIndex, int pageSize, double latitude, double longitude) {
        // The latitude and longitude go to the request unchanged. searchNearbyMore sends its page
        // to showMoreWork with no flag, while searchNearby sends it to showCoWork and passes
        // isRefresh to BaseObserver.
        addSubscription(applyObservableSchedulers(helper.getNearbyCoWorking(pageIndex, pageSize,latitude,longitude))
                .subscribeWith(new BaseObserver<CoWorking>(view) {
                    @Override
                    public void onNext(CoWorking coWorking) {
                        CoWorkingPresenter.this.view.showMoreWork(coWorking);
                    }
                }));
    }

    @Override
    public void searchNearby(int pageIndex, int pageSize, double latitude, double longitude,final boolean isRefresh) {
        addSubscription(applyObservableSchedulers(helper.getNearbyCoWorking(pageIndex, pageSize,latitude,longitude))
                .subscribeWith(new BaseObserver<CoWorking>(view, isRefresh) {
                    @Override
                    public void onNext(CoWorking coWorking) {
                        CoWorkingPresenter.this.view.showCoWork(coWorking);
                    }
                }));
    }

    /**
     * 联合办公列表
     *
     * @param pageIndex
     * @param isRefresh
     */
    @Override
    public void loadCoWorkPage(int pageIndex, int pageSize, final boolean isRefresh) {
        // loadCoWorkPage and loadMoreCoWork request the same pages. The first sends results to
        // showCoWork with the isRefresh flag; the second sends them to showMoreWork without it.
        addSubscription(applyObservableSchedulers(helper.getCoWorkings(pageIndex, pageSize))
                .subscribeWith(new BaseObserver<CoWorking>(view, isRefresh) {
                    @Override
                    public void onNext(CoWorking coWorking) {
                        CoWorkingPresenter.this.view.showCoWork(coWorking);
                    }
                }));
    }

    @Override
    public void loadMoreCoWork(int pageIndex, int pageSize) {
        addSubscription(applyObservableSchedulers(helper.getCoWorkings(pageIndex, pageSize))
                .subscribeWith(new BaseObserver<CoWorking>(view) {
                    @Override
                    public void onNext(CoWorking coWorking) {
                        CoWorkingPresenter.this.view.showMoreWork(coWorking);
                    }
                }));
    }


}
