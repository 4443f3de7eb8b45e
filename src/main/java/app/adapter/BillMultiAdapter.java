/*
 * Multi-type adapter that maps view type 1 to the item_text_time layout and type 2 to the
 * item_bill_record layout; convert binds nothing, so rows show their layouts as inflated.
 */
package app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.BillMultipleItem;

import java.util.List;

import app.adapter.holder.ImageTextViewHolder;

public class BillMultiAdapter extends BaseMultiItemQuickAdapter<BillMultipleItem, ImageTextViewHolder> {
    public BillMultiAdapter(Context context, List<BillMultipleItem> data) {
        super(data);
        addItemType(1, R.layout.item_text_time);
        addItemType(2, R.layout.item_bill_record);
    }

    @Override
    public void convert(ImageTextViewHolder helper, BillMultipleItem item) {

    }
}
