/*
 * Shows candidate customers with avatar, name and phone, and tracks one selected row for picking a
 * recommender. Once a HouseRecommend is set, the matching customer gets a "(推荐)" suffix and is
 * preselected. selectedPosition is the index that convert compares against each row's layout
 * position, and setSelectedPosition toggles it on taps. setRecommend and setNewData both search
 * the data for the first customer whose CustomerId equals RecommenderId.
 */
package app.adapter;

import app.core.sdk.util.AppUtils;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseRecommend;
import com.zennevan.dsgroupandroid.model.Recommend;
import com.flyco.tablayout.widget.MsgView;

import androidx.annotation.Nullable;

import java.util.List;
import app.adapter.holder.ImageTextViewHolder;

public class AgentSelectAdapter extends BaseQuickAdapter<Recommend, ImageTextViewHolder> {
    public AgentSelectAdapter() {
        super(R.layout.item_agent_select);
    }

    private HouseRecommend recommend;
    /**
     * Index into getData() of the highlighted row; -1 means none.
     */
    private int selectedPosition = -1;
    private int pendingPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Requires a non-null recommend whenever the list has data, because its RecommenderId is read
     * in the loop. If no row matches, the previous selectedPosition is kept.
     */
    public void setRecommend(HouseRecommend recommend) {
        this.recommend = recommend;

        if (AppUtils.isNotEmpty(getData())) {
            for (int i = 0; i < getData().size(); i++) {
                Recommend r = getData().get(i);
                if (r.CustomerId == recommend.RecommenderId) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void convert(ImageTextViewHolder helper, Recommend item) {
        MsgView indicator = helper.getView(R.id.tv_indicate);
        helper.loadImageUrl(R.id.iv_avatar, item.CustomerPic);

        if (recommend != null && recommend.RecommenderId == item.CustomerId) {
            helper.setText(R.id.tv_info, item.CustomerName + "  " + item.Phone + "(推荐)");
        } else {
            helper.setText(R.id.tv_info, item.CustomerName + "  " + item.Phone);
        }
        if (selectedPosition == helper.getLayoutPosition()) {
            indicator.setBackgroundColor(Color.parseColor("#17AEF4"));
            helper.setTextColor(R.id.tv_info, mContext.getResources().getColor(R.color.color_333333));
        } else {
            indicator.setBackgroundColor(Color.WHITE);
            helper.setTextColor(R.id.tv_info, mContext.getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * Choosing the selected row again clears the selection. With 2 selected,
     * setSelectedPosition(2) gives -1, and then setSelectedPosition(3) gives 3.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition == position) {
            selectedPosition = -1;
            notifyDataSetChanged();
        } else {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public void setNewData(@Nullable List<Recommend> data) {
        // The list is replaced first so the search below runs over the new rows. The selection is
        // then reset and reapplied to the recommender's row, or left at -1.
        super.setNewData(data);

        selectedPosition = -1;
        if (AppUtils.isNotEmpty(getData()) && recommend != null) {
            for (int i = 0; i < getData().size(); i++) {
                Recommend r = getData().get(i);
                if (r.CustomerId == recommend.RecommenderId) {
                    selectedPosition = i;
                    break;
                }
            }
        }
    }

    public HouseRecommend getRecommend() {
        return recommend;
    }
}
