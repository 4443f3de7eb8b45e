/*
 * Loads a customer's owed-bill list for a bill screen. loadCustomerBill always requests page 1
 * with 10 rows, passes the caller's map as request parameters and gives BaseObserver false as its
 * second argument. Only the first element of the result's List field is passed to
 * showCustomerBill.
 */
package app.presenter;

import android.util.ArrayMap;

import com.zennevan.dsgroupandroid.model.CustomerOweBillList;

import app.base.BasePresenterImpl;
import app.contract.CustomerBillContract;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class OweBillPresenter extends BasePresenterImpl<CustomerBillContract.CustomerBillView>
    implements CustomerBillContract.CustomerBillPresenter {

    private ApiRepository dataHelper;
    private int currentPage;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public OweBillPresenter(ApiRepository dataHelper) {
        this.dataHelper = dataHelper;
    }

    @Override
    public void loadCustomerBill(ArrayMap<String, Object> arrayMap) {
        currentPage = currentPage;
        addSubscription(applyObservableSchedulers(dataHelper.getCustomerOweBills(1, 10, arrayMap)).subscribeWith(
                new BaseObserver<CustomerOweBillList>(view, false) {
                    @Override
                    public void onNext(CustomerOweBillList billList) {
                        view.showCustomerBill(billList.List.get(0));
                    }
                }));
    }
}
