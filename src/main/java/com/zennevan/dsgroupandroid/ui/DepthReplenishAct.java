/*
 * Collects a customer's name, mobile number and optional demand details for one house (industry,
 * province, area and unit-price ranges, company, fitment grade), checks them, and posts them as a
 * key-value map to the visit-apply API. startLunch passes the house id, name and address as Intent
 * extras, and initData reads them before wiring throttled click streams. The industry screen and
 * the two pickers fill industryId, districtId and deliveryStandard, which collectApplyForm reads
 * when it builds the request. On success, showDialog shows the result, raises the stored apply
 * count and posts events. Every RxJava subscription goes into one CompositeDisposable that
 * onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.appcompat.app.AppCompatDialog;

import android.app.Activity;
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

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentApply;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.event.ApplyKeyEvent;
import com.zennevan.dsgroupandroid.model.event.ApplyKnowEvent;
import com.zennevan.dsgroupandroid.ui.my.AgentLookListAct;
import com.zennevan.dsgroupandroid.ui.my.SelectIndustryAct;
import com.zennevan.emtandroid.base.BaseActivity;
import com.gyf.barlibrary.OnKeyboardListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding2.view.RxView;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.image.PhoneUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.core.sdk.util.AppUtils;
import app.util2.TextLinkUtil;
import app.util2.TextViewUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DepthReplenishAct extends BaseActivity {

    @BindView(R.id.et_before)
    public EditText etBefore;
    @BindView(R.id.et_mansion)
    public EditText etMansion;
    @BindView(R.id.tv_industry)
    public TextView tvIndustry;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.tv_fitment)
    public TextView tvFitment;
    @BindView(R.id.iv_tag1)
    public ImageView ivTag1;
    @BindView(R.id.ll_industry)
    public LinearLayout llIndustry;
    @BindView(R.id.ll_province)
    public LinearLayout llProvince;
    @BindView(R.id.et_min_area)
    public EditText etMinArea;
    @BindView(R.id.et_max_area)
    public EditText etMaxArea;
    @BindView(R.id.et_min_price)
    public EditText etMinPrice;
    @BindView(R.id.et_max_price)
    public EditText etMaxPrice;
    @BindView(R.id.ll_fitment)
    public LinearLayout llFitment;
    @BindView(R.id.btn_supply)
    public Button btnSupply;
    @BindView(R.id.tv_protocol)
    public TextView tvProtocol;
    @BindView(R.id.et_name)
    public EditText etName;
    /**
     * Read from the "houseId" extra in initData and sent unchanged as HouseId in every request.
     */
    private String houseId;
    @BindView(R.id.iv_doubt)
    public ImageView ivDoubt;

    /**
     * Filled only by loadProvinces; the province picker builds its labels from this list in order,
     * so a picker index is also an index into this list.
     */
    private List<Province> provinces = new ArrayList<>();
    /**
     * Set when the user taps the province row before any provinces have loaded; loadProvinces'
     * onNext clears it and opens the picker once.
     */
    private boolean provinceLoadPending;
    // 选择的省份在list里的索引
    public int selectedProvinceIndex = -1;
    // 选择的精装简装毛坯的索引
    public int selectedFitmentIndex = -1;
    private String houseName;
    private String houseAddress;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Id from the industry screen's "Id" extra; it stays 0 until a result comes back.
     */
    private int industryId;
    /**
     * DistrictId of the picked province; collectApplyForm sends it only when the province label
     * has text.
     */
    private int districtId;
    /**
     * Fitment code set by showFitmentPicker (23, 24 or 25); 0 means nothing was picked, and
     * collectApplyForm then omits the field.
     */
    private int deliveryStandard;

    /**
     * The extra keys "houseId", "name" and "address" must match the keys initData reads, or those
     * fields arrive as null.
     */
    public static void startLunch(Context context, String houseId, String houseName, String houseAddress) {
        Intent intent = new Intent(context, DepthReplenishAct.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("name", houseName);
        intent.putExtra("address", houseAddress);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_depth_replenish;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "补充客户及需求信息");
        houseId = getIntent().getStringExtra("houseId");
        houseName = getIntent().getStringExtra("name");
        houseAddress = getIntent().getStringExtra("address");
        // 截流 怕用户快速点击
        disposables.add(RxView.clicks(btnSupply).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Checks run in a fixed order (name, phone present, phone format, price
                        // range, area range); the first failure shows a toast and returns, so
                        // nothing is submitted.
                        if (TextUtils.isEmpty(etName.getText().toString())) {
                            ToastUtils.showShortToast("请输入客户姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(etBefore.getText().toString())) {
                            ToastUtils.showShortToast("请输入客户手机号");
                            return;
                        }
                        // Only the format check trims, so a phone made only of spaces passes the
                        // emptiness check and fails here as an empty string.
                        if (!PhoneUtils.isMobile(etBefore.getText().toString().trim())) {
                            ToastUtils.showShortToast("请输入11位手机号");
                            return;
                        }

                        // Ranges are compared only when both ends are filled, and they are
                        // compared as numbers: min "12" with max "9.5" gives 12 > 9.5, so the form
                        // is rejected; a single filled end is never checked.
                        if (!TextUtils.isEmpty(etMinPrice.getText().toString()) && !TextUtils.isEmpty(etMaxPrice.getText().toString())
                                && Double.valueOf(etMinPrice.getText().toString()) > Double.valueOf(etMaxPrice.getText().toString())) {
                            ToastUtils.showShortToast("最小单价不能大于最大单价");
                            return;
                        }
                        if (!TextUtils.isEmpty(etMinArea.getText().toString()) && !TextUtils.isEmpty(etMaxArea.getText().toString())
                                && Double.valueOf(etMinArea.getText().toString()) > Double.valueOf(etMaxArea.getText().toString())) {
                            ToastUtils.showShortToast("最小面积不能大于最大面积");
                            return;
                        }
                        // Only reached after every check has passed; it builds the map and sends
                        // the request.
                        collectApplyForm();
                    }
                }));
        // The help icon uses the same 2-second throttle, so repeated taps within that window start
        // only one help request.
        disposables.add(RxView.clicks(ivDoubt).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        loadDoubtInfo();
                    }
                }));
        // 加载省份
        loadProvinces();
        // Area fields get the range 0 to 999999 and unit-price fields 0 to 99 through
        // AppUtils.limitInputRange.
        AppUtils.limitInputRange(etMinArea, 0, 999999);
        AppUtils.limitInputRange(etMaxArea, 0, 999999);
        AppUtils.limitInputRange(etMinPrice, 0, 99);
        AppUtils.limitInputRange(etMaxPrice, 0, 99);
    }

    // 提交申请
    private void postApply(ArrayMap<String, Object> map) {
        // The request runs through RxUtils' io-to-main and response-handling transformers, so
        // onNext runs on the main thread with the unwrapped AgentApply; it shows the success
        // dialog and then broadcasts the same object on RxBus.
        disposables.add(App.getAppComponent()
                .apiService().applyHouseVisit(map)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AgentApply>(this, false) {
                    @Override
                    public void onNext(AgentApply agentApply) {
                        DepthReplenishAct.this.showDialog(agentApply);
                        RxBus.getInstance().post(agentApply);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an ApiException gets a response here: the screen enters its error
                        // state and its message is shown in an OK dialog.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            DepthReplenishAct.this.stateError();
                            AppUtils.showOkDialog(DepthReplenishAct.this.activity, apiException.message);
                        }
                    }
                }));
    }

    /**
     * Fetches help text from the server, runs it through TextLinkUtil.parse, and shows the plain
     * string form in an OK dialog.
     */
    private void loadDoubtInfo() {
        disposables.add(App.getAppComponent()
                .apiService().getCustomerCompanyHelp()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<String>(this, false) {
                    @Override
                    public void onNext(String serviceText) {
                        AppUtils.showOkDialog(DepthReplenishAct.this.activity, TextLinkUtil.parse(serviceText).toString());
                    }
                }));
    }

    private void collectApplyForm() {
        // Keys are API field names. HouseId, CustomerType (always 1), name and phone are always
        // sent; each other field is added only when its input is non-empty.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("HouseId", houseId);
        map.put("CustomerType", 1);
        map.put("CustomerName", etName.getText().toString().trim());
        map.put("CustomerMobilePhone", etBefore.getText().toString().trim());
        // Industry and province are sent only when their labels have text, not when their ids are
        // set. The industry id is sent as a string, for example "7", while the district id stays
        // an int.
        if (!TextUtils.isEmpty(tvIndustry.getText().toString())) {
            map.put("CustomerCompanyType", "" + industryId);
        }
        if (!TextUtils.isEmpty(tvProvince.getText().toString())) {
            map.put("CustomerDemandDistrict", districtId);
        }
        if (!TextUtils.isEmpty(etMinArea.getText().toString())) {
            map.put("CustomerDemandAreaMin", etMinArea.getText().toString());
        }
        if (!TextUtils.isEmpty(etMaxArea.getText().toString())) {
            map.put("CustomerDemandAreaMax", etMaxArea.getText().toString());
        }
        if (!TextUtils.isEmpty(etMinPrice.getText().toString())) {
            map.put("CustomerDemandUnitPriceMin", etMinPrice.getText().toString());
        }
        if (!TextUtils.isEmpty(etMaxPrice.getText().toString())) {
            map.put("CustomerDemandUnitPriceMax", etMaxPrice.getText().toString());
        }
        if (!TextUtils.isEmpty(etMansion.getText().toString())) {
            map.put("CustomerCompany", etMansion.getText().toString());
        }
        // 如果等于0,说明没有选择,那么这个字段就不传
        if (deliveryStandard != 0) {
            map.put("CustomerDemandDeliveryStandard", deliveryStandard);
        }
        postApply(map);
    }

    /**
     * 关闭dialog
     */
    private void closeDialogAndFinish(AppCompatDialog dialog, View view) {
        // Dismisses and finishes only while the dialog is showing, so a tap that arrives after
        // dismissal does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
            finish();
        }
    }

    /**
     * 朕知道了
     */
    private void onKnowClicked(AppCompatDialog dialog, View view) {
        // Posts ApplyKnowEvent and starts AgentLookListAct before dismissing and finishing, so the
        // list screen replaces this one; the isShowing guard stops a second tap from doing this
        // twice.
        if (dialog.isShowing()) {
            RxBus.getInstance().post(new ApplyKnowEvent());
            startActivity(new Intent(activity, AgentLookListAct.class));
            dialog.dismiss();
            finish();
        }
    }

    /**
     * Runs once from initData and again from a province tap when the list is still empty; each
     * result replaces the list rather than adding to it.
     */
    private void loadProvinces() {
        disposables.add(App.getAppComponent()
                .apiService()
                .getProvinces(0)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<Province>>(this, false) {
                    @Override
                    public void onNext(List<Province> loadedProvinces) {
                        // Results replace the existing list. The picker opens here only
                        // when the user tapped province before the data came.
                        provinces.clear();
                        provinces.addAll(loadedProvinces);
                        if (provinceLoadPending) {
                            provinceLoadPending = false;
                            showProvincePicker();
                        }
                    }
                }));
    }

    // 选择行业
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the industry screen's request code with RESULT_OK: the label comes from the
        // "industry" extra and industryId from "Id", which defaults to 0.
        switch (requestCode) {
            case SelectIndustryAct.INDUSTRY_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    String industry = data.getStringExtra("industry");
                    TextViewUtils.setText(tvIndustry, industry);
                    industryId = data.getIntExtra("Id", 0);
                    String unionId = industryId + "";
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ll_industry, R.id.ll_fitment, R.id.ll_province, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_industry:
                // 选择行业
                SelectIndustryAct.startLunch(activity);
                break;
            // 生成要选择精装简装毛坯
            case R.id.ll_fitment:
                showFitmentPicker();
                break;
            case R.id.ll_province:
                // 选择省份
                if (AppUtils.isNotEmpty(provinces)) {
                    showProvincePicker();
                } else {
                    provinceLoadPending = true;
                    loadProvinces();
                }
                break;
            case R.id.tv_protocol:
                // Opens the first-viewing protection agreement page in TextHtmlAct, with its title
                // text.
                TextHtmlAct.startLunch(activity, 0, 3, "首次带看保护协议");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Disposing cancels pending requests and the click streams, so no callback touches this
        // activity's views after it is destroyed.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // While the soft keyboard is up the submit button is hidden, and it is shown again when
        // the keyboard closes.
        immersionBar.keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if (isPopup) {
                            btnSupply.setVisibility(View.GONE);
                        } else {
                            btnSupply.setVisibility(View.VISIBLE);
                        }
                    }
                }).init();
    }

    // 选择省份
    private void showProvincePicker() {
        // Labels are built in the list's order so that index which maps straight back to
        // provinces.get(which); selectedProvinceIndex preselects the last choice, and -1
        // preselects none.
        List<CharSequence> districts = new ArrayList<>();
        for (Province province : provinces) {
            districts.add(province.District);
        }
        new MaterialDialog.Builder(activity)
                .items(districts)
                .positiveText("确定")
                .widgetColor(getResources().getColor(R.color.colorAccent))
                .itemsCallbackSingleChoice(selectedProvinceIndex, new MaterialDialog.ListCallbackSingleChoice() {

                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // An index of -1 means no item was chosen: nothing is stored and the
                        // callback returns false.
                        if (which != -1) {
                            selectedProvinceIndex = which;
                            tvProvince.setText(districts.get(which));
                            districtId = provinces.get(which).DistrictId;
                            return true;
                        }
                        return false;
                    }
                })
                .show();
    }

    // 选择精装简装毛坯
    private void showFitmentPicker() {
        final List<CharSequence> items = new ArrayList<>();
        items.add("精装");
        items.add("简装");
        items.add("毛坯");
        new MaterialDialog.Builder(activity)
                .items(items)
                .positiveText("确定")
                .widgetColor(getResources().getColor(R.color.colorAccent))
                .itemsCallbackSingleChoice(selectedFitmentIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which != -1) {
                            selectedFitmentIndex = which;
                            // Picker index 0 maps to 23, 1 to 24 and anything else to 25; with
                            // three items, the else branch is reached only by index 2.
                            if (which == 0) {
                                // 精装
                                deliveryStandard = 23;
                            } else if (which == 1) {
                                // 简装
                                deliveryStandard = 24;
                            } else {
                                // 毛坯
                                deliveryStandard = 25;
                            }
                            tvFitment.setText(items.get(which));
                            return true;
                        }
                        return false;
                    }
                })
                .show();
    }

    /**
     * Fills the success dialog from the house name and address passed at launch and from the
     * response's validity period, and bumps the stored apply count before the dialog is shown.
     */
    public void showDialog(AgentApply agentApply) {
        final AppCompatDialog dialog = new AppCompatDialog(activity, R.style.dialog);
        View view = View.inflate(activity, R.layout.dialog_apply_success, null);

        dialog.setContentView(view);
        ImageView ivCancel = findView(view, R.id.iv_cancel);
        TextView tvKnow = findView(view, R.id.tv_know);
        TextView tvHouseName = findView(view, R.id.tv_house_name);
        TextView tvAddress = findView(view, R.id.tv_address);
        TextView tvContact = findView(view, R.id.tv_contact);
        TextView tvTime = findView(view, R.id.tv_time);
        TextView tvDetail = findView(view, R.id.tv_detail);
        TextView tvWorn = findView(view, R.id.tv_worn);

        TextViewUtils.setText(tvHouseName, houseName);
        TextViewUtils.setText(tvAddress, "地址:" + houseAddress);
        TextViewUtils.setText(tvTime, agentApply.PeriodOfValidity);

        // 申请次数加一并发布申请事件
        int applyCount = App.getAppComponent().dataManager().getApplyCount();
        // Read then write of the stored count: 3 becomes 4, and the ApplyKeyEvent is posted after
        // that write.
        App.getAppComponent().dataManager().setApplyCount(applyCount + 1);
        App.getAppComponent().dataManager().postEvent(new ApplyKeyEvent());

        tvContact.setVisibility(View.GONE);

        // The HaveKey branch lists three numbered steps and the other branch two, which is why the
        // optional Info line below is numbered 4 or 3.
        TextViewUtils.setText(tvDetail, agentApply.HaveKey ? "1、已成功分配临时钥匙，到达带看现场， 轻触示例应用的锁按钮即可开门。\n" +
                "2、为保证正常使用，请打开手机蓝牙功能。\n" +
                "3、带看完成请随手关闭电源和门禁,谢谢您的配合。" :

                " 1、该房源未配置智能门禁，需要招商顾问陪同或联系现场运营人员，人工开锁。\n" +
                        " 2、带看完成请随手关闭电源和门禁，谢谢您的配合。");
        // 提示
        if (TextUtils.isEmpty(agentApply.Info)) {
            tvWorn.setVisibility(View.GONE);
        } else {
            tvWorn.setVisibility(View.VISIBLE);
            // Continues the numbering of the detail text: with HaveKey and Info "bring ID" this
            // shows "4、bring ID", and without HaveKey it shows "3、bring ID".
            TextViewUtils.setText(tvWorn, agentApply.HaveKey ? "4、" + agentApply.Info : "3、" + agentApply.Info);
        }

        // Closing the dialog and confirming it both finish this activity; only the confirm path
        // also opens the viewing list.
        ivCancel.setOnClickListener(v -> closeDialogAndFinish(dialog, v));
        // know
        tvKnow.setOnClickListener(v -> onKnowClicked(dialog, v));
        dialog.show();
    }

    /**
     * Left empty; this screen gets its services through App.getAppComponent() instead.
     */
    @Override
    public void injectDependencies() {

    }
}
