/*
 * Each row holds a three-column grid that shows the same department record three times through a
 * nested DepartmentLookAdapter. Tapping a cell opens BandLookListAct for that department, with a
 * record type chosen by the cell's position and with the adapter's current time value.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AllLookReport;
import com.zennevan.dsgroupandroid.ui.my.BandLookListAct;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ProvinceLookRecordAdapter extends BaseQuickAdapter<AllLookReport.DepWithSeeListBean, ImageTextViewHolder> {
    private String time = "1000";


    public ProvinceLookRecordAdapter() {
        super(R.layout.item_province_look_record);
    }

    @Override
    public void convert(ImageTextViewHolder helper, AllLookReport.DepWithSeeListBean item) {
        RecyclerView rv_province = helper.getView(R.id.rv_province);
        AppUtils.setupGrid(rv_province, 3);
        // A new child adapter is built on every bind and takes the time value as it is at that
        // moment.
        DepartmentLookAdapter departmentLookAdapter = new DepartmentLookAdapter();
        departmentLookAdapter.setTime(time);
        departmentLookAdapter.setOnItemClickListener((adapter, view, position) -> onDepItemClick(item, adapter, view, position));
        List<AllLookReport.DepWithSeeListBean> lookRecordByDepartments = new ArrayList<>();
        lookRecordByDepartments.add(item);
        lookRecordByDepartments.add(item);
        lookRecordByDepartments.add(item);
        departmentLookAdapter.setNewData(lookRecordByDepartments);
        rv_province.setAdapter(departmentLookAdapter);
    }

    private void onDepItemClick(AllLookReport.DepWithSeeListBean item, BaseQuickAdapter adapter, View view, int position) {
        String departmentId = item.DepId;
        // each of the three cells maps to its own record type
        String seeType = "104";
        switch (position) {
            case 0:
                seeType = "103";
                break;
            case 1:
                seeType = "104";
                break;
            case 2:
                seeType = "105";
                break;
        }
        BandLookListAct.startLunch(mContext, time, departmentId, seeType, "");
    }

    /**
     * Cells already bound keep the old value until they are rebound, but clicks use the new value
     * at once because onDepItemClick reads the field directly.
     */
    public void setTime(String time) {
        this.time = time;
    }
}
