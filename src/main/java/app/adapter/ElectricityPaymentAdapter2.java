/*
 * Renders one electricity-billing customer per row with company, contact, phone, houses, operator,
 * cumulative deposit and the balance as a formatted price span. Tapping the row opens the bill
 * detail screen for the customer id. Tapping the phone number asks the stored Activity to show a
 * dial dialog.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Ammener;
import com.zennevan.dsgroupandroid.ui.homeact.ElectricBillDetailAct;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

/**
 * 电费明细adapter
 */

public class ElectricityPaymentAdapter2 extends BaseQuickAdapter<Ammener, ImageTextViewHolder> {

    /**
     * Activity used only to show the dial dialog, kept apart from the adapter's mContext.
     */
    public Activity activity;

    public ElectricityPaymentAdapter2(Activity activity) {
        super(R.layout.item_electricity_payment);
        this.activity = activity;
    }

    private void onBillClick(Ammener item, View view) {
        ElectricBillDetailAct.startLunch(mContext, item.CustomerId);
    }

    private void onPhoneClick(Ammener item, View view) {
        AppUtils.showDialCallDialog(activity, item.ContactMobilePhone);
    }

    @Override
    public void convert(ImageTextViewHolder helper, Ammener item) {
        // The deposit is turned into a string and formatted with thousands separators and two
        // decimals before the currency suffix is appended.
        helper.setText(R.id.tv_company, item.CustomerCompanyName)
                .setText(R.id.tv_name, item.Contact)
                .setText(R.id.tv_phone, item.ContactMobilePhone)
                .setText(R.id.tv_address, item.HouseNameList)
                .setText(R.id.tv_operation, "运营：" + item.OperationName)
                .setText(R.id.tv_exchange, "累计充值：" + AppUtils.formatThousandsTwoDecimals("" + item.Deposit) + "元")
        ;

        TextView tv_owe = helper.getView(R.id.tv_owe);
        tv_owe.setText(AppUtils.formatPriceSpan(Double.valueOf(item.Balance)));

        helper.itemView.setOnClickListener(v -> onBillClick(item, v));
        helper.getView(R.id.tv_phone).setOnClickListener(v -> onPhoneClick(item, v));
    }
}
