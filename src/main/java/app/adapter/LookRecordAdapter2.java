/*
 * Binds viewing records: house name and picture, formatted viewing time, department and staff
 * name, an intention label with a matching icon, and the deal result. Tapping a row opens
 * BandLookDetailAct with the record id and the adapter's isMine flag.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.LookRecord;
import com.zennevan.dsgroupandroid.ui.my.BandLookDetailAct;

import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

public class LookRecordAdapter2 extends BaseQuickAdapter<LookRecord, ImageTextViewHolder> {
    private boolean isMine;

    public LookRecordAdapter2() {
        super(R.layout.item_band_look);
    }

    @Override
    public void convert(ImageTextViewHolder helper, LookRecord item) {
        helper.setText(R.id.tv_house_name, item.house_name);
        helper.loadCircleImage(R.id.iv_house_pic, item.house_pictures);
        helper.setText(R.id.tv_look_time, AppUtils.convertDateTimeMinutes(item.with_see_time, "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_department, item.DEPARTMENT_NAME + " " + item.CH_NAME);
        helper.setText(R.id.tv_purpose, item.name);
        // TextUtils.equals is null-safe, so a null or unrecognised intention falls through to the
        // doubt icon.
        if (TextUtils.equals("有意向", item.name)) {
            helper.setImageResource(R.id.iv_purpose, R.mipmap.purpose);
        } else if (TextUtils.equals("无意向", item.name)) {
            helper.setImageResource(R.id.iv_purpose, R.mipmap.no_purpose);
        } else {
            helper.setImageResource(R.id.iv_purpose, R.mipmap.purpose_doubt);
        }
        // Only the exact value "未成交" hides the result view, leaving it invisible rather than gone.
        // Any other value, null included, makes the view visible with deal_result as its text.
        if (TextUtils.equals("未成交", item.deal_result)) {
            helper.setVisible(R.id.tv_deal_success, false);
        }else {
            helper.setVisible(R.id.tv_deal_success,true);
            helper.setText(R.id.tv_deal_success, item.deal_result);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isMine is read when the row is tapped, so setMine called after binding still
                // applies to later taps.
                BandLookDetailAct.startLunch(getContext(LookRecordAdapter2.this), item.housing_with_see_id, isMine(LookRecordAdapter2.this));
            }
        });
    }

    public static Context getContext(LookRecordAdapter2 lookRecordAdapter2) {
        return lookRecordAdapter2.mContext;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public static boolean isMine(LookRecordAdapter2 lookRecordAdapter2) {
        return lookRecordAdapter2.isMine;
    }
}
