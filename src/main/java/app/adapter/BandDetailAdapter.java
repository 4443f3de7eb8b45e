/*
 * Fills one card per accompanied-viewing record with its times, staff, customer and agent details,
 * area and price ranges, visit follow-up and outcome. Optional sections are hidden when their
 * source strings are empty. The replenish button depends on adapter-wide state set through
 * setMine, setDealResult and setHouseName; these should be set before binding, or followed by a
 * refresh so existing rows pick them up. Tapping replenish opens BandLookMessageAct with the
 * record and the house name.
 */
package app.adapter;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.LookDetail;
import com.zennevan.dsgroupandroid.ui.my.BandLookMessageAct;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;
import app.util2.TextLinkUtil;

public class BandDetailAdapter extends BaseQuickAdapter<LookDetail.WithSeeDetail, ImageTextViewHolder> {


    /**
     * True when the list shows the current user's own records; together with dealResult it decides
     * whether convert manages the replenish button.
     */
    private boolean mine;
    private String houseName;
    private String dealResult;

    public BandDetailAdapter() {
        super(R.layout.item_band_detail);
    }

    @Override
    public void convert(ImageTextViewHolder helper, final LookDetail.WithSeeDetail item) {
        // tv_time and tv_look_time both show the same with_see_time value in yyyy-MM-dd HH:mm
        // form.
        helper.setText(R.id.tv_time, AppUtils.convertDateTimeWithSeconds(item.with_see_time, "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_look_time, AppUtils.convertDateTimeWithSeconds(item.with_see_time, "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_department, item.DEPARTMENT_NAME + " " + item.CH_NAME);
        helper.setText(R.id.tv_look_msg, item.with_see_info);
        helper.setText(R.id.tv_customer, item.customer_company_contact);
        helper.setText(R.id.tv_industry, item.customer_company_type);
        helper.setText(R.id.tv_agent_company, item.agent_company_name);
        helper.setText(R.id.tv_agent_name, item.agent_company_contact);
        TextView tvPhone = helper.getView(R.id.tv_agent_phone);
        // A non-empty agent phone becomes a phone link, and it needs LinkMovementMethod to receive
        // taps; an empty or null phone is set as plain text.
        if (!TextUtils.isEmpty(item.agent_company_phone)) {
            tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
            tvPhone.setText(TextLinkUtil.toPhoneLink(item.agent_company_phone));
        } else {
            helper.setText(R.id.tv_agent_phone, item.agent_company_phone);
        }
        if (TextUtils.isEmpty(item.customer_company_phone)) {
            helper.setVisible(R.id.ll_customer_phone, false);
        } else {
            helper.setVisible(R.id.ll_customer_phone, true);
            helper.setText(R.id.tv_customer_phone, item.customer_company_phone);
        }
        // The area row is hidden only when both bounds are empty. If just one is present the row
        // still shows, and the separator tv_tag1 appears only when both exist, so AreaMin alone
        // shows without a separator.
        if (TextUtils.isEmpty(item.AreaMin) && TextUtils.isEmpty(item.AreaMax)) {
            helper.setVisible(R.id.ll_area, false);
        } else {
            helper.setVisible(R.id.ll_area, true);
            helper.setTextWithMsg(R.id.tv_min_area, item.AreaMin, "");
            helper.setTextWithMsg(R.id.tv_max_area, item.AreaMax, "");
            if (!TextUtils.isEmpty(item.AreaMin) && !TextUtils.isEmpty(item.AreaMax)) {
                helper.setVisible(R.id.tv_tag1, true);
            } else {
                helper.setVisible(R.id.tv_tag1, false);
            }
        }
        // Same rule as area, with tv_tag2 as the separator.
        if (TextUtils.isEmpty(item.PriceMin) && TextUtils.isEmpty(item.PriceMax)) {
            helper.setVisible(R.id.ll_price, false);
        } else {
            helper.setVisible(R.id.ll_price, true);
            helper.setTextWithMsg(R.id.tv_min_price, item.PriceMin, "");
            helper.setTextWithMsg(R.id.tv_max_price, item.PriceMax, "");
            if (!TextUtils.isEmpty(item.PriceMin) && !TextUtils.isEmpty(item.PriceMax)) {
                helper.setVisible(R.id.tv_tag2, true);
            } else {
                helper.setVisible(R.id.tv_tag2, false);
            }
        }
        if (TextUtils.isEmpty(item.visit_info)) {
            helper.setVisible(R.id.ll_visit_msg, false);
        } else {
            helper.setVisible(R.id.ll_visit_msg, true);
            helper.setText(R.id.tv_visit_msg, item.visit_info);
        }
        if (TextUtils.isEmpty(item.visit_time)) {
            helper.setVisible(R.id.ll_visit_time, false);
        } else {
            helper.setVisible(R.id.ll_visit_time, true);
            helper.setText(R.id.tv_visit_time, AppUtils.convertDateTimeWithSeconds(item.visit_time, "yyyy-MM-dd HH:mm"));
        }
        if (!TextUtils.isEmpty(item.Unsatisfactory)) {
            helper.setVisible(R.id.ll_reason, true);
            helper.setText(R.id.tv_reason, item.Unsatisfactory);
        } else {
            helper.setVisible(R.id.ll_reason, false);
        }
        // 481 maps to interested and 482 to unclear intention. Any other code, including unknown
        // ones, shows as not interested.
        String purpose = "";
        switch (item.with_see_result) {
            case 481:
                purpose = "有意向";
                break;
            case 482:
                purpose = "意向不明";
                break;
            default:
                purpose = "无意向";
                break;
        }
        // 0 marks a first viewing; any other value is shown as a repeat viewing, each with its own
        // background and text colour.
        if (item.with_see_type == 0) {
            helper.setText(R.id.tv_look_type, "初看");
            helper.setBackgroundRes(R.id.tv_look_type, R.drawable.band_type_first);
            helper.setTextColor(R.id.tv_look_type, mContext.getResources().getColor(R.color.color_017831));
        } else {
            helper.setText(R.id.tv_look_type, "复看");
            helper.setBackgroundRes(R.id.tv_look_type, R.drawable.band_type_again);
            helper.setTextColor(R.id.tv_look_type, mContext.getResources().getColor(R.color.color_FF7800));
        }
        helper.setText(R.id.tv_purpose, purpose);
        // Replenish visibility is set only for own records whose deal result is the 'not closed'
        // string. There it shows until both visit_info and visit_time are filled; otherwise
        // convert leaves its visibility untouched.
        if (mine && TextUtils.equals("未成交", dealResult)) {
            if (!TextUtils.isEmpty(item.visit_info) && !TextUtils.isEmpty(item.visit_time)) {
                helper.setVisible(R.id.tv_replenish, false);
            } else {
                helper.setVisible(R.id.tv_replenish, true);
            }
        }
        // The listener is attached on every bind, even when the button is hidden, and captures
        // this row's item.
        helper.getView(R.id.tv_replenish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // houseName is whatever setHouseName last stored, and is null if it was never
                // called.
                BandLookMessageAct.startLunch(mContext, item.house_id + "", houseName, item);
            }
        });
    }

    /**
     * These values are read during convert, so a change reaches already bound rows only once they
     * are rebound.
     */
    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }
}
