/*
 * Shows similar buildings as cards with name, unit price and cover picture, which ImageLoader2
 * loads from CoverPic.
 */
package app.adapter;

import androidx.annotation.Nullable;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.BuildingTitle;

import app.adapter.holder.ImageTextViewHolder;
import app.image.ImageLoader2;

import java.util.List;

public class SimilarHouseAdapter extends BaseQuickAdapter<BuildingTitle, ImageTextViewHolder> {
    public SimilarHouseAdapter(@Nullable List<BuildingTitle> data) {
        super(R.layout.item_similar, data);
    }

    @Override
    public void convert(ImageTextViewHolder helper, BuildingTitle item) {
        helper.setText(R.id.tv_name, item.Name);
        // UnitPrice is shown as given, without the unit stripping done in the agent list adapters.
        helper.setText(R.id.tv_price, item.UnitPrice);
        ImageView img = helper.getView(R.id.iv_img);
        ImageLoader2.loadUrl(mContext, img, item.CoverPic);
    }
}
