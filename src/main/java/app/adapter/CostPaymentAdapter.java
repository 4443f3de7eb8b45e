/*
 * Shows one card per receivable category. A title, an icon and a numeric type code are chosen by
 * exact match on the item's Title, and the card shows the count and the formatted amount owed.
 * Tapping a card opens TypeCostPaymentAct with that type code and the unmodified Title.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AccountReceivable;
import com.zennevan.dsgroupandroid.ui.TypeCostPaymentAct;

import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

public class CostPaymentAdapter extends BaseQuickAdapter<AccountReceivable, ImageTextViewHolder> {
    public CostPaymentAdapter() {
        super(R.layout.item_cost_payment);
    }

    @Override
    public void convert(ImageTextViewHolder helper, AccountReceivable item) {
        String title = "";
        // If Title matches none of the five cases, type stays 1 and the rent icon stays, and only
        // the displayed title becomes empty.
        int type = 1;//1租金，2电费，3保洁费，4停车费 5违约金
        int icon = R.mipmap.cost_rent;
        // TextUtils.equals accepts a null Title, which then falls through to the final else.
        if (TextUtils.equals("租金及物业费催缴", item.Title)) {
            title = "租金及物业费催缴";
            icon = R.mipmap.cost_rent;
            type = 1;
        } else if (TextUtils.equals("电费欠费催缴", item.Title)) {
            title = "电费欠费催缴";
            icon = R.mipmap.cost_electricity;
            type = 2;
        } else if (TextUtils.equals("保洁费催缴", item.Title)) {
            icon = R.mipmap.cost_clean_keeping;
            title = "保洁费催缴";
            type = 3;
        } else if (TextUtils.equals("停车费催缴", item.Title)) {
            icon = R.mipmap.cost_parking;
            title = "停车费催缴";
            type = 4;
        } else if (TextUtils.equals("违约金催缴", item.Title)) {
            icon = R.mipmap.cost_dedit;
            title = "违约金催缴";
            type = 5;
        } else {
            title = "";
        }

        helper.setText(R.id.tv_title, title);
        helper.setImageResource(R.id.iv_pic, icon);

        // Both the count and the amount must be zero to show the no-arrears text; for example,
        // count 0 with amount 12.5 goes to the else branch and shows "0" and the formatted amount.
        if (item.AccountReceivable == 0 && item.AccountReceivableMoney == 0.00) {
            helper.setText(R.id.tv_cost_des, "本月无欠费");
            helper.setText(R.id.tv_cost_des2, "0.00");
        } else {
            helper.setText(R.id.tv_cost_des2, "" + item.AccountReceivable);

            // The amount is rounded to two decimals first, and thousands separators are added
            // afterwards.
            helper.setText(R.id.tv_cost_des, AppUtils.formatThousandsTwoDecimals(AppUtils.formatDecimalRounded(item.AccountReceivableMoney, 2,true)));
        }
        // An effectively final copy is needed for the lambda, since type is reassigned above.
        int finalType = type;
        helper.itemView.setOnClickListener(v -> {
            openCostType(finalType, item, v);
        });
    }


    /**
     * Only the type code and the raw Title are passed on, so the target screen receives the Title
     * even when no case matched.
     */
    private void openCostType(int type, AccountReceivable account, View v) {
        TypeCostPaymentAct.startLunch(mContext, type, account.Title);
    }
}
