package app.presenter;

import android.app.Activity;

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

    @Override
    public void openMap(Activity activity, int id, int pos) {
    }

    @Override
    public void loadCoWorkList() {
    }

    @Override
    public void searchNearby(int pageIndex, int pageSize, double latitude, double longitude) {
        // The latitude and longitude go to the request unchanged. searchNearby sends its page to
        // showMoreWork with no flag, while searchNearbyMore sends it to showCoWork and passes
        // animate to BaseObserver.
        addSubscription(applyObservableSchedulers(helper.getNearbyCoWorking(pageIndex, pageSize,latitude,longitude))
                .subscribeWith(new BaseObserver<CoWorking>(view) {
                    @Override
                    public void onNext(CoWorking coWorkings) {
                        CoWorkingPresenter.this.view.showMoreWork(coWorkings);
                    }
                }));
    }

    @Override
    public void searchNearbyMore(int pageIndex, int pageSize, double latitude, double longitude,final boolean animate) {
        addSubscription(applyObservableSchedulers(helper.getNearbyCoWorking(pageIndex, pageSize,latitude,longitude))
                .subscribeWith(new BaseObserver<CoWorking>(view, animate) {
                    @Override
                    public void onNext(CoWorking coWorkings) {
                        CoWorkingPresenter.this.view.showCoWork(coWorkings);
                    }
                }));
    }

    /**
     * 联合办公列表
     *
     * @param pageIndex
     * @param animate
     */
    @Override
    public void loadCoWorkPage(int pageIndex, int pageSize, final boolean animate) {
        // loadCoWorkPage and loadMoreCoWork request the same pages. The first sends results to
        // showCoWork with the animate flag; the second sends them to showMoreWork without it.
        addSubscription(applyObservableSchedulers(helper.getCoWorkings(pageIndex, pageSize))
                .subscribeWith(new BaseObserver<CoWorking>(view, animate) {
                    @Override
                    public void onNext(CoWorking coWorkings) {
                        CoWorkingPresenter.this.view.showCoWork(coWorkings);
                    }
                }));
    }

    @Override
    public void loadMoreCoWork(int pageIndex, int pageSize) {
        addSubscription(applyObservableSchedulers(helper.getCoWorkings(pageIndex, pageSize))
                .subscribeWith(new BaseObserver<CoWorking>(view) {
                    @Override
                    public void onNext(CoWorking coWorkings) {
                        CoWorkingPresenter.this.view.showMoreWork(coWorkings);
                    }
                }));
    }


}
