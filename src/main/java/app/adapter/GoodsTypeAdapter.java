/*
 * Lists goods categories as rows with a picture and a name. Tapping a row opens GoodsListAct for
 * that category and passes its id and its name, so the next screen can load the list and set its
 * title.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.GoodsTypes;
import com.zennevan.dsgroupandroid.ui.GoodsListAct;

import app.adapter.holder.ImageTextViewHolder;

/**
 * Desc: 商品类目adapter
 */

public class GoodsTypeAdapter extends BaseQuickAdapter<GoodsTypes, ImageTextViewHolder> {


    public GoodsTypeAdapter() {
        super(R.layout.item_goods_type);
    }

    @Override
    public void convert(ImageTextViewHolder helper, final GoodsTypes goodsType) {
        helper.loadImageUrl(R.id.iv_good_pic, goodsType.Pic);
        helper.setText(R.id.tv_good_type_name, goodsType.GoodsTypeName);
        // Set on every bind so a recycled row opens the category it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsListAct.startLunch(mContext, goodsType.GoodsTypeId, goodsType.GoodsTypeName);
            }
        });
    }
}
