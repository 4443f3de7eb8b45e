/*
 * Binds selectable name rows: a selected row shows img_qy2 on a white background, and an
 * unselected row hides it on light gray. Tapping a row flips only its own isSelect and redraws all
 * rows, so any number of rows can be selected at once.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ScreenChooseNote;

import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

public class ScreenNoteAdapter extends BaseQuickAdapter<ScreenChooseNote, ImageTextViewHolder> {

    public String filterText = "";
    public int selectedIndex = 0;

    public ScreenNoteAdapter() {
        super(R.layout.item_screen_note);
    }

    @Override
    public void convert(ImageTextViewHolder helper, ScreenChooseNote item) {
        if (item.isSelect) {
            helper.setVisible(R.id.img_qy2, true);
            helper.setBackgroundColor(R.id.li_screen_ti, Color.parseColor("#ffffff"));
        } else {
            helper.setVisible(R.id.img_qy2, false);
            helper.setBackgroundColor(R.id.li_screen_ti, Color.parseColor("#F2F3F5"));
        }
        helper.setText(R.id.tv_tags, item.name);
        // The listener is replaced on each bind and flips the item bound now, the one this row
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isSelect = !item.isSelect;
                notifyDataSetChanged();
            }
        });
    }

    public void setFilterText(String text) {
        this.filterText = text;
        // Redraws only when there is data; setFilterTextQuiet stores the text without any redraw.
        if (AppUtils.isNotEmpty(mData)) {
            notifyDataSetChanged();
        }
    }

    public void setFilterTextQuiet(String text) {
        this.filterText = text;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }
}
