/*
 * Builds one card per viewing record. The card holds the house name, agent and consultant lines
 * that hide when their data is missing, and four timestamp lines (application, unlock, sign-in,
 * viewing) that show fallback text when a time is empty. Tapping the card opens LookDetailAct with
 * the record's visit id, house id, coordinates and sign-in distance.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.LookHistory;
import com.zennevan.dsgroupandroid.ui.my.LookDetailAct;

import app.adapter.holder.ImageTextViewHolder;

/**
 * 带看记录
 */
public class LookHistoryAdapter extends BaseQuickAdapter<LookHistory, ImageTextViewHolder> {

    public LookHistoryAdapter() {
        super(R.layout.item_look_apply_record);
    }

    /**
     * Gives the anonymous click listener the inherited mContext to start the detail screen from.
     */
    public static Context contextOf(LookHistoryAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(ImageTextViewHolder helper, final LookHistory item) {
        helper.setText(R.id.tv_house_name, item.HouseName);
        helper.setText(R.id.tv_agent_phone, "" + item.AgentPhone);
        StringBuilder agent = new StringBuilder("");
        // The agent block hides only when both the name and the company are empty. Otherwise each
        // present part is added with a trailing " | ", so name "A" and company "B" give the prefix
        // followed by "A | B | ".
        if (TextUtils.isEmpty(item.AgentName) && TextUtils.isEmpty(item.AgentCompanyName)) {
            helper.setVisible(R.id.ll_agent, false);
        } else {
            agent.append("经纪人：");
            if (!TextUtils.isEmpty(item.AgentName)) {
                agent.append(item.AgentName);
                agent.append(" | ");
            }

            if (!TextUtils.isEmpty(item.AgentCompanyName)) {
                agent.append(item.AgentCompanyName);
                agent.append(" | ");
            }

            helper.setText(R.id.tv_agent_name, agent);
            helper.setVisible(R.id.ll_agent, true);
        }

        StringBuilder consultant = new StringBuilder("");
        // The consultant phone is written before the check, so it is set even when the block ends
        // up hidden.
        helper.setText(R.id.tv_depth_phone, item.ConsultantPhone);
        // The block needs both a consultant name and a phone; when both are present the text is
        // the prefix, the name and a trailing " | ".
        if (TextUtils.isEmpty(item.ConsultantName) || TextUtils.isEmpty(item.ConsultantPhone)) {
            helper.setVisible(R.id.ll_depth, false);
        } else {
            consultant.append("招商：");
            if (!TextUtils.isEmpty(item.ConsultantName)) {
                consultant.append(item.ConsultantName);
                consultant.append(" | ");
            }
            helper.setText(R.id.tv_depth_name, consultant);
            helper.setVisible(R.id.ll_depth, true);
        }

        //申请
        if (!TextUtils.isEmpty(item.ApplyTime)) {
            // Each timestamp is shown as stored after its label; an empty or null time shows the
            // bracketed no-record text instead.
            helper.setText(R.id.tv_apply_time, "申请：" + item.ApplyTime);
        } else {
            helper.setText(R.id.tv_apply_time, "申请：【无申请记录】");
        }
        //开锁
        if (!TextUtils.isEmpty(item.UnlockTime)) {
            helper.setText(R.id.tv_open_time, "开锁：" + item.UnlockTime);
        } else {
            helper.setText(R.id.tv_open_time, "开锁：【无开锁记录】");
        }
        //签到
        if (!TextUtils.isEmpty(item.SignInTime)) {
            helper.setText(R.id.tv_sign_time, "签到：" + item.SignInTime);
        } else {
            helper.setText(R.id.tv_sign_time, "签到：【无签到记录】");
        }
        //带看
        if (!TextUtils.isEmpty(item.WithSeeTime)) {
            helper.setText(R.id.tv_look_time, "带看：" + item.WithSeeTime);
        } else {
            helper.setText(R.id.tv_look_time, "带看：【无带看记录】");
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LookDetailAct.startLunch(contextOf(LookHistoryAdapter.this),
                        item.VistId,
                        item.HouseId,
                        item.Lat,
                        item.Lng,
                        item.HouseWithSignDistance);
            }
        });
    }
}
