/*
 * Lists config items by name for a pop-up selector and colours the name of the selected row with
 * one colour and every other row with another.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ConfigItem;

import java.util.List;

import app.adapter.holder.ImageTextViewHolder;

public class ConfigItemAdapter extends BaseQuickAdapter<ConfigItem, ImageTextViewHolder> {

    public ConfigItemAdapter() {
        super(R.layout.item_pop_select);
    }

    public ConfigItemAdapter(List<ConfigItem> data) {
        super(R.layout.item_pop_select, data);
    }

    @Override
    public void convert(ImageTextViewHolder helper, ConfigItem item) {
        // The row's layout position is compared with selectedPosition; the initial -1 matches no
        // row, so nothing is highlighted until a selection is set.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.color_3ABDE5));
        } else {
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.color_8C8C8C));
        }
        helper.setText(R.id.name, item.Name);
    }
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // All rows are rebound so the row that was highlighted before goes back to the normal
        // colour.
        notifyDataSetChanged();
    }
}
