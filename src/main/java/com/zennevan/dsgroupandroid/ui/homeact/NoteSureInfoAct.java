/*
 * Shows a house's details, filled from the server, and leads to the next screens. initData takes
 * houseId from the intent and the user's token when one is stored, then calls loadPrefill.
 * loadPrefill requests getHouseNotePrefill, and fillFields copies each returned field into its
 * TextView by field code. The next button opens NoteSurePicAct and the toolbar icon opens
 * NoteWriteInfoAct, both with the same houseId. The request goes into a CompositeDisposable that
 * onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HouseNotePrefill;
import com.zennevan.emtandroid.base.BaseActivity;

import app.util2.TextViewUtils;
import app.observer.BaseObserver;
import app.image.RxUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class NoteSureInfoAct extends BaseActivity {

    @BindView(R.id.tv_house_name)
    public TextView tvHouseName;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_partition_count)
    public TextView tvPartitionCount;
    @BindView(R.id.tv_unit_rent_pay)
    public TextView tvUnitRentPay;
    @BindView(R.id.tv_unit_property_price)
    public TextView tvUnitPropertyPrice;
    @BindView(R.id.tv_stop_car_price)
    public TextView tvStopCarPrice;
    @BindView(R.id.tv_air_condition)
    public TextView tvAirCondition;
    @BindView(R.id.tv_servicemsg)
    public TextView tvServicemsg;
    @BindView(R.id.tv_liangdian)
    public TextView tvLiangdian;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_sure_pic)
    public TextView tvSurePic;
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    /**
     * Stays empty when no user is stored or the stored token is empty, and loadPrefill sends it as
     * it is.
     */
    public String token = "";
    /**
     * Replaced in initData by the intent extra, which getStringExtra returns as null if the caller
     * did not set it.
     */
    private String houseId = "";
    /**
     * Holds the prefill request so that onDestroy can cancel it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.act_note_sure_info;
    }

    @Override
    public void initData() {

        setToolBar(toolBar, "确认信息", getResources().getDrawable(R.mipmap.icon_write_note));
        houseId = getIntent().getStringExtra("houseId");
        // The token is read before loadPrefill because the request carries it.
        if (App.getAppComponent().getDataManager().getUserInfo() != null && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token)) {
            token = App.getAppComponent().getDataManager().getUserInfo().token;
        }

        loadPrefill();

        //下一步
        RxView.clicks(tvSurePic)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {

                        // throttleFirst lets only one tap through per two seconds, so
                        // NoteSurePicAct is not started twice. It receives the same houseId.
                        NoteSurePicAct.startLunch(activity, houseId);
                    }
                });

    }

    private void loadPrefill() {
        // The third argument names the prefill form. On success the reply goes to fillFields.
        disposables.add(App.getAppComponent()
                .getApi()
                .getHouseNotePrefill(token, houseId, "HouseNote")
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HouseNotePrefill>(this) {
                    @Override
                    public void onNext(@NonNull HouseNotePrefill houseNotePrefill) {

                        fillFields(houseNotePrefill);

                    }
                }));
    }

    /**
     * Matches each field's code against a fixed set of names, and fields with other codes are
     * ignored. If a code repeats, the later value wins, since each match overwrites the text.
     */
    private void fillFields(HouseNotePrefill houseNotePrefill) {

        for (HouseNotePrefill.FieldsBean fieldsBean : houseNotePrefill.getFields()) {
            if (fieldsBean.getFieldCode().equals("HouseName")) {
                TextViewUtils.setText(tvHouseName, fieldsBean.getFieldValue());
            }
            // An empty ReferenceArea is skipped and tvArea keeps its text. Otherwise ㎡ is appended
            // unless it is already there: "120" shows as "120㎡", and "120㎡" is shown unchanged.
            if (fieldsBean.getFieldCode().equals("ReferenceArea") && !TextUtils.isEmpty(fieldsBean.getFieldValue())) {
                if (fieldsBean.getFieldValue().indexOf("㎡") != -1) {
                    TextViewUtils.setText(tvArea, fieldsBean.getFieldValue());
                } else
                    TextViewUtils.setText(tvArea, fieldsBean.getFieldValue() + "㎡");

            }
            if (fieldsBean.getFieldCode().equals("RoomLayout")) {
                TextViewUtils.setText(tvPartitionCount, fieldsBean.getFieldValue());
            }
            if (fieldsBean.getFieldCode().equals("UnitRentPay")) {
                TextViewUtils.setText(tvUnitRentPay, fieldsBean.getFieldValue());
            }
            if (fieldsBean.getFieldCode().equals("PropertyFee")) {
                TextViewUtils.setText(tvUnitPropertyPrice, fieldsBean.getFieldValue());
            }
            if (fieldsBean.getFieldCode().equals("ParkingFee")) {
                TextViewUtils.setText(tvStopCarPrice, fieldsBean.getFieldValue());
            }
            if (fieldsBean.getFieldCode().equals("AirConditionSystem")) {
                TextViewUtils.setText(tvAirCondition, fieldsBean.getFieldValue());
            }
            if (fieldsBean.getFieldCode().equals("BusinessTerms")) {
                TextViewUtils.setText(tvServicemsg, fieldsBean.getFieldValue());
            }
            if (fieldsBean.getFieldCode().equals("ProjectHighlights")) {
                TextViewUtils.setText(tvLiangdian, fieldsBean.getFieldValue());
            }
            if (fieldsBean.getFieldCode().equals("ProjectAddress")) {
                TextViewUtils.setText(tvAddress, fieldsBean.getFieldValue());
            }
        }

    }

    /**
     * Entry point for other screens. It starts this activity with houseId as the "houseId" extra
     * that initData reads.
     */
    public static void startLunch(Context context, String houseId) {
        Intent intent = new Intent(context, NoteSureInfoAct.class);
        intent.putExtra("houseId", houseId);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (disposables != null)
            disposables.dispose();
        super.onDestroy();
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

    /**
     * Toolbar icon action that opens NoteWriteInfoAct for the same house.
     */
    @Override
    public void rightOnClick(View v) {
        super.rightOnClick(v);
        NoteWriteInfoAct.startLunch(activity, houseId);
    }

    @Override
    public void injectDependencies() {

    }
}
