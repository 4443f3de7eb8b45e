/*
 * Lists parking charges with their receivable date and amount, and hides the separator under the
 * final row.
 */
package app.adapter;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Parking;

import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

public class ParkingPaymentAdapter extends BaseQuickAdapter<Parking, ImageTextViewHolder> {
    public ParkingPaymentAdapter() {
        super(R.layout.item_bill_parking_payment);
    }

    @Override
    public void convert(ImageTextViewHolder helper, Parking item) {
        SpannableStringBuilder spBuild = new SpannableStringBuilder();
        spBuild.append("").append(item.AccountReceivableDate);
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(spBuild);

        TextView tv_owe_parking = helper.getView(R.id.tv_owe_parking);
        // ReceivableAmount is formatted to two decimal places by formatDecimalRounded.
        tv_owe_parking.setText(AppUtils.formatDecimalRounded(item.ReceivableAmount, 2, false));
        // The position is compared with the data list size, so the row holding the last Parking
        // item hides v_tag and all others show it.
        if (helper.getLayoutPosition() == (mData.size() - 1)) {
            helper.setVisible(R.id.v_tag, false);
        } else {
            helper.setVisible(R.id.v_tag, true);
        }
    }
}
