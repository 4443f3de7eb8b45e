package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Ammener;
import com.zennevan.dsgroupandroid.model.Clean;
import com.zennevan.dsgroupandroid.model.CollapsingToolbarLayoutState;
import com.zennevan.dsgroupandroid.model.CustomerOweBill;
import com.zennevan.dsgroupandroid.model.Parking;
import com.zennevan.dsgroupandroid.model.RentProperty;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.TwoSnapHelper;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jakewharton.rxbinding2.view.RxView;

import app.adapter.CleanKeepingPaymentAdapter;
import app.adapter.CustomerOweBillAdapter;
import app.adapter.ElectricityPaymentAdapter;
import app.adapter.ParkingPaymentAdapter;
import app.adapter.RentPaymentAdapter;
import app.adapter.holder.ImageTextViewHolder;
import app.contract.CustomerBillContract;
import app.presenter.OweBillPresenter;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Shows one customer's bill in four tabs. Tab position 0 to 3 maps to lin1 to lin4, and each
 * container holds a list plus an empty placeholder (lin_emt1 to lin_emt4).
 */
public class CustomerBillList2Act extends BaseActivity<OweBillPresenter>implements CustomerBillContract.CustomerBillView {
    /**
     * Intent extra key written by startLunch and read back in initData. Both sides must use this
     * same key.
     */
    public static String HouseNameList="houseName";
    @BindView(R.id.tv_title)
    public TextView tvTitle;  //title

    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.lin1)
    public LinearLayout lin1;
    @BindView(R.id.lin2)
    public LinearLayout lin2;
    @BindView(R.id.lin3)
    public LinearLayout lin3;
    @BindView(R.id.lin4)
    public LinearLayout lin4;
    @BindView(R.id.lin_emt1)
    public LinearLayout lin_emt1;
    @BindView(R.id.lin_emt2)
    public LinearLayout lin_emt2;
    @BindView(R.id.lin_emt3)
    public LinearLayout lin_emt3;
    @BindView(R.id.lin_emt4)
    public LinearLayout lin_emt4;
    @BindView(R.id.tv_company)
    public TextView tvCompany;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_operation)
    public TextView tvOperation;
    @BindView(R.id.tv_all_money)
    public TextView tvAllmoney;

    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    @BindView(R.id.CollapsingToolbarLayout)
    public CollapsingToolbarLayout CollapsingToolbarLayout;



    @BindView(R.id.view_main1)
    public RecyclerView viewMain1;
    @BindView(R.id.view_main2)
    public RecyclerView viewMain2;
    @BindView(R.id.view_main3)
    public RecyclerView viewMain3;
    @BindView(R.id.view_main4)
    public RecyclerView viewMain4;
    private CustomerOweBillAdapter adapter;
    /**
     * The order of these titles fixes the tab positions handled in onTabSelect. Any position above
     * 2 falls into the last branch, so a fifth title would also show lin4.
     */
    private final String[] tabTitles={"\u79df\u91d1\u53ca\u7269\u4e1a\u8d39","\u7535\u8d39","\u4fdd\u6d01\u8d39","\u505c\u8f66\u8d39"};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();//标签列表

    private CollapsingToolbarLayoutState collapsingState;   //滚动状态
    private TwoSnapHelper snapHelper;

    /**
     * Request parameters for loadCustomerBill. They are cleared before filling so no key from an
     * earlier call is sent again.
     */
    private ArrayMap<String,Object> params=new ArrayMap<>();
    private String houseName;

    /**
     * Opens the bill screen for one house name. The name travels under the HouseNameList extra and
     * is sent as keyWords.
     */
    public static void startLunch(Context context,String houseName){
        Intent intent=new Intent(context, CustomerBillList2Act.class);
        intent.putExtra(HouseNameList,houseName);
        context.startActivity(intent);
    }

    @Override
    public void initData2() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // If the extra is absent, getStringExtra returns null and keyWords is sent as null.
        houseName=getIntent().getStringExtra(HouseNameList);
        params.clear();
        params.put("keyWords",houseName);
        presenter.loadCustomerBill(params);
        tvTitle.setText("\u8d26\u5355\u8be6\u60c5");
        // throttleFirst drops further clicks within 2 seconds of the first one, so a double tap
        // calls finish() once.
        RxView.clicks(rlBack)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        finish();
                    }
                });

            // The snap helper is attached to viewMain1 only. The other three lists scroll without
            // snapping.
            snapHelper=new TwoSnapHelper();
            snapHelper.attachToRecyclerView(viewMain1);
            // showCustomerBill also sets a layout manager on viewMain1, and whichever runs last is
            // the one kept.
            viewMain1.setLayoutManager(new LinearLayoutManager(activity));
            viewMain1.setNestedScrollingEnabled(false);//滑动流畅


        // Cleared first so running initData again does not duplicate the tabs.
        tabEntities.clear();
        comTab.setIndicatorWidth(20);
        for(String tab:tabTitles)
        {//添加标签
            tabEntities.add(new TabEntity(tab));
        }
        comTab.setTabData(tabEntities);

        //选择监听
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position==0)
                {
                    lin1.setVisibility(View.VISIBLE);
                    lin2.setVisibility(View.GONE);
                    lin3.setVisibility(View.GONE);
                    lin4.setVisibility(View.GONE);
                }
                else if (position==1)
                {
                    lin1.setVisibility(View.GONE);
                    lin2.setVisibility(View.VISIBLE);
                    lin3.setVisibility(View.GONE);
                    lin4.setVisibility(View.GONE);
                }
                else if (position==2)
                {
                    lin1.setVisibility(View.GONE);
                    lin2.setVisibility(View.GONE);
                    lin3.setVisibility(View.VISIBLE);
                    lin4.setVisibility(View.GONE);
                }
                else
                {
                    lin1.setVisibility(View.GONE);
                    lin2.setVisibility(View.GONE);
                    lin3.setVisibility(View.GONE);
                    lin4.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //2.滑动监听
        lin1.setEnabled(false);

        viewMain1.setEnabled(false);


        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and reaches minus the total scroll range
                // when collapsed. For example, with a range of 300 an offset of -300 counts as
                // collapsed and -120 as intermediate.
                if(verticalOffset ==0)
                {
                    //展开状态
                    if(collapsingState!= CollapsingToolbarLayoutState.EXPANDED)
                    {
                        collapsingState = CollapsingToolbarLayoutState.EXPANDED;
                        lin1.setEnabled(false);
                        viewMain1.setEnabled(false);
                    }
                }
                else if (Math.abs(verticalOffset)>=appBarLayout.getTotalScrollRange())
                {
                    //折叠状态
                    if(collapsingState!=CollapsingToolbarLayoutState.COLLAPSED)
                    {
                        CollapsingToolbarLayoutState state=CollapsingToolbarLayoutState.COLLAPSED;
                        collapsingState=state;
                        lin1.setEnabled(true);
                        viewMain1.setEnabled(true);
                    }
                }
                else
                {
                    //中间状态
                    if (collapsingState!=CollapsingToolbarLayoutState.INTERNEDIATE)
                    {
                        CollapsingToolbarLayoutState state=CollapsingToolbarLayoutState.COLLAPSED;
                        collapsingState=CollapsingToolbarLayoutState.INTERNEDIATE;  //修改为中间状态
                    }
                }
            }
        });


        // Initial visibility matches tab position 0.
        lin1.setVisibility(View.VISIBLE);
        lin2.setVisibility(View.GONE);
        lin3.setVisibility(View.GONE);
        lin4.setVisibility(View.GONE);



        // setFlags replaces the paint's whole flag set with only the underline flag.
        tvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_customer_bill_list2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills the header and all four tab lists. Each list is either filled, with its placeholder
     * hidden, or hidden while its lin_emt placeholder shows.
     */
    @Override
    public void showCustomerBill(CustomerOweBill bill) {
        TextViewUtils.setText(tvCompany,bill.CustomerCompanyName);
        TextViewUtils.setText(tvName,bill.Contact);
        TextViewUtils.setText(tvAddress,bill.HouseNameList);
        TextViewUtils.setText(tvPhone,bill.ContactMobilePhone);
        TextViewUtils.setText(tvOperation,"\u8fd0\u8425\uff1a"+bill.OperationName);
        // Passes AccountCount with 2 as the decimal count, and the formatted text becomes HTML
        // price markup.
        tvAllmoney.setText(AppUtils.formatPriceHtml(AppUtils.formatDecimalRounded(bill.AccountCount,2,false)));

        // The dial handler is registered here rather than in initData because it needs this bill's
        // phone number.
        RxView.clicks(tvPhone)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        AppUtils.showDialCallDialog(activity, bill.ContactMobilePhone);
                    }
                });


        // Each list gets a FullyLinearLayoutManager and nested scrolling off, the same setup as
        // the other three tabs.
        FullyLinearLayoutManager Manager1=new FullyLinearLayoutManager(activity);
        viewMain1.setLayoutManager(Manager1);
        viewMain1.setNestedScrollingEnabled(false);
        BaseQuickAdapter<RentProperty, ImageTextViewHolder> paymentAdapter=new RentPaymentAdapter();
        viewMain1.setAdapter(paymentAdapter);
        // When RentPropertyList has entries, the list replaces the lin_emt1 placeholder. Otherwise
        // the placeholder shows and the list is hidden.
        if (AppUtils.isNotEmpty(bill.RentPropertyList)){
            paymentAdapter.setNewData(bill.RentPropertyList);
            lin_emt1.setVisibility(View.GONE);
            viewMain1.setVisibility(View.VISIBLE);
        }else {
            lin_emt1.setVisibility(View.VISIBLE);
            viewMain1.setVisibility(View.GONE);
            stateEmpty(paymentAdapter,"\u66f4\u591a\u623f\u6e90\uff0c\u5373\u5c06\u5f00\u653e");
        }


    // Tab position 1 (lin2) follows the same pattern with AmmeterList and lin_emt2.
    FullyLinearLayoutManager Manager2=new FullyLinearLayoutManager(activity);
    viewMain2.setLayoutManager(Manager2);
    viewMain2.setNestedScrollingEnabled(false);
    BaseQuickAdapter<Ammener, ImageTextViewHolder> electricityPaymentAdapter=new ElectricityPaymentAdapter();
    viewMain2.setAdapter(electricityPaymentAdapter);
        if (AppUtils.isNotEmpty(bill.AmmeterList)){
            electricityPaymentAdapter.setNewData(bill.AmmeterList);
            lin_emt2.setVisibility(View.GONE);
            viewMain2.setVisibility(View.VISIBLE);
        }else {
            stateEmpty(electricityPaymentAdapter,"\u66f4\u591a\u623f\u6e90\uff0c\u5373\u5c06\u5f00\u653e");
            lin_emt2.setVisibility(View.VISIBLE);
            viewMain2.setVisibility(View.GONE);
        }


    // Tab position 2 (lin3) follows the same pattern with CleanList and lin_emt3.
    FullyLinearLayoutManager Manager3=new FullyLinearLayoutManager(activity);
    viewMain3.setLayoutManager(Manager3);
    viewMain3.setNestedScrollingEnabled(false);
    BaseQuickAdapter<Clean, ImageTextViewHolder> cleanKeepingPaymentAdapter=new CleanKeepingPaymentAdapter();
    viewMain3.setAdapter(cleanKeepingPaymentAdapter);
        if (AppUtils.isNotEmpty(bill.CleanList)){
            cleanKeepingPaymentAdapter.setNewData(bill.CleanList);
            lin_emt3.setVisibility(View.GONE);
            viewMain3.setVisibility(View.VISIBLE);
        }else {
            stateEmpty(cleanKeepingPaymentAdapter,"\u66f4\u591a\u623f\u6e90\uff0c\u5373\u5c06\u5f00\u653e");
            lin_emt3.setVisibility(View.VISIBLE);
            viewMain3.setVisibility(View.GONE);
        }


    // Tab position 3 (lin4) follows the same pattern with ParkingList and lin_emt4.
    FullyLinearLayoutManager Manager4=new FullyLinearLayoutManager(activity);
    viewMain4.setLayoutManager(Manager4);
    viewMain4.setNestedScrollingEnabled(false);
    BaseQuickAdapter<Parking, ImageTextViewHolder> parkingPaymentAdapter=new ParkingPaymentAdapter();
        viewMain4.setAdapter(parkingPaymentAdapter);
        if (AppUtils.isNotEmpty(bill.ParkingList)){
            parkingPaymentAdapter.setNewData(bill.ParkingList);
            lin_emt4.setVisibility(View.GONE);
            viewMain4.setVisibility(View.VISIBLE);
        }else {
            stateEmpty(parkingPaymentAdapter,"\u66f4\u591a\u623f\u6e90\uff0c\u5373\u5c06\u5f00\u653e");
            lin_emt4.setVisibility(View.VISIBLE);
            viewMain4.setVisibility(View.GONE);
        }
    }


    @Override
    public void stateError() {
        super.stateError();
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }
}
