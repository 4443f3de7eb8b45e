/*
 * Binds each PinControl2 to a one-text row that shows its unitNo and is styled as checked or
 * unchecked from isCheck. Row taps reach the caller only as positions, through the listener given
 * to setItemClickListener. The adapter never changes isCheck itself, so the caller must update the
 * data and rebind to move the highlight.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.PinControl2;

import app.adapter.holder.ImageTextViewHolder;

public class AgentBuildSelectAdapter extends BaseQuickAdapter<PinControl2, ImageTextViewHolder> {
    private OnItemClickListener itemClickListener;


    public AgentBuildSelectAdapter() {
        super(R.layout.item_agent_select_build);
    }

    @Override
    public void convert(ImageTextViewHolder helper, PinControl2 item) {
        helper.setText(R.id.itemView, item.unitNo);
        // Only the exact string "1" counts as checked; null or any other value gets the unchecked
        // background and black text.
        if (item.isCheck != null && item.isCheck.equals("1")) {
            helper.setBackgroundRes(R.id.itemView, R.drawable.rounded_ldbg);
            helper.setTextColor(R.id.itemView,Color.parseColor("#003FD5"));
        } else {
            helper.setBackgroundRes(R.id.itemView, R.drawable.rounded_ldbgno);
            helper.setTextColor(R.id.itemView,Color.parseColor("#000000"));
        }

        helper.itemView.setOnClickListener(view -> dispatchItemClick(helper, view));
    }

    /**
     * Reads getLayoutPosition at click time rather than keeping the position from bind time, so
     * the reported index stays current after rows are inserted or moved.
     */
    private void dispatchItemClick(ImageTextViewHolder holder, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.getLayoutPosition());
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
