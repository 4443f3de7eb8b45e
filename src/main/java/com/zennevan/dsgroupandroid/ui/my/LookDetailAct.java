/*
 * Shows the details of one visit and lets the user act on it. initData reads visitId and houseId
 * from the launching Intent, then starts three independent requests (history, follow records,
 * similar houses) that fill the header text, the two lists and their sections. showHistory rebinds
 * all text and resets the two bottom buttons. It disables them from flags on the history and
 * replaces their click subscriptions. Each subscription ends up in disposables, which onDestroy
 * disposes. Any LookHistory posted on RxBus reloads the follows and the history.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HouseSimilar;
import com.zennevan.dsgroupandroid.model.LookFollow;
import com.zennevan.dsgroupandroid.model.LookHistory;
import com.zennevan.dsgroupandroid.ui.AgentReplenishAct;
import com.zennevan.dsgroupandroid.ui.WriteFollowRecordAct;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.LookFollowAdapter;
import app.adapter.SimilarHouseAdapter2;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.core.sdk.util.span.ColorClickableSpan;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.RxUtils;
import app.image.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The header views are rebound on every history load, while the two bottom buttons change label by
 * user type and state by history flags.
 */
public class LookDetailAct extends BaseActivity
{
    @BindView(R.id.tv_house_name)
    public TextView tvHouseName;
    @BindView(R.id.tv_agent_name)
    public TextView tvAgentName;
    @BindView(R.id.ll_agent)
    public LinearLayout llAgent;
    @BindView(R.id.tv_depth_name)
    public TextView tvDepthName;
    @BindView(R.id.tv_depth_phone)
    public TextView tvDepthPhone;
    @BindView(R.id.ll_depth)
    public LinearLayout llDepth;
    @BindView(R.id.tv_apply_time)
    public TextView tvApplyTime;
    @BindView(R.id.tv_open_time)
    public TextView tvOpenTime;
    @BindView(R.id.tv_sign_time)
    public TextView tvSignTime;
    @BindView(R.id.tv_look_time)
    public TextView tvLookTime;
    @BindView(R.id.tv_customer_name)
    public TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone)
    public TextView tvCustomerPhone;
    @BindView(R.id.tv_customer_company)
    public TextView tvCustomerCompany;
    @BindView(R.id.tv_customer_industry)
    public TextView tvCustomerIndustry;
    @BindView(R.id.tv_customer_area)
    public TextView tvCustomerArea;
    @BindView(R.id.tv_area_range)
    public TextView tvAreaRange;
    @BindView(R.id.tv_price_range)
    public TextView tvPriceRange;
    @BindView(R.id.tv_interactive)
    public TextView tvInteractive;
    @BindView(R.id.rv_follow)
    public RecyclerView rvFollow;
    @BindView(R.id.rv_require)
    public RecyclerView rvRequire;
    @BindView(R.id.ll_follow)
    public LinearLayout llFollow;
    @BindView(R.id.ll_require)
    public LinearLayout llRequire;
    @BindView(R.id.tv_write)
    public TextView tvWrite;
    @BindView(R.id.tv_sign)
    public TextView tvSign;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    /**
     * Key for every request and for sign-in; it stays 0 when the launching Intent has no "visitId"
     * extra.
     */
    private int visitId;
    /**
     * Read only by the type-1 write button, which passes it as a string, e.g. 42 becomes "42".
     */
    private int houseId;
    private double lat;
    private double lng;
    private  double distance;
    private LookFollowAdapter followAdapter;
    private SimilarHouseAdapter2 requireAdapter;
    /**
     * Owns every request subscription, the RxBus subscription and, through initData,
     * clickDisposables as well, so one dispose in onDestroy cancels them all.
     */
    private CompositeDisposable disposables       = new CompositeDisposable();
    private LookHistory         lookHistory;
    /**
     * Holds only the two button click subscriptions; showHistory clears it before subscribing
     * again, so repeated history loads never stack click handlers.
     */
    private CompositeDisposable clickDisposables  = new CompositeDisposable();
    /**
     * Untouched copies of the layout backgrounds, taken once in initData; showHistory restores
     * from them because setBackgroundColor replaces a disabled button's background.
     */
    private Drawable            writeBackground;
    private Drawable            signBackground;

    /**
     * Each result replaces the whole list, and the section is shown only when that list has at
     * least one item, so an empty reply hides a previously filled section.
     */
    private void loadHouseSimilars()
    {
        disposables.add(App.getAppComponent().getApiService().getSimilarHousesByVisit(visitId)
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<List<HouseSimilar>>(this)
                    {
                        @Override
                        public void onNext(List<HouseSimilar> houseSimilars)
                        {
                            requireAdapter.setNewData(houseSimilars);
                            if (AppUtils.isNotEmpty(houseSimilars))
                            {
                                llRequire.setVisibility(View.VISIBLE);
                            } else
                            {
                                llRequire.setVisibility(View.GONE);
                            }
                        }
                    }));
    }

    /**
     * Same pattern as loadHouseSimilars, but for the follow records and their section; called
     * again after every RxBus history event.
     */
    private void loadFollows()
    {
        disposables.add(App.getAppComponent().getApiService().getLookFollows(visitId)
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<List<LookFollow>>(this, false)
                    {
                        @Override
                        public void onNext(List<LookFollow> lookFollows)
                        {
                            followAdapter.setNewData(lookFollows);
                            if (AppUtils.isNotEmpty(lookFollows))
                            {
                                llFollow.setVisibility(View.VISIBLE);
                            } else
                            {
                                llFollow.setVisibility(View.GONE);
                            }
                        }
                    }));
    }

    /**
     * Called at startup, on each RxBus LookHistory event and after a successful sign-in; every
     * reply goes through showHistory, so the latest reply to arrive wins.
     */
    private void loadHistory()
    {
        disposables.add(App.getAppComponent().getApiService().getLookHistory(visitId)
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<LookHistory>(this, false)
                    {
                        @Override
                        public void onNext(LookHistory lookHistory)
                        {
                            showHistory(lookHistory);
                        }
                    }));
    }

    /**
     * Ignores the adapter argument and reads the item from requireAdapter by position; the house
     * id is passed on as a string through concatenation.
     */
    private void onSimilarItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        HouseSimilar item = (HouseSimilar) requireAdapter.getItem(position);
        AgentHouseDetail2Act.startLunch(activity, "" + item.HouseId);
    }

    /**
     * The extra keys here must match those read in initData, including the capital "Distance".
     */
    public static void startLunch(Context context, int visitId, int houseId, double lat , double lng,double Distance)
    {
        Intent intent = new Intent(context, LookDetailAct.class);
        intent.putExtra("visitId", visitId);
        intent.putExtra("houseId", houseId);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("Distance", Distance);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.act_look_detail;
    }

    @Override
    public void initData()
    {
        setToolBar(toolBar, "带看申请详情");

        // The default is the field's current value, which is 0 on a new instance, so a missing
        // extra yields 0.
        visitId = getIntent().getIntExtra("visitId", visitId);
        houseId = getIntent().getIntExtra("houseId", houseId);
        lat = getIntent().getDoubleExtra("lat", lat);
        lng = getIntent().getDoubleExtra("lng", lng);
        distance = getIntent().getDoubleExtra("Distance", distance);



        rvFollow.setLayoutManager(new FullyLinearLayoutManager(activity));
        // Nested scrolling is turned off on both lists so the enclosing scroll container does the
        // scrolling.
        rvFollow.setNestedScrollingEnabled(false);
        followAdapter = new LookFollowAdapter();
        rvFollow.setAdapter(followAdapter);

        rvRequire.setLayoutManager(new FullyLinearLayoutManager(activity));
        rvRequire.setNestedScrollingEnabled(false);
        requireAdapter = new SimilarHouseAdapter2();
        requireAdapter.setShowCheck(false);
        rvRequire.setAdapter(requireAdapter);
        // The lambda forwards to onSimilarItemClick, which opens the house detail for the tapped
        // row.
        requireAdapter.setOnItemClickListener((adapter, view, position) -> onSimilarItemClick(adapter, view, position));

        // Nesting the click composite here ties the button subscriptions to the activity's
        // disposal.
        disposables.add(clickDisposables);
        // The copies are taken before the loads below start, so they always hold the layout's own
        // backgrounds and never a disabled grey.
        writeBackground = copyOf(tvWrite.getBackground());
        signBackground = copyOf(tvSign.getBackground());

        // The three requests run concurrently and may complete in any order; each updates only its
        // own views.
        loadHistory();
        loadFollows();
        loadHouseSimilars();

        // Button labels are fixed once here, while the click handlers check the user type again at
        // click time.
        if (App.getAppComponent().getUserHelper().getUserType() == 1){
            tvWrite.setText("填写带看记录");
            tvSign.setText("填写跟进记录");
        }else {
            tvWrite.setText("补充客户信息");
            tvSign.setText("签到");
        }

        // The posted payload is ignored: any LookHistory event reloads follows and history, but
        // not the similar houses.
        disposables.add(RxBus.getInstance().toObservable(LookHistory.class)
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .subscribe(new Consumer<LookHistory>()
                    {
                        @Override
                        public void accept(LookHistory lookHistory) throws Exception
                        {
                            loadFollows();
                            loadHistory();
                        }
                    }));
    }

    @Override
    public void injectDependencies()
    {

    }

    /**
     * Each range is formatted from whichever bounds are non-empty: min 100 and max 200 gives
     * "100㎡~200㎡", only one bound shows just that value, and neither leaves the bare label.
     */
    private void bindCustomerInfo(LookHistory history)
    {
        TextViewUtils.setText(tvCustomerName, "客户姓名：" + history.CustomerName);
        TextViewUtils.setText(tvCustomerPhone, "客户手机：" + history.CustomerMobilePhone);
        TextViewUtils.setText(tvCustomerCompany, "客户公司：" + history.CustomerCompany);
        TextViewUtils.setText(tvCustomerIndustry, "所属行业：" + history.CustomerCompanyTypeDesc);
        TextViewUtils.setText(tvCustomerArea, "办公区域：" + history.CustomerDemandDistrictDesc);
        if (!TextUtils.isEmpty(history.CustomerDemandAreaMin) && !TextUtils.isEmpty(history.CustomerDemandAreaMax))
        {
            TextViewUtils.setText(tvAreaRange, "面积范围：" + history.CustomerDemandAreaMin + "㎡~" + history.CustomerDemandAreaMax + "㎡");
        } else if (!TextUtils.isEmpty(history.CustomerDemandAreaMin))
        {
            TextViewUtils.setText(tvAreaRange, "面积范围：" + history.CustomerDemandAreaMin + "㎡");
        } else if (!TextUtils.isEmpty(history.CustomerDemandAreaMax))
        {
            TextViewUtils.setText(tvAreaRange, "面积范围：" + history.CustomerDemandAreaMax + "㎡");
        } else
        {
            TextViewUtils.setText(tvAreaRange, "面积范围：");
        }

        // Unit price follows the same four cases as the area range, with the unit 元/㎡ after each
        // value.
        if (!TextUtils.isEmpty(history.CustomerDemandUnitPriceMin) && !TextUtils.isEmpty(history.CustomerDemandUnitPriceMax))
        {
            TextViewUtils.setText(tvPriceRange, "单价范围：" + history.CustomerDemandUnitPriceMin + "元/㎡~" + history.CustomerDemandUnitPriceMax + "元/㎡");
        } else if (!TextUtils.isEmpty(history.CustomerDemandUnitPriceMin))
        {
            TextViewUtils.setText(tvPriceRange, "单价范围：" + history.CustomerDemandUnitPriceMin + "元/㎡");
        } else if (!TextUtils.isEmpty(history.CustomerDemandUnitPriceMax))
        {
            TextViewUtils.setText(tvPriceRange, "单价范围：" + history.CustomerDemandUnitPriceMax + "元/㎡");
        } else
        {
            TextViewUtils.setText(tvPriceRange, "单价范围：");
        }

        TextViewUtils.setText(tvInteractive, "装修标准：" + history.CustomerDemandDeliveryStandardDesc);
    }

    /**
     * Stores the history, then rebinds every header and customer view, resets both buttons and
     * resubscribes their clicks. Every call fully redraws from the given history.
     */
    private void showHistory(LookHistory history)
    {
        this.lookHistory = history;

        TextViewUtils.setText(tvHouseName, history.HouseName);
        // The agent row is shown only when both name and company are non-empty; the phone is
        // appended as a coloured clickable span only when present.
        if (!TextUtils.isEmpty(history.AgentName) && !TextUtils.isEmpty(history.AgentCompanyName))
        {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("经纪人：").append(history.AgentName).append(" | ").append(history.AgentCompanyName).append(" | ");
            if (!TextUtils.isEmpty(history.AgentPhone))
            {
                SpannableString spanStr = new SpannableString(history.AgentPhone);

                spanStr.setSpan(new ColorClickableSpan(getResources().getColor(R.color.color_17AEF4))
                {
                    @Override
                    public void onClick(View widget)
                    {
                    }
                },0,spanStr.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                 builder.append(spanStr);
            }
            // LinkMovementMethod is what lets the TextView deliver taps to clickable spans.
            tvAgentName.setMovementMethod(LinkMovementMethod.getInstance());
            tvAgentName.setText(builder);
            llAgent.setVisibility(View.VISIBLE);
        } else
        {
            llAgent.setVisibility(View.GONE);
        }
        StringBuilder builder ;


        builder= new StringBuilder("");
        TextViewUtils.setText(tvDepthPhone, history.ConsultantPhone);

        // The consultant row needs both a name and a phone, otherwise the whole row is hidden.
        if (!TextUtils.isEmpty(history.ConsultantName) && !TextUtils.isEmpty(history.ConsultantPhone))
        {
            builder.append("招商：" + history.ConsultantName + " | ");
            TextViewUtils.setText(tvDepthName, builder);
            llDepth.setVisibility(View.VISIBLE);
        } else
        {
            llDepth.setVisibility(View.GONE);
        }

        // Each timeline row falls back to its placeholder text when the time is empty.
        if (!TextUtils.isEmpty(history.ApplyTime)) {
            TextViewUtils.setText(tvApplyTime, "申请：" + history.ApplyTime);
        }else {
            TextViewUtils.setText(tvApplyTime, "申请：【无申请记录】");
        }
        if (!TextUtils.isEmpty(history.UnlockTime)) {
            TextViewUtils.setText(tvOpenTime, "开锁：" + history.UnlockTime);
        }else {
            TextViewUtils.setText(tvOpenTime, "开锁：【无开锁记录】");
        }
        if (!TextUtils.isEmpty(history.SignInTime)) {
            TextViewUtils.setText(tvSignTime, "签到：" + history.SignInTime);
        }else
            TextViewUtils.setText(tvSignTime, "签到：【无签到记录】");

        if (!TextUtils.isEmpty(history.WithSeeTime))
        {
            TextViewUtils.setText(tvLookTime, "带看：" + history.WithSeeTime);
        } else
        {
            TextViewUtils.setText(tvLookTime, "带看：【无带看记录】");
        }

        bindCustomerInfo(history);

        // Both buttons are first restored to enabled with fresh copies of the saved backgrounds,
        // because an earlier history may have greyed them out.
        tvWrite.setBackground(copyOf(writeBackground));
        tvWrite.setEnabled(true);
        tvSign.setBackground(copyOf(signBackground));
        tvSign.setEnabled(true);

        //如果不能填写带看信息
        if (!history.CanWriteWithSeeInfo){

            // A false CanWriteWithSeeInfo greys the write button only for user type 1; for other
            // types it stays enabled.
            if (App.getAppComponent().getUserHelper().getUserType() ==1) {
                tvWrite.setBackgroundColor(activity.getResources().getColor(R.color.color_999999));
                tvWrite.setEnabled(false);
            }


        }
        //如果不能填写跟进记录
        if (!history.CanWriteFollowRecord){
            // A false CanWriteFollowRecord greys the sign button for every user type.
            tvSign.setBackgroundColor(activity.getResources().getColor(R.color.color_999999));
            tvSign.setEnabled(false);
        }

        // Clearing disposes the previous handlers, which captured the previous history object.
        clickDisposables.clear();
        clickDisposables.add(RxView.clicks(tvWrite)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (App.getAppComponent().getUserHelper().getUserType() == 1){
                            BandLookMessageAct.startLunch(activity,""+houseId,history.HouseName,null);
                        }else
                            AgentReplenishAct.startLunch(activity,history);
                    }
                }));

        clickDisposables.add(RxView.clicks(tvSign)
        .throttleFirst(2, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // For user type 1 this opens the follow-record form; for other types it starts the
                // location sign-in path.
                if (App.getAppComponent().getUserHelper().getUserType() ==1){
                    WriteFollowRecordAct.startLunch(activity,history,visitId);
                }else
                    checkLocationPermission();


            }
        }));
    }

    /**
     * Posts the permission request 50 ms later on a Handler bound to the calling thread's looper.
     * RxPermissions emits true only when both location permissions are granted. Only a grant leads
     * to sign-in; a refusal shows a toast.
     */
    private void checkLocationPermission() {

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {

                disposables.add(new RxPermissions(activity)
                        .request(permission.ACCESS_COARSE_LOCATION,permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            showLoadingState();
                        } else
                            ToastUtils.showShortToast("需要定位权限~");
                    }
                }));
            }
        }, 50);
    }

    /**
     * Returns the same instance when there is nothing to copy (null or no constant state);
     * otherwise newDrawable gives a new instance built from the shared constant state.
     */
    private static Drawable copyOf(Drawable drawable)
    {
        if (drawable == null || drawable.getConstantState() == null)
        {
            return drawable;
        }
        return drawable.getConstantState().newDrawable();
    }

    /**
     * Posts the coordinates with the visit id. Success is handled in onComplete because a Void
     * reply carries no onNext items. Reloading the history then refreshes the sign time and the
     * button states.
     */
    private void signIn(double latitude,double longitude,int visitId)
    {
        ArrayMap<String,Object> postParams = new ArrayMap<>();
        postParams.put("Longitude",longitude);
        postParams.put("Latitude",latitude);
        postParams.put("VisitId",visitId);
        disposables.add(App.getAppComponent().getApiService().signHouseVisit(postParams)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this,false)
                {
                    @Override
                    public void onComplete()
                    {
                        super.onComplete();
                        ToastUtils.showShortToast("签到成功");
                        loadHistory();
                    }

                    @Override
                    public void onNext(Void aVoid)
                    {

                    }
                }));
    }

    /**
     * Turns on the loading state, then reads only the network provider's last fix and signs in
     * whether or not a fix was found.
     */
    private void showLoadingState()
    {
        stateLoading(true);
        // The visit is signed at the device's last known position (0, 0 when there is none).
        double latitude = 0;
        double longitude = 0;
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // getLastKnownLocation returns a cached fix and may return null; it does not wait for
            // a new one.
            Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        } catch (SecurityException e) {
            // Without the permission the server checks the place by itself.
        }
        signIn(latitude, longitude, visitId);
    }

    /**
     * Disposing before super cancels pending requests, the RxBus subscription and the click
     * handlers, so no callback touches views after destruction.
     */
    @Override
    public void onDestroy()
    {
        if (disposables != null)
        {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }


}
