/*
 * Loads a user's orders page by page for an order list screen. First or refreshed pages go to
 * showOrderList and later pages to showMoreOrder. Whenever a CancelEvent is posted on RxBus, the
 * presenter asks the view to refresh; that subscription is added in attachView, after the base
 * attachView. loadStatusOptions returns the status labels without making any request.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.Order;
import com.zennevan.dsgroupandroid.model.event.CancelEvent;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.OrderList;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 订单列表
 */
public class OrderListPresenter extends BasePresenterImpl<OrderList.View2> implements OrderList.Presenter {
    private ApiRepository helper;

    @Inject
    public OrderListPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadOrders(String userRoleId, int pageIndex, int pageSize, final boolean isRefresh) {
        // isRefresh is handed to BaseObserver here, while loadMoreOrders builds its observer with
        // the view alone.
        addSubscription(applyObservableSchedulers(helper.getOrders(userRoleId, pageIndex, pageSize))
                .subscribeWith(new BaseObserver<Order>(view, isRefresh) {
                    @Override
                    public void onNext(Order orders) {
                        OrderListPresenter.this.view.showOrderList(orders);
                    }
                }));
    }

    @Override
    public String[] loadStatusOptions() {
        // A new four-entry array is built on each call, so callers can change it without affecting
        // later calls.
        return new String[]{"全部", "待使用", "已完成", "已取消"};
    }

    @Override
    public void loadMoreOrders(String userRoleId, int pageIndex, int pageSize) {
        addSubscription(applyObservableSchedulers(helper.getOrders(userRoleId, pageIndex, pageSize))
                .subscribeWith(new BaseObserver<Order>(view) {
                    @Override
                    public void onNext(Order orders) {
                        OrderListPresenter.this.view.showMoreOrder(orders);
                    }
                }));
    }

    @Override
    public void attachView(OrderList.View2 view) {
        super.attachView(view);
        subscribeCancelEvent();
    }

    private void subscribeCancelEvent() {
        addSubscription(RxBus.getInstance().toObservable(CancelEvent.class)
                .subscribe(new Consumer<CancelEvent>() {
                    @Override
                    public void accept(@NonNull CancelEvent cancelEvent) throws Exception {
                        // Reloading is left to the view; the presenter does not request orders
                        // itself on a cancel.
                        view.refresh();
                    }
                }));
    }
}
