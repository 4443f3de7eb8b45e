/*
 * Shows the houses attached to a viewing record: picture, name, viewing result and an optional row
 * of unsatisfactory reasons. The result text picks one of three badge styles, and a nested
 * horizontal list renders the reasons. Deletion happens outside: the delete icon reports the row
 * position to a registered OnItemClickListener, and setDeleteTag hides that icon. Tapping the row
 * opens ChooseIntentionAct with the house and its current result so the intention can be edited.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ChooseHouseBean;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageDetail;
import com.zennevan.dsgroupandroid.ui.my.ChooseIntentionAct;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.NonInterceptRecyclerView;

import app.adapter.holder.ImageTextViewHolder;
import app.image.ImageLoader2;

public class HouseWithSeeAdapter extends BaseQuickAdapter<HousingWithSeeManageDetail.HousesBean, ImageTextViewHolder> {


    private int itemWidth;
    /**
     * Receives delete taps; while it is null those taps are ignored.
     */
    private OnItemClickListener clickListener;

    /**
     * When null or empty, the delete icon shows on every row; any other text hides it.
     */
    public String deleteTag = "";


    public HouseWithSeeAdapter() {
        super(R.layout.item_band_look_choose2);
    }


    /**
     * Reads the layout position at click time, so the reported index reflects where the row sits
     * now, not where it was when bound.
     */
    private void onDeleteClick(ImageTextViewHolder holder, View v) {
        if (null != clickListener) {
            clickListener.onItemClick(holder.getLayoutPosition());
        }
    }


    @Override
    public void convert(ImageTextViewHolder helper, HousingWithSeeManageDetail.HousesBean item) {
        ImageView ivImg = helper.getView(R.id.iv_pic);
        ImageLoader2.loadUrlWithPlaceholder(mContext, ivImg, item.houseImageUrl, R.mipmap.no_house_pic, R.mipmap.no_house_pic);
        helper.setText(R.id.tv_name, item.houseName);
        helper.setText(R.id.tv_purpose, item.withSeeResultName);
        // A null or empty reason list collapses the whole reason block, so rows without reasons
        // take no space.
        if (item.unsatisfactoryReasonNames == null || item.unsatisfactoryReasonNames.size() == 0) {
            helper.setGone(R.id.lin_reson, false);
        } else {
            helper.setVisible(R.id.lin_reson, true);

            NonInterceptRecyclerView rvReson = helper.getView(R.id.rv_reson);
            // A new layout manager and LookChooseAdapter are built on each bind, so a recycled row
            // never keeps the reasons of its previous item.
            rvReson.setLayoutManager(new FullyLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            LookChooseAdapter lookChooseAdapter = new LookChooseAdapter(item.withSeeResultName);
            rvReson.setAdapter(lookChooseAdapter);
            lookChooseAdapter.setNewData(item.unsatisfactoryReasonNames);
        }


        // Only these three result texts restyle the badge; any other value keeps the background
        // and color the view already had.
        if (item.withSeeResultName.equals("意向不明")) {
            helper.setBackgroundRes(R.id.tv_purpose, R.drawable.round_text_yixiang1);
            helper.setTextColor(R.id.tv_purpose, Color.parseColor("#F1913D"));
        } else if (item.withSeeResultName.equals("无意向")) {
            helper.setBackgroundRes(R.id.tv_purpose, R.drawable.round_text_yixiang2);
            helper.setTextColor(R.id.tv_purpose, Color.parseColor("#626366"));
        } else if (item.withSeeResultName.equals("有意向")) {
            helper.setBackgroundRes(R.id.tv_purpose, R.drawable.round_text_yixiang3);
            helper.setTextColor(R.id.tv_purpose, Color.parseColor("#00A26C"));
        }

        // Decided per bind from the shared deleteTag, so one call to setDeleteTag affects every
        // row at its next bind.
        if (deleteTag != null && !deleteTag.equals("")) {
            helper.setGone(R.id.iv_delete, false);
        } else {
            helper.setVisible(R.id.iv_delete, true);
        }
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        iv_delete.setOnClickListener(v -> onDeleteClick(helper, v));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds fresh beans that carry only the house id, the name and the result fields,
                // rather than passing the bound item itself.
                ChooseHouseBean.ItemsBean bean = new ChooseHouseBean.ItemsBean();
                bean.houseId = item.houseId;
                bean.houseName = item.houseName;

                HousingWithSeeManageDetail.HousesBean houseDetail = new HousingWithSeeManageDetail.HousesBean();
                houseDetail.withSeeResultName = item.withSeeResultName;
                houseDetail.unsatisfactoryReasonNames = item.unsatisfactoryReasonNames;
                houseDetail.unsatisfactoryReasonId = item.unsatisfactoryReasonId;
                ChooseIntentionAct.startLunch(mContext, bean, "", houseDetail);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    public void setDeleteTag(String deleteTag) {
        this.deleteTag = deleteTag;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
