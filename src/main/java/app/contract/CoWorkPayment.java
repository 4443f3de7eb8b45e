/*
 * Contract for booking and paying for a shared workspace: the presenter reads open times and
 * dates, creates and commits an order, then starts payment, and View2 shows dialogs and the
 * result. Two presenter methods, loadOpenTime and loadDates, return their lists directly instead
 * of going through View2.
 */
package app.contract;

import android.app.Activity;

import app.adapter.TimeQuantumAdapter;
import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.CoWorkOrder;
import com.zennevan.dsgroupandroid.model.CoWorkSchedule;
import com.zennevan.dsgroupandroid.model.OrderDate;
import com.zennevan.dsgroupandroid.model.PayBean;

import java.util.List;
import java.util.Map;

public interface CoWorkPayment {

    interface Presenter extends BasePresenter<View2> {

        List<CoWorkOrder> loadOpenTime(int id, int weekIndex);

        List<OrderDate> loadDates(String checkDate);

        /**
         * Takes the TimeQuantumAdapter itself alongside the money and contact fields, which ties
         * this presenter to that adapter type.
         */
        void createOrder(double money, String name, String business, String tel,
                         TimeQuantumAdapter adapter, int schedule);

        void commitOrder(int id, String wechat);

        void startPay(PayBean payInfo);

    }

    interface View2 extends BaseView {

        Activity getActivity();

        void showSchedule(CoWorkSchedule schedule);

        void commitDialog(String orderCode);

        void payDialog(PayBean payInfo, String orderCode);

        /**
         * The payment result comes as a map of string keys to string values.
         */
        void payResult(Map<String, String> map);

        void showOpenTime(List<CoWorkOrder> list);

    }

}
