package com.zennevan.dsgroupandroid.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageDetail;
import com.zennevan.dsgroupandroid.model.body.HousingWithSeeDetail;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.HousingChooseAdapter;
import app.util2.TextViewUtils;
import app.image.RxUtils;

import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class LookDetail2Act extends BaseActivity {


    @BindView(R.id.tv_agent_name)
    public TextView tvAgentName;
    @BindView(R.id.tv_agent_company)
    public TextView tvAgentCompany;
    @BindView(R.id.tv_agent_phone)
    public TextView tvAgentPhone;
    @BindView(R.id.ll_agent)
    public LinearLayout llAgent;
    @BindView(R.id.tv_apply_time)
    public TextView tvApplyTime;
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
    @BindView(R.id.tv_text_intro)
    public TextView tvTextIntro;
    @BindView(R.id.tv_house_list)
    public TextView tvHouseList;
    @BindView(R.id.tv_huifcotent)
    public TextView tvHuifcotent;
    @BindView(R.id.ll_follow)
    public LinearLayout llFollow;
    @BindView(R.id.ll_require)
    public LinearLayout llRequire;
    @BindView(R.id.lin_huifcotent)
    public LinearLayout linHuifcotent;
    @BindView(R.id.tv_visitInfo)
    public TextView tvVisitInfo;
    @BindView(R.id.lin_house_list)
    public LinearLayout linHouseList;
    @BindView(R.id.xiangqing_lin)
    public LinearLayout xiangqingLin;
    @BindView(R.id.rv_build_info)
    public RecyclerView rvBuildInfo;
    @BindView(R.id.img_getlist)
    public ImageView imgGetlist;
    @BindView(R.id.tv_getlist)
    public TextView tvGetlist;



    /**
     * Holds the detail request's subscription; onDestroy disposes it, so a response that arrives
     * later never reaches bindDetail.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Replaced in initData by the Intent extra that startLunch writes; getStringExtra gives null
     * if the extra is absent.
     */
    private String housingWithSeeSummaryId = "";
    /**
     * Sent with the detail request and stays empty when there is no signed-in user or the user's
     * token is empty.
     */
    public String token="";
    public HousingWithSeeDetail housingWithSeeDetail=new HousingWithSeeDetail();

    private void loadDetail() {
        // The id is joined to "" to build the request argument, so a null id is sent as the text
        // "null".
        compositeDisposable.add(App.getAppComponent().retrofitHelper().getHousingWithSeeManageDetail(token,""+ housingWithSeeSummaryId)
                .compose(RxUtils.ioToMainSingleTransformer()).
                        compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HousingWithSeeManageDetail>(this) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull HousingWithSeeManageDetail lookDetail) {
                        // Called once per successful response; every view update for the record
                        // happens in bindDetail.
                        bindDetail(lookDetail);
                    }
                }));
    }

    /**
     * Created in initData before loadDetail runs, because bindDetail calls setNewData on it.
     */
    private HousingChooseAdapter adapter;




    private void bindDetail(HousingWithSeeManageDetail lookDetail) {

        // These four views are the empty-state labels; later branches either overwrite their text
        // or hide them and show the matching section.
        TextViewUtils.setText(tvInteractive,"\u2014 \u2014");
        TextViewUtils.setText(tvTextIntro,"\u2014 \u2014");
        TextViewUtils.setText(tvHouseList,"\u2014 \u2014");
        TextViewUtils.setText(tvHuifcotent,"\u2014 \u2014");


        //看房客户姓名
        if (!TextUtils.isEmpty(lookDetail.customerSexName)){
            // The sex name is added in brackets only when present: customerName "A" with
            // customerSexName "B" shows "A(B)", otherwise only "A".
            TextViewUtils.setText(tvCustomerName,lookDetail.customerName+"("+lookDetail.customerSexName+")");
        }else {
            TextViewUtils.setText(tvCustomerName,lookDetail.customerName);
        }
        //看房客户行业
        TextViewUtils.setText(tvCustomerIndustry,lookDetail.customerCompanyIndustryName);
        //看房客户公司
        if (!TextUtils.isEmpty(lookDetail.customerCompany)){
            TextViewUtils.setText(tvCustomerCompany,lookDetail.customerCompany);
        }else {
            TextViewUtils.setText(tvCustomerCompany,"\u2014 \u2014");
        }
        //看房客户公司电话
        if (!TextUtils.isEmpty(lookDetail.customerCompanyPhone)){
            TextViewUtils.setText(tvCustomerPhone,lookDetail.customerCompanyPhone);
        }else {
            TextViewUtils.setText(tvCustomerPhone,"\u2014 \u2014");
        }



        TextViewUtils.setText(tvAgentCompany,lookDetail.agentCompanyContact);

        //申请公司名称
        TextViewUtils.setText(tvAgentCompany,lookDetail.agentCompanyName);
        //申请公司负责人
        TextViewUtils.setText(tvAgentName,lookDetail.agentCompanyContact);
        //申请公司电话
        TextViewUtils.setText(tvAgentPhone,lookDetail.agentCompanyPhone);
        // The phone line is written again here so that an empty phone shows the placeholder
        // instead of blank text.
        if (!TextUtils.isEmpty(lookDetail.agentCompanyPhone)){
            TextViewUtils.setText(tvAgentPhone,lookDetail.agentCompanyPhone);
        }else {
            TextViewUtils.setText(tvAgentPhone,"\u2014 \u2014");
        }




        if(!(TextUtils.isEmpty(lookDetail.withSeeTypeName))){
            //看房互动
            TextViewUtils.setText(tvInteractive,lookDetail.withSeeTypeName);

        }else {
            TextViewUtils.setText(tvInteractive,"\u2014 \u2014");
        }


        //带看时间
        TextViewUtils.setText(tvLookTime,lookDetail.withSeeTime);


        //客户需求
        if(!TextUtils.isEmpty(lookDetail.withSeeInfo)){
            // When withSeeInfo has text, the empty-state label is hidden and the requirement block
            // shown; without text the block is hidden.
            tvTextIntro.setVisibility(View.GONE);
            llRequire.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvCustomerArea,lookDetail.withSeeInfo);
        }else {
            tvTextIntro.setVisibility(View.VISIBLE);
            llRequire.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(lookDetail.areaMin)&&!TextUtils.isEmpty(lookDetail.areaMax)){
            // Both bounds are parsed as doubles and truncated, so "120.7" and "300.2" show
            // "120~300㎡"; text that is not a number makes Double.parseDouble throw
            // NumberFormatException.
            int areaMin = (int) Double.parseDouble(lookDetail.areaMin);
            int areaMax = (int) Double.parseDouble(lookDetail.areaMax);
            TextViewUtils.setText(tvAreaRange, String.valueOf(areaMin)+"~"+String.valueOf(areaMax)+"㎡");
        }else {
            TextViewUtils.setText(tvAreaRange, "\u2014 \u2014");
        }

        if (!TextUtils.isEmpty(lookDetail.priceMin)&&!TextUtils.isEmpty(lookDetail.priceMax)){
            // Unlike area, the price bounds are shown exactly as received, so "3.50" and "5" give
            // "3.50~5元/㎡/天".
            TextViewUtils.setText(tvPriceRange, lookDetail.priceMin+"~"+lookDetail.priceMax+"元/㎡/天");
        }else {
            TextViewUtils.setText(tvPriceRange, "\u2014 \u2014");
        }



        //回访时间
        if(!TextUtils.isEmpty(lookDetail.visitTime)){
            TextViewUtils.setText(tvApplyTime,lookDetail.visitTime);
        }else {
            TextViewUtils.setText(tvApplyTime,"\u2014 \u2014");
        }




//回访内容
        if(!TextUtils.isEmpty(lookDetail.visitInfo)){
            // Same pattern as the requirement block: the visit content section appears only when
            // visitInfo has text.
            tvHuifcotent.setVisibility(View.GONE);
            linHuifcotent.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvVisitInfo,lookDetail.visitInfo);
        }else {
            tvHuifcotent.setVisibility(View.VISIBLE);
            linHuifcotent.setVisibility(View.GONE);
        }

        List<HousingWithSeeManageDetail.HousesBean> houses=lookDetail.houses;
        // A null or empty house list shows the empty-state label and hides the list block, so the
        // adapter keeps whatever it held before.
        if (houses==null||houses.size()==0){
            tvHouseList.setVisibility(View.VISIBLE);
            linHouseList.setVisibility(View.GONE);
        }else {

            tvHouseList.setVisibility(View.GONE);
            linHouseList.setVisibility(View.VISIBLE);

            // Only lists of more than three houses get the toggle row; the list starts with the
            // first three entries.
            if(lookDetail.houses.size()>3){
                xiangqingLin.setVisibility(View.VISIBLE);

                List<HousingWithSeeManageDetail.HousesBean> xialadatalist=new ArrayList<>();
                // subList returns a view backed by lookDetail.houses, not a copy.
                xialadatalist=lookDetail.houses.subList(0,3);
                adapter.setNewData(xialadatalist);
                //点击在前三条与全部房源之间切换
                xiangqingLin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle keeps its state in the label text: exactly "展开" expands to
                        // every house and switches the label to "收起"; any other text collapses
                        // back to the first three and sets "展开".
                        String lindanged=tvGetlist.getText().toString();
                        if (lindanged.equals("展开")){
                            tvGetlist.setText("收起");
                            imgGetlist.setImageResource(R.mipmap.shouqixq);
                            List<HousingWithSeeManageDetail.HousesBean> xialadatalist=new ArrayList<>();
                            xialadatalist=lookDetail.houses;
                            adapter.setNewData(xialadatalist);
                        }else {
                            tvGetlist.setText("展开");
                            imgGetlist.setImageResource(R.mipmap.shouqixq2);
                            List<HousingWithSeeManageDetail.HousesBean> xialadatalist=new ArrayList<>();
                            xialadatalist=lookDetail.houses.subList(0,3);
                            adapter.setNewData(xialadatalist);
                        }
                    }
                });

            }else {
                // With one to three houses the toggle row is hidden and every house is shown.
                xiangqingLin.setVisibility(View.GONE);
                adapter.setNewData(lookDetail.houses);
            }
        }

    }


//启动入口
    public static void startLunch(Context context, String housingWithSeeSummaryId) {
        // The extra key here must match the one initData reads, or the record id arrives as null.
        Intent i = new Intent(context, LookDetail2Act.class);
        i.putExtra("housingWithSeeSummaryId", housingWithSeeSummaryId);

        context.startActivity(i);
    }


    @Override
    public void initData() {
        setToolBar(toolBar, "带看记录详情");
        // Reads the id put in by startLunch, before loadDetail uses it.
        housingWithSeeSummaryId = getIntent().getStringExtra("housingWithSeeSummaryId");

        // The user is checked for null before its token is read; if either check fails the token
        // stays "".
        if (!(App.getAppComponent().userHelper().getUser()==null)&&!TextUtils.isEmpty(App.getAppComponent().userHelper().getUser().token)){
            token =App.getAppComponent().userHelper().getUser().token;
        }


        // The layout manager and adapter are set before loadDetail so a fast response always finds
        // an adapter to fill.
        rvBuildInfo.setNestedScrollingEnabled(false);
        rvBuildInfo.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new HousingChooseAdapter();
        rvBuildInfo.setAdapter(adapter);



        loadDetail();

    }


    @Override
    public void onDestroy() {
        if (compositeDisposable != null) {
            // Disposing before super.onDestroy cancels a request still in flight, so its onNext
            // never fires on a destroyed activity.
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_look_detail2;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void injectDependencies() {
    }




}
