/*
 * Lists electricity entries, showing the deposit with a unit suffix and the balance, both rounded
 * to two decimals, and hides the divider tag on the last row.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Ammener;

import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

/**
 * 电费
 */
public class ElectricityPaymentAdapter extends BaseQuickAdapter<Ammener, ImageTextViewHolder> {


    public ElectricityPaymentAdapter() {
        super(R.layout.item_bill_electricity_payment);
    }


    @Override
    public void convert(ImageTextViewHolder helper, Ammener item) {
        // Deposit and balance use the same two-decimal rounding but pass different third flags to
        // formatDecimalRounded.
        helper.setText(R.id.tv_exchange, AppUtils.formatDecimalRounded(item.Deposit,2,true)+"元");
        TextView owe = helper.getView(R.id.tv_owe);
        owe.setText(AppUtils.formatDecimalRounded(item.Balance,2,false));
        // The layout position is compared with the data size, so with 3 items only position 2
        // hides v_tag; visibility is set in both branches so recycled rows reset.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setVisible(R.id.v_tag, false);
        } else {
            helper.setVisible(R.id.v_tag, true);
        }
    }
}
