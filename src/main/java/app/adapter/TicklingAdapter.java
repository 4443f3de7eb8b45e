/*
 * Single-choice list of options where choosing the checked row again unchecks it. convert writes
 * the check state back into each item's isCheck, so the caller can read the choice from the data
 * as well as from the views.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Tickling;

import app.adapter.holder.ImageTextViewHolder;

public class TicklingAdapter extends BaseQuickAdapter<Tickling, ImageTextViewHolder> {

    private int selectedPosition = -1;

    /**
     * Holds whether the row at selectedPosition is checked; it starts false, and is recomputed on
     * each setSelectedPosition call.
     */
    private boolean selectedChecked = false;

    public TicklingAdapter() {
        super(R.layout.item_tickling);
    }

    @Override
    public void convert(ImageTextViewHolder helper, Tickling item) {
        // Any name containing "完成" is shown as "已完成"; every other name is shown unchanged.
        if (item.Name.indexOf("完成") != -1) {
            helper.setText(R.id.tv_tickling, "已完成");
        } else {
            helper.setText(R.id.tv_tickling, item.Name);
        }

        // Each call setting the same position again flips the check, so setting the same position
        // twice unchecks it. All other rows are reset to unchecked.
        if (selectedPosition == helper.getLayoutPosition()) {
            item.isCheck = selectedChecked;
            helper.getView(R.id.tv_tickling).setSelected(selectedChecked);
        } else {
            item.isCheck = false;
            helper.getView(R.id.tv_tickling).setSelected(false);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // A new position gives true, and the same position inverts the current value. For example,
        // from -1 choosing 2 gives true, 2 again gives false, and 2 once more gives true.
        selectedChecked = this.selectedPosition != selectedPosition || !selectedChecked;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}
