/*
 * Lists look records, each with a circular picture, one line per comma-separated house name, the
 * creation date as yyyy-MM-dd, and the department with the signing operator. Tapping a row opens
 * TradingDetailAct with the record's contract_id.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.LookRecord;
import com.zennevan.dsgroupandroid.ui.TradingDetailAct;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

import java.util.Arrays;

public class TradingAdapter extends BaseQuickAdapter<LookRecord, ImageTextViewHolder> {


    public TradingAdapter() {
        super(R.layout.item_trading);
    }

    @Override
    public void convert(ImageTextViewHolder helper, final LookRecord lookRecord) {
        helper.loadCircleImage(R.id.iv_house_pic, lookRecord.house_pictures);

        LinearLayout textContainer = helper.getView(R.id.ll_trade_house);
        // Cleared first so a recycled row drops the lines of its previous record; an empty or null
        // name list adds none.
        textContainer.removeAllViews();
        if (!TextUtils.isEmpty(lookRecord.house_name_list)) {
            // Splits on commas, so "A,B" gives two lines. split drops trailing empty strings, so
            // "A,B," also gives two, while "A,,B" gives an empty middle line. The split is
            // repeated on every loop check and again in the body.
            for (int i = 0; i < Arrays.asList(lookRecord.house_name_list.split(",")).size(); i++) {
                View houseLine = View.inflate(mContext, R.layout.item_trading_house, null);
                TextView textView = houseLine.findViewById(R.id.tv_house_name);
                textView.setText(Arrays.asList(lookRecord.house_name_list.split(",")).get(i));
                textContainer.addView(houseLine);
            }
        }
        // Only the date part is shown, as set by the yyyy-MM-dd pattern passed in.
        helper.setText(R.id.tv_trade_time, AppUtils.convertDateTimeWithSeconds(lookRecord.create_user_time, "yyyy-MM-dd"));

        // Department and operator share one view, separated by a space.
        helper.setText(R.id.tv_department, lookRecord.DEPARTMENT_NAME + " " + lookRecord.sign_operator);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TradingDetailAct.startLunch(mContext, lookRecord.contract_id);
            }
        });

    }
}
