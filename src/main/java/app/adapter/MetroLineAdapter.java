/*
 * Shows a metro-line icon for each item and lets the caller show or hide a tip badge on one row.
 * The badge is set on the currently bound view and not stored in the data, so convert does not
 * reapply it when the row is rebound.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseDetailinfo;
import com.flyco.tablayout.widget.MsgView;

import app.adapter.holder.ImageTextViewHolder;
import app.image.ImageLoader2;
import app.presenter.HomePresenter2;

public class MetroLineAdapter extends BaseQuickAdapter<HouseDetailinfo.MetroLinesBean, ImageTextViewHolder> {
    private HomePresenter2 presenter;

    public MetroLineAdapter() {
        super(R.layout.item_ditie);
    }

    @Override
    public void convert(ImageTextViewHolder helper, HouseDetailinfo.MetroLinesBean item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        // The item's images field is loaded as the icon URL.
        ImageLoader2.loadUrlHighPriority(mContext, imageView, item.images);
    }

    public void setPresenter(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    public void setTipVisible(int position, boolean show) {
        // getViewByPosition returns null when no view is bound at that position, and the
        // visibility is then left unchanged.
        MsgView tipView = (MsgView) getViewByPosition(position, R.id.rtv_msg_tip);
        if (tipView != null) {
            if (show) {
                tipView.setVisibility(View.VISIBLE);
            } else {
                tipView.setVisibility(View.GONE);
            }
        }
    }
}
