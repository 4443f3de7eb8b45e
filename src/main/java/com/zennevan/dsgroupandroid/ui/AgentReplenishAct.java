/*
 * Collects a customer's name, masked phone digits and optional demand details (industry, district,
 * area and unit-price ranges, finish standard, building), validates them and submits them to the
 * API service. It runs in one of two modes, chosen by what the launching intent carries. Without a
 * LookHistory it creates a new viewing application for a house; with one it pre-fills the form
 * from that record and submits a supplement for the visit. The industry screen and the two pickers
 * each store a display label and a code, and submitReplenish sends the code when its label is
 * showing. Every subscription goes into one CompositeDisposable that onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.appcompat.app.AppCompatDialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import app.core.sdk.util.AppUtils;
import app.util2.TextLinkUtil;
import app.util2.TextViewUtils;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.image.RxUtils;
import app.image.ToastUtils;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentApply;
import com.zennevan.dsgroupandroid.model.LookHistory;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.event.ApplyKeyEvent;
import com.zennevan.dsgroupandroid.model.event.ApplyKnowEvent;
import com.zennevan.dsgroupandroid.ui.my.AgentLookListAct;
import com.zennevan.dsgroupandroid.ui.my.SelectIndustryAct;
import com.zennevan.emtandroid.base.BaseActivity;
import com.gyf.barlibrary.OnKeyboardListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AgentReplenishAct extends BaseActivity {
    @BindView(R.id.iv_doubt) public ImageView ivDoubt;
    @BindView(R.id.et_name) public EditText etName;
    @BindView(R.id.et_before) public EditText etBefore;
    @BindView(R.id.et_after) public EditText etAfter;
    @BindView(R.id.ll_industry) public LinearLayout llIndustry;
    @BindView(R.id.ll_province) public LinearLayout llProvince;
    @BindView(R.id.et_min_area) public EditText etMinArea;
    @BindView(R.id.et_max_area) public EditText etMaxArea;
    @BindView(R.id.et_min_price) public EditText etMinPrice;
    @BindView(R.id.et_max_price) public EditText etMaxPrice;
    @BindView(R.id.ll_fitment) public LinearLayout llFitment;
    @BindView(R.id.et_mansion) public EditText etMansion;
    @BindView(R.id.btn_supply) public Button btnSupply;
    @BindView(R.id.tv_industry) public TextView tvIndustry;
    @BindView(R.id.tv_province) public TextView tvProvince;
    @BindView(R.id.tv_fitment) public TextView tvFitment;
    @BindView(R.id.tv_protocol) public TextView tvProtocol;
    @BindView(R.id.iv_tag1) public ImageView ivTag1;
    /**
     * houseId, houseName, address, customerName and phone come only from the first startLunch
     * overload and feed the new-application request and the success dialog; companyType,
     * demandDistrict and deliveryStandard hold the codes paired with the industry, district and
     * finish labels.
     */
    private String houseId,houseName,address,customerName,phone,companyType,demandDistrict,deliveryStandard;
    /**
     * Read from the CustomerId extra and sent as ConsultantId in a new application.
     */
    private int customerId;
    /**
     * Non-null only when launched through the LookHistory overload; its presence switches on
     * pre-filling and decides which submit endpoint is used.
     */
    private LookHistory lookHistory;
    // 省信息
    private List<Province> provinces = new ArrayList<>();
    /**
     * Set when the province row is tapped before the list has loaded, so the next successful load
     * opens the picker; cleared once it does.
     */
    private boolean needShowProvinces;
    /**
     * Selected positions in the two pickers, with -1 meaning nothing is preselected; kept so that
     * reopening a picker shows the previous choice.
     */
    public int provinceIndex = -1;
    public int fitmentIndex = -1;
    /**
     * Holds all click and request subscriptions so that onDestroy can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Launch for a new application. The extra keys here must match the reads in initData exactly,
     * including the capitalised CustomerId and CustomerName.
     */
    public static void startLunch(Context context,String houseId,int customerId,String name,String address,String customerName,String phone){
        Intent intent = new Intent(context,AgentReplenishAct.class);
        intent.putExtra("houseId",houseId);
        intent.putExtra("CustomerId",customerId);
        intent.putExtra("name",name);
        intent.putExtra("address",address);
        intent.putExtra("CustomerName",customerName);
        intent.putExtra("phone",phone);
        context.startActivity(intent);
    }
    /**
     * Launch to supplement an existing visit record; only the parcelable is passed, so houseId and
     * the other strings stay null.
     */
    public static void startLunch(Context context, LookHistory lookHistory){
        Intent intent = new Intent(context,AgentReplenishAct.class);
        intent.putExtra("lookHistory",lookHistory);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "补充客户及需求信息");
        houseId = getIntent().getStringExtra("houseId");
        // When the extra is absent, the default is customerId's current value, which is 0 on a
        // fresh activity.
        customerId = getIntent().getIntExtra("CustomerId", customerId);
        houseName =  getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");
        customerName =  getIntent().getStringExtra("CustomerName");
        phone = getIntent().getStringExtra("phone");
        lookHistory = getIntent().getParcelableExtra("lookHistory");


        // Taps within two seconds of an accepted tap are dropped, so a quick double tap cannot
        // send two requests.
        disposables.add(RxView.clicks(btnSupply)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Checks run in order, and the first failure shows its toast and stops;
                        // submitReplenish is reached only when all pass. Example: name "A", first
                        // box "123" and last box "45" fails the length-4 check, and nothing is
                        // sent.
                        if(TextUtils.isEmpty(etName.getText().toString())){
                            ToastUtils.showShortToast("请输入客户姓名");
                        }else if(TextUtils.isEmpty(etBefore.getText().toString())){
                            ToastUtils.showShortToast("请输入手机号前三位");
                        }else if(etBefore.getText().toString().length() != 3){
                            ToastUtils.showShortToast("请输入手机号前三位");
                        }else if(TextUtils.isEmpty(etAfter.getText().toString())){
                            ToastUtils.showShortToast("请输入手机号后四位");
                        }else if(etAfter.getText().toString().length() != 4){
                            ToastUtils.showShortToast("请输入手机号后四位");
                        }else if(!TextUtils.isEmpty(etMinPrice.getText().toString()) && !TextUtils.isEmpty(etMaxPrice.getText().toString())
                                && Double.valueOf(etMinPrice.getText().toString())>Double.valueOf(etMaxPrice.getText().toString())){
                            ToastUtils.showShortToast("最小单价不能大于最大单价");
                        }else if(!TextUtils.isEmpty(etMinArea.getText().toString()) && !TextUtils.isEmpty(etMaxArea.getText().toString())
                                &&  Double.valueOf(etMinArea.getText().toString())>Double.valueOf(etMaxArea.getText().toString())){
                            ToastUtils.showShortToast("最小面积不能大于最大面积");
                        }else {
                           submitReplenish();
                        }
                    }
                }));

        // The same two-second throttle guards the help-text request.
        disposables.add(RxView.clicks(ivDoubt)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        loadProtocol();
                    }
                }));
        // Loaded eagerly so that the province picker can usually open at once.
        loadProvinces();
        // Area bounds of 0 to 999999 and unit-price bounds of 0 to 99 are handed to
        // AppUtils.limitInputRange for each field.
        AppUtils.limitInputRange(etMinArea,0.0,999999.0);
        AppUtils.limitInputRange(etMaxArea,0.0,999999.0);
        AppUtils.limitInputRange(etMinPrice,0.0,99.0);
        AppUtils.limitInputRange(etMaxPrice,0.0,99.0);

        // Runs after the range limits are attached, so values from the record go into the same
        // limited fields.
        if(lookHistory != null){
            fillFormFromHistory();
        }
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_replenish;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the industry screen's result is handled here; its label is shown, and its id
        // becomes the code sent as CustomerCompanyType.
        if(requestCode == SelectIndustryAct.INDUSTRY_CODE && resultCode == RESULT_OK){
            String industry = data.getStringExtra("industry");
            TextViewUtils.setText(tvIndustry,industry);
            companyType = data.getStringExtra("id");
        }
    }

    @Override
    public void onDestroy() {
        // Disposing before super cancels in-flight requests, so their callbacks do not touch the
        // views of a finished activity.
        if(disposables!=null){
            disposables.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.ll_industry, R.id.ll_province, R.id.ll_fitment,R.id.tv_protocol })
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_industry:
                SelectIndustryAct.startLunch(activity);
                break;
            case R.id.ll_province:
                // With no provinces yet, records the wish to show the picker and requests the list
                // again; loadProvinces' onNext opens the picker when the list arrives.
                if(AppUtils.isNotEmpty(provinces)){
                    showProvincePicker();
                }else {
                    needShowProvinces = true;
                    loadProvinces();
                }
                break;
            case R.id.ll_fitment:
                showFitmentPicker();
                break;

            case R.id.tv_protocol:
                TextHtmlAct.startLunch(activity,0,3,"首次带看保护协议");
                break;
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // keyboardEnable lets the bar library track the soft keyboard; the submit button is hidden
        // while the keyboard is up and shown again when it closes.
        immersionBar
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if(isPopup){
                            btnSupply.setVisibility(View.GONE);
                        }else {
                            btnSupply.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .init();
    }

    private void fillFormFromHistory() {
        // Each value the record supplies is shown. The name, phone and company fields are then
        // disabled so they cannot be edited, while industry, district and finish stay
        // re-selectable.
        if(!TextUtils.isEmpty(lookHistory.CustomerName)){
            TextViewUtils.setText(etName,lookHistory.CustomerName);
            etName.setEnabled(false);
        }
        if(!TextUtils.isEmpty(lookHistory.CustomerMobilePhone)){
            // Requires a phone of at least 8 characters. For "12345678901" the first box gets
            // "123" and the second gets "8901", the characters from index 7 on.
            TextViewUtils.setText(etBefore,lookHistory.CustomerMobilePhone.substring(0,3));
            TextViewUtils.setText(etAfter,lookHistory.CustomerMobilePhone.substring(7));
            etBefore.setEnabled(false);
            etAfter.setEnabled(false);
        }
        if(!TextUtils.isEmpty(lookHistory.CustomerCompany)){
            TextViewUtils.setText(etMansion,lookHistory.CustomerCompany);
            etMansion.setEnabled(false);
        }
        if(!TextUtils.isEmpty(lookHistory.CustomerCompanyTypeDesc)){
            TextViewUtils.setText(tvIndustry,lookHistory.CustomerCompanyTypeDesc);
            // Label and code are set together, so submitReplenish, which checks the label, sends
            // the matching code.
            companyType = lookHistory.CustomerCompanyType;
        }
        if(!TextUtils.isEmpty(lookHistory.CustomerDemandDistrictDesc)){
            TextViewUtils.setText(tvProvince,lookHistory.CustomerDemandDistrictDesc);
            demandDistrict = lookHistory.CustomerDemandDistrict;
        }
        // Net effect: each end present in the record is filled, and an absent end is left empty.
        if(!TextUtils.isEmpty(lookHistory.CustomerDemandAreaMin)
                && !TextUtils.isEmpty(lookHistory.CustomerDemandAreaMax) ){
            TextViewUtils.setText(etMinArea,lookHistory.CustomerDemandAreaMin);
            TextViewUtils.setText(etMaxArea,lookHistory.CustomerDemandAreaMax);
        }else {
            if(!TextUtils.isEmpty(lookHistory.CustomerDemandAreaMin)){
                TextViewUtils.setText(etMinArea,lookHistory.CustomerDemandAreaMin);
            }else if(!TextUtils.isEmpty(lookHistory.CustomerDemandAreaMax)){
                TextViewUtils.setText(etMaxArea,lookHistory.CustomerDemandAreaMax);
            }
        }
        if(!TextUtils.isEmpty(lookHistory.CustomerDemandUnitPriceMin)
                && !TextUtils.isEmpty(lookHistory.CustomerDemandUnitPriceMax) ){
            TextViewUtils.setText(etMinPrice,lookHistory.CustomerDemandUnitPriceMin);
            TextViewUtils.setText(etMaxPrice,lookHistory.CustomerDemandUnitPriceMax);
        }else {
            if(!TextUtils.isEmpty(lookHistory.CustomerDemandUnitPriceMin)){
                TextViewUtils.setText(etMinPrice,lookHistory.CustomerDemandUnitPriceMin);
            }else if(!TextUtils.isEmpty(lookHistory.CustomerDemandUnitPriceMax)){
                TextViewUtils.setText(etMaxPrice,lookHistory.CustomerDemandUnitPriceMax);
            }
        }
        if(!TextUtils.isEmpty(lookHistory.CustomerDemandDeliveryStandardDesc)){
            TextViewUtils.setText(tvFitment,lookHistory.CustomerDemandDeliveryStandardDesc);
            deliveryStandard = lookHistory.CustomerDemandDeliveryStandard;
        }

    }

    /*************************************************Network Method*************************************************/

    private void submitReplenish(){
        // Name and masked phone are always sent. Each optional field is added only when filled, so
        // an empty field is left out of the map rather than sent blank.
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("CustomerName",etName.getText().toString().trim());
        // Rebuilds the masked form; for example, "123" and "8901" become "123****8901".
        map.put("CustomerMobilePhone",etBefore.getText().toString()+"****"+etAfter.getText().toString());

        if(!TextUtils.isEmpty(tvIndustry.getText().toString())){
            map.put("CustomerCompanyType",companyType+"");
        }
        // Keyed off the label; the code comes from showProvincePicker or from the record.
        if(!TextUtils.isEmpty(tvProvince.getText().toString())){
            map.put("CustomerDemandDistrict",demandDistrict);
        }
        if(!TextUtils.isEmpty(etMinArea.getText().toString())){
            map.put("CustomerDemandAreaMin",etMinArea.getText().toString());
        }
        if(!TextUtils.isEmpty(etMaxArea.getText().toString())){
            map.put("CustomerDemandAreaMax",etMaxArea.getText().toString());
        }
        if(!TextUtils.isEmpty(etMinPrice.getText().toString())){
            map.put("CustomerDemandUnitPriceMin",etMinPrice.getText().toString());
        }
        if(!TextUtils.isEmpty(etMaxPrice.getText().toString())){
            map.put("CustomerDemandUnitPriceMax",etMaxPrice.getText().toString());
        }
        if(!TextUtils.isEmpty(etMansion.getText().toString())){
            map.put("CustomerCompany",etMansion.getText().toString());
        }
        // Checks the code itself rather than tvFitment, since the code is only set together with
        // that label.
        if(!TextUtils.isEmpty(deliveryStandard)){
            map.put("CustomerDemandDeliveryStandard",deliveryStandard);
        }
        // Mode split: a new application carries HouseId, ConsultantId and CustomerType 0, while a
        // supplement carries only the record's VistId, sent as VisitId.
        if(lookHistory == null){
            map.put("HouseId",houseId);
            map.put("ConsultantId",customerId);
            map.put("CustomerType",0);
            submitNewApply(map);
        }else {
            map.put("VisitId",lookHistory.VistId);
            submitReplenishVisit(map);
        }
    }

    private void submitReplenishVisit(ArrayMap<String,Object> map) {
        disposables.add(App.getAppComponent()
                .getApiService()
                .fillVisitCustomerInfo(map)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this,false) {
                    // The response carries no body, so success is handled in onComplete.
                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShortToast("补充完成");
                        // Posts the same LookHistory instance on RxBus so that subscribers can
                        // react to the supplemented record before the screen closes.
                        RxBus.getInstance().post(lookHistory);
                        AgentReplenishAct.this.finish();
                    }
                }));
    }

    private void loadProtocol(){
        disposables.add(App.getAppComponent()
                .getApiService()
                .getCustomerCompanyHelp()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<String>(this,false) {
                    @Override
                    public void onNext(String serviceText) {
                        // The help text is passed through TextLinkUtil.createLinkText and shown in
                        // an OK dialog.
                        AppUtils.showOkDialog(activity, TextLinkUtil.createLinkText(serviceText).toString());
                    }
                }));
    }
    private void loadProvinces(){
        disposables.add(App.getAppComponent()
                .getApiService()
                .getProvinces(0)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<Province>>(this,false) {
                    @Override
                    public void onNext(List<Province> provinces) {
                        // Replaces rather than appends, so the list holds the latest reply only.
                        // showProvincePicker maps the chosen index straight into this list.
                        AgentReplenishAct.this.provinces.clear();
                        AgentReplenishAct.this.provinces.addAll(provinces);
                        // Opens the picker only for a load the user was waiting on, then resets
                        // the flag so that a later or duplicate response does not reopen it.
                        if(needShowProvinces){
                            needShowProvinces = false;
                            showProvincePicker();
                        }
                    }
                }));
    }

    private void submitNewApply(ArrayMap<String,Object> map) {
        disposables.add(App.getAppComponent()
                .getApiService()
                .applyHouseVisit(map)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AgentApply>(this,false) {
                    @Override
                    public void onNext(AgentApply agentApply) {
                        // The result is broadcast on RxBus before the success dialog is built.
                        RxBus.getInstance().post(agentApply);
                        AgentReplenishAct.this.showDialog(agentApply);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ApiException is handled here: the screen is put into its error
                        // state, and the server's message is shown in an OK dialog.
                        if(e instanceof ApiException){
                            ApiException apiException = (ApiException) e;
                            AgentReplenishAct.this.stateError();
                            AppUtils.showOkDialog(activity,apiException.errorMessage);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                }));
    }

    private void showProvincePicker() {
        // Names are collected in list order, so the index the dialog returns picks both the label
        // from districts and the DistrictId from provinces.
        List<String> districts = new ArrayList<>();
        for(Province province : provinces){
            districts.add(province.District);
        }
        new MaterialDialog.Builder(activity)
                .items(districts)
                .positiveText("确定")
                .positiveColor(getResources().getColor(R.color.colorAccent)) // 确定颜色
                .itemsCallbackSingleChoice(provinceIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // With no row chosen, nothing is stored and false is returned.
                        if(which == -1){
                            return false;
                        }
                        provinceIndex = which;
                        tvProvince.setText(districts.get(which));
                        // Stored as a String by concatenation; for example, a DistrictId of 110
                        // becomes "110".
                        demandDistrict = "" + provinces.get(which).DistrictId;
                        return true;
                    }
                })
                .show();
    }

    private void showFitmentPicker() {
        List<String> items = new ArrayList<>();
        items.add("精装");
        items.add("简装");
        items.add("毛坯");
        new MaterialDialog.Builder(activity)
                .items(items)
                .positiveText("确定")
                .positiveColor(getResources().getColor(R.color.colorAccent)) // 确定颜色
                .itemsCallbackSingleChoice(fitmentIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if(which == -1){
                            return false;
                        }
                        fitmentIndex = which;
                        // Each position maps to a fixed code sent as
                        // CustomerDemandDeliveryStandard: 0 maps to "23", 1 to "24", and any other
                        // position to "25".
                        if(which == 0){
                            deliveryStandard = "23";
                        }else if(which == 1){
                            deliveryStandard = "24";
                        }else {
                            deliveryStandard = "25";
                        }
                        tvFitment.setText(items.get(which));
                        return true;
                    }
                })
                .show();
    }

    /**
     * Shown after a successful new application; houseName, address, customerName and phone come
     * from the first startLunch overload.
     */
    public void showDialog(AgentApply agentApply){
        AppCompatDialog appointmentDialog = new AppCompatDialog(activity, R.style.dialog);
        View view = View.inflate(activity, R.layout.dialog_apply_success,null);

        appointmentDialog.setContentView(view);
        ImageView ivCancel = findView(view,R.id.iv_cancel);
        TextView tvKnow = findView(view,R.id.tv_know);
        TextView tvHouseName = findView(view,R.id.tv_house_name);
        TextView tvAddress = findView(view,R.id.tv_address);
        TextView tvContact = findView(view,R.id.tv_contact);
        TextView tvTime = findView(view,R.id.tv_time);
        TextView tvDetail = findView(view,R.id.tv_detail);
        TextView tvWorn = findView(view,R.id.tv_worn);
        TextViewUtils.setText(tvHouseName,houseName);
        TextViewUtils.setText(tvAddress,"地址:"+address);
        TextViewUtils.setText(tvTime,agentApply.PeriodOfValidity);
        // Each dialog shown raises the stored apply count by one and posts ApplyKeyEvent through
        // the data manager.
        int count = App.getAppComponent().getDataManager().getApplyCount();
        App.getAppComponent().getDataManager().setApplyCount(count+1);
        App.getAppComponent().getDataManager().postEvent(new ApplyKeyEvent());
        tvContact.setVisibility(View.VISIBLE);
        tvContact.setText("已短信通知招商顾问 "+customerName+" ("+phone+")");
        // HaveKey chooses between a three-line and a two-line instruction text.
        TextViewUtils.setText(tvDetail,agentApply.HaveKey?
                "1、已成功分配临时钥匙，到达带看现场， 轻触平方市场的锁按钮即可开门。\n"
                        +"2、为保证正常使用，请打开手机蓝牙功能。\n"
                        +"3、带看完成请随手关闭电源和门禁,谢谢您的配合。"
                : " 1、该房源未配置智能门禁，需要招商顾问陪同或联系现场运营人员，人工开锁。\n"
                        + " 2、带看完成请随手关闭电源和门禁，谢谢您的配合。");
        // The extra Info line continues that numbering: "4、" after the three key lines and "3、"
        // after the two lines. Without Info, the row is hidden.
        if(TextUtils.isEmpty(agentApply.Info)){
            tvWorn.setVisibility(View.GONE);
        }else {
            tvWorn.setVisibility(View.VISIBLE);
            if(agentApply.HaveKey){
                TextViewUtils.setText(tvWorn,"4、"+agentApply.Info);
            }else {
                TextViewUtils.setText(tvWorn,"3、"+agentApply.Info);
            }
        }

        // Both buttons act only while the dialog is showing, so a repeated tap after dismissal
        // does nothing; closing also finishes this screen.
        ivCancel.setOnClickListener(v -> {
            if(appointmentDialog.isShowing()){
                appointmentDialog.dismiss();
                finish();
            }
        });
        // Posts ApplyKnowEvent, then opens AgentLookListAct before finishing this screen.
        tvKnow.setOnClickListener(v -> {
            if(appointmentDialog.isShowing()){
                RxBus.getInstance().post(new ApplyKnowEvent());
                appointmentDialog.dismiss();
                startActivity(new Intent(activity, AgentLookListAct.class));
                finish();
            }
        });
        appointmentDialog.show();
    }
}
