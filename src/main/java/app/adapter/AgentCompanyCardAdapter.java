/*
 * Renders agent companies as cards. convert loads the company picture into the icon, fills in the
 * name, shows the district and main-business lines only when they have text, writes the agent
 * count, and makes the whole card open the company detail screen with the company's id. Each
 * optional line sets its visibility both ways because a recycled holder keeps the state of the row
 * it last showed.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AgentCompany;
import com.zennevan.dsgroupandroid.ui.homeact.AgentCompanyDetailAct;

import app.adapter.holder.ImageTextViewHolder;
import app.image.ImageLoader2;

public class AgentCompanyCardAdapter extends BaseQuickAdapter<AgentCompany, ImageTextViewHolder> {

    public AgentCompanyCardAdapter() {
        super(R.layout.item_agent_company);
    }

    /**
     * Exposes the adapter's inherited mContext; the card's click listener uses it as the context
     * that starts the detail screen.
     */
    public static Context contextOf(AgentCompanyCardAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(ImageTextViewHolder helper, final AgentCompany item) {
        ImageView imageView = helper.getView(R.id.iv_company_icon);
        ImageLoader2.loadAvatarWithPlaceholder(mContext, imageView, item.Pic, R.mipmap.circle_logo, R.mipmap.circle_logo);

        helper.setText(R.id.tv_company_name, item.AgentCompanyName);
        if (TextUtils.isEmpty(item.District)) {
            helper.setVisible(R.id.tv_company_province, false);
        } else {
            helper.setText(R.id.tv_company_province, "网点区域：" + item.District);
            helper.setVisible(R.id.tv_company_province, true);
        }

        if (TextUtils.isEmpty(item.MainBusiness)) {
            helper.setVisible(R.id.tv_company_type, false);
        } else {
            helper.setText(R.id.tv_company_type, item.MainBusiness);
            helper.setVisible(R.id.tv_company_type, true);
        }

        // Concatenating with an empty string makes the count a String, so the CharSequence
        // overload of setText is the one called.
        helper.setText(R.id.tv_approve_count, "" + item.AgentCount);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentCompanyDetailAct.startLunch(contextOf(AgentCompanyCardAdapter.this), item.AgentCompanyId);
            }
        });
    }
}
