/*
 * Shows each agent name string as one item_look_agent row, writing it straight into tv_agent_name.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;

import app.adapter.holder.ImageTextViewHolder;

public class AgentNameAdapter extends BaseQuickAdapter<String, ImageTextViewHolder> {

    public AgentNameAdapter() {
        super(R.layout.item_look_agent);
    }


    @Override
    public void convert(ImageTextViewHolder viewHolder, String bean) {

        viewHolder.setText(R.id.tv_agent_name, bean);
    }

}
