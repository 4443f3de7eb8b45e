/*
 * Binds agent profile rows with avatar, name, company, main business, working years and district,
 * and opens AgentPersonAct for the row's CustomerId when the row is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AgentMyInfo;
import com.zennevan.dsgroupandroid.ui.my.AgentPersonAct;
import app.adapter.holder.ImageTextViewHolder;

public class AgentApproveAdapter extends BaseQuickAdapter<AgentMyInfo, ImageTextViewHolder> {

    public AgentApproveAdapter() {
        super(R.layout.item_agent_approve);
    }

    /**
     * Static accessor for the base adapter's mContext, used by the row click listener to start the
     * profile screen.
     */
    public static Context getContext(AgentApproveAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(ImageTextViewHolder helper, AgentMyInfo info) {

        helper.loadImageUrl(R.id.iv_avatar,info.AgentPic);
        helper.setText(R.id.tv_name, info.AgentName);
        helper.setText(R.id.tv_company_name, info.AgentCompany);
        helper.setText(R.id.tv_business, info.MainBusiness);
        helper.setText(R.id.tv_year, info.WorkingYear);
        helper.setText(R.id.tv_province, info.District);

        helper.getView(R.id.iv_talk).setOnClickListener(view->{});

        // Each bind replaces this listener, so a recycled row opens the agent it currently shows
        // rather than the one captured by an earlier bind.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgentPersonAct.startLunch(getContext(AgentApproveAdapter.this), info.CustomerId);
            }
        });


    }

}
