/*
 * Binds meeting-room order rows: a usage time line, a circular room image, room and location text,
 * the paid price and the order number, then a status label whose text and colour come from
 * OrderStatusId.
 */
package app.adapter;

import androidx.annotation.Nullable;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Order;

import app.core.sdk.util.AppUtils;

import java.util.List;
import app.adapter.holder.ImageTextViewHolder;

/**
 * describe: 我的订单列表适配器
 */
public class OrderListAdapter extends BaseQuickAdapter<Order.OrderDetail, ImageTextViewHolder> {
    public OrderListAdapter(@Nullable List<Order.OrderDetail> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    public void convert(ImageTextViewHolder helper, Order.OrderDetail item) {
        String begin_time = AppUtils.convertDateTimeWithSeconds(item.UseTimeIntervalBegin, "HH:mm");
        String end_time = AppUtils.convertDateTimeWithSeconds(item.UseTimeIntervalEnd, "HH:mm");
        // For a booking from 09:00 to 11:00 with TotalDuration 2, this reads as the begin date in
        // yyyy.MM.dd, a dash, "09:00-11:00" and then 共2小时; only the begin timestamp supplies the
        // date.
        String all_time=  AppUtils.convertDateTimeWithSeconds(item.UseTimeIntervalBegin, "yyyy.MM.dd") + "—"+begin_time + "-" +end_time+"共"+item.TotalDuration+"小时";
        helper.setText(R.id.tv_order_time,all_time);
        helper.loadCircleImage(R.id.iv_order_img,item.Picture);
        TextView tv_order_type = helper.getView(R.id.tv_order_type);
        // The switch on OrderStatusId below overwrites this text.
        tv_order_type.setText(item.OrderStatus);
        helper.setText(R.id.tv_coWork_name,item.RoomTypeName+"---"+item.MeetingroomName);
        helper.setText(R.id.tv_coWork_address,item.DistrictName+"-"+item.BusinessName+"-"+item.Address+"  "+item.Floor+"层|"+item.RoomNumber);
        helper.setText(R.id.tv_order_price,"实付款:"+item.TotalPrice+"元("+item.UnitPrice+"/小时)");
        helper.setText(R.id.tv_order_number,"订单号:"+item.OrderNo);

//		OrderStatusId =332 '已取消'    333 待使用      334 '已完成'
        String orderStatus="";
        int color=R.color.color_323232;
        // An id outside the three cases leaves an empty label in color_323232, and 332 also keeps
        // that default colour.
        switch (item.OrderStatusId){
            case 333:
                orderStatus="待使用";
                color=R.color.color_31BEFA;
                break;
            case 332:
                orderStatus="已取消";
                break;
            case 334:
                orderStatus="已完成";
                color=R.color.color_969696;
                break;
        }

        helper.setText(R.id.tv_order_type,orderStatus);
        helper.setTextColor(R.id.tv_order_type,mContext.getResources().getColor(color));
    }
}
