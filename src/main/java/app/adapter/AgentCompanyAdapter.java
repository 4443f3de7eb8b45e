/*
 * Binds each agent company to a row of the item_agent layout and shows only its name;
 * BaseQuickAdapter calls convert once for each row it binds.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AgentCompany;

import app.adapter.holder.ImageTextViewHolder;

public class AgentCompanyAdapter extends BaseQuickAdapter<AgentCompany, ImageTextViewHolder> {
    public AgentCompanyAdapter() {
        super(R.layout.item_agent);
    }

    @Override
    public void convert(ImageTextViewHolder helper, AgentCompany item) {
        helper.setText(R.id.tv_agent_name,item.AgentCompanyName);
    }
}
