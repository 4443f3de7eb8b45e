/*
 * Binds transaction entries to rows. OperateType 0 is labelled as a recharge with the arrow
 * hidden, and any other value as a bill with the arrow shown. OperateTime, ConsumeDesc and
 * RemnantDesc are copied as given.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.DealDetail;

import app.adapter.holder.ImageTextViewHolder;

public class DealDetailAdapter extends BaseQuickAdapter<DealDetail, ImageTextViewHolder> {
    public DealDetailAdapter() {
        super(R.layout.item_deal_detail);
    }

    @Override
    public void convert(ImageTextViewHolder helper, DealDetail item) {
        if(item.OperateType == 0){
            helper.setText(R.id.tv_type, "充值");
            helper.setVisible(R.id.iv_arrow, false);
        }else{
            helper.setText(R.id.tv_type, "账单");
            helper.setVisible(R.id.iv_arrow, true);
        }
        helper.setText(R.id.tv_time, item.OperateTime);
        helper.setText(R.id.tv_detail, item.ConsumeDesc);
        helper.setText(R.id.tv_money, item.RemnantDesc);
    }
}
