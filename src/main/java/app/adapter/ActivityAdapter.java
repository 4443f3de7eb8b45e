/*
 * Binds each DsActivity to the item_acticity row layout by loading its ListPic into the rounded
 * image view; no text or click handling is set here.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.DsActivity;

import app.adapter.holder.ImageTextViewHolder;

public class ActivityAdapter extends BaseQuickAdapter<DsActivity, ImageTextViewHolder> {

    public ActivityAdapter() {
        super(R.layout.item_acticity);
    }

    @Override
    public void convert(ImageTextViewHolder helper, DsActivity item) {
        helper.loadRoundImage(R.id.iv_pic, item.ListPic);
    }

}
