/*
 * Renders one parking-fee customer per row with company, contact, phone, receivable month,
 * address, operator and the receivable amount as a price span. Only the phone number is clickable,
 * and it opens a dial dialog through the stored Activity.
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Parking;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

/**
 * 停车费明细adapter
 */

public class ParkingPaymentAdapter2 extends BaseQuickAdapter<Parking, ImageTextViewHolder> {

    public Activity activity;

    public ParkingPaymentAdapter2(Activity activity) {
        super(R.layout.item_parking_payment);
        this.activity = activity;
    }

    private void onPhoneClick(Parking item, View view) {
        AppUtils.showDialCallDialog(activity, item.ContactMobilePhone);
    }

    @Override
    public void convert(ImageTextViewHolder helper, Parking item) {
        // The later tv_address call in this chain decides the text: a null or empty HouseNameList
        // is replaced by the outside-customer label.
        helper.setText(R.id.tv_company, item.CustomerCompanyName)
                .setText(R.id.tv_name, item.Contact)
                .setText(R.id.tv_phone, item.ContactMobilePhone)
                .setText(R.id.tv_address, item.HouseNameList)
                .setText(R.id.tv_exchange, "收款月份：" + item.AccountReceivableDate)
                .setText(R.id.tv_address, TextUtils.isEmpty(item.HouseNameList) ? "外来客户" : item.HouseNameList)
                .setText(R.id.tv_operation, "运营：" + item.OperationName);

        TextView tv_owe = helper.getView(R.id.tv_owe_parking);
        // ReceivableAmount goes through Double.valueOf before formatting, so it must hold a number
        // that Double.valueOf can parse.
        tv_owe.setText(AppUtils.formatPriceSpan(Double.valueOf(item.ReceivableAmount)));

        helper.getView(R.id.tv_phone).setOnClickListener(v -> onPhoneClick(item, v));
    }

}
