/*
 * Binds each news entry to a row with a rounded list picture, its title, description and short
 * date; the adapter sets no click handling.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.DsActivity;

import app.adapter.holder.ImageTextViewHolder;

public class NewsAdapter extends BaseQuickAdapter<DsActivity, ImageTextViewHolder> {
    public NewsAdapter() {
        super(R.layout.item_news);
    }

    @Override
    public void convert(ImageTextViewHolder helper, DsActivity item) {
        helper.loadRoundImage(R.id.iv_news,item.ListPic);
        helper.setText(R.id.tv_news_title,item.Title);
        helper.setText(R.id.tv_news_content,item.Description);
        helper.setText(R.id.tv_news_time,item.ShortDate);
    }
}
