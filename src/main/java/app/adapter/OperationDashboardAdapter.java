/*
 * Renders dashboard metric cards. The title picks the card icon and the displayed title, and the
 * receivable fields pick a trend icon and the color of the secondary text.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.OperatiomDashboardbean;

import app.adapter.holder.ImageTextViewHolder;

public class OperationDashboardAdapter extends BaseQuickAdapter<OperatiomDashboardbean, ImageTextViewHolder> {


    public OperationDashboardAdapter() {
        super(R.layout.item_operation_dashboard);
    }

    @Override
    public void convert(ImageTextViewHolder helper, OperatiomDashboardbean item) {

        // Titles are matched against four fixed literals. An unknown title shows empty text with
        // opchuzu, the default icon.
        int titleIcon = R.mipmap.opchuzu;
        String title = "";
        if (TextUtils.equals("出租房源本月收入", item.Title)) {
            titleIcon = R.mipmap.opchuzu;
            title = "出租房源本月收入";
        } else if (TextUtils.equals("待租房源本月收入", item.Title)) {
            titleIcon = R.mipmap.opdaizu;
            title = "待租房源本月收入";
        } else if (TextUtils.equals("本月带看次数", item.Title)) {
            titleIcon = R.mipmap.opdaikan;
            title = "本月带看次数";
        } else if (TextUtils.equals("最新去化率", item.Title)) {
            titleIcon = R.mipmap.opquhua;
            title = "最新去化率";
        }
        helper.setText(R.id.tv_title, title);
        helper.setText(R.id.tv_cost_des,  item.AccountReceivableMoney+"");

        int trendIcon = R.mipmap.jiangfu;
        // zhangfu and #FE4C4F apply only when AccountReceivable is 0 and the amount is non-zero.
        // Any other AccountReceivable, or a zero amount, gives jiangfu and #2DB185. For example, 0
        // with 1200 takes the first branch, and 0 with 0 the second.
        if (0 == item.AccountReceivable && item.AccountReceivableMoney != 0) {
            trendIcon = R.mipmap.zhangfu;
            // Both branches show AccountReceivablezj; only the icon and the text color differ.
            helper.setText(R.id.tv_cost_des2, item.AccountReceivablezj);
            helper.setTextColor(R.id.tv_cost_des2, Color.parseColor("#FE4C4F"));
        } else {
            trendIcon = R.mipmap.jiangfu;
            helper.setText(R.id.tv_cost_des2, item.AccountReceivablezj);
            helper.setTextColor(R.id.tv_cost_des2, Color.parseColor("#2DB185"));
        }

        helper.setImageResource(R.id.iv_pic, titleIcon);
        helper.setImageResource(R.id.iv_pic2, trendIcon);

    }
}
