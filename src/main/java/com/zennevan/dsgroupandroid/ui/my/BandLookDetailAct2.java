/*
 * Shows one housing viewing record as labelled text: customer, agent company, viewing type, time
 * and description, the required area and price ranges, and the visit time and notes. initData
 * reads the record id from the intent, and reads the login token when a stored user has a
 * non-empty one. requestDetail then loads the record with both, and bindDetail fills the bound
 * TextViews. Any BandLookBody on RxBus triggers another load. Every subscription goes into one
 * CompositeDisposable that onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageDetail;
import com.zennevan.dsgroupandroid.model.body.BandLookBody;
import com.zennevan.dsgroupandroid.model.body.HousingWithSeeDetail;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;
import com.youth.banner.Banner;

import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.RxUtils;
import app.adapter.BandDetailAdapter;
import app.util2.TextViewUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class BandLookDetailAct2 extends BaseActivity {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    private boolean isMy;
    /**
     * Read from the housingWithSeeId extra and 0 when it is absent. It is sent as a decimal
     * string, so 42 becomes "42".
     */
    private int housingWithSeeId;
    private int viewType;
    public CompositeDisposable disposables = new CompositeDisposable();
    public BandDetailAdapter lookAdapter;
    public View headerView;
    public Banner banner;
    /**
     * Stays empty when no user or no token is stored, and is then sent as an empty string.
     */
    public String token = "";
    public HousingWithSeeDetail housingWithSeeDetail = new HousingWithSeeDetail();
    @BindView(R.id.tv_customer_name)
    public TextView tvCustomerName;
    @BindView(R.id.tv_industry)
    public TextView tvIndustry;
    @BindView(R.id.tv_customer_company)
    public TextView tvCustomerCompany;
    @BindView(R.id.tv_customer_phone)
    public TextView tvCustomerPhone;
    @BindView(R.id.tv_agent_company)
    public TextView tvAgentCompany;
    @BindView(R.id.tv_agent_name)
    public TextView tvAgentName;
    @BindView(R.id.tv_agent_phone)
    public TextView tvAgentPhone;
    @BindView(R.id.tv_look_type)
    public TextView tvLookType;
    @BindView(R.id.tv_band_time)
    public TextView tvBandTime;
    @BindView(R.id.tv_look_intro)
    public TextView tvLookIntro;
    @BindView(R.id.tv_need_area)
    public TextView tvNeedArea;
    @BindView(R.id.tv_need_price)
    public TextView tvNeedPrice;
    @BindView(R.id.tv_visit_time)
    public TextView tvVisitTime;
    @BindView(R.id.tv_visit_msg)
    public TextView tvVisitMsg;

    /**
     * Every call adds a new subscription, and each response overwrites all the text fields.
     */
    private void requestDetail() {
        disposables.add(App.getAppComponent().getApiService().getHousingWithSeeManageDetail(token, housingWithSeeId + "")
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HousingWithSeeManageDetail>(this) {
                    @Override
                    public void onNext(@NonNull HousingWithSeeManageDetail lookDetail) {
                        bindDetail(lookDetail);
                    }
                }));
    }

    private void bindDetail(HousingWithSeeManageDetail lookDetail) {
        // Name and sex are joined as name(sex), so customerName X and customerSexName Y give X(Y).
        TextViewUtils.setText(tvCustomerName, lookDetail.customerName + "(" + lookDetail.customerSexName + ")");
        TextViewUtils.setText(tvIndustry, lookDetail.customerCompanyIndustryName);
        TextViewUtils.setText(tvCustomerCompany, lookDetail.customerCompany);
        TextViewUtils.setText(tvCustomerPhone, lookDetail.customerCompanyPhone);
        TextViewUtils.setText(tvAgentCompany, lookDetail.agentCompanyName);
        TextViewUtils.setText(tvAgentName, lookDetail.agentCompanyContact);
        TextViewUtils.setText(tvAgentPhone, lookDetail.agentCompanyPhone);
        TextViewUtils.setText(tvLookType, lookDetail.withSeeTypeName);
        TextViewUtils.setText(tvBandTime, lookDetail.withSeeTime);
        TextViewUtils.setText(tvLookIntro, lookDetail.withSeeInfo);
        // Ranges are written as min~max, so 100 and 200 give 100~200, with no unit appended.
        TextViewUtils.setText(tvNeedArea, lookDetail.areaMin + "~" + lookDetail.areaMax);
        TextViewUtils.setText(tvNeedPrice, lookDetail.priceMin + "~" + lookDetail.priceMax);
        TextViewUtils.setText(tvVisitTime, lookDetail.visitTime);
        TextViewUtils.setText(tvVisitMsg, lookDetail.visitInfo);
    }

    /**
     * The record id is the only extra that initData reads back.
     */
    public static void startLunch(Context context, int housingWithSeeId) {
        Intent intent = new Intent(context, BandLookDetailAct2.class);
        intent.putExtra("housingWithSeeId", housingWithSeeId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_band_look_detail2;
    }

    @Override
    public void initData() {

        setToolBar(toolBar, "带看记录详情");
        housingWithSeeId = getIntent().getIntExtra("housingWithSeeId", 0);

        // Only a stored user with a non-empty token replaces the empty default.
        if (App.getAppComponent().getDataManager().getUserInfo() != null && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token)) {
            token = App.getAppComponent().getDataManager().getUserInfo().token;
        }
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        lookAdapter = new BandDetailAdapter();
        viewMain.setAdapter(lookAdapter);
        headerView = View.inflate(activity, R.layout.layout_band_head, null);
        // The adapter gets the inflated header and shows it together with any empty state.
        lookAdapter.addHeaderView(headerView);
        lookAdapter.setHeaderAndEmpty(true);
        lookAdapter.setMine(isMy);
        if (isMy) {
            viewType = 1;
        }

        requestDetail();

        // A BandLookBody event reloads the record with the same id and token read in initData.
        disposables.add(RxBus.getInstance().toObservable(BandLookBody.class).subscribe(new Consumer<BandLookBody>() {
            @Override
            public void accept(@NonNull BandLookBody bandLookBody) throws Exception {
                requestDetail();
            }
        }));
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy keeps late responses from writing into the bound
        // TextViews during teardown.
        if (disposables != null) disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        // no banner is ever set up on this screen
        if (banner != null) {
            banner.stopAutoPlay();
        }
        super.onStop();


    }
}
