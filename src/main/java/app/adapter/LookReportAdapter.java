/*
 * Renders each department as a three-cell grid, with a new DepartmentWithSeeAdapter per row fed
 * the same item. Tapping a cell opens a list for that department, filtered by the time range set
 * through setTimeRange; the first cell opens BandLookListAct and the second opens TradingListAct.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AllLookReport;
import com.zennevan.dsgroupandroid.ui.TradingListAct;
import com.zennevan.dsgroupandroid.ui.my.BandLookListAct;

import app.core.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import app.adapter.holder.ImageTextViewHolder;

public class LookReportAdapter extends BaseQuickAdapter<AllLookReport.DepWithSeeListBean, ImageTextViewHolder> {

    /**
     * Passed as the begin time to both detail screens. It holds "1000" until setTimeRange is
     * called, and a later call affects only taps made after it.
     */
    private String timeRange = "1000";

    public LookReportAdapter() {
        super(R.layout.item_province_look_record);
    }

    @Override
    public void convert(ImageTextViewHolder helper, AllLookReport.DepWithSeeListBean item) {
        RecyclerView rv_province = helper.getView(R.id.rv_province);
        AppUtils.setupGrid(rv_province, 3);
        // A new inner adapter is built on every bind, so its click listener refers to this row's
        // item.
        BaseQuickAdapter recordItemAdapter = new DepartmentWithSeeAdapter();
        recordItemAdapter.setOnItemClickListener((adapter, view, position) -> openLookDetail(item, adapter, view, position));

        // The same item is added three times, giving three cells that draw from one department;
        // only the cell position tells them apart.
        List<AllLookReport.DepWithSeeListBean> data = new ArrayList<>();
        data.add(item);
        data.add(item);
        data.add(item);
        recordItemAdapter.setNewData(data);
        rv_province.setAdapter(recordItemAdapter);
    }

    private void openLookDetail(AllLookReport.DepWithSeeListBean data, BaseQuickAdapter adapter, View view, int position) {

        String longDepId = data.DepId;
        String beginTime = timeRange;
        // Positions 0 and 1 launch screens with the codes "101" and "102"; a tap on the third cell
        // launches nothing.
        switch (position) {
            case 0://带看记录
                BandLookListAct.startLunch(mContext, beginTime, longDepId, "101", "");
                break;
            case 1:// 交易列表
                TradingListAct.startLunch(mContext, beginTime, longDepId, "102","");
                break;
        }
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

}
