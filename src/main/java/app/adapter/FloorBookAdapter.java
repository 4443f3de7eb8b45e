/*
 * Shows brochures in two modes. Outside edit mode a tap opens the brochure detail web page built
 * from the item's fields. In edit mode a tap toggles selection, updates selectedBrochures, posts
 * the whole current selection as a List on RxBus and redraws that row. Turning edit mode off
 * clears both the per-item isSelected flags and the map, and every mode change redraws the whole
 * list.
 */
package app.adapter;

import android.util.ArrayMap;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Brochure;
import com.zennevan.dsgroupandroid.ui.FloorBookDetailAct;
import com.zennevan.emtandroid.base.WebViewActivity;

import app.adapter.holder.ImageTextViewHolder;
import app.base.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FloorBookAdapter extends BaseQuickAdapter<Brochure, ImageTextViewHolder> {

    private boolean editMode = false;
    /**
     * Selected brochures are keyed by RentBrochureId, so selecting the same id twice keeps one
     * entry. getSelectedBrochures hands out this live map itself.
     */
    private ArrayMap<Integer, Brochure> selectedBrochures = new ArrayMap<>();

    public FloorBookAdapter() {
        super(R.layout.item_floor_book);
    }


    private void onDetailClick(Brochure item, View view) {
        FloorBookDetailAct.launch(new WebViewActivity.LaunchBuilder()
                .setUrl(item.DetailUrl)
                .setContext(mContext)
                .setShow(false)
                .setImgUrl(item.Pic)
                .setId(item.RentBrochureId + "")
                .setBelongToMe(item.BelongTome)
                .setType(item.RentBrochureType)
                .setName(item.RentBrochureName)
                .setContent(item.RentBrochureNotice)
                .setTitle("楼书详情"));
    }


    private void onSelectClick(Brochure item, ImageTextViewHolder helper, View view) {
        item.isSelected = !item.isSelected;
        if (item.isSelected) {
            selectedBrochures.put(item.RentBrochureId, item);
        } else {
            if (selectedBrochures.containsKey(item.RentBrochureId)) {
                selectedBrochures.remove(item.RentBrochureId);
            }
        }
        // A new list is built from the map on every toggle, so subscribers always receive the full
        // selection, which may be empty, not just the item that changed.
        List<Brochure> selected = new ArrayList<>();
        for (Map.Entry<Integer, Brochure> entry : selectedBrochures.entrySet()) {
            selected.add(entry.getValue());
        }
        RxBus.getInstance().post(selected);
        // Rebinding the row makes convert choose the selected or unselected icon from the flag
        // that just changed.
        notifyItemChanged(helper.getLayoutPosition());
    }

    @Override
    public void convert(ImageTextViewHolder helper, Brochure item) {
        helper.loadCircleImage(R.id.iv_pic, item.Pic)
                .setText(R.id.tv_book_name, item.RentBrochureName)
                .setText(R.id.tv_book_author,item.CreateUserId)
                .setText(R.id.tv_book_time, item.CreateTime);
        if (!editMode) {
            helper.setVisible(R.id.iv_selected, false);
            helper.itemView.setOnClickListener(v -> onDetailClick(item,v));
        } else {
            helper.setVisible(R.id.iv_selected, true);
            // A row counts as selected if its own flag is set or its id is in the map, so a
            // reloaded Brochure object with the same id still shows as selected.
            if (!item.isSelected && !selectedBrochures.containsKey(item.RentBrochureId)) {
                helper.setImageResource(R.id.iv_selected, R.mipmap.book_unseleted);
            } else {
                helper.setImageResource(R.id.iv_selected, R.mipmap.book_seleted);
            }

            helper.itemView.setOnClickListener(v -> onSelectClick(item,helper,v));
        }
    }

    public ArrayMap<Integer, Brochure> getSelectedBrochures() {
        return selectedBrochures;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * 设置编辑模式
     *
     * @param editMode true 编辑模式，否则为非编辑模式
     */

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Only leaving edit mode clears the selection; entering it keeps the existing state. Each
        // selected id is matched against every item in mData to reset isSelected.
        if (!editMode) {
            if (selectedBrochures.size() > 0) {
                for (Map.Entry<Integer, Brochure> entry : selectedBrochures.entrySet()) {
                    for (Brochure brochure : mData) {
                        if (brochure.RentBrochureId == entry.getKey()) {
                            brochure.isSelected = false;
                        }
                    }
                }
                selectedBrochures.clear();
            }

        }
        notifyDataSetChanged();
    }
}
