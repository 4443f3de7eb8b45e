/*
 * Lists exchanged goods with picture, credits spent, quantity, name and order number. The
 * logistics button is enabled and coloured blue only when the record has an express number;
 * otherwise it is disabled and grey. The row opens the order detail screen and the button opens
 * the logistics screen, and both are keyed by ExchangeId.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ExchangedGoods;
import com.zennevan.dsgroupandroid.ui.GoodsOrderDetailAct;
import com.zennevan.dsgroupandroid.ui.LogisticsMessageAct;
import com.zennevan.dsgroupandroid.widget.CornerTextView;

import app.adapter.holder.ImageTextViewHolder;

/**
 * 兑换记录列表
 */

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangedGoods, ImageTextViewHolder> {

    public ExchangeRecordAdapter() {
        super(R.layout.item_exchange_record);
    }

    @Override
    public void convert(ImageTextViewHolder helper, ExchangedGoods item) {
        helper.loadCircleImage(R.id.iv_good_pic, item.Pic);
        // Concatenating with an empty string makes sure the value is passed to setText as text.
        helper.setText(R.id.tv_good_price, item.UsedCredit + "");
        helper.setText(R.id.tv_count, "x" + item.Amount);
        helper.setText(R.id.tv_good_name, item.GoodsName);
        helper.setText(R.id.tv_order_code, "订单号：" + item.OrderNo);

        CornerTextView tvLogistics = helper.getView(R.id.tv_logistics);

        String color;
        // TextUtils.isEmpty counts both null and empty ExpressNo as missing. Disabling the view
        // stops the click listener set below from firing.
        if (TextUtils.isEmpty(item.ExpressNo)) {
            tvLogistics.setEnabled(false);
            color = "#666666";
        } else {
            tvLogistics.setEnabled(true);
            color = "#00A8FF";
        }
        tvLogistics.setBorderColor(Color.parseColor(color));
        tvLogistics.setTextColor(Color.parseColor(color));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsOrderDetailAct.startLunch(mContext, item.ExchangeId);
            }
        });

        tvLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ExchangeId is passed here as a string, while the detail screen above receives it
                // unchanged.
                LogisticsMessageAct.startLunch(mContext, item.ExchangeId + "");
            }
        });
    }
}
