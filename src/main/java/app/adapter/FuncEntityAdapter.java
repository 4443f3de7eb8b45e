/*
 * Renders function entries as labels whose colors depend on isShowPoint. Taps are reported as
 * positions through one FuncEntityClickListener, set by setFuncClickListener. setMsgTipVisible
 * toggles a MsgView badge on a row that is already shown, looking the view up by its position.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.FuncEntity;
import com.flyco.tablayout.widget.MsgView;

import app.adapter.holder.ImageTextViewHolder;

public class FuncEntityAdapter extends BaseQuickAdapter<FuncEntity, ImageTextViewHolder> {
    public FuncEntityAdapter() {
        super(R.layout.item_image_function2);
    }

    @Override
    public void convert(ImageTextViewHolder helper, FuncEntity item) {

        // 数据内容
        helper.setText(R.id.tv_func_name, item.name);

        // Flagged entries get black text on a rounded background. Others get white text and
        // background resource 0, which clears any background a reused holder carried.
        if (item.isShowPoint) {
            helper.setTextColor(R.id.tv_func_name, Color.parseColor("#000000"));
            helper.setBackgroundRes(R.id.tv_func_name, R.drawable.rounded_corners_imgtitle3);

        } else {
            helper.setTextColor(R.id.tv_func_name, Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.tv_func_name, 0);
        }

        helper.itemView.setOnClickListener(v -> onItemClicked(helper, v));
    }


    private FuncEntityClickListener clickListener;

    private void onItemClicked(ImageTextViewHolder helper, View v) {

        if (clickListener != null) {
            // Layout position is read at tap time. Taps are dropped while no listener is set.
            clickListener.onItemClick(helper.getLayoutPosition());
        }
    }


    public void setFuncClickListener(
            FuncEntityClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }


    public interface FuncEntityClickListener {
        void onItemClick(int position);
    }


    // 在页面上设置是否展示通知红点标识
    public void setMsgTipVisible(int position, boolean isVisible) {
        // If no view is found for the position, this yields null and the call changes nothing.
        MsgView rtv_msg_tip = (MsgView) getViewByPosition(position, R.id.rtv_msg_tip);
        if (rtv_msg_tip != null) {
            if (isVisible) {
                rtv_msg_tip.setVisibility(View.VISIBLE);
            } else {
                rtv_msg_tip.setVisibility(View.GONE);
            }
        }
    }


}
