/*
 * Shows past electricity bills as a timeline: date, usage and fee, and a status text. A row whose
 * status equals the one fixed status literal gets the charge_on icon, the primary color and a
 * visible bill icon. Any other status, null included, gets charge_off, the color_FF5240 color and
 * no bill icon.
 */
package app.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ElectricFee;

import app.adapter.holder.ImageTextViewHolder;

public class ElectricFeeBillAdapter extends BaseQuickAdapter<ElectricFee.HistoryBillBean, ImageTextViewHolder> {
    public ElectricFeeBillAdapter() {
        super(R.layout.item_electric_fee_bill);
    }

    @Override
    public void convert(ImageTextViewHolder helper, ElectricFee.HistoryBillBean item) {
        helper.setText(R.id.tv_bill_time, item.Date);
        helper.setText(R.id.tv_info, "用电量" + item.ElectricDegrees + ",电费" + item.ElectricFees);
        helper.setText(R.id.tv_bill_status, item.Status);

        if (TextUtils.equals(item.Status, "已出账")) {
            helper.setImageResource(R.id.iv_change, R.mipmap.charge_on);
            helper.setTextColor(R.id.tv_bill_status, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setVisible(R.id.iv_bill, true);
        } else {
            helper.setImageResource(R.id.iv_change, R.mipmap.charge_off);
            helper.setTextColor(R.id.tv_bill_status, mContext.getResources().getColor(R.color.color_FF5240));
            helper.setVisible(R.id.iv_bill, false);
        }
        // The connector under the row is hidden on the last item. Comparing the layout position
        // with size - 1 only finds that row when no header precedes the data.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setVisible(R.id.view_down, false);
        } else {
            helper.setVisible(R.id.view_down, true);
        }
    }
}
