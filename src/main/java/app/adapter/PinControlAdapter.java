/*
 * Renders selectable unit labels showing UintNo, highlighted when isCheck equals "1". Row taps are
 * forwarded as layout positions to one PinControlClickListener. convert only reads isCheck and
 * never changes it, so a tap moves the highlight only if isCheck changes and the row is rebound.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.PinControl;

import app.adapter.holder.ImageTextViewHolder;

public class PinControlAdapter extends BaseQuickAdapter<PinControl, ImageTextViewHolder> {

    public PinControlAdapter() {
        super(R.layout.item_agent_select_build);
    }

    @Override
    public void convert(ImageTextViewHolder helper, PinControl item) {

        // 数据内容
        helper.setText(R.id.itemView, item.UintNo);

        // Null or any value other than "1" gets the unselected style. Each branch sets both
        // background and color, so a reused holder loses the other state.
        if (item.isCheck != null && item.isCheck.equals("1")) {
            helper.setBackgroundRes(R.id.itemView, R.drawable.rounded_ldbg);
            helper.setTextColor(R.id.itemView, Color.parseColor("#003FD5"));

        } else {
            helper.setBackgroundRes(R.id.itemView, R.drawable.rounded_ldbgno);
            helper.setTextColor(R.id.itemView, Color.parseColor("#000000"));
        }

        helper.itemView.setOnClickListener(v -> onItemClicked(helper, v));
    }


    private PinControlClickListener clickListener;

    private void onItemClicked(ImageTextViewHolder helper, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(helper.getLayoutPosition());
        }
    }

    public void setPinClickListener(PinControlClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface PinControlClickListener {
        void onItemClick(int position);
    }


}
