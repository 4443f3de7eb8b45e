/*
 * Lists each project with its name and a ProgressView showing its occupancy rate. Taps on a row
 * pass the row's layout position to OnItemClickListener.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ProjectRentSnapshot;
import com.zennevan.dsgroupandroid.widget.ProgressView;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

public class ProjectRentAdapter extends BaseQuickAdapter<ProjectRentSnapshot.RowsBean, ImageTextViewHolder> {
    public ProjectRentAdapter() {
        super(R.layout.item_rent_progress);
    }
    /**
     * Set through setOnItemClickListener. If it is null, row taps do nothing.
     */
    private OnItemClickListener listener;//项目点击监听
    private void onItemViewClick(ImageTextViewHolder helper, View view) {
        if (listener != null) {
            listener.onItemClick(helper.getLayoutPosition());
        }
    }

    @Override
    public void convert(ImageTextViewHolder helper, ProjectRentSnapshot.RowsBean item) {
        helper.setText(R.id.tv_build_name, item.ProjectName);
        try {
            Double.parseDouble(item.RentedArea);
            Double.parseDouble(item.RentableArea);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        AppUtils.formatThousandsTwoDecimals(item.RentedArea);//已经出租面积
        AppUtils.formatThousandsTwoDecimals(item.RentableArea);//可出租面积
        // The progress stays 0 when OccupancyRate is not a valid number; a value of "72.5" gives
        // 72.5f.
        float dataProgress = 0;
        try {
            dataProgress = Float.parseFloat(item.OccupancyRate);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ProgressView progress = helper.getView(R.id.progressview);
        progress.setProgress(dataProgress);
        // The tap listener is attached again on each bind, and the position is read at click time.
        helper.itemView.setOnClickListener((View view) -> onItemViewClick(helper, view));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
