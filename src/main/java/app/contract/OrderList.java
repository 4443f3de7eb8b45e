/*
 * Contract for a paged order list filtered by a string user role id.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Order;

public interface OrderList {

    interface Presenter extends BasePresenter<View2> {

        void loadOrders(String userRoleId, int page, int size, boolean refresh);

        /**
         * Returns the options as an array directly instead of through a View2 callback.
         */
        String[] loadStatusOptions();

        void loadMoreOrders(String userRoleId, int page, int size);

    }

    interface View2 extends BaseView {

        void showOrderList(Order orders);

        void showMoreOrder(Order orders);

        void refresh();

    }

}
