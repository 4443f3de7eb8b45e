/*
 * Shows one bill per row, copying its date, electricity degrees, fee and status from BillDetail
 * into item_bill_detail.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.BillDetail;
import app.adapter.holder.ImageTextViewHolder;


public class BillDetailAdapter extends BaseQuickAdapter<BillDetail, ImageTextViewHolder> {

    public BillDetailAdapter() {
        super(R.layout.item_bill_detail);
    }

    @Override
    public void convert(ImageTextViewHolder helper, BillDetail item) {
        helper.setText(R.id.tv_bill_time, item.Date);
        // Appending an empty string turns the number into text, so the value itself is shown
        // rather than passed to a numeric setText overload.
        helper.setText(R.id.tv_electric, item.ElectricDegrees + "");
        helper.setText(R.id.tv_fee, item.ElectricFees + "");
        helper.setText(R.id.tv_status, item.Status);
    }
}
