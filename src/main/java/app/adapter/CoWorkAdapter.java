/*
 * Binds co-working rooms into item_cowork rows and opens CoWorkOrderAct when a row's reserve
 * button is tapped, passing the room and serverDate. serverDate is whatever setServerDate last
 * stored, so it needs setting before the first tap.
 */
package app.adapter;

import androidx.annotation.Nullable;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CoWorking;
import com.zennevan.dsgroupandroid.ui.CoWorkOrderAct;

import java.util.List;
import app.adapter.holder.ImageTextViewHolder;

public class CoWorkAdapter extends BaseQuickAdapter<CoWorking.CoWorkDetail, ImageTextViewHolder> {

    public String serverDate;

    public CoWorkAdapter(@Nullable List<CoWorking.CoWorkDetail> data) {
        super(R.layout.item_cowork, data);
    }


    private void reserve(CoWorking.CoWorkDetail meetingRoom, View view) {
        CoWorkOrderAct.startLunch(mContext, meetingRoom, serverDate);
    }

    @Override
    public void convert(ImageTextViewHolder helper, CoWorking.CoWorkDetail item) {
        helper.setText(R.id.tv_coWork_name, item.RoomTypeName + "---" + item.MeetingroomName);
        helper.loadCircleImage(R.id.iv_pic, item.Picture);
        // Joins district, business area and address with dashes, then floor with 层 and the room
        // number after a bar, e.g. "D-B-A  5层|502".
        helper.setText(R.id.tv_coWork_address, item.DistrictName + "-" + item.BusinessName + "-" + item.Address + "  " + item.Floor + "层" + "|" + item.RoomNumber);
        helper.setText(R.id.tv_coWork_info, "面积:" + item.Area + "㎡  |" + "建议：" + item.ProposalNumber + "人");
        helper.setText(R.id.tv_coWork_price, "¥" + item.UnitPrice + " / 小时");

        // A new listener is attached on every bind, so a recycled button always reserves the item
        // it now shows.
        helper.getView(R.id.tv_reserve).setOnClickListener(view -> reserve(item, view));
    }


    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }
}
