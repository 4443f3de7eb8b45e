/*
 * Lays out recharge records as a vertical timeline: each row shows time, amount and pay mode. Its
 * connector lines depend on its position, and its colours and icon depend on the payment method.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.RechargeDetail;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

public class RechargeDetailAdapter extends BaseQuickAdapter<RechargeDetail.DetailBean, ImageTextViewHolder> {

    public RechargeDetailAdapter() {
        super(R.layout.item_rechare_detail);
    }

    @Override
    public void convert(ImageTextViewHolder helper, RechargeDetail.DetailBean item) {
        // The upper connector shows only on the first row; setVisible with false keeps its space,
        // so rows stay aligned.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.view_up, true);
        } else {
            helper.setVisible(R.id.view_up, false);
        }
        // The lower connector is hidden on the last row so the line ends there. It is set back to
        // VISIBLE on other rows because views are recycled.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.view_down).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.view_down).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_recharge_time, AppUtils.convertDateTimeWithSeconds(item.DepositTime,"yyyy.MM.dd HH:mm"));
        helper.setText(R.id.tv_recharge_money, "成功充值¥" + AppUtils.formatDecimalRounded(item.DepositAmount , 2 , true));
        helper.setText(R.id.tv_recharge_pay, item.PayMode);
        // Only the exact pay mode "支付宝支付" gets the accent colour and the gold icon; any other
        // mode, or null, gets the grey pair.
        if (TextUtils.equals(item.PayMode, "支付宝支付")) {
            helper.setTextColor(R.id.tv_recharge_money, mContext.getResources().getColor(R.color.color_25BCFF));
            helper.setImageResource(R.id.iv_recharge_tag, R.mipmap.gold);
        } else {
            helper.setTextColor(R.id.tv_recharge_money, mContext.getResources().getColor(R.color.color_787878));
            helper.setImageResource(R.id.iv_recharge_tag, R.mipmap.gold_gray);
        }
    }
}
