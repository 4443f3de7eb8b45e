/*
 * A RecyclerView adapter that shows each house of a floor as a tile with room number and area,
 * styled by the status code that AppUtils.parseHouseStatus derives from HoustStatus. Codes 0, 1
 * and 2 each pick a background pair and text colours. Any other code keeps the code-0 colours but
 * puts the outer background drawable on the room number as well. A tap opens AgentHouseDetail2Act
 * with the house's HouseId. The list is held by reference, so edits to it show only after the
 * caller notifies the adapter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.PinControl;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;

import app.core.sdk.util.AppUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class PinHouseAdapter2 extends RecyclerView.Adapter<PinHouseAdapter2.PinHouseViewHolder> {

    private Context context;
    /**
     * Must be non-null: getItemCount returns its size and each bind reads it by position.
     */
    private List<PinControl.FloorListBean.HouseListBean> houses;

    public PinHouseAdapter2(Context context, List<PinControl.FloorListBean.HouseListBean> houses) {
        this.context = context;
        this.houses = houses;
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PinHouseViewHolder holder, int position) {

        PinControl.FloorListBean.HouseListBean houseListBean = houses.get(position);

        // Every bind sets both texts, and each switch branch sets all four style values, so reused
        // holders carry nothing over from the previous house.
        holder.roomNumberView.setText(houseListBean.RoomNo);
        holder.areaView.setText(houseListBean.AreaWorkno);
        // The raw status becomes an int code here; only 0, 1 and 2 have their own styles.
        int houseStatus = AppUtils.parseHouseStatus(houseListBean.HoustStatus);
        switch (houseStatus) {
            case 0:
                holder.bagLayout.setBackgroundResource(R.drawable.rounded_pin_house1);
                holder.roomNumberView.setBackgroundResource(R.drawable.rounded_pin_house1_2);
                holder.roomNumberView.setTextColor(Color.parseColor("#026044"));
                holder.areaView.setTextColor(Color.parseColor("#0EA175"));
                break;
            case 1:
                holder.bagLayout.setBackgroundResource(R.drawable.rounded_pin_house2);
                holder.roomNumberView.setBackgroundResource(R.drawable.rounded_pin_house2_2);
                holder.roomNumberView.setTextColor(Color.parseColor("#ffffff"));
                holder.areaView.setTextColor(Color.parseColor("#FF7F00"));
                break;
            case 2:
                holder.bagLayout.setBackgroundResource(R.drawable.rounded_pin_house3);
                holder.roomNumberView.setBackgroundResource(R.drawable.rounded_pin_house3_2);
                holder.roomNumberView.setTextColor(Color.parseColor("#ffffff"));
                holder.areaView.setTextColor(Color.parseColor("#949599"));
                break;
            // Uses the code-0 colours, but the room number gets rounded_pin_house1 rather than the
            // _2 drawable from case 0.
            default:
                holder.bagLayout.setBackgroundResource(R.drawable.rounded_pin_house1);
                holder.roomNumberView.setBackgroundResource(R.drawable.rounded_pin_house1);
                holder.roomNumberView.setTextColor(Color.parseColor("#026044"));
                holder.areaView.setTextColor(Color.parseColor("#0EA175"));
                break;
        }
        // The listener is rebuilt per bind and captures this bean, so the id opened matches the
        // tile shown.
        holder.bagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentHouseDetail2Act.startLunch(context,houseListBean.HouseId);
            }
        });

    }

    /**
     * Inflated with attachToRoot false, leaving RecyclerView to attach the item view.
     */
    @NonNull
    @Override
    public PinHouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pin_house, parent, false);
        return new PinHouseViewHolder(view);
    }

    /**
     * Looks up the three views once per holder so that binding does not call findViewById again.
     */
    public static class PinHouseViewHolder extends RecyclerView.ViewHolder {
        public TextView roomNumberView;
        public TextView areaView;
        public LinearLayout bagLayout;

        public PinHouseViewHolder(View itemView) {
            super(itemView);
            roomNumberView = itemView.findViewById(R.id.tv_house_number);
            areaView = itemView.findViewById(R.id.tv_house_area);
            bagLayout = itemView.findViewById(R.id.linbag);
        }
    }
}
