/*
 * Fetches the repair record list through ApiRepository and passes it to a
 * RepairRecordContract.View2. After attachView, each RepairEvent posted on RxBus reloads the list
 * with refreshing set to true. Posting that event is how other code makes this screen reload.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.RepairRecord;
import com.zennevan.dsgroupandroid.model.event.RepairEvent;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.RepairRecordContract;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class RepairPresenter2 extends BasePresenterImpl<RepairRecordContract.View2> implements RepairRecordContract.Presenter {
    private ApiRepository retrofitHelper;

    @Inject
    public RepairPresenter2(ApiRepository retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    private void subscribeRepairEvent() {
        addSubscription(RxBus.getInstance().toObservable(RepairEvent.class).subscribe(new Consumer<RepairEvent>() {
            @Override
            public void accept(@NonNull RepairEvent repairEvent) throws Exception {
                // true marks reloads triggered from the bus as refreshes, unlike a caller that
                // passes false.
                loadRepairRecords(true);
            }
        }));
    }

    @Override
    public void loadRepairRecords(boolean refreshing) {
        // The refreshing flag goes to BaseObserver unchanged, and the whole list arrives in a
        // single onNext.
        addSubscription(applyObservableSchedulers(retrofitHelper.getRepairRecords()
        ).subscribeWith(new BaseObserver<List<RepairRecord>>(view, refreshing) {

            @Override
            public void onNext(@NonNull List<RepairRecord> recordList) {
                view.showRepairRecords(recordList);
            }
        }));
    }

    @Override
    public void attachView(RepairRecordContract.View2 mvpView) {
        super.attachView(mvpView);
        subscribeRepairEvent();
    }
}
