/*
 * Loads each string as an image URL into a circular picture, one per row.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;

import app.adapter.holder.ImageTextViewHolder;

public class PicAdapter extends BaseQuickAdapter<String, ImageTextViewHolder> {
    public PicAdapter() {
        super(R.layout.item_pic);
    }

    @Override
    public void convert(ImageTextViewHolder helper, String item) {
        helper.loadCircleImage(R.id.iv_pic,item);

    }
}
