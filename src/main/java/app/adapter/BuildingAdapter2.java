/*
 * Binds building cards with a label built from the unit and floor fields, a thumbnail from the
 * first picture, and highlighted styling when isCheck is "1". Clicks are forwarded as the row's
 * layout position to the OnItemClickListener supplied by the caller. Highlighting comes from item
 * data, so the caller must change isCheck and refresh rows to move it.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.RealEstateDetailBean;

import app.adapter.holder.ImageTextViewHolder;
import app.image.ImageLoader2;

public class BuildingAdapter2 extends BaseQuickAdapter<RealEstateDetailBean.BuildingsBean, ImageTextViewHolder> {
    private OnItemClickListener listener;

    public BuildingAdapter2() {
        super(R.layout.item_agent_show_list_build);
    }

    @Override
    public void convert(final ImageTextViewHolder holder, RealEstateDetailBean.BuildingsBean item) {

        // gl_tv is shown only on the first row and gl_tv2 only on the last; setGone with false
        // hides the view. Both are decided at bind time, so a row that stops being last keeps
        // gl_tv2 until it is rebound.
        if (holder.getLayoutPosition() == 0) {
            holder.setVisible(R.id.gl_tv, true);
        } else {
            holder.setGone(R.id.gl_tv, false);
        }
        boolean isLast = holder.getLayoutPosition() == getItemCount() - 1;
        if (isLast) {
            holder.setVisible(R.id.gl_tv2, true);
        } else {
            holder.setGone(R.id.gl_tv2, false);
        }

        // 只有楼栋
        //  1栋  1栋(2楼)  2楼
        if (TextUtils.isEmpty(item.buildingUnitNos) && TextUtils.isEmpty(item.buildingFloor)) {
            holder.setText(R.id.tv_building_name, item.buildingName);
        } else if (!TextUtils.isEmpty(item.buildingUnitNos) && TextUtils.isEmpty(item.buildingFloor)) {
            holder.setText(R.id.tv_building_name, item.buildingUnitNos);
        } else if (TextUtils.isEmpty(item.buildingUnitNos) && !TextUtils.isEmpty(item.buildingFloor)) {
            holder.setText(R.id.tv_building_name, item.buildingFloor);
        } else if (!TextUtils.isEmpty(item.buildingUnitNos) && !TextUtils.isEmpty(item.buildingFloor)) {
            holder.setText(R.id.tv_building_name, item.buildingUnitNos + "(" + item.buildingFloor + ")");
        }

        ImageView iv = holder.getView(R.id.iv_img);
        // When the picture list is null or empty, the loader receives an empty URL; otherwise only
        // the first picture's originalUrl is used.
        if (item.pictures == null || item.pictures.size() == 0) {
            ImageLoader2.loadRoundedCornersDefault(mContext, iv, "");
        } else {
            ImageLoader2.loadRoundedCornersDefault(mContext, iv, item.pictures.get(0).originalUrl);
        }
        // Only the exact string "1" selects the blue style; null or any other value gets the
        // default style.
        if (item.isCheck != null && item.isCheck.equals("1")) {
            holder.setBackgroundRes(R.id.itemView, R.drawable.rounded_showbuildlist2);
            holder.setTextColor(R.id.tv_building_name, Color.parseColor("#1C5FFF"));
        } else {
            holder.setBackgroundRes(R.id.itemView, R.drawable.rounded_showbuildlist);
            holder.setTextColor(R.id.tv_building_name, Color.parseColor("#303133"));
        }
        holder.itemView.setOnClickListener(view -> notifyListener(holder, view));

    }

    /**
     * 通知监听器点击事件
     */
    private void notifyListener(ImageTextViewHolder holder, View view) {
        // The listener and the position are both read at click time, so a listener set after
        // binding is still used.
        OnItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(holder.getLayoutPosition());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
