/*
 * Binds viewing records into item_band_look2 rows: house name, viewing time, department with agent
 * name, and the intention label that also picks the colours. A tap opens BandLookDetailAct2 for
 * the record's housing_with_see_id.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.LookRecord;
import com.zennevan.dsgroupandroid.ui.my.BandLookDetailAct2;

import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

public class LookRecordAdapter extends BaseQuickAdapter<LookRecord, ImageTextViewHolder> {
    private boolean mine;

    public LookRecordAdapter() {
        super(R.layout.item_band_look2);
    }

    @Override
    public void convert(ImageTextViewHolder helper, LookRecord record) {
        helper.setText(R.id.tv_house_name, record.house_name);
        // The same with_see_time, formatted as yyyy-MM-dd HH:mm, fills both tv_look_time and
        // tv_look_time2.
        helper.setText(R.id.tv_look_time, AppUtils.convertDateTimeMinutes(record.with_see_time, "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_look_time2, AppUtils.convertDateTimeMinutes(record.with_see_time, "yyyy-MM-dd HH:mm"));
        // Department and agent name are joined by one space; string concatenation shows a null
        // field as "null".
        helper.setText(R.id.tv_department, record.DEPARTMENT_NAME + " " + record.CH_NAME);
        helper.setText(R.id.tv_purpose, record.name);
        // TextUtils.equals accepts null, so a null name reaches the last branch. Any value other
        // than 有意向 or 无意向 gets the third colour and round_text_yixiang1.
        if (TextUtils.equals("有意向", record.name)) {
            helper.setTextColor(R.id.tv_house_name, Color.parseColor("#00A26C"));
            helper.setTextColor(R.id.tv_purpose, Color.parseColor("#00A26C"));
            helper.setBackgroundRes(R.id.tv_purpose, R.drawable.round_text_yixiang3);
        } else if (TextUtils.equals("无意向", record.name)) {
            helper.setTextColor(R.id.tv_house_name, Color.parseColor("#626366"));
            helper.setTextColor(R.id.tv_purpose, Color.parseColor("#626366"));
            helper.setBackgroundRes(R.id.tv_purpose, R.drawable.round_text_yixiang2);
        } else {
            helper.setTextColor(R.id.tv_house_name, Color.parseColor("#E46A00"));
            helper.setTextColor(R.id.tv_purpose, Color.parseColor("#E46A00"));
            helper.setBackgroundRes(R.id.tv_purpose, R.drawable.round_text_yixiang1);
        }


        // The listener is replaced on every bind and captures this record, so a recycled row opens
        // the record it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BandLookDetailAct2.startLunch(mContext, record.housing_with_see_id);
            }
        });
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }


}
