/*
 * Lists chosen Brochure items by name with a delete icon. Taps on iv_delete go to the adapter's
 * child click listener, so the owner of the adapter handles removal.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Brochure;

import app.adapter.holder.ImageTextViewHolder;

public class SelectedBookAdapter extends BaseQuickAdapter<Brochure, ImageTextViewHolder> {
    public SelectedBookAdapter() {
        super(R.layout.item_selected_book);
    }

    @Override
    public void convert(ImageTextViewHolder helper, Brochure item) {
        helper.setText(R.id.tv_book_name, item.RentBrochureName);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
