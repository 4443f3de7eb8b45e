/*
 * Shows each Mansion as a plain row of building name and address, with no click handling or
 * selection state.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Mansion;

import app.adapter.holder.ImageTextViewHolder;

public class MansionAdapter extends BaseQuickAdapter<Mansion, ImageTextViewHolder> {

    public MansionAdapter() {
        super(R.layout.item_mansion);
    }

    @Override
    public void convert(ImageTextViewHolder holder, Mansion item) {
        holder.setText(R.id.tv_mansion_name, item.BuildingName);
        holder.setText(R.id.tv_mansion_address, item.Address);
    }

}
