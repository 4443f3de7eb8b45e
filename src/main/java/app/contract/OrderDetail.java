/*
 * Contract for one order, covering loading its detail and cancelling it, both by an int orderId;
 * the detail is shown as the nested Order.OrderDetail type.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Order;

public interface OrderDetail {

    interface Presenter extends BasePresenter<View2> {

        void loadOrderDetail(int orderId);

        void cancelOrder(int orderId);

    }

    interface View2 extends BaseView {

        void showOrderDetail(Order.OrderDetail detail);

        void cancelSuccess();

    }

}
