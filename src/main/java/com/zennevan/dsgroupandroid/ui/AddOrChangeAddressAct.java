/*
 * Adds a new delivery address, or edits and deletes an existing one. startLunch passes an
 * AddressBody parcel. initData treats a missing parcel as add mode and a present one as edit mode,
 * fills the inputs, and decides whether the set-as-default row is shown. saveAddress validates the
 * inputs, copies them into the body and sends it, while deleteAddress sends only its id. After
 * either call succeeds, the same AddressBody is posted on RxBus and the screen closes. The switch
 * only records defaultFlag, which saveAddress reads later.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.body.AddressBody;
import com.zennevan.emtandroid.base.BaseActivity;

import app.util2.TextViewUtils;
import app.base.RxBus;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.image.PhoneUtils;
import app.observer.BaseObserver;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 新增或修改
 */
public class AddOrChangeAddressAct extends BaseActivity {
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_address)
    public EditText etAddress;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    @BindView(R.id.ll_set_default_address)
    public LinearLayout llSetDefaultAddress;
    @BindView(R.id.switch_btn)
    public Switch switchBtn;
    /**
     * Null in add mode until saveAddress creates one. In edit mode it is the parcel from the
     * Intent, which is updated in place and posted after a save or delete.
     */
    private AddressBody address;
    /**
     * Last state of the default switch as 1 or 0. It starts at 0, so an untouched switch saves the
     * address as non-default.
     */
    private int defaultFlag;

    @Override
    public int getLayoutId() {
        return R.layout.act_add_change_address;
    }

    /**
     * Reached only from the delete button, which initData makes visible in the edit branch, where
     * address has already been set from the Intent.
     */
    private void deleteAddress() {
        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("id", address.DeliveryAddressId);
        App.getAppComponent().apiService()
                .deleteAddress(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShortToast("删除成功");
                        // The deleted body is posted on RxBus just like a saved one, so
                        // subscribers receive the same type in both cases.
                        RxBus.getInstance().post(address);
                        finish();
                    }
                });
    }

    private void saveAddress() {
        // A blank body is created before validation, so the copy steps below always have a target
        // in add mode.
        if (address == null) {
            address = new AddressBody();
        }
        // Checks run in order and stop at the first failure, each with its own toast: name, phone
        // present, phone format, then detail address.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.showShortToast("请填写收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShortToast("请填写收货人手机号");
            return;
        }
        if (!PhoneUtils.isPhoneNumber(etPhone.getText().toString())) {
            ToastUtils.showShortToast("请填写正确手机号");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastUtils.showShortToast("请填写收货人详细地址");
            return;
        }

        address.Consignee = etName.getText().toString();
        address.MobilePhone = etPhone.getText().toString();
        address.DeliveryAddress = etAddress.getText().toString();
        // A hidden default row means the address is already the default (see initData), so it
        // stays 1; with the row visible, the switch value decides. For example, saving an edited
        // default address always sends IsDefault = 1.
        if (llSetDefaultAddress.getVisibility() == View.GONE) {
            address.IsDefault = 1;
        } else {
            address.IsDefault = defaultFlag;
        }
        App.getAppComponent().apiService()
                .saveDeliveryAddress(address)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        RxBus.getInstance().post(address);
                        finish();
                    }
                });
    }

    /**
     * A null addressBody opens add mode, since initData tests the extra for null.
     */
    public static void startLunch(Context context, AddressBody addressBody) {
        Intent intent = new Intent(context, AddOrChangeAddressAct.class);
        intent.putExtra("addressBody", addressBody);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        address = getIntent().getParcelableExtra("addressBody");
        if (address == null) {
            setToolBar(toolBar, "新增收货地址");
            llSetDefaultAddress.setVisibility(View.VISIBLE);
        } else {
            setToolBar(toolBar, "编辑收货地址");
            tvDelete.setVisibility(View.VISIBLE);
            TextViewUtils.setText(etName, address.Consignee);
            TextViewUtils.setText(etPhone, address.MobilePhone);
            TextViewUtils.setText(etAddress, address.DeliveryAddress);
            // The default row is shown only for a non-default address, so an address that is
            // already the default cannot be switched off from this screen.
            if (address.IsDefault == 0) {
                llSetDefaultAddress.setVisibility(View.VISIBLE);
            } else {
                llSetDefaultAddress.setVisibility(View.GONE);
            }
        }
        // Save and delete are each throttled to one tap per two seconds, so a double tap sends one
        // request.
        RxView.clicks(tvSave)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        saveAddress();
                    }
                });
        RxView.clicks(tvDelete)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        deleteAddress();
                    }
                });
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    defaultFlag = 1;
                } else {
                    defaultFlag = 0;
                }
            }
        });
    }

    @Override
    public void injectDependencies() {

    }
}
