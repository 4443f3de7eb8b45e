/*
 * Loads one customer's bill by the house name passed in the intent and shows it as a header plus
 * four tabbed lists. initData sends the name to the presenter as keyWords, builds the tabs from
 * tabTitles and makes each tab select show exactly one of the four page containers. The
 * view-contract callback showCustomerBill then fills the header and gives each list a new adapter,
 * showing either the list or its empty placeholder. An app bar offset listener records whether the
 * header is expanded, collapsed or in between, and enables rentPage and rentList only while it is
 * fully collapsed.
 */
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
 * Shows one customer's bill in four tabs. Tab position 0 to 3 maps to rentPage to parkingPage, and
 * each container holds a list plus an empty placeholder (rentEmpty to parkingEmpty).
 */
public class CustomerBillList2Act extends BaseActivity<OweBillPresenter>implements CustomerBillContract.CustomerBillView {
    /**
     * startLunch writes the extra under this key and initData reads it back, so both must see the
     * same value or houseName arrives as null.
     */
    public static String HOUSE_NAME_KEY="houseName";
    @BindView(R.id.tv_title)
    public TextView tvTitle;  //title

    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.lin1)
    public LinearLayout rentPage;
    @BindView(R.id.lin2)
    public LinearLayout electricityPage;
    @BindView(R.id.lin3)
    public LinearLayout cleaningPage;
    @BindView(R.id.lin4)
    public LinearLayout parkingPage;
    @BindView(R.id.lin_emt1)
    public LinearLayout rentEmpty;
    @BindView(R.id.lin_emt2)
    public LinearLayout electricityEmpty;
    @BindView(R.id.lin_emt3)
    public LinearLayout cleaningEmpty;
    @BindView(R.id.lin_emt4)
    public LinearLayout parkingEmpty;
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
    public CollapsingToolbarLayout collapsingToolbarLayout;



    @BindView(R.id.view_main1)
    public RecyclerView rentList;
    @BindView(R.id.view_main2)
    public RecyclerView electricityList;
    @BindView(R.id.view_main3)
    public RecyclerView cleaningList;
    @BindView(R.id.view_main4)
    public RecyclerView parkingList;
    private CustomerOweBillAdapter adapter;
    /**
     * The order of these titles fixes the tab positions handled in onTabSelect. Any position above
     * 2 falls into the last branch, so a fifth title would also show parkingPage.
     */
    private final String[] tabTitles={"\u79df\u91d1\u53ca\u7269\u4e1a\u8d39","\u7535\u8d39","\u4fdd\u6d01\u8d39","\u505c\u8f66\u8d39"};
    /**
     * Rebuilt from tabTitles in initData, which clears it first so a second run does not add the
     * titles twice.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();//标签列表

    /**
     * Starts as null, which differs from every constant, so the first offset callback always
     * records a state and runs that branch's enable or disable calls.
     */
    private CollapsingToolbarLayoutState collapsingState;   //滚动状态
    private TwoSnapHelper snapHelper;

    /**
     * Reused request map; initData clears it so keyWords is the only key sent.
     */
    private ArrayMap<String,Object> params=new ArrayMap<>();
    private String houseName;

    /**
     * Opens the bill screen for one house name. The name travels under the HOUSE_NAME_KEY extra
     * and is sent as keyWords.
     */
    public static void startLunch(Context context,String houseName){
        Intent intent=new Intent(context, CustomerBillList2Act.class);
        intent.putExtra(HOUSE_NAME_KEY,houseName);
        context.startActivity(intent);
    }

    @Override
    public void injectDependencies() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // getStringExtra gives null when the extra is absent, and that null is then sent as
        // keyWords.
        houseName=getIntent().getStringExtra(HOUSE_NAME_KEY);
        params.clear();
        params.put("keyWords",houseName);
        presenter.loadCustomerBill(params);
        tvTitle.setText("\u8d26\u5355\u8be6\u60c5");
        // throttleFirst passes the first tap and drops any further taps within two seconds, so
        // finish is not requested repeatedly.
        RxView.clicks(rlBack)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        finish();
                    }
                });

            // The snap helper is attached to rentList only. The other three lists scroll without
            // snapping.
            snapHelper=new TwoSnapHelper();
            snapHelper.attachToRecyclerView(rentList);
            // showCustomerBill also sets a layout manager on rentList, and whichever runs last is
            // the one kept.
            rentList.setLayoutManager(new LinearLayoutManager(activity));
            rentList.setNestedScrollingEnabled(false);//滑动流畅


        // Cleared before filling so the list matches tabTitles one to one, position for position.
        tabEntities.clear();
        comTab.setIndicatorWidth(20);
        for(String tab:tabTitles)
        {//添加标签
            tabEntities.add(new TabEntity(tab));
        }
        // Called after the list is complete, because the tab positions passed to onTabSelect
        // follow this list's order.
        comTab.setTabData(tabEntities);

        //选择监听
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each branch sets one container VISIBLE and the other three GONE, so the hidden
                // pages take no layout space.
                if (position==0)
                {
                    rentPage.setVisibility(View.VISIBLE);
                    electricityPage.setVisibility(View.GONE);
                    cleaningPage.setVisibility(View.GONE);
                    parkingPage.setVisibility(View.GONE);
                }
                else if (position==1)
                {
                    rentPage.setVisibility(View.GONE);
                    electricityPage.setVisibility(View.VISIBLE);
                    cleaningPage.setVisibility(View.GONE);
                    parkingPage.setVisibility(View.GONE);
                }
                else if (position==2)
                {
                    rentPage.setVisibility(View.GONE);
                    electricityPage.setVisibility(View.GONE);
                    cleaningPage.setVisibility(View.VISIBLE);
                    parkingPage.setVisibility(View.GONE);
                }
                else
                {
                    rentPage.setVisibility(View.GONE);
                    electricityPage.setVisibility(View.GONE);
                    cleaningPage.setVisibility(View.GONE);
                    parkingPage.setVisibility(View.VISIBLE);
                }
            }

            // Tapping the tab that is already selected leaves the pages as they are.
            @Override
            public void onTabReselect(int position) {

            }
        });
        //2.滑动监听
        rentPage.setEnabled(false);

        // Starts disabled to match the expanded header. The offset listener enables both views
        // only once the header is fully collapsed.
        rentList.setEnabled(false);


        // Maps the offset to a state. With a total scroll range of 300, offset 0 gives EXPANDED,
        // -300 gives COLLAPSED because 300 >= 300, and -150 gives INTERNEDIATE. The state checks
        // make the enable and disable calls run once per change, not on every scrolled pixel.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the header is fully open.
                if(verticalOffset ==0)
                {
                    //展开状态
                    if(collapsingState!= CollapsingToolbarLayoutState.EXPANDED)
                    {
                        collapsingState = CollapsingToolbarLayoutState.EXPANDED;
                        rentPage.setEnabled(false);
                        rentList.setEnabled(false);
                    }
                }
                else if (Math.abs(verticalOffset)>=appBarLayout.getTotalScrollRange())
                {
                    //折叠状态
                    if(collapsingState!=CollapsingToolbarLayoutState.COLLAPSED)
                    {
                        collapsingState=CollapsingToolbarLayoutState.COLLAPSED;
                        rentPage.setEnabled(true);
                        rentList.setEnabled(true);
                    }
                }
                else
                {
                    //中间状态
                    if (collapsingState!=CollapsingToolbarLayoutState.INTERNEDIATE)
                    {
                        // The in-between state leaves the enabled flags as they were, so dragging
                        // back from collapsed keeps rentPage enabled until the offset reaches 0.
                        collapsingState=CollapsingToolbarLayoutState.INTERNEDIATE;  //修改为中间状态
                    }
                }
            }
        });


        // Same visibility as the position 0 branch, so the first screen shows the rent page.
        rentPage.setVisibility(View.VISIBLE);
        electricityPage.setVisibility(View.GONE);
        cleaningPage.setVisibility(View.GONE);
        parkingPage.setVisibility(View.GONE);



        // Underlines the phone number, which is tappable. setFlags replaces the paint's whole flag
        // set instead of adding one flag.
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
     * hidden, or hidden while its empty placeholder shows.
     */
    @Override
    public void showCustomerBill(CustomerOweBill bill) {
        TextViewUtils.setText(tvCompany,bill.CustomerCompanyName);
        TextViewUtils.setText(tvName,bill.Contact);
        TextViewUtils.setText(tvAddress,bill.HouseNameList);
        TextViewUtils.setText(tvPhone,bill.ContactMobilePhone);
        TextViewUtils.setText(tvOperation,"\u8fd0\u8425\uff1a"+bill.OperationName);
        // AccountCount goes through formatDecimalRounded with the argument 2, and formatPriceHtml
        // then wraps the result. Its return value becomes the total's text.
        tvAllmoney.setText(AppUtils.formatPriceHtml(AppUtils.formatDecimalRounded(bill.AccountCount,2,false)));

        // The click handler captures this bill, so the number offered for dialling is the one just
        // shown in tvPhone. Taps within two seconds of a previous tap are dropped.
        RxView.clicks(tvPhone)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        AppUtils.showDialCallDialog(activity, bill.ContactMobilePhone);
                    }
                });


        // Each call builds a new layout manager and adapter for every list, so data from an
        // earlier call is replaced, not merged.
        rentList.setLayoutManager(new FullyLinearLayoutManager(activity));
        rentList.setNestedScrollingEnabled(false);
        BaseQuickAdapter<RentProperty, ImageTextViewHolder> rentPaymentAdapter=new RentPaymentAdapter();
        rentList.setAdapter(rentPaymentAdapter);
        // When RentPropertyList has entries, the list replaces the rentEmpty placeholder. Otherwise
        // the placeholder shows and the list is hidden.
        if (AppUtils.isNotEmpty(bill.RentPropertyList)){
            // setNewData replaces the adapter's contents with this bill's rent entries.
            rentPaymentAdapter.setNewData(bill.RentPropertyList);
            rentEmpty.setVisibility(View.GONE);
            rentList.setVisibility(View.VISIBLE);
        }else {
            rentEmpty.setVisibility(View.VISIBLE);
            rentList.setVisibility(View.GONE);
            // The adapter still receives the empty state even though its list is hidden. All four
            // lists pass the same empty text.
            stateEmpty(rentPaymentAdapter,"\u66f4\u591a\u623f\u6e90\uff0c\u5373\u5c06\u5f00\u653e");
        }


    // Tab position 1 (electricityPage) follows the same pattern with AmmeterList and
    // electricityEmpty.
    electricityList.setLayoutManager(new FullyLinearLayoutManager(activity));
    electricityList.setNestedScrollingEnabled(false);
    // Same generic adapter type as the rent list, with Ammener rows.
    BaseQuickAdapter<Ammener, ImageTextViewHolder> electricityPaymentAdapter=new ElectricityPaymentAdapter();
    electricityList.setAdapter(electricityPaymentAdapter);
        if (AppUtils.isNotEmpty(bill.AmmeterList)){
            electricityPaymentAdapter.setNewData(bill.AmmeterList);
            electricityEmpty.setVisibility(View.GONE);
            electricityList.setVisibility(View.VISIBLE);
        }else {
            stateEmpty(electricityPaymentAdapter,"\u66f4\u591a\u623f\u6e90\uff0c\u5373\u5c06\u5f00\u653e");
            electricityEmpty.setVisibility(View.VISIBLE);
            electricityList.setVisibility(View.GONE);
        }


    // Tab position 2 (cleaningPage) follows the same pattern with CleanList and cleaningEmpty.
    cleaningList.setLayoutManager(new FullyLinearLayoutManager(activity));
    cleaningList.setNestedScrollingEnabled(false);
    // Clean rows use the same view holder type as the other three lists.
    BaseQuickAdapter<Clean, ImageTextViewHolder> cleanKeepingPaymentAdapter=new CleanKeepingPaymentAdapter();
    cleaningList.setAdapter(cleanKeepingPaymentAdapter);
        if (AppUtils.isNotEmpty(bill.CleanList)){
            cleanKeepingPaymentAdapter.setNewData(bill.CleanList);
            cleaningEmpty.setVisibility(View.GONE);
            cleaningList.setVisibility(View.VISIBLE);
        }else {
            stateEmpty(cleanKeepingPaymentAdapter,"\u66f4\u591a\u623f\u6e90\uff0c\u5373\u5c06\u5f00\u653e");
            cleaningEmpty.setVisibility(View.VISIBLE);
            cleaningList.setVisibility(View.GONE);
        }


    // Tab position 3 (parkingPage) follows the same pattern with ParkingList and parkingEmpty.
    parkingList.setLayoutManager(new FullyLinearLayoutManager(activity));
    parkingList.setNestedScrollingEnabled(false);
    // Parking rows complete the four adapters, one per tab position.
    BaseQuickAdapter<Parking, ImageTextViewHolder> parkingPaymentAdapter=new ParkingPaymentAdapter();
        parkingList.setAdapter(parkingPaymentAdapter);
        if (AppUtils.isNotEmpty(bill.ParkingList)){
            parkingPaymentAdapter.setNewData(bill.ParkingList);
            parkingEmpty.setVisibility(View.GONE);
            parkingList.setVisibility(View.VISIBLE);
        }else {
            // The same empty text as the other three tabs.
            stateEmpty(parkingPaymentAdapter,"\u66f4\u591a\u623f\u6e90\uff0c\u5373\u5c06\u5f00\u653e");
            parkingEmpty.setVisibility(View.VISIBLE);
            parkingList.setVisibility(View.GONE);
        }
    }


    /**
     * The base error handling runs first. The load-more failure is reported only when adapter has
     * been set.
     */
    @Override
    public void stateError() {
        super.stateError();
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }
}
