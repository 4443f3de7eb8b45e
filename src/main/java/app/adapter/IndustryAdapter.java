/*
 * Industry list in which the blue highlight comes from one of two sources. After
 * setSelectedPosition picks a row, only that row is blue. Before any pick (-1), the row whose NAME
 * equals the name given to the constructor is blue.
 */
package app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.GetListByGeneralTable;

import app.adapter.holder.ImageTextViewHolder;

public class IndustryAdapter extends BaseQuickAdapter<GetListByGeneralTable, ImageTextViewHolder> {

    /**
     * -1 until the caller picks a row, which switches convert from name matching to position
     * matching.
     */
    private int selectedPosition = -1;
    public String industryName = "";

    public IndustryAdapter(String name) {
        super(R.layout.item_industry2);
        industryName = name;
    }

    @Override
    public void convert(ImageTextViewHolder helper, GetListByGeneralTable item) {
        helper.setText(R.id.tv_industry, item.NAME);
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tv_industry, Color.parseColor("#1C5FFF"));
        } else {
            helper.setTextColor(R.id.tv_industry, Color.parseColor("#18181A"));
        }

        // Once any row has been picked, the early return skips the name check, so the constructor
        // name no longer highlights anything.
        if (selectedPosition != -1) {
            return;
        }
        //根据所获取的信息默认给予选择
        if (industryName.equals("") || industryName.equals("请选择") || !industryName.equals(item.NAME)) {
            helper.setTextColor(R.id.tv_industry, Color.parseColor("#18181A"));
        } else {
            helper.setTextColor(R.id.tv_industry, Color.parseColor("#1C5FFF"));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Every row is redrawn so the old highlight is cleared and the early return takes effect
        // on all rows.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
