/*
 * Shows one agent contract per row, filling in only the agent company's contact name and phone;
 * the adapter keeps no state of its own.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AgentContract;

import app.adapter.holder.ImageTextViewHolder;

public class ContractAdapter2 extends BaseQuickAdapter<AgentContract, ImageTextViewHolder> {


    public ContractAdapter2() {
        super(R.layout.item_look_contract);
    }

    @Override
    public void convert(ImageTextViewHolder helper, AgentContract item) {

        helper.setText(R.id.tv_contract_name,item.AgentCompanyContact);
        helper.setText(R.id.tv_contract_phone,item.AgentCompanyPhone);

    }
}
