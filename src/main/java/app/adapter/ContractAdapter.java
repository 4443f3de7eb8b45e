/*
 * Binds lease contracts to expandable rows. Each row shows tenant and contact details, current and
 * suggested rent and property prices, and a bill-detail panel. Every price goes through the same
 * steps: convert to a string, strip commas, parse and round with AppUtils, then add a unit suffix.
 * The adapter keeps no expand state of its own. It reads Pact.isExpand and sends expand or
 * collapse clicks with the adapter position to the listener set through setOnItemLinClickListener.
 * The listener is expected to change isExpand and refresh the row.
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Pact;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

public class ContractAdapter extends BaseQuickAdapter<Pact, ImageTextViewHolder> {
    public ContractAdapter(Activity activity) {
        super(R.layout.item_pact_contract);
        this.activity = activity;
    }

    /**
     * Passed to the dial dialog when the phone number is tapped.
     */
    public Activity activity;//当前的活动

    public interface ContractItemLinClickListener {
        /**
         * finish is 1 when the expand control is tapped and 0 when the collapse control is tapped.
         */
        void onItemLinClick(int position, int finish);//局部内容点击（0表示收缩1表示展开）
    }

    private ContractItemLinClickListener listener;//局部内容点击监听

    /**
     * The position is read when the click happens, not when the row is bound, so it is correct
     * after items shift. If no listener is set, the click does nothing.
     */
    private void onExpandClick(ImageTextViewHolder helper, View view) {
        if (listener != null) {
            listener.onItemLinClick(helper.getAdapterPosition(), 1);
        }
    }

    private void onCollapseClick(ImageTextViewHolder helper, View view) {
        if (listener != null) {
            listener.onItemLinClick(helper.getAdapterPosition(), 0);
        }
    }

    /**
     * Opens the dial dialog for the contact's mobile number.
     */
    private void onPhoneClick(Pact pact, View view) {
        AppUtils.showDialCallDialog(activity,pact.ContactMobilePhone);
    }


    @Override
    public void convert(ImageTextViewHolder helper, Pact item) {
        // The due-date value is shown as a count of days, so 15 shows as "15天".
        helper.setText(R.id.tv_company, item.CustomerCompanyName)
                .setText(R.id.tv_name, item.Contact)
                .setText(R.id.tv_phone, item.ContactMobilePhone)
                .setText(R.id.tv_address, item.HouseNameList)
                .setText(R.id.tv_operation, item.OperationName)//所属运营
                .setText(R.id.tv_canceled, item.DueDate + "天")//距离到期天数
                .setText(R.id.tv_pact_date, item.ContractPeriod)//租赁日期
                .setText(R.id.tv_house_des, item.Area + "㎡");//面积
        // Joining the value to an empty string turns it into a String whatever its declared type.
        // The following check then skips it only when that text is empty.
        String rentUnitPrice = "" + item.RentUnitPrice;
        if (!TextUtils.isEmpty(rentUnitPrice)) {
            if (rentUnitPrice.contains(",")){
                // Thousands separators are removed before parsing, so "1,234.5" becomes "1234.5".
                rentUnitPrice = rentUnitPrice.replaceAll(",","");
            }
            double number = AppUtils.parseRoundedPrice(rentUnitPrice);
            // The rounded value is formatted to two decimals and then given the
            // daily-per-square-metre suffix.
            String format = AppUtils.formatDecimalRounded(number,2,true);
            helper.setText(R.id.tv_rent_unit_price, format + "元/㎡/天");
        }
        // This field is a String, so it is tested directly. The else branch clears the view, so a
        // recycled row never keeps the previous contract's property price.
        if (!TextUtils.isEmpty(item.PropertyUnitPrice)) {
            String propertyUnitPrice = item.PropertyUnitPrice;
            if (propertyUnitPrice.contains(",")){
                propertyUnitPrice = propertyUnitPrice.replaceAll(",","");
            }
            double number = AppUtils.parseRoundedPrice(propertyUnitPrice);
            String format = AppUtils.formatDecimalRounded(number,2,true);
            helper.setText(R.id.tv_house_des2, format  + "元/㎡/天");
        } else {
            helper.setText(R.id.tv_house_des2, "");
        }
        // Monthly rent follows the same strip, parse and format steps as the unit price but uses
        // the per-month suffix.
        String rentMonthPrice = "" + item.RentMonthPrice;
        if (!TextUtils.isEmpty(rentMonthPrice)) {
            if (rentMonthPrice.contains(",")){
                rentMonthPrice = rentMonthPrice.replaceAll(",","");
            }
            double number = AppUtils.parseRoundedPrice(rentMonthPrice);
            String format = AppUtils.formatDecimalRounded(number,2,true);
            helper.setText(R.id.tv_month_money, format + "元/月");
        }
        String propertyMonthPrice = "" + item.PropertyMonthPrice;
        if (!TextUtils.isEmpty(propertyMonthPrice)) {
            if (propertyMonthPrice.contains(",")){
                propertyMonthPrice = propertyMonthPrice.replaceAll(",","");
            }
            double number = AppUtils.parseRoundedPrice(propertyMonthPrice);
            String format = AppUtils.formatDecimalRounded(number,2,true);
            helper.setText(R.id.tv_month_money2,  format + "元/月");
        }

        // The four suggested prices below use the same steps and fill their own views.
        String suggestionRentUnitPrice = "" + item.SuggestionRentUnitPrice;
        if (!TextUtils.isEmpty(suggestionRentUnitPrice)) {
            if (suggestionRentUnitPrice.contains(",")){
                suggestionRentUnitPrice = suggestionRentUnitPrice.replaceAll(",","");
            }
            double number = AppUtils.parseRoundedPrice(suggestionRentUnitPrice);
            String format = AppUtils.formatDecimalRounded(number,2,true);
            helper.setText(R.id.tv_new_rent, format + "元/㎡/天");
        }
        String suggestionPropertyUnitPrice = "" + item.SuggestionPropertyUnitPrice;
        if (!TextUtils.isEmpty(suggestionPropertyUnitPrice)) {
            if (suggestionPropertyUnitPrice.contains(",")){
                suggestionPropertyUnitPrice = suggestionPropertyUnitPrice.replaceAll(",","");
            }
            double number = AppUtils.parseRoundedPrice(suggestionPropertyUnitPrice);
            String format = AppUtils.formatDecimalRounded(number,2,true);
            helper.setText(R.id.tv_new_rent2, format + "元/㎡/天");
        }
        String suggestionRentMonthPrice = "" + item.SuggestionRentMonthPrice;
        if (!TextUtils.isEmpty(suggestionRentMonthPrice)) {
            if (suggestionRentMonthPrice.contains(",")){
                suggestionRentMonthPrice = suggestionRentMonthPrice.replaceAll(",","");
            }
            double number = AppUtils.parseRoundedPrice(suggestionRentMonthPrice);
            String format = AppUtils.formatDecimalRounded(number,2,true);
            helper.setText(R.id.tv_new_month, format + "元/月");
        }

        String suggestionPropertyMonthPrice = "" + item.SuggestionPropertyMonthPrice;
        if (!TextUtils.isEmpty(suggestionPropertyMonthPrice)) {
            if (suggestionPropertyMonthPrice.contains(",")){
                suggestionPropertyMonthPrice = suggestionPropertyMonthPrice.replaceAll(",","");
            }
            double number = AppUtils.parseRoundedPrice(suggestionPropertyMonthPrice);
            String format = AppUtils.formatDecimalRounded(number,2,true);
            helper.setText(R.id.tv_new_month2, format + "元/月");
        }
        LinearLayout llBillDetail = helper.getView(R.id.ll_bill_detail);
        // When expanded, the collapse control and the bill detail are shown and the expand control
        // is hidden. When collapsed, the reverse is done, and the collapse control is removed from
        // layout with setGone.
        if (item.isExpand) {
            helper.setVisible(R.id.xiangqing_lin, false);
            helper.setVisible(R.id.xiangqing_lin2, true);
            llBillDetail.setVisibility(View.VISIBLE);
        } else {
            helper.setGone(R.id.xiangqing_lin2, false);
            helper.setVisible(R.id.xiangqing_lin, true);
            llBillDetail.setVisibility(View.GONE);
        }

        // Listeners are attached again on each bind, so every lambda captures the current item and
        // holder rather than stale ones.
        helper.getView(R.id.xiangqing_lin).setOnClickListener((View view) -> onExpandClick(helper, view));
        helper.getView(R.id.xiangqing_lin2).setOnClickListener((View view) -> onCollapseClick(helper, view));
        helper.getView(R.id.tv_phone).setOnClickListener((View view) -> onPhoneClick(item, view));
    }

    public void setOnItemLinClickListener(ContractItemLinClickListener onItemLinClickListener) {
        this.listener = onItemLinClickListener;
    }
}
