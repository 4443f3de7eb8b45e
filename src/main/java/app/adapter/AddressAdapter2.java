/*
 * Binds address rows showing consignee, mobile phone and delivery address, with a choose icon that
 * marks at most one row: the one whose adapter position equals selectedPos. Loading a list through
 * setNewData picks the selection from the data. setSelectedPos moves the selection and redraws
 * every row.
 */
package app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.body.AddressBody;

import app.core.sdk.util.AppUtils;

import java.util.List;
import app.adapter.holder.ImageTextViewHolder;

public class AddressAdapter2 extends BaseQuickAdapter<AddressBody, ImageTextViewHolder> {

    /**
     * Adapter position of the marked row; -1 marks none, since no position is negative.
     */
    private int selectedPos = -1;

    public AddressAdapter2() {
        super(R.layout.item_address);
    }

    @Override
    public void convert(ImageTextViewHolder helper, AddressBody item) {

        helper.setText(R.id.tv_name, item.Consignee);
        helper.setText(R.id.tv_phone, item.MobilePhone);
        helper.setText(R.id.tv_address, item.DeliveryAddress);

        if (selectedPos == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.iv_choose, R.mipmap.choose_address);
        } else {
            helper.setImageResource(R.id.iv_choose, R.mipmap.no_choose_address);
        }
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        this.notifyDataSetChanged();
    }

    @Override
    public void setNewData(@Nullable List<AddressBody> newData) {
        super.setNewData(newData);
        // Reset before the search so that a position picked in the previous list never carries
        // over to the new one.
        selectedPos = -1;
        // Marks the first address with IsDefault == 1. If none has it, no address is marked.
        if (AppUtils.isNotEmpty(newData)) {
            for (int i = 0; i < newData.size(); i++) {
                if (newData.get(i).IsDefault == 1) {
                    selectedPos = i;
                    return;
                }
            }
        }
    }
}
