/*
 * Single-choice list of SubWay entries that shows each entry's Name. The row whose layout position
 * equals selection is tinted in the highlight colour and the rest in grey.
 */
package app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.SubWay;

import java.util.List;

import app.adapter.holder.ImageTextViewHolder;

public class SubWayAdapter extends BaseQuickAdapter<SubWay, ImageTextViewHolder> {
    private int selection;

    public SubWayAdapter(@Nullable List<SubWay> data) {
        super(R.layout.item_pop_select, data);
        // Starting at -1 means no row is highlighted; setSelection rebinds all rows through
        // notifyDataSetChanged so that only the new row keeps the highlight.
        selection = -1;
    }

    @Override
    public void convert(ImageTextViewHolder helper, SubWay item) {
        if (selection == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.color_3ABDE5));
        } else {
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.color_8C8C8C));
        }
        helper.setText(R.id.name, item.Name);
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }
}
