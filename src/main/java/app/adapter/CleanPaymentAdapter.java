/*
 * Renders one cleaning-payment record per row and lets the user start a call from it. convert
 * writes the company, contact, phone, house list, receivable month and operator. It formats the
 * receivable amount through AppUtils.formatPriceSpan and attaches a phone-tap handler that opens a
 * dial dialog on the Activity given to the constructor.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Clean;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

public class CleanPaymentAdapter extends BaseQuickAdapter<Clean, ImageTextViewHolder> {

    public Activity activity;

    public CleanPaymentAdapter(Activity activity) {
        super(R.layout.item_clean_keeping_payment);
        this.activity=activity;
    }

    /**
     * Opens the dial dialog for the record's contact number; the clicked view is ignored.
     */
    private void callPhone(Clean clean, View v) {
        AppUtils.showDialCallDialog(activity,clean.ContactMobilePhone);
    }

    @Override
    public void convert(ImageTextViewHolder helper, Clean item) {
        helper
                .setText(R.id.tv_company, item.CustomerCompanyName)
                .setText(R.id.tv_name, item.Contact)
                .setText(R.id.tv_phone, item.ContactMobilePhone)
                .setText(R.id.tv_address, item.HouseNameList)
                .setText(R.id.tv_exchange, "收款月份："+item.AccountReceivableDate)
                .setText(R.id.tv_operation, "运营："+item.OperationName);
        ((TextView) helper.getView(R.id.tv_clean)).setText(AppUtils.formatPriceSpan(Double.valueOf(item.CleanReceivableAmount)));
         // Rebound with the current item each time so a recycled row dials the number it now
         // shows.
         helper.getView(R.id.tv_phone).setOnClickListener(v -> callPhone(item, v));
    }
}
