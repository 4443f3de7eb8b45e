/*
 * Serves the order detail screen with two repository calls, one loading an order's detail and one
 * cancelling an order, each registered with addSubscription.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.Order;
import com.zennevan.dsgroupandroid.model.event.CancelEvent;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.OrderDetail;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import javax.inject.Inject;

public class OrderPresenter extends BasePresenterImpl<OrderDetail.View2> implements OrderDetail.Presenter {
    /**
     * Repository for both calls, supplied by the injected constructor.
     */
    private ApiRepository helper;

    @Inject
    public OrderPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    /**
     * Sends cancelOrder for the id. On completion the view is told to cancel, and then CancelEvent
     * is posted so other screens can react.
     */
    @Override
    public void cancelOrder(int orderId) {
        addSubscription(applyObservableSchedulers(helper.cancelOrder(orderId))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onComplete() {
                        view.cancelSuccess();
                        RxBus.getInstance().post(new CancelEvent());
                        super.onComplete();
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                }));
    }

    @Override
    public void loadOrderDetail(int orderId) {
        // This uses the single-argument BaseObserver, unlike cancelOrder, and shows the detail in
        // onNext. cancelOrder instead acts on completion and ignores onNext.
        addSubscription(applyObservableSchedulers(helper.getOrderDetail(orderId))
                .subscribeWith(new BaseObserver<Order.OrderDetail>(view) {
                    @Override
                    public void onNext(Order.OrderDetail detail) {
                        view.showOrderDetail(detail);
                    }
                }));
    }
}
