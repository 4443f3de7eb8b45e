/*
 * Binds each AgentCompany in the list to an item_look_agent row, showing only its company name in
 * tv_agent_name; rows get no click handling here.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AgentCompany;

import app.adapter.holder.ImageTextViewHolder;

public class AgentCompanyAdapter2 extends BaseQuickAdapter<AgentCompany, ImageTextViewHolder> {
    public AgentCompanyAdapter2() {
        super(R.layout.item_look_agent);
    }

    @Override
    public void convert(ImageTextViewHolder helper, final AgentCompany item) {
        helper.setText(R.id.tv_agent_name, item.AgentCompanyName);
    }
}
