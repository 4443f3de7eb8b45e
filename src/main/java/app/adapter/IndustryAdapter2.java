/*
 * Single-select industry list in which only the row whose adapter position equals selectedPosition
 * shows the check mark. setSelectedPosition rebinds every row so the previous mark clears, and -1
 * selects nothing.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Industry;

import app.adapter.holder.ImageTextViewHolder;

public class IndustryAdapter2 extends BaseQuickAdapter<Industry, ImageTextViewHolder> {

    private int selectedPosition=-1;

    public IndustryAdapter2() {
        super(R.layout.item_industry);
    }

    @Override
    public void convert(ImageTextViewHolder helper, Industry item) {
        helper.setText(R.id.tv_industry, item.Name);
        // The adapter position is compared here, so callers must pass selections in that same
        // position space.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setVisible(R.id.iv_selected, true);
        } else {
            helper.setVisible(R.id.iv_selected, false);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
