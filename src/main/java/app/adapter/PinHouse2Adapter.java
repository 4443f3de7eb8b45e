/*
 * A plain RecyclerView adapter that draws each house of a floor as a tile with its room number and
 * area. Each tile is styled by the code AppUtils.parseHouseStatus derives from the house's status
 * field. Codes 0, 1 and 2 each get their own backgrounds and text colours. Any other code reuses
 * the code-0 colours but gives the room number the outer background drawable. Tapping a tile opens
 * AgentHouseDetail2Act with that house's id. The list is kept by reference, so changes to it
 * appear only after the caller notifies the adapter.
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
import com.zennevan.dsgroupandroid.model.PinControl2;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;

import app.core.sdk.util.AppUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class PinHouse2Adapter extends RecyclerView.Adapter<PinHouse2Adapter.PinHouse2ViewHolder> {

    private Context context;
    /**
     * Must be non-null, since getItemCount returns its size and onBindViewHolder indexes it
     * directly.
     */
    private List<PinControl2.FloorListBean.HouseListBean> houses;

    public PinHouse2Adapter(Context context, List<PinControl2.FloorListBean.HouseListBean> houses) {
        this.context = context;
        this.houses = houses;
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PinHouse2ViewHolder holder, int position) {

        PinControl2.FloorListBean.HouseListBean houseListBean = houses.get(position);

        // Both texts and, in every switch branch, all four style properties are set on each bind,
        // so a recycled holder never keeps another house's look.
        holder.roomNumberView.setText(houseListBean.roomNo);
        holder.areaView.setText(houseListBean.areaWorkno);
        // The raw status is turned into an int code before styling; only 0, 1 and 2 have dedicated
        // styles.
        int houseStatus = AppUtils.parseHouseStatus(houseListBean.houseStatus);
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
            // Falls back to the code-0 colours, but the room number gets rounded_pin_house1
            // instead of the _2 variant that case 0 uses.
            default:
                holder.bagLayout.setBackgroundResource(R.drawable.rounded_pin_house1);
                holder.roomNumberView.setBackgroundResource(R.drawable.rounded_pin_house1);
                holder.roomNumberView.setTextColor(Color.parseColor("#026044"));
                holder.areaView.setTextColor(Color.parseColor("#0EA175"));
                break;
        }
        // A new listener per bind captures this position's bean, so the id sent is the one
        // currently on screen.
        holder.bagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentHouseDetail2Act.startLunch(context,houseListBean.houseId);
            }
        });

    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches item views
     * itself.
     */
    @NonNull
    @Override
    public PinHouse2ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pin_house, parent, false);
        return new PinHouse2ViewHolder(view);
    }

    /**
     * Holds the three views found once per holder, so binding does not repeat findViewById.
     */
    public static class PinHouse2ViewHolder extends RecyclerView.ViewHolder {
        public TextView roomNumberView;
        public TextView areaView;
        public LinearLayout bagLayout;

        public PinHouse2ViewHolder(View itemView) {
            super(itemView);
            roomNumberView = itemView.findViewById(R.id.tv_house_number);
            areaView = itemView.findViewById(R.id.tv_house_area);
            bagLayout = itemView.findViewById(R.id.linbag);
        }
    }
}
