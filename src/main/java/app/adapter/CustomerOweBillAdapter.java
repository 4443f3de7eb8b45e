/*
 * Renders one customer's unpaid bill card: header fields, a formatted total, and up to four fee
 * sections (rent, electricity, cleaning, parking). Each section is a nested RecyclerView with its
 * own child adapter and is shown only when its list is non-empty. With more than one entry a
 * section starts collapsed to its first entry, and a pair of toggle views switches between one
 * entry and all. Expand state lives on the item (isRentExpand, isAmmExpand, isCleanExpand,
 * isParkingExpand), so it survives recycling. Each toggle handler flips its flag and calls
 * notifyItemChanged, which reruns convert to rebuild the section from the flag.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Ammener;
import com.zennevan.dsgroupandroid.model.Clean;
import com.zennevan.dsgroupandroid.model.CustomerOweBill;
import com.zennevan.dsgroupandroid.model.Parking;
import com.zennevan.dsgroupandroid.model.RentProperty;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户的欠费帐单
 */
public class CustomerOweBillAdapter extends BaseQuickAdapter<CustomerOweBill, ImageTextViewHolder> {

    public CustomerOweBillAdapter() {
        super(R.layout.item_customer_bill2);
    }

    @Override
    public void convert(final ImageTextViewHolder holder, final CustomerOweBill item) {
        holder.setText(R.id.tv_company, item.CustomerCompanyName);
        holder.setText(R.id.tv_name, item.Contact);
        holder.setText(R.id.tv_address, item.HouseNameList);
        holder.setText(R.id.tv_phone, item.ContactMobilePhone);
        holder.setText(R.id.tv_operation, "运营：" + item.OperationName);


        TextView allMoneyView = holder.getView(R.id.tv_all_money);
        // The total is AccountCount rounded through formatDecimalRounded with 2, then passed
        // through formatPriceHtml before display.
        allMoneyView.setText(AppUtils.formatPriceHtml(AppUtils.formatDecimalRounded(item.AccountCount, 2, false)));

        LinearLayout billDetailLayout = holder.getView(R.id.ll_bill_detail);
        // ll_bill_detail is made visible on each bind, whichever sections have data.
        billDetailLayout.setVisibility(View.VISIBLE);

        // 租金
        if (AppUtils.isNotEmpty(item.RentPropertyList)) {
            holder.setVisible(R.id.ll_rent, true);
            // A new layout manager and child adapter are built on every bind, so the nested list
            // always shows the current item's entries.
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
            RecyclerView rvView = holder.getView(R.id.rv_rent);
            rvView.setLayoutManager(layoutManager);
            // With nested scrolling off, the outer list handles scroll gestures while the inner
            // list lays out all its rows.
            rvView.setNestedScrollingEnabled(false);
            RentPaymentAdapter chargeAdapter = new RentPaymentAdapter();
            rvView.setAdapter(chargeAdapter);
            // More than one entry and expanded shows all entries with only the collapse toggle
            // xiangqing_lin2. Collapsed shows the first entry with only the expand toggle
            // xiangqing_lin. Exactly one entry shows it with both toggles gone.
            if (item.RentPropertyList.size() > 1) {
                if (item.isRentExpand) {
                    chargeAdapter.setNewData(item.RentPropertyList);
                    holder.setGone(R.id.xiangqing_lin, false);
                    holder.setVisible(R.id.xiangqing_lin2, true);
                }else {
                    // A new one-element list is handed to the child adapter, so the item's
                    // RentPropertyList itself is not trimmed.
                    List<RentProperty> list = new ArrayList<>();
                    list.add(item.RentPropertyList.get(0));
                    chargeAdapter.setNewData(list);
                    holder.setGone(R.id.xiangqing_lin2, false);
                    holder.setVisible(R.id.xiangqing_lin, true);
                }
            }else {
                chargeAdapter.setNewData(item.RentPropertyList);
                holder.setGone(R.id.xiangqing_lin2, false);
                holder.setGone(R.id.xiangqing_lin, false);
            }
        } else {
            // An empty rent list hides the whole rent block; the toggle views inside it are left
            // as they were.
            holder.setGone(R.id.ll_rent, false);
        }
        // Listeners are attached even when the section is hidden. They capture this holder and
        // item and are replaced on the next bind.
        holder.getView(R.id.xiangqing_lin).setOnClickListener(v -> expandRent(holder,item,v));
        holder.getView(R.id.xiangqing_lin2).setOnClickListener(v -> collapseRent(holder,item,v));



        // 电费
        if (AppUtils.isNotEmpty(item.AmmeterList)) {
            holder.setVisible(R.id.ll_electric, true);
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
            RecyclerView rvView = holder.getView(R.id.rv_electric);
            rvView.setLayoutManager(layoutManager);
            rvView.setNestedScrollingEnabled(false);


            ElectricityPaymentAdapter chargeAdapter = new ElectricityPaymentAdapter();
            rvView.setAdapter(chargeAdapter);
            // Electricity follows the same state rules, using the xiangqingdf toggles and
            // isAmmExpand.
            if (item.AmmeterList.size() > 1) {
                if (item.isAmmExpand) {
                    chargeAdapter.setNewData(item.AmmeterList);
                    holder.setGone(R.id.xiangqingdf_lin, false);
                    holder.setVisible(R.id.xiangqingdf_lin2, true);
                }else {
                    List<Ammener> list = new ArrayList<>();
                    list.add(item.AmmeterList.get(0));
                    chargeAdapter.setNewData(list);
                    holder.setGone(R.id.xiangqingdf_lin2, false);
                    holder.setVisible(R.id.xiangqingdf_lin, true);
                }
            }else {
                chargeAdapter.setNewData(item.AmmeterList);
                holder.setGone(R.id.xiangqingdf_lin2, false);
                holder.setGone(R.id.xiangqingdf_lin, false);
            }
        } else {
            holder.setGone(R.id.ll_electric, false);
        }
        holder.getView(R.id.xiangqingdf_lin).setOnClickListener(v ->  expandAmmeter(holder,item,v));
        holder.getView(R.id.xiangqingdf_lin2).setOnClickListener(v -> collapseAmmeter(holder,item,v));



        // 保洁
        if (AppUtils.isNotEmpty(item.CleanList)) {
            holder.setVisible(R.id.ll_clean, true);
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
            RecyclerView rvView = holder.getView(R.id.rv_clean);
            rvView.setLayoutManager(layoutManager);
            rvView.setNestedScrollingEnabled(false);


            CleanKeepingPaymentAdapter chargeAdapter = new CleanKeepingPaymentAdapter();
            rvView.setAdapter(chargeAdapter);
            // Cleaning follows the same rules with the xiangqingbj toggles, isCleanExpand and
            // CleanKeepingPaymentAdapter rows.
            if (item.CleanList.size() >1) {
                if (item.isCleanExpand) {
                    chargeAdapter.setNewData(item.CleanList);
                    holder.setGone(R.id.xiangqingbj_lin, false);
                    holder.setVisible(R.id.xiangqingbj_lin2, true);
                }else {
                    List<Clean> list = new ArrayList<>();
                    list.add(item.CleanList.get(0));
                    chargeAdapter.setNewData(list);
                    holder.setGone(R.id.xiangqingbj_lin2, false);
                    holder.setVisible(R.id.xiangqingbj_lin, true);
                }
            } else  {
                chargeAdapter.setNewData(item.CleanList);
                holder.setGone(R.id.xiangqingbj_lin2, false);
                holder.setGone(R.id.xiangqingbj_lin, false);
            }
        } else {
            holder.setGone(R.id.ll_clean, false);
        }

        holder.getView(R.id.xiangqingbj_lin).setOnClickListener(v -> expandClean(holder,item,v));
        holder.getView(R.id.xiangqingbj_lin2).setOnClickListener(v -> collapseClean(holder,item,v));
        // 停车
        if (AppUtils.isNotEmpty(item.ParkingList)) {
            holder.setVisible(R.id.ll_park, true);
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
            RecyclerView rvView = holder.getView(R.id.rv_park);
            rvView.setLayoutManager(layoutManager);
            rvView.setNestedScrollingEnabled(false);

            ParkingPaymentAdapter chargeAdapter = new ParkingPaymentAdapter();
            rvView.setAdapter(chargeAdapter);

            // Parking follows the same rules with the xiangqingpa toggles and isParkingExpand.
            if (item.ParkingList.size() > 1) {
                if (item.isParkingExpand) {
                    chargeAdapter.setNewData(item.ParkingList);
                    holder.setGone(R.id.xiangqingpa_lin, false);
                    holder.setVisible(R.id.xiangqingpa_lin2, true);
                }else {
                    List<Parking> list = new ArrayList<>();
                    list.add(item.ParkingList.get(0));
                    chargeAdapter.setNewData(list);
                    holder.setGone(R.id.xiangqingpa_lin2, false);
                    holder.setVisible(R.id.xiangqingpa_lin, true);
                }
            }  else {
                chargeAdapter.setNewData(item.ParkingList);
                holder.setGone(R.id.xiangqingpa_lin2, false);
                holder.setGone(R.id.xiangqingpa_lin, false);
            }
        } else {
            holder.setGone(R.id.ll_park, false);
        }

        holder.getView(R.id.xiangqingpa_lin).setOnClickListener(v -> expandParking(holder,item,v));
        holder.getView(R.id.xiangqingpa_lin2).setOnClickListener(v ->  collapseParking(holder,item,v));
    }

    /**
     * Toggles are switched at once for immediate feedback. The flag is then stored on the item so
     * the rebind trims the parking list to its first entry.
     */
    private void collapseParking(ImageTextViewHolder holder, CustomerOweBill item, View view) {
        holder.setGone(R.id.xiangqingpa_lin2, false);
        holder.setVisible(R.id.xiangqingpa_lin, true);
        item.isParkingExpand = false;
        // getAdapterPosition is read at click time, so the correct row is refreshed even if rows
        // above it changed since binding.
        notifyItemChanged(holder.getAdapterPosition());
    }

    private void expandParking(ImageTextViewHolder holder, CustomerOweBill item, View view) {
        // The expand toggle is only made invisible here; the rebind that follows sets it gone,
        // because the flag is now true.
        holder.setVisible(R.id.xiangqingpa_lin, false);
        holder.setVisible(R.id.xiangqingpa_lin2, true);
        item.isParkingExpand = true;
        notifyItemChanged(holder.getAdapterPosition());
    }

    /**
     * Same collapse steps for rent: toggles first, then isRentExpand cleared and the row rebound.
     */
    private void collapseRent(ImageTextViewHolder holder, CustomerOweBill item, View view) {
        holder.setGone(R.id.xiangqing_lin2, false);
        holder.setVisible(R.id.xiangqing_lin, true);
        item.isRentExpand = false;
        notifyItemChanged(holder.getAdapterPosition());
    }

    /**
     * Same expand steps for rent; the rebind then fills the rent list with every RentPropertyList
     * entry.
     */
    private void expandRent(ImageTextViewHolder holder, CustomerOweBill item, View view) {
        holder.setVisible(R.id.xiangqing_lin, false);
        holder.setVisible(R.id.xiangqing_lin2, true);
        item.isRentExpand = true;
        notifyItemChanged(holder.getAdapterPosition());
    }

    /**
     * Collapse for electricity clears isAmmExpand, so the rebind shows only the first AmmeterList
     * entry.
     */
    private void collapseAmmeter(ImageTextViewHolder holder, CustomerOweBill item, View view) {
        holder.setGone(R.id.xiangqingdf_lin2, false);
        holder.setVisible(R.id.xiangqingdf_lin, true);
        item.isAmmExpand = false;
        notifyItemChanged(holder.getAdapterPosition());
    }

    /**
     * Expand for electricity sets isAmmExpand, so the rebind shows every AmmeterList entry.
     */
    private void expandAmmeter(ImageTextViewHolder holder, CustomerOweBill item, View view) {
        holder.setVisible(R.id.xiangqingdf_lin, false);
        holder.setVisible(R.id.xiangqingdf_lin2, true);
        item.isAmmExpand = true;
        notifyItemChanged(holder.getAdapterPosition());
    }

    /**
     * Collapse for cleaning clears isCleanExpand before the rebind.
     */
    private void collapseClean(ImageTextViewHolder holder, CustomerOweBill item, View view) {
        holder.setGone(R.id.xiangqingbj_lin2, false);
        holder.setVisible(R.id.xiangqingbj_lin, true);
        item.isCleanExpand = false;
        notifyItemChanged(holder.getAdapterPosition());
    }

    /**
     * Expand for cleaning sets isCleanExpand, so the rebind shows all CleanList entries.
     */
    private void expandClean(ImageTextViewHolder holder, CustomerOweBill item, View view) {
        holder.setVisible(R.id.xiangqingbj_lin, false);
        holder.setVisible(R.id.xiangqingbj_lin2, true);
        item.isCleanExpand = true;
        notifyItemChanged(holder.getAdapterPosition());
    }

}
