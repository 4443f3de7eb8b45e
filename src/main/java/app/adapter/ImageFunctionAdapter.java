/*
 * Shows function entries as text chips labelled name(icon), styled as highlighted when isShowPoint
 * is true and greyed otherwise. Taps are forwarded to a single OnItemClickListener with the row
 * position. setPointVisible changes the badge of a row already on screen without rebinding.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.FuncEntity;
import com.flyco.tablayout.widget.MsgView;
import app.adapter.holder.ImageTextViewHolder;

public class ImageFunctionAdapter extends BaseQuickAdapter<FuncEntity, ImageTextViewHolder> {
    public ImageFunctionAdapter() {
        super(R.layout.item_image_function);
    }
    @Override
    public void convert(ImageTextViewHolder helper, FuncEntity item) {
        helper.setText(R.id.tv_func_name, item.name +"("+item.icon+")");
        if (item.isShowPoint) {
            helper.setBackgroundRes(R.id.tv_func_name, R.drawable.rounded_corners_imgtitle);
            helper.setTextColor(R.id.tv_func_name, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundRes(R.id.tv_func_name, R.drawable.rounded_corners_imgtitle2);
            helper.setTextColor(R.id.tv_func_name, Color.parseColor("#949599"));

        }

        // The listener field is read at click time, so setOnItemClickListener may be called after
        // rows are bound.
        helper.itemView.setOnClickListener(v -> notifyItemClicked(helper, v));

    }

    private void notifyItemClicked(ImageTextViewHolder helper, View v) {
        OnItemClickListener listener = ImageFunctionAdapter.this.listener;
        if (listener != null) {
            // Uses the layout position at click time; nothing happens while no listener is set.
            listener.onItemClick(helper.getLayoutPosition());
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setPointVisible(int position, boolean visible) {
        // getViewByPosition finds the view only for a row that is currently bound. Otherwise null
        // comes back and nothing changes.
        TextView tv_msg_tip = (MsgView) getViewByPosition(position, R.id.rtv_msg_tip);
        if (tv_msg_tip != null) {
            if (visible) {
                tv_msg_tip.setVisibility(View.VISIBLE);
            } else {
                tv_msg_tip.setVisibility(View.GONE);
            }
        }

    }

}
