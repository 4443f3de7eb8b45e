/*
 * Binds each function entry to a row showing its icon resource and name, plus a badge that is
 * shown when isShowPoint is true and removed from the layout otherwise.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.FuncEntity;
import com.flyco.tablayout.widget.MsgView;
import app.adapter.holder.ImageTextViewHolder;

public class AgentFunctionAdapter2 extends BaseQuickAdapter<FuncEntity, ImageTextViewHolder> {
    public AgentFunctionAdapter2() {
        super(R.layout.item_agent_function);
    }

    @Override
    public void convert(ImageTextViewHolder helper, FuncEntity item) {
        helper.setImageResource(R.id.iv_icon, item.icon);
        helper.setText(R.id.tv_func_name, item.name);

        MsgView msgView = helper.getView(R.id.rtv_msg_tip);
        // Both branches set visibility because holders are recycled and would otherwise keep the
        // previous item's badge state.
        if (item.isShowPoint) {
            msgView.setVisibility(View.VISIBLE);
        } else {
            msgView.setVisibility(View.GONE);
        }
    }
}
