/*
 * Binds each delivery address to a row and sends the row's two actions elsewhere. convert fills in
 * the name, phone and address, and picks the default icon and label from IsDefault. The delete
 * button calls an AddressManageAct that the caller must first pass in through setManageActivity.
 * The edit button opens AddOrChangeAddressAct directly with the bound address.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.body.AddressBody;
import com.zennevan.dsgroupandroid.ui.AddOrChangeAddressAct;
import com.zennevan.dsgroupandroid.ui.AddressManageAct;

import app.adapter.holder.ImageTextViewHolder;

/**
 * Desc: 地址管理adapter
 */

public class AddressAdapter extends BaseQuickAdapter<AddressBody, ImageTextViewHolder> {

    /**
     * Receives delete requests. It stays null until setManageActivity is called, and while it is
     * null the delete button does nothing.
     */
    private AddressManageAct manageActivity;

    public AddressAdapter() {
        super(R.layout.item_manage_address);
    }

    @Override
    public void convert(ImageTextViewHolder helper, final AddressBody address) {
        helper.setText(R.id.tv_name, address.Consignee);
        helper.setText(R.id.tv_phone, address.MobilePhone);
        helper.setText(R.id.tv_address, address.DeliveryAddress);
        // IsDefault 0 marks a non-default address and shows the 设为默认 prompt; any other value, such
        // as 1, is drawn as the default.
        if (address.IsDefault == 0) {
            helper.setImageResource(R.id.iv_default, R.mipmap.no_default_address);
            helper.setText(R.id.tv_default, "设为默认");
        } else {
            helper.setImageResource(R.id.iv_default, R.mipmap.default_address);
            helper.setText(R.id.tv_default, "默认地址");
        }

        // Listeners are set again on every bind because rows are recycled; the captured final
        // address ties each click to the row's current item.
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manageActivity != null) {
                    manageActivity.deleteAddress(address.DeliveryAddressId);
                }
            }
        });

        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddOrChangeAddressAct.startLunch(mContext,address);
            }
        });
    }

    public void setManageActivity(AddressManageAct manageActivity){
        this.manageActivity=manageActivity;

    }
}
