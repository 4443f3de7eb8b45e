/*
 * Renders building tabs from RealEstateDetailBean.BuildingsBean: each row shows a cover image, a
 * label and a checked or unchecked style, and row taps are forwarded as layout positions to an
 * optional listener. The label and the row width depend on the entry: the overview entry is 105dp
 * wide and every other entry is 125dp. dpToPx turns those dp widths into pixels for the current
 * screen.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.RealEstateDetailBean;

import app.adapter.holder.ImageTextViewHolder;
import app.image.ImageLoader2;

public class BuildingAdapter extends BaseQuickAdapter<RealEstateDetailBean.BuildingsBean, ImageTextViewHolder> {

    private OnItemClickListener itemClickListener;

    public BuildingAdapter() {
        super(R.layout.item_agent_show_build);
    }

    @Override
    public void convert(ImageTextViewHolder helper, RealEstateDetailBean.BuildingsBean item) {
        // The gl_tv view appears only on the first row; setGone with false hides it on all other
        // rows, so a recycled view does not carry it over.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.gl_tv, true);
        } else {
            helper.setGone(R.id.gl_tv, false);
        }
        ImageView imageView = helper.getView(R.id.iv_img);
        // With no pictures the loader is still called, with an empty URL; otherwise the first
        // picture's originalUrl is used.
        if (item.pictures == null || item.pictures.size() == 0) {
            ImageLoader2.loadUrlHighPriorityWithError(mContext, imageView, "");
        } else {
            ImageLoader2.loadUrlHighPriorityWithError(mContext, imageView, item.pictures.get(0).originalUrl);
        }
        LinearLayout itemLayout = helper.getView(R.id.itemView);
        // The entry named "大楼概况" keeps its own name as its label and gets the narrower width.
        if (item.buildingName.equals("大楼概况")) {
            helper.setText(R.id.tv_building_name, item.buildingName);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
            params.width = dpToPx(mContext,105);
            itemLayout.setLayoutParams(params);
        } else {
            // Label rule for other entries: unit numbers and floor are combined when both are
            // present, so units "A1" and floor "3F" give "A1(3F)". When only one is present it is
            // shown alone, and when neither is present the building name is used.
            if (TextUtils.isEmpty(item.buildingUnitNos) && TextUtils.isEmpty(item.buildingFloor)) {
                helper.setText(R.id.tv_building_name, item.buildingName);
            } else if (!TextUtils.isEmpty(item.buildingUnitNos) && TextUtils.isEmpty(item.buildingFloor)) {
                helper.setText(R.id.tv_building_name, item.buildingUnitNos);
            } else if (TextUtils.isEmpty(item.buildingUnitNos) && !TextUtils.isEmpty(item.buildingFloor)) {
                helper.setText(R.id.tv_building_name, item.buildingFloor);
            } else if (!TextUtils.isEmpty(item.buildingUnitNos) && !TextUtils.isEmpty(item.buildingFloor)) {
                helper.setText(R.id.tv_building_name, item.buildingUnitNos + "(" + item.buildingFloor + ")");
            }
            // The width is set in both branches because row views are recycled between overview
            // and normal entries.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
            params.width = dpToPx(mContext,125);
            itemLayout.setLayoutParams(params);
        }

        // Checked rows are fully opaque with dark text; unchecked rows use 0.6 alpha and white
        // text. Only the exact string "1" counts as checked.
        if (item.isCheck != null && item.isCheck.equals("1")) {
            helper.setBackgroundRes(R.id.itemView, R.drawable.rounded_showbuildwi);
            helper.setAlpha(R.id.itemView, 1f);
            helper.setTextColor(R.id.tv_building_name, Color.parseColor("#303133"));
        } else {
            helper.setBackgroundRes(R.id.itemView, R.drawable.rounded_showbuild);
            helper.setAlpha(R.id.itemView, 0.6f);
            helper.setTextColor(R.id.tv_building_name, Color.parseColor("#ffffff"));
        }

        helper.itemView.setOnClickListener(view -> dispatchItemClick(helper, view));
    }

    private void dispatchItemClick(ImageTextViewHolder holder, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.getLayoutPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Multiplies by the display density and truncates toward zero; for example 105dp at density
     * 2.75 gives 288.75, which is returned as 288.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

}
