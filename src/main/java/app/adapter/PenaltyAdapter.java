/*
 * Renders one expandable bill card per Penalty record: tenant and contract details, then unpaid
 * rent, property, electricity and parking amounts, then totals for paid, penalty, deposit, rent
 * waiver, late fee and grand total. Expand state lives in each item's isExpand flag. Taps on the
 * expand and collapse controls only report the position to the PenaltyClickListener, with 1 for
 * expand and 0 for collapse. The listener must flip isExpand and refresh the row before the card
 * changes. Tapping the phone number opens a dial dialog through the held Activity.
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Penalty;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

public class PenaltyAdapter extends BaseQuickAdapter<Penalty, ImageTextViewHolder> {
    /**
     * Used as the context for the dial dialog.
     */
    public Activity activity;

    public PenaltyAdapter(Activity activity) {
        super(R.layout.item_dedit_payment);
        this.activity = activity;
    }
    @Override
    public void convert(ImageTextViewHolder helper, Penalty item) {

        helper.setText(R.id.tv_company,item.CustomerCompanyName);
        helper.setText(R.id.tv_name,item.Contact);
        helper.setText(R.id.tv_phone,item.ContactMobilePhone);
        helper.setText(R.id.tv_address,item.HouseNameList);
        helper.setText(R.id.tv_operation,"运营："+item.OperationName);
        helper.setText(R.id.tv_rent_date,item.StartDate+"~"+item.EndDate);

        // Each amount is concatenated into a string before being formatted with thousands
        // separators and two decimals, then gets a yuan suffix.
        helper.setText(R.id.tv_rent_money, AppUtils.formatThousandsTwoDecimals(item.NotPayRentSum+"")+"元");

        helper.setText(R.id.tv_rent_money2, AppUtils.formatThousandsTwoDecimals(item.NotPayPropertySum+"")+"元");

        helper.setText(R.id.tv_park,AppUtils.formatThousandsTwoDecimals(item.NotPayElectricityFee+"")+"元");

        helper.setText(R.id.tv_park2,AppUtils.formatThousandsTwoDecimals(item.NotPayParkingFee+"")+"元");

        TextView tv_canceled = helper.getView(R.id.tv_canceled);

        // The zero check compares exactly against '0', so a value such as '0.00' takes the parsed
        // path instead. That path strips commas first, so '1,234.5' becomes '1234.5' before
        // rounding and Double.valueOf.
        if(item.NotPayTotalSum.equals("0")){
            tv_canceled.setText(AppUtils.formatPriceHtml("0.00"));
        }else {
            tv_canceled.setText(AppUtils.formatPriceSpan(Double.valueOf(AppUtils.parseRoundedPrice(item.NotPayTotalSum.replaceAll(",","")))));
        }

        // Each of these totals is left as the view already shows it when empty, and written
        // literally when it equals '0.00'. Otherwise it is comma-stripped, rounded, formatted and
        // given a yuan suffix.
        if(!TextUtils.isEmpty(item.PayTotalSum)){
            if(item.PayTotalSum.equals("0.00")){
                helper.setText(R.id.tv_canceled2, "0.00元");
            }else {
                helper.setText(R.id.tv_canceled2,AppUtils.formatPriceSpan(Double.valueOf(AppUtils.parseRoundedPrice(item.PayTotalSum.replaceAll(",","")))) +"元");
            }
        }

        if(!TextUtils.isEmpty(item.PenalSum)){
            if(item.PenalSum.equals("0.00")){
                helper.setText(R.id.tv_dedit, "0.00元");
            }else {
                helper.setText(R.id.tv_dedit,AppUtils.formatPriceSpan(Double.valueOf(AppUtils.parseRoundedPrice(item.PenalSum.replaceAll(",","")))) +"元");
            }
        }

        if(!TextUtils.isEmpty(item.DepositSum)){
            if(item.DepositSum.equals("0.00")){
                helper.setText(R.id.tv_cash, "0.00元");
            }else {
                helper.setText(R.id.tv_cash,AppUtils.formatPriceSpan(Double.valueOf(AppUtils.parseRoundedPrice(item.DepositSum.replaceAll(",","")))) +"元");
            }
        }

        if(!TextUtils.isEmpty(item.FillRemitFee)){
            if(item.FillRemitFee.equals("0.00")){
                helper.setText(R.id.tv_rent_free, "0.00元");
            }else {
                helper.setText(R.id.tv_rent_free,AppUtils.formatPriceSpan(Double.valueOf(AppUtils.parseRoundedPrice(item.FillRemitFee.replaceAll(",","")))) +"元");
            }
        }

        if(!TextUtils.isEmpty(item.LateFee)){
            if(item.LateFee.equals("0.00")){
                helper.setText(R.id.tv_overdue, "0.00元");
            }else {
                helper.setText(R.id.tv_overdue,AppUtils.formatPriceSpan(Double.valueOf(AppUtils.parseRoundedPrice(item.LateFee.replaceAll(",","")))) +"元");
            }
        }

        if(!TextUtils.isEmpty(item.TotalSum)){
            if(item.TotalSum.equals("0.00")){
                helper.setText(R.id.tv_total, "0.00元");
            }else {
                helper.setText(R.id.tv_total,AppUtils.formatPriceSpan(Double.valueOf(AppUtils.parseRoundedPrice(item.TotalSum.replaceAll(",","")))) +"元");
            }
        }

        LinearLayout ll_bill_detail = helper.getView(R.id.ll_bill_detail);
        // When expanded, the detail block is VISIBLE, xiangqing_lin2 shows and xiangqing_lin is
        // hidden; when collapsed, this is reversed and the block is GONE.
        if (item.isExpand) {
            helper.setVisible(R.id.xiangqing_lin,false);
            helper.setVisible(R.id.xiangqing_lin2,true);
            ll_bill_detail.setVisibility(View.VISIBLE);
        } else {
            helper.setGone(R.id.xiangqing_lin2,false);
            helper.setVisible(R.id.xiangqing_lin,true);
            ll_bill_detail.setVisibility(View.GONE);
        }

        // Listeners are rebound on each convert so that a recycled holder acts for its current
        // item; the phone lambda captures this item.
        helper.getView(R.id.xiangqing_lin).setOnClickListener(v -> PenaltyAdapter.this.onExpandClick(helper, v));
        helper.getView(R.id.xiangqing_lin2).setOnClickListener(v -> PenaltyAdapter.this.onCollapseClick(helper, v));
        helper.getView(R.id.tv_phone).setOnClickListener(v -> PenaltyAdapter.this.callPhone(item, v));
    }

    private PenaltyAdapter.PenaltyClickListener listener;

    /**
     * getAdapterPosition is read at tap time; during a removal it can be RecyclerView.NO_POSITION
     * (-1), which is passed on unchanged.
     */
    private void onExpandClick(ImageTextViewHolder helper, View xiangqingLin) {
        if (listener != null)
            listener.onLinClick(helper.getAdapterPosition(),1);
    }

    private void onCollapseClick(ImageTextViewHolder helper, View xiangqingLin) {
        if (listener != null)
            listener.onLinClick(helper.getAdapterPosition(),0);
    }

    /**
     * Dials the ContactMobilePhone of the item that was bound when the listener was set.
     */
    private void callPhone(Penalty penalty, View phone) {
        AppUtils.showDialCallDialog(activity, penalty.ContactMobilePhone);
    }

    public void setListener(PenaltyAdapter.PenaltyClickListener listener) {
        this.listener = listener;
    }

    /**
     * what is 1 for expand and 0 for collapse.
     */
    public interface PenaltyClickListener {
        void onLinClick(int position, int what);
    }
}
