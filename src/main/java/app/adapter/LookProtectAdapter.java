/*
 * Binds each LookProtect record to an item_look_protect_list row with building name, an agent
 * line, the protection period, a consultant line, a joined customer line and a stale marker. Each
 * optional line is built only from its non-empty fields. Its container's visibility is set on
 * every bind, so a reused row never keeps a block from its previous record.
 */
package app.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.LookProtect;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.span.ColorClickableSpan;

public class LookProtectAdapter extends BaseQuickAdapter<LookProtect, ImageTextViewHolder> {

    public LookProtectAdapter() {
        super(R.layout.item_look_protect_list);
    }

    @Override
    public void convert(ImageTextViewHolder viewHolder, LookProtect bean) {

        viewHolder.setText(R.id.tv_house_name, bean.BuildingName);

        // The agent block needs both AgentName and AgentCompanyName. The phone is optional and
        // goes last, so with no phone the line ends in " | ".
        if(!TextUtils.isEmpty(bean.AgentName) && !TextUtils.isEmpty(bean.AgentCompanyName)) {

            SpannableStringBuilder agentText = new SpannableStringBuilder();

            agentText.append("经纪人：").append(bean.AgentName).append(" | ").append(bean.AgentCompanyName).append(" | ");

            if(!TextUtils.isEmpty(bean.AgentPhone)){
                SpannableString phone = new SpannableString(bean.AgentPhone);
                //设置指定文字中蓝色展示
                ColorClickableSpan agentTelPhone = new ColorClickableSpan(mContext.getResources().getColor(R.color.color_17AEF4)) {
                    @Override
                    public void onClick(View widget) {
                    }
                };

                // The coloured clickable span covers the whole phone text, from 0 to its length.
                phone.setSpan(agentTelPhone, 0, phone.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                agentText.append(phone);
            }

            TextView textView = viewHolder.getView(R.id.tv_agent_name);
            // LinkMovementMethod routes taps to the ClickableSpan; without it the span would only
            // colour the text.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(agentText);

            viewHolder.setVisible(R.id.ll_agent, true);


        }else {

            viewHolder.setVisible(R.id.ll_agent, false);
        }


        viewHolder.setText(R.id.tv_protect_time, bean.ProtectStartTime +"~"+ bean.ProtectEndTime);

        StringBuilder depthBuilder = new StringBuilder("");
        // The phone is written before the visibility check, so tv_depth_phone is filled even when
        // the consultant block ends up hidden.
        viewHolder.setText(R.id.tv_depth_phone, bean.ConsultantPhone);

        if(TextUtils.isEmpty(bean.ConsultantName) && TextUtils.isEmpty(bean.ConsultantPhone)) {

            viewHolder.setVisible(R.id.ll_depth, false);

        }else {

            // With ConsultantName "A" the name view reads "招商：A | "; with only a phone it reads
            // "招商：".
            depthBuilder.append("招商：");

            if(!TextUtils.isEmpty(bean.ConsultantName)) {

                depthBuilder.append(bean.ConsultantName);
                depthBuilder.append(" | ");
            }

            viewHolder.setText(R.id.tv_depth_name, depthBuilder);
            viewHolder.setVisible(R.id.ll_depth, true);

        }

        // Customer name, mobile and company are joined with commas and empty ones are skipped:
        // name "A" and company "C" with no phone give "A,C".
        StringBuilder protectCustomer = new StringBuilder("");

        if(!TextUtils.isEmpty(bean.CustomerName)) {
            protectCustomer.append(bean.CustomerName);
        }

        if(!TextUtils.isEmpty(bean.CustomerMobilePhone)) {
            if(protectCustomer.length() > 0) {
                protectCustomer.append(",");
            }
            protectCustomer.append(bean.CustomerMobilePhone);
        }


        if(!TextUtils.isEmpty(bean.CustomerCompany)) {
            if(protectCustomer.length() > 0) {
                protectCustomer.append(",");
            }
            protectCustomer.append(bean.CustomerCompany);
        }

        viewHolder.setText(R.id.tv_protect_customer, protectCustomer);

        // The stale marker is hidden only when ProtectState equals "未过期" exactly; any other value,
        // null included, shows it.
        if(TextUtils.equals("未过期", bean.ProtectState)) {
            viewHolder.setVisible(R.id.tv_is_stale, false);

        }else {
            viewHolder.setVisible(R.id.tv_is_stale, true);
        }

    }

}
