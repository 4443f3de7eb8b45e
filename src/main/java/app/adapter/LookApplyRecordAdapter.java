/*
 * Binds accompanied-viewing records: customer name and gender, viewing time, contact phone,
 * fill-in time and filler name, and a nested list of the viewed houses. A tap on the phone number
 * opens a dial dialog. A tap on the copy icon reports the row position to an optional
 * OnItemClickListener. A tap on the row opens LookDetail2Act for the record's summary id.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HousingWithSeeRecordList;
import com.zennevan.dsgroupandroid.ui.my.LookDetail2Act;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.NonInterceptRecyclerView;

import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

public class LookApplyRecordAdapter extends BaseQuickAdapter<HousingWithSeeRecordList.ItemsBean, ImageTextViewHolder> {
    private OnItemClickListener listener;

    public LookApplyRecordAdapter() {
        super(R.layout.item_look_apply_record2);
    }

    @Override
    public void convert(ImageTextViewHolder helper, HousingWithSeeRecordList.ItemsBean item) {
        helper.setText(R.id.tv_cos_name, item.customerName);


        // A non-empty gender is wrapped in parentheses, so "X" shows as "(X)"; an empty one leaves
        // the text blank.
        if (!item.customerSexName.equals("")) {
            helper.setText(R.id.tv_gender, "(" + item.customerSexName + ")");
        } else {
            helper.setText(R.id.tv_gender, "");
        }

        helper.setText(R.id.tv_look_time, item.withSeeTime + "");


        // Exactly one of the two phone rows is shown: lin_phone when a contact phone exists,
        // lin_phone2 otherwise; the other is removed from the layout.
        if (!TextUtils.isEmpty(item.contactPhone)) {
            helper.setVisible(R.id.lin_phone, true);
            helper.setGone(R.id.lin_phone2, false);
        } else {
            helper.setGone(R.id.lin_phone, false);
            helper.setVisible(R.id.lin_phone2, true);
        }

        helper.getView(R.id.tv_agent_phone).setOnClickListener(v -> callPhone(item, v));
        helper.setText(R.id.tv_agent_phone, item.contactPhone + "");


        // An empty fill time or filler name is replaced with the "— —" placeholder.
        if (!item.fillTime.equals("")) {
            helper.setText(R.id.tv_look_time2, item.fillTime + "");
        } else {
            helper.setText(R.id.tv_look_time2, "— —");
        }
        if (!item.fillByName.equals("")) {
            helper.setText(R.id.tv_depth_name, item.fillByName + "");
        } else {
            helper.setText(R.id.tv_depth_name, "— —");
        }


        // Each bind creates a new HousingRecordAdapter with a FullyLinearLayoutManager and feeds
        // it this record's houses, so the inner list matches the bound record.
        NonInterceptRecyclerView rv_houseList = helper.getView(R.id.rv_house_list);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
        rv_houseList.setLayoutManager(layoutManager);
        BaseQuickAdapter<HousingWithSeeRecordList.ItemsBean.HousesBean, ImageTextViewHolder> houseAdapter = new HousingRecordAdapter();
        rv_houseList.setAdapter(houseAdapter);
        houseAdapter.setNewData(item.houses);

        helper.getView(R.id.img_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up at tap time through the static accessor, so one set
                // after binding still receives the click; the position comes from
                // getLayoutPosition at that moment.
                if (getListener(LookApplyRecordAdapter.this) != null) {
                    getListener(LookApplyRecordAdapter.this).onItemClick(helper.getLayoutPosition());
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LookDetail2Act.startLunch(getContext(LookApplyRecordAdapter.this), item.housingWithSeeSummaryId);
            }
        });
    }

    private void callPhone(HousingWithSeeRecordList.ItemsBean item, View view) {
        AppUtils.showDialCallDialog(mContext, item.contactPhone);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * These static accessors return the listener and context held by the given adapter instance;
     * the click handlers above use them.
     */
    public static OnItemClickListener getListener(LookApplyRecordAdapter lookApplyRecordAdapter) {
        return lookApplyRecordAdapter.listener;
    }

    public static Context getContext(LookApplyRecordAdapter lookApplyRecordAdapter) {
        return lookApplyRecordAdapter.mContext;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
