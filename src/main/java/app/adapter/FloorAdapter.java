/*
 * Lists the floors of a PinControl, each row showing the floor number above a nested RecyclerView
 * of that floor's houses driven by PinHouseAdapter2. The floor list is held by reference and
 * replaced as a whole through setFloors. It must not be null, since getItemCount calls size on it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.PinControl;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;

import app.core.sdk.util.AppUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class FloorAdapter extends RecyclerView.Adapter<FloorAdapter.FloorViewHolder> {
    private List<PinControl.FloorListBean> floors;

    private Context context;

    public FloorAdapter(Context context, List<PinControl.FloorListBean> floors) {
        this.context = context;
        this.floors = floors;
    }

    /**
     * Swaps the list reference and redraws every row, with no per-item change notices.
     */
    public void setFloors(List<PinControl.FloorListBean> newData) {
        this.floors = newData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FloorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and false takes the parent's layout params without attaching
        // the view, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_floor, parent, false);
        return new FloorViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull FloorViewHolder holder, int position) {
        holder.floorText.setText(floors.get(position).FloorNumber);

        // Each bind builds a fresh layout manager and a fresh PinHouseAdapter2, so a recycled row
        // never shows another floor's houses. Nested scrolling is off so the inner list moves with
        // the outer one, and setupGrid is given 3.
        holder.houseList.setLayoutManager(new FullyLinearLayoutManager(holder.itemView.getContext()));
        holder.houseList.setNestedScrollingEnabled(false);
        AppUtils.setupGrid(holder.houseList, 3);
        PinHouseAdapter2 houseAdapter = new PinHouseAdapter2(holder.itemView.getContext(), floors.get(position).HouseList);
        holder.houseList.setAdapter(houseAdapter);
    }

    @Override
    public int getItemCount() {
        return floors.size();
    }


    public static class FloorViewHolder extends RecyclerView.ViewHolder {
        public TextView floorText;
        public RecyclerView houseList;

        public FloorViewHolder(@NonNull View itemView) {
            super(itemView);
            floorText = itemView.findViewById(R.id.tv_floor);
            houseList = itemView.findViewById(R.id.rv_house_list);
        }
    }
}
