/*
 * Binds one row per HouseDetail of a building: name label, monthly price, remaining count with
 * only the number colored, and a picture loaded through ImageLoader2. WorkbayTypeId chooses
 * between per-room and per-workstation wording for both the price and the remaining text.
 */
package app.adapter;

import androidx.annotation.Nullable;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.BuildingDetail;
import com.zennevan.dsgroupandroid.model.HouseDetail;

import app.image.ImageLoader2;

import java.util.List;
import app.adapter.holder.ImageTextViewHolder;

/**
 * <p> 详情工位信息
 * <p>
 */
public class CoDetailAdapter extends BaseQuickAdapter<HouseDetail, ImageTextViewHolder> {

    private BuildingDetail building;

    public CoDetailAdapter(@Nullable List<HouseDetail> data) {
        super(R.layout.item_co_detail, data);
    }

    @Override
    public void convert(ImageTextViewHolder helper, HouseDetail item) {

        TextView tvUnitPrice = helper.getView(R.id.tv_unit_price);
        TextView tvNum = helper.getView(R.id.tv_work_num);
        TextView tvLabel = helper.getView(R.id.tv_type);

        String priceText, remaining;
        // Type 34 gets the per-room unit text; every other type id, including unknown ones, falls
        // to the workstation wording.
        if (item.WorkbayTypeId == 34) {
            priceText = item.TotalPrice + "元/间/月";
            remaining = "剩余" + item.WorkbayNum + "间";
        } else {
            priceText = item.TotalPrice + "元/工位/月";
            remaining = "剩余" + item.WorkbayNum + "个工位";
        }

        tvLabel.setText(item.Name);

        SpannableString remainingText = new SpannableString(remaining);
        // The span starts after the two-character prefix and ends after WorkbayNum's characters,
        // so only the count is colored; with type 34 and WorkbayNum "15" the text is "剩余15间" and
        // span [2, 4) covers "15". WorkbayNum must be non-null here.
        remainingText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_1495EB)), 2, item.WorkbayNum.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvUnitPrice.setText(priceText);
        tvNum.setText(remainingText);

        ImageView imgBuild = helper.getView(R.id.iv_img);
        ImageLoader2.loadUrl(mContext, imgBuild, item.Pic);
    }

    public BuildingDetail getBuilding() {
        return building;
    }

    public void setBuilding(BuildingDetail building) {
        this.building = building;
    }
}
