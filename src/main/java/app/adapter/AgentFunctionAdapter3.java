/*
 * Shows a list of function entries, each with an icon, a name and an optional tip badge, and turns
 * a tap into opening a brochure-selection screen. The row's position, not the entry's content,
 * decides which BrochureType is passed on. Positions 0 to 3 open ChooseConditionAct and position 4
 * opens ChooseIndividuationAct, so the data must keep that order.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.FuncEntity;
import com.zennevan.dsgroupandroid.ui.ChooseConditionAct;
import com.zennevan.dsgroupandroid.ui.ChooseIndividuationAct;
import com.zennevan.dsgroupandroid.ui.NewFloorBookAct;
import com.flyco.tablayout.widget.MsgView;

import app.adapter.holder.ImageTextViewHolder;

public class AgentFunctionAdapter3 extends BaseQuickAdapter<FuncEntity, ImageTextViewHolder> {
    public AgentFunctionAdapter3() {
        super(R.layout.item_agent_function);
    }

    @Override
    public void convert(final ImageTextViewHolder helper, final FuncEntity item) {
        helper.setImageResource(R.id.iv_icon, item.icon);
        helper.setText(R.id.tv_func_name, item.name);
        MsgView rtvMsgTip = helper.getView(R.id.rtv_msg_tip);
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        if (item.isShowPoint) {
            rtvMsgTip.setVisibility(View.VISIBLE);
        } else {
            rtvMsgTip.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(v -> AgentFunctionAdapter3.this.onFunctionClick(helper, v));
    }

    private void onFunctionClick(ImageTextViewHolder helper, View v) {
        NewFloorBookAct.BrochureType type = null;
        // Any other position leaves type null, and that null is passed to ChooseConditionAct as
        // is.
        switch (helper.getLayoutPosition()) {
            case 0:
                type = NewFloorBookAct.BrochureType.PROVINCE;
                break;
            case 1:
                type = NewFloorBookAct.BrochureType.NEW_BUILD;
                break;
            case 2:
                type = NewFloorBookAct.BrochureType.PRICE;
                break;
            case 3:
                type = NewFloorBookAct.BrochureType.BUILD;
                break;
            case 4://个性化
                type = NewFloorBookAct.BrochureType.INDIVIDUATION;
                // Returns early so ChooseConditionAct is not started as well.
                ChooseIndividuationAct.startLunch(mContext, type);
                return;
        }
        ChooseConditionAct.startLunch(mContext, type);
    }
}
