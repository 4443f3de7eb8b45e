/*
 * Binds one monthly utility bill row: the billing month, the period's start and end dates as
 * yyyy-MM-dd inside parentheses, the reading, the amount and a bill-type icon.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ElectricMonth;

import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

/**
 * describe: 水电条账单适配器
 */
public class ElectricityDetailAdapter extends BaseQuickAdapter<ElectricMonth, ImageTextViewHolder> {
    public ElectricityDetailAdapter() {
        super(R.layout.item_electricity_detail);
    }

    @Override
    public void convert(ImageTextViewHolder helper, ElectricMonth item) {
        helper.setText(R.id.tv_date,item.BillMonth)
                .setText(R.id.tv_time,"("+" "+AppUtils.convertDateTimeWithSeconds(item.BeignDate,"yyyy-MM-dd")
                        +"~"+AppUtils.convertDateTimeWithSeconds(item.EndDate,"yyyy-MM-dd")+" "+")");
        //度数
        TextView tv_electric_num = helper.getView(R.id.tv_electric_num);
        tv_electric_num.setText(AppUtils.formatPriceHtml(item.Degree));
        //总额
        TextView tv_electric_fee = helper.getView(R.id.tv_electric_fee);
        // The payment is rounded to two decimals before the same HTML price formatting used for
        // the reading.
        tv_electric_fee.setText(AppUtils.formatPriceHtml(AppUtils.formatDecimalRounded(item.BillPayment,2,false)));
        // Only the central air-conditioning flag picks kongtiao; the lighting flag and any other
        // value, null included, pick kongtiao2.
        int res = TextUtils.equals("中央空调账单",item.BillFlag)?R.mipmap.kongtiao:TextUtils.equals("照明账单",item.BillFlag)?R.mipmap.kongtiao2:R.mipmap.kongtiao2;
        helper.setText(R.id.tv_bill_type,item.BillFlag);
        helper.setImageResource(R.id.img_bill_type,res);
    }
}
