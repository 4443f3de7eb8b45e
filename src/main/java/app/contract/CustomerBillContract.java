/*
 * Pairs the view and presenter for a customer's outstanding bill. The presenter takes the request
 * parameters as a map, and the view receives a CustomerOweBill.
 */
package app.contract;

import android.util.ArrayMap;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.CustomerOweBill;

/**
 * One customer's outstanding bill.
 */
public interface CustomerBillContract {

    interface CustomerBillView extends BaseView {

        void showCustomerBill(CustomerOweBill bill);
    }

    interface CustomerBillPresenter extends BasePresenter<CustomerBillView> {

        void loadCustomerBill(ArrayMap<String, Object> map);
    }
}
