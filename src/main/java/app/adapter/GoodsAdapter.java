/*
 * Shows each Goods item as a card with a circular picture, its name, its credit cost and a market
 * reference price line, and opens GoodsDetailAct for that item's GoodsId on tap. The caller
 * supplies the layout.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Goods;
import com.zennevan.dsgroupandroid.ui.GoodsDetailAct;

import app.adapter.holder.ImageTextViewHolder;

public class GoodsAdapter extends BaseQuickAdapter<Goods, ImageTextViewHolder> {

    public GoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(ImageTextViewHolder helper, final Goods item) {
        helper.loadCircleImage(R.id.iv_good_pic, item.Pic);
        helper.setText(R.id.tv_good_name, item.GoodsName);
        // UseCredit is turned into text by concatenation; MarketPrice is shown between the 'market
        // reference price' label and the yuan suffix.
        helper.setText(R.id.tv_good_price, item.UseCredit + "");
        helper.setText(R.id.tv_price, "市场参考价:" + item.MarketPrice + "元");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailAct.startLunch(mContext, item.GoodsId);
            }
        });
    }
}
