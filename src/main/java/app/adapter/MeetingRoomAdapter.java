/*
 * Binds HomeSiftCoWork meeting rooms into cards: rounded picture, name, room type in brackets,
 * district and address, floor and room, area and suggested headcount, and price.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HomeSiftCoWork;
import app.adapter.holder.ImageTextViewHolder;

public class MeetingRoomAdapter extends BaseQuickAdapter<HomeSiftCoWork, ImageTextViewHolder> {

    public MeetingRoomAdapter() {
        super(R.layout.item_meeting_room);
    }

    @Override
    public void convert(ImageTextViewHolder helper, HomeSiftCoWork item) {

        helper.loadRoundImage(R.id.iv_pic, item.Picture);
        helper.setText(R.id.tv_meet_name, item.MeetingroomName);
        helper.setText(R.id.tv_meet_type, "(" + item.RoomTypeName + ")");
        helper.setText(R.id.tv_meet_address, item.DistrictName + " " + item.Address);
        // Floor 5 and room 502 render as "5层 502". The price two lines below is UnitPrice as plain
        // text with no currency sign.
        helper.setText(R.id.tv_meet_floor, item.Floor + "层 " + item.RoomNumber);
        helper.setText(R.id.tv_meet_info, "面积:" + item.Area + "㎡  建议:" + item.ProposalNumber + "人");
        helper.setText(R.id.tv_meet_price, item.UnitPrice + "");
    }


}
