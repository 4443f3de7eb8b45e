/*
 * Shows report counts as an expandable two-level list. Header rows are ReportStatusStatics with a
 * status color bar and an underlined count, and child rows are ReportUser entries under them.
 * Tapping a header toggles its children, tapping a header count opens ReportListAct for that
 * status, and tapping a child opens ReportListAct for its parent header's status, filtered by user
 * or settle id.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ReportStatusStatics;
import com.zennevan.dsgroupandroid.model.ReportUser;
import com.zennevan.dsgroupandroid.ui.ReportListAct;

import app.image.LogUtils;
import app.core.sdk.util.AppUtils;

import java.util.List;
import app.adapter.holder.ImageTextViewHolder;

public class ReportTypeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, ImageTextViewHolder> {
    public ReportTypeAdapter(List<MultiItemEntity> data) {
        super(data);

        // Each entity must report TYPE_HEADER or TYPE_CHILD as its item type, and the casts in
        // convert expect headers to be ReportStatusStatics and children to be ReportUser.
        addItemType(TYPE_HEADER, R.layout.item_house_report_type);
        addItemType(TYPE_CHILD, R.layout.item_house_report_child);
    }

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CHILD = 1;

    @Override
    public void convert(ImageTextViewHolder helper, MultiItemEntity entity) {
        switch (helper.getItemViewType()) {
            case TYPE_HEADER:
                final ReportStatusStatics item = (ReportStatusStatics) entity;
                helper.setText(R.id.tv_status, item.Status)
                        .setText(R.id.tv_count, item.Count + "");
                // The arrow shows report_collapse while expanded and report_expand otherwise, and
                // each bind also resets which of the two icons is visible.
                helper.setImageResource(R.id.iv_expand, item.isExpanded() ? R.mipmap.report_collapse : R.mipmap.report_expand);
                helper.setVisible(R.id.iv_expand, true);
                helper.setVisible(R.id.iv_right, false);
                TextView tv_count = helper.getView(R.id.tv_count);
                // setFlags replaces the paint flags with the underline flag alone, so
                // anti-aliasing is switched back on afterwards.
                tv_count.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_count.getPaint().setAntiAlias(true);

                // getStatusColor maps the status text to a color string, which parseColor then
                // applies to the v_type bar.
                String statusColor = AppUtils.getStatusColor(item.Status);
                // 状态打开列表
                tv_count.setOnClickListener(view -> openStatusList(item, view));

                helper.getView(R.id.v_type).setBackgroundColor(Color.parseColor(statusColor));

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, because expanding or collapsing
                        // earlier headers shifts the rows after them.
                        int pos = helper.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (item.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_CHILD:
                final ReportUser user = (ReportUser) entity;
                helper.setText(R.id.tv_name, user.UserName)
                        .setText(R.id.tv_count, "" + user.Count);
                // 打开用户报告列表
                helper.itemView.setOnClickListener(view -> openUserReport(user, view));
                break;
        }
    }

    private void openStatusList(ReportStatusStatics data, View view) {
        ReportListAct.startLunch(mContext, data.StatusId + "", "");
    }

    private void openUserReport(ReportUser data, View view) {
        // getParentPosition finds the header row this child sits under, and that header's StatusId
        // is passed on.
        int parentPosition = getParentPosition(data);
        LogUtils.logDebug(parentPosition+"");
        // When SettleId equals "0" the UserId is passed; otherwise the SettleId goes through
        // startLunchWithSettleId.
        if (TextUtils.equals(data.SettleId, "0")) {
            ReportListAct.startLunch(mContext, ((ReportStatusStatics) getData().get(parentPosition)).StatusId + "", data.UserId + "");
        } else {
            ReportListAct.startLunchWithSettleId(mContext, ((ReportStatusStatics) getData().get(parentPosition)).StatusId + "", data.SettleId + "");
        }
    }
}
