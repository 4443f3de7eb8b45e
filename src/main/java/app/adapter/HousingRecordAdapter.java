/*
 * Binds each house from a viewing-record entry to a row that shows the house name and the
 * customer's intention label. The label background and the colours of both texts depend on which
 * of three exact intention strings the entry holds.
 */
package app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HousingWithSeeRecordList;

import app.adapter.holder.ImageTextViewHolder;

public class HousingRecordAdapter extends BaseQuickAdapter<HousingWithSeeRecordList.ItemsBean.HousesBean, ImageTextViewHolder> {

    public HousingRecordAdapter() {
        super(R.layout.item_look_apply_record2_item);
    }

    @Override
    public void convert(ImageTextViewHolder helper, HousingWithSeeRecordList.ItemsBean.HousesBean item) {
        helper.setText(R.id.tv_house_name,item.houseName);
        // The empty-string prefix turns a null value into the text "null" here, but the equals
        // checks below still need a non-null value.
        helper.setText(R.id.tv_purpose,""+ item.customerIntentionName);
        // Matching is exact; a value outside the three leaves the label and the name styled as the
        // layout or the row's previous binding left them.
        if (item.customerIntentionName.equals("意向不明")){
            helper.setBackgroundRes(R.id.tv_purpose,R.drawable.round_text_yixiang1);
            helper.setTextColor(R.id.tv_purpose, Color.parseColor("#F1913D"));
            helper.setTextColor(R.id.tv_house_name, Color.parseColor("#F1913D"));
        }else if (item.customerIntentionName.equals("无意向")){
            helper.setBackgroundRes(R.id.tv_purpose,R.drawable.round_text_yixiang2);
            helper.setTextColor(R.id.tv_purpose, Color.parseColor("#626366"));
            helper.setTextColor(R.id.tv_house_name, Color.parseColor("#626366"));
        }else if (item.customerIntentionName.equals("有意向")){
            helper.setBackgroundRes(R.id.tv_purpose,R.drawable.round_text_yixiang3);
            helper.setTextColor(R.id.tv_purpose, Color.parseColor("#00A26C"));
            helper.setTextColor(R.id.tv_house_name, Color.parseColor("#00A26C"));
        }
    }
}
