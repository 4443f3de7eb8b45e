/*
 * Plain RecyclerView adapter for floors: each row shows floorNumber and hosts an inner grid of
 * that floor's houses driven by a fresh PinHouse2Adapter. The floor list is held by reference, not
 * copied, and replaceData swaps it and redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.PinControl2;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;

import app.core.sdk.util.AppUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class FloorListAdapter extends RecyclerView.Adapter<FloorListAdapter.FloorViewHolder> {
    private Context context;
    private List<PinControl2.FloorListBean> floors;

    /**
     * The context is used only to inflate rows; the list passed in becomes the adapter's list as
     * is.
     */
    public FloorListAdapter(Context context, List<PinControl2.FloorListBean> item) {
        this.context = context;
        floors = item;
    }

    @Override
    public int getItemCount() {
        return floors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FloorViewHolder holder, int position) {
        holder.tvFloor.setText(floors.get(position).floorNumber);
        // A new layout manager and adapter are attached on every bind, so a recycled row never
        // keeps the previous floor's houses. Nested scrolling is turned off so the inner grid
        // doesn't scroll on its own inside the outer list.
        holder.houseList.setLayoutManager(new FullyLinearLayoutManager(holder.itemView.getContext()));
        holder.houseList.setNestedScrollingEnabled(false);
        AppUtils.setupGrid(holder.houseList, 3);
        PinHouse2Adapter pinHouse2Adapter = new PinHouse2Adapter(holder.itemView.getContext(), floors.get(position).houseList);
        holder.houseList.setAdapter(pinHouse2Adapter);

    }

    @NonNull
    @Override
    public FloorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_floor, parent, false);
        return new FloorViewHolder(inflate);
    }

    /**
     * notifyDataSetChanged rebinds all rows, since no finer-grained change is reported.
     */
    public void replaceData(List<PinControl2.FloorListBean> newHouses) {

        floors = newHouses;
        notifyDataSetChanged();
    }


    public static class FloorViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFloor;
        public RecyclerView houseList;

        public FloorViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFloor = itemView.findViewById(R.id.tv_floor);
            houseList = itemView.findViewById(R.id.rv_house_list);

        }
    }
}
