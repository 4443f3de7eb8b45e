/*
 * Binds supply and demand posts of two view types (1 and 2, each with its own layout) to rows.
 * Each row shows an icon-prefixed subject, area and unit-price ranges, comment and praise counts,
 * and a praise button. A praise tap is throttled and reaches the PraiseClickListener by position
 * only for posts not yet praised. Only type 1 rows load a picture, and setHideLastTag can hide the
 * tag view on the last row.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.SupplyAndDemand;
import com.zennevan.dsgroupandroid.ui.MarketRequireDetailAct;
import com.zennevan.dsgroupandroid.widget.CenterAlignImageSpan;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

public class SupplyDemandAdapter2 extends BaseMultiItemQuickAdapter<SupplyAndDemand, ImageTextViewHolder> {
    private SupplyDemandAdapter2.PraiseClickListener praiseListener;
    /**
     * When true, the row at the last data index hides its v_tag view; other rows show it.
     */
    private boolean hideLastTag = false;

    public SupplyDemandAdapter2(List<SupplyAndDemand> data) {
        super(data);
        addItemType(1, R.layout.item_house_supply);
        addItemType(2, R.layout.item_customer_rent);
    }

    public SupplyDemandAdapter2.PraiseClickListener getPraiseListener() {
        return praiseListener;
    }

    public void setPraiseListener(SupplyDemandAdapter2.PraiseClickListener onClickListener) {
        this.praiseListener = onClickListener;
    }

    public void setHideLastTag(boolean hideLastTag) {
        this.hideLastTag = hideLastTag;
    }

    @Override
    public void convert(ImageTextViewHolder helper, SupplyAndDemand item) {
        TextView tv_theme = helper.getView(R.id.tv_theme);
        Drawable drawable = null;
        if (item.SupplyAndDemandType == 0) {
            drawable = mContext.getResources().getDrawable(R.mipmap.supply);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.require);
        }
        // ImageSpan draws within the drawable's bounds, so the bounds are set to the drawable's
        // own minimum size before it is wrapped.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        // The icon span covers index 0 and replaces the first of the two leading spaces; the
        // second space keeps a gap before the subject.
        SpannableString spannableString = new SpannableString("  " + item.Subject);
        spannableString.setSpan(span, 0, 1, 1);
        tv_theme.setText(spannableString);
        helper.setText(R.id.tv_province, item.District);
        helper.setText(R.id.tv_house_type, item.HouseScope);
        helper.setText(R.id.tv_time, item.PublishTime);
        helper.setText(R.id.tv_comment_num, "" + item.CommentCount);
        helper.setText(R.id.tv_praise_num, "" + item.PriseCount);
        LinearLayout areaLayout = helper.getView(R.id.ll_area);
        // When both bounds are present, the text is "min~max" with each side rounded to 2 places.
        // With neither, the block is made INVISIBLE, so it still takes space. With only one, that
        // value is shown alone: AreaMin "50" with an empty AreaMax shows the rounded 50. A
        // non-numeric value makes Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(item.AreaMin) && !TextUtils.isEmpty(item.AreaMax)) {
            areaLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_area, AppUtils.formatDecimalRounded(Double.valueOf(item.AreaMin), 2, true) + "~" + AppUtils.formatDecimalRounded(Double.valueOf(item.AreaMax), 2, true));
        } else if (TextUtils.isEmpty(item.AreaMin) && TextUtils.isEmpty(item.AreaMax)) {
            areaLayout.setVisibility(View.INVISIBLE);
        } else {
            areaLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.AreaMin)) {
                helper.setText(R.id.tv_area, AppUtils.formatDecimalRounded(Double.valueOf(item.AreaMin), 2, true));
            }
            if (!TextUtils.isEmpty(item.AreaMax)) {
                helper.setText(R.id.tv_area, AppUtils.formatDecimalRounded(Double.valueOf(item.AreaMax), 2, true));
            }
        }
        if (item.WetherPraise) {
            helper.setImageResource(R.id.iv_praise, R.mipmap.praise_gray);
        } else {
            helper.setImageResource(R.id.iv_praise, R.mipmap.praise);
        }
        // throttleFirst lets through only the first tap in each 2-second window. The listener
        // receives the layout position and is skipped when the post is already praised or no
        // listener is set. A new subscription is made on each bind.
        RxView.clicks(helper.getView(R.id.ll_praise)).throttleFirst(2, TimeUnit.SECONDS).subscribe((Object o) -> {
            if (praiseListener != null && !item.WetherPraise) {
                praiseListener.onPraise(helper.getLayoutPosition());
            }
        });

        LinearLayout unitPriceLayout = helper.getView(R.id.ll_unit_price);
        // Follows the same range rules as the area block above.
        if (!TextUtils.isEmpty(item.UnitPriceMin) && !TextUtils.isEmpty(item.UnitPriceMax)) {
            unitPriceLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_unit_price, AppUtils.formatDecimalRounded(Double.valueOf(item.UnitPriceMin), 2, true) + "~" + AppUtils.formatDecimalRounded(Double.valueOf(item.UnitPriceMax), 2, true));
        } else if (TextUtils.isEmpty(item.UnitPriceMin) && TextUtils.isEmpty(item.UnitPriceMax)) {
            unitPriceLayout.setVisibility(View.INVISIBLE);
        } else {
            unitPriceLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.UnitPriceMin)) {
                helper.setText(R.id.tv_unit_price, AppUtils.formatDecimalRounded(Double.valueOf(item.UnitPriceMin), 2, true));
            }
            if (!TextUtils.isEmpty(item.UnitPriceMax)) {
                helper.setText(R.id.tv_unit_price, AppUtils.formatDecimalRounded(Double.valueOf(item.UnitPriceMax), 2, true));
            }
        }
        // Type 2 rows leave iv_pic untouched.
        if (helper.getItemViewType() == 1) {
            helper.loadCircleImage(R.id.iv_pic, item.Pic);
        }

        // Other rows set the tag visible again, because reused holders may still have it hidden
        // from an earlier last-row bind.
        if (hideLastTag && helper.getLayoutPosition() == mData.size() - 1) {
            helper.getView(R.id.v_tag).setVisibility(View.INVISIBLE);
        } else {
            helper.setVisible(R.id.v_tag, true);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketRequireDetailAct.startLunch(mContext, item.SupplyAndDemandId);
            }
        });
    }

    public interface PraiseClickListener {
        void onPraise(int position);
    }
}
