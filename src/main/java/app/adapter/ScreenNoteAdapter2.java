/*
 * Shows filter categories as a column of tabs. The tab whose isSelect is true gets the img_qy2
 * indicator and a white background, and the others get grey. Taps go to the adapter's own
 * OnItemClickListener, and nothing here changes isSelect, so the listener's owner must update the
 * items and refresh.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ScreenChooseNote;

import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

public class ScreenNoteAdapter2 extends BaseQuickAdapter<ScreenChooseNote, ImageTextViewHolder> {
    public String keyword = "";
    public int selectedIndex = 0;

    public ScreenNoteAdapter2() {
        super(R.layout.item_screen_note);
    }

    @Override
    public void convert(ImageTextViewHolder helper, ScreenChooseNote item) {

        if(item.isSelect){
            helper.setVisible(R.id.img_qy2,true);
            helper.setBackgroundColor(R.id.li_screen_ti, Color.parseColor("#ffffff"));
        }else {
            helper.setVisible(R.id.img_qy2,false);
            helper.setBackgroundColor(R.id.li_screen_ti, Color.parseColor("#F2F3F5"));

        }

        helper.setText(R.id.tv_tags, item.name);



        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it stays right after rows move.
                    listener.onItemClick(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Redraws all rows only when AppUtils.isNotEmpty reports data; setKeyword below stores the
     * keyword without redrawing.
     */
    public void setKeywordAndRefresh(String keyword) {
        this.keyword = keyword;
        if (AppUtils.isNotEmpty(mData)) {
            notifyDataSetChanged();
        }
    }

    /**
     * Takes the nested OnItemClickListener, a different type from BaseQuickAdapter's listener, so
     * this is an overload and leaves the library's own click handling apart.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    private OnItemClickListener listener;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
