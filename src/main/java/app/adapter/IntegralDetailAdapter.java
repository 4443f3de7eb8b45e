/*
 * Binds a points history row: source type, time, and the amount followed by the points suffix.
 */
package app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Integral;
import app.adapter.holder.ImageTextViewHolder;

/**
 * describe: 积分详情
 */
public class IntegralDetailAdapter  extends BaseQuickAdapter<Integral,ImageTextViewHolder> {
    public IntegralDetailAdapter() {
        super(R.layout.item_integral_detail);
    }

    @Override
    public void convert(ImageTextViewHolder helper, Integral item) {
        helper.setText(R.id.tv_method,item.Type);
        helper.setText(R.id.tv_time,item.CreditGetTime);
        helper.setText(R.id.tv_integral,item.CreditAmount+" 积分");
        // An amount containing "+" gets the first colour; anything else, such as "-5" or an
        // unsigned "5", gets the second. CreditAmount must be non-null.
        helper.setTextColor(R.id.tv_integral, Color.parseColor(item.CreditAmount.contains("+")?"#0087ED":"#ff0000"));

    }
}
