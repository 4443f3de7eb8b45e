/*
 * Sends repair requests and loads the houses the user can choose from, passing each outcome to the
 * view. Each call subscribes a BaseObserver bound to the view and registers it with
 * addSubscription; the two operations share only the repository.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.House;
import com.zennevan.dsgroupandroid.model.body.RepairBody;

import app.base.BasePresenterImpl;
import app.contract.RepairContract;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import java.util.List;

import javax.inject.Inject;

public class RepairPresenter extends BasePresenterImpl<RepairContract.View2> implements RepairContract.Presenter {
    private ApiRepository helper;

    @Inject
    public RepairPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    /**
     * Records the repair request; the view hears of success once the request completes.
     */
    @Override
    public void submitRepair(RepairBody body) {
        // The Boolean result is not read. Only completion of the stream triggers onRepairSuccess,
        // and an error skips it because Rx never calls onComplete after onError.
        addSubscription(applyObservableSchedulers(helper.recordRepair(body))
                .subscribeWith(new BaseObserver<Boolean>(view, false) {
                    @Override
                    public void onNext(Boolean result) {
                    }

                    @Override
                    public void onComplete() {
                        // Base completion handling runs before the view callback.
                        super.onComplete();
                        view.onRepairSuccess();
                    }
                }));
    }

    /**
     * Fetches the houses the user may report repairs for.
     */
    @Override
    public void loadHouses() {
        // Uses the one-argument BaseObserver constructor, unlike submitRepair's (view, false).
        addSubscription(applyObservableSchedulers(helper.getRepairHouses())
                .subscribeWith(new BaseObserver<List<House>>(view) {
                    @Override
                    public void onNext(List<House> houses) {
                        view.showHouseList(houses);
                    }
                }));
    }
}
