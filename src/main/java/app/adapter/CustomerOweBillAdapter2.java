/*
 * Lists customers with unpaid bills, showing company, contact, houses, phone, operator and total
 * owed. Tapping the phone number opens a dial dialog through the activity passed to the
 * constructor.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CustomerOweBill;

import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

public class CustomerOweBillAdapter2 extends BaseQuickAdapter<CustomerOweBill, ImageTextViewHolder> {

    /**
     * Activity used to show the dial dialog; the adapter holds it for as long as the adapter
     * lives.
     */
    public Activity activity;

    public CustomerOweBillAdapter2(Activity activity) {
        super(R.layout.item_customer_bill);
        this.activity = activity;
    }

    private void dialPhone(CustomerOweBill data, View view) {
        AppUtils.showDialCallDialog(activity, data.ContactMobilePhone);
    }

    @Override
    public void convert(ImageTextViewHolder helper, CustomerOweBill item) {
        helper.setText(R.id.tv_company, item.CustomerCompanyName);

        helper.setText(R.id.tv_name, item.Contact);
        helper.setText(R.id.tv_address, item.HouseNameList);
        helper.setText(R.id.tv_phone, item.ContactMobilePhone);
        // The operator name is shown after the fixed label "运营：".
        helper.setText(R.id.tv_operation, "运营：" + item.OperationName);

        TextView tv_all_money = helper.getView(R.id.tv_all_money);
        // formatPriceSpan builds the styled total text from AccountCount.
        tv_all_money.setText(AppUtils.formatPriceSpan(item.AccountCount));

        // Only the phone field is clickable, and it dials this row's ContactMobilePhone.
        helper.getView(R.id.tv_phone).setOnClickListener(view -> dialPhone(item, view));

    }
}
