/*
 * Binds favourited houses to rows showing image, name, district and address, area and price. A tap
 * on the cancel area becomes a callback carrying the row's position, sent to the listener given to
 * setCancelListener.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import app.adapter.holder.ImageTextViewHolder;

public class CollectAdapter extends BaseQuickAdapter<HouseDetail, ImageTextViewHolder> {
    private OnCancelClickListener cancelListener;

    public CollectAdapter() {
        super(R.layout.item_collect);
    }

    @Override
    public void convert(ImageTextViewHolder helper, HouseDetail item) {
        helper.loadCircleImage(R.id.iv_img, item.Pic);
        helper.setText(R.id.tv_house_name, item.Name);
        helper.setText(R.id.tv_address, item.District + " " + item.Address);
        // Area is wrapped with a label and unit, so "120" shows as "面积:120㎡".
        helper.setText(R.id.tv_area, "面积:" + item.Area + "㎡");
        helper.setText(R.id.tv_price, item.UnitPrice);
        helper.getView(R.id.lin_cancel).setOnClickListener(v -> onCancelClicked(helper, v));
    }

    /**
     * Position is read at tap time with getLayoutPosition, so it matches the row's current place;
     * taps are ignored while no listener is set.
     */
    private void onCancelClicked(ImageTextViewHolder helper, View v) {
        if (cancelListener != null) {
            cancelListener.onCancel(helper.getLayoutPosition());
        }
    }

    public void setCancelListener(OnCancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface OnCancelClickListener {
        void onCancel(int position);
    }
}
