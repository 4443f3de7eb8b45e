/*
 * Single-choice string list: the row whose layout position equals selection is tinted in the
 * highlight colour and every other row in grey.
 */
package app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;

import java.util.List;

import app.adapter.holder.ImageTextViewHolder;

public class PopSelectStringAdapter extends BaseQuickAdapter<String, ImageTextViewHolder> {
    /**
     * -1 means no row is highlighted. setSelection redraws every row, so the previously
     * highlighted row returns to grey.
     */
    private int selection = -1;

    public PopSelectStringAdapter(@Nullable List<String> data) {
        super(R.layout.item_pop_select, data);
    }

    @Override
    public void convert(ImageTextViewHolder helper, String item) {
        if (selection == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.color_3ABDE5));
        } else {
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.color_8C8C8C));
        }
        helper.setText(R.id.name, item);
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }
}
