/*
 * Draws one grid cell per house in a floor plan, showing the room number and area text. The card
 * background, the number background and both text colours come from the status code that
 * AppUtils.parseHouseStatus derives from the house's status field. A tap opens
 * AgentHouseDetail2Act for the house id, and the context accessor is chosen by the user type read
 * from the app's data manager.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.PinControl;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

import java.util.List;

import javax.annotation.Nullable;

/**
 * 拼房
 */
public class PinHouseAdapter extends BaseQuickAdapter<PinControl.FloorListBean.HouseListBean, ImageTextViewHolder> {

    public PinHouseAdapter(@Nullable List<PinControl.FloorListBean.HouseListBean> data) {
        super(R.layout.item_pin_house, data);
    }

    /**
     * Exposes the inherited mContext to the anonymous click listener.
     */
    public static Context getHostContext(PinHouseAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getDefaultContext(PinHouseAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(ImageTextViewHolder helper, final PinControl.FloorListBean.HouseListBean item) {
        helper.setText(R.id.tv_house_number, item.RoomNo);
        helper.setText(R.id.tv_house_area, item.AreaWorkno);
        int houseType = AppUtils.parseHouseStatus(item.HoustStatus);
        // These defaults stay in place for a code other than 0, 1 or 2. They are case 0's card
        // background and colours, but with the plain rounded_pin_house1 drawable behind the number
        // instead of case 0's _2 variant.
        int cardBackground = R.drawable.rounded_pin_house1;
        int numberBackground = R.drawable.rounded_pin_house1;
        String numberColor = "#026044";
        String areaColor = "#0EA175";
        switch (houseType) {
            case 0:
                cardBackground = R.drawable.rounded_pin_house1;
                numberBackground = R.drawable.rounded_pin_house1_2;
                numberColor = "#026044";
                areaColor = "#0EA175";
                break;
            case 1:
                cardBackground = R.drawable.rounded_pin_house2;
                numberBackground = R.drawable.rounded_pin_house2_2;
                numberColor = "#ffffff";
                areaColor = "#FF7F00";
                break;
            case 2:
                cardBackground = R.drawable.rounded_pin_house3;
                numberBackground = R.drawable.rounded_pin_house3_2;
                numberColor = "#ffffff";
                areaColor = "#949599";
                break;
            default:
                break;
        }

        // All four style properties are set on every bind, whatever the case, so a recycled cell
        // never keeps the previous house's look.
        helper.setBackgroundRes(R.id.linbag, cardBackground);
        helper.setBackgroundRes(R.id.tv_house_number, numberBackground);
        helper.setTextColor(R.id.tv_house_number, Color.parseColor(numberColor));
        helper.setTextColor(R.id.tv_house_area, Color.parseColor(areaColor));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user type is read when the cell is tapped, not when it is bound, so a change
                // of type after the list was drawn still takes effect.
                if (App.getAppComponent().getDataManager().getUserType()==1||App.getAppComponent().getDataManager().getUserType()==4){
                    AgentHouseDetail2Act.startLunch(getHostContext(PinHouseAdapter.this), item.HouseId);
                }else {
                    AgentHouseDetail2Act.startLunch(getDefaultContext(PinHouseAdapter.this), item.HouseId);
                }
            }
        });
    }
}
