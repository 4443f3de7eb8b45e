/*
 * Shows each vacant unit as a single text line.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ReportMeasure;

import app.adapter.holder.ImageTextViewHolder;

public class VacantAdapter extends BaseQuickAdapter<ReportMeasure.VacantListBean, ImageTextViewHolder> {
    public VacantAdapter() {
        super(R.layout.item_vacancy);
    }

    @Override
    public void convert(ImageTextViewHolder helper, ReportMeasure.VacantListBean item) {
        // The floor and the room are joined, so floor 3 with room 301 shows as "3层,301".
        helper.setText(R.id.tv_content,item.Floor+"层,"+item.RoomNumber);
    }
}
