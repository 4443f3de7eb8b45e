/*
 * Screen where a user writes a follow-up note for one visit and submits it. startLunch passes a
 * LookHistory and a visit id as intent extras. initData reads them back, fills the header views
 * through bindLookHistory, and wires the commit button. A click with non-blank text sends VisitId
 * and FollowLogInfo through submitFollowRecord. On completion the same LookHistory is posted on
 * RxBus and the screen closes. The click stream and each request share one CompositeDisposable,
 * which onDestroy clears.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.LookHistory;
import com.zennevan.emtandroid.base.BaseActivity;

import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.util2.TextViewUtils;
import app.core.sdk.util.span.ColorClickableSpan;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 填写跟进记录
 */
public class WriteFollowRecordAct extends BaseActivity {


    @BindView(R.id.tv_house_name)
    public TextView tvHouseName;
    @BindView(R.id.iv_tag)
    public ImageView ivTag;
    @BindView(R.id.tv_agent_name)
    public TextView tvAgentName;
    @BindView(R.id.tv_agent_phone)
    public TextView tvAgentPhone;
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
    @BindView(R.id.et_follow)
    public EditText etFollow;
    @BindView(R.id.btn_commit)
    public Button btnCommit;
    /**
     * Holds the click subscription and every submit request, so onDestroy can drop them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private LookHistory lookHistory;
    /**
     * Sent as VisitId. It stays 0 when the intent has no "visitId" extra, because initData passes
     * this field's initial value as the getIntExtra default.
     */
    private int visitId;


    /**
     * These extra keys must match what initData reads: "lookHistory" as a Parcelable and "visitId"
     * as an int.
     */
    public static void startLunch(Context context, LookHistory lookHistory, int visitId) {
        Intent intent = new Intent(context, WriteFollowRecordAct.class);
        intent.putExtra("lookHistory", lookHistory);
        intent.putExtra("visitId", visitId);
        context.startActivity(intent);
    }

    @Override
    public void injectDependencies() {


    }

    @Override
    public int getLayoutId() {
        return R.layout.act_write_follow_record;
    }

    @Override
    public void onDestroy() {
        // Disposing first keeps a late response from showing a toast, posting on RxBus or calling
        // finish after the screen is destroyed.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "填写跟进记录");
        lookHistory = getIntent().getParcelableExtra("lookHistory");
        visitId = getIntent().getIntExtra("visitId", visitId);
        if (lookHistory != null) {
            bindLookHistory(lookHistory);
        }

        // Only the first click in each two-second window passes. For example, taps at 0 s, 1.5 s
        // and 2.5 s submit at 0 s and 2.5 s.
        disposables.add(RxView.clicks(btnCommit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The text is trimmed before the check, so a note of only spaces gets a
                        // toast and nothing is sent. The same trimmed text is what gets submitted.
                        if (TextUtils.isEmpty(etFollow.getText().toString().trim())) {
                            ToastUtils.showShortToast("请输入跟进信息");
                            return;
                        }
                        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                        arrayMap.put("VisitId", visitId);
                        arrayMap.put("FollowLogInfo", etFollow.getText().toString().trim());
                        submitFollowRecord(arrayMap);

                    }
                }));
    }


    /**
     * 提交跟进记录
     */
    private void submitFollowRecord(ArrayMap<String, Object> arrayMap) {
        // The result type is Void, so onNext has nothing to do and the success work sits in
        // onComplete.
        disposables.add(App.getAppComponent().apiHelper().addVisitFollowRecord(arrayMap)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<Void>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onComplete() {
                        // The base class's onComplete runs first. Then come the toast, the RxBus
                        // post of the LookHistory this screen was opened with, and finish.
                        super.onComplete();
                        ToastUtils.showShortToast("提交成功");
                        RxBus.getInstance().post(lookHistory);
                        finish();
                    }


                }));
    }


    /**
     * 绑定带看记录详情
     */
    private void bindLookHistory(LookHistory lookHistory) {
        TextViewUtils.setText(tvHouseName, lookHistory.HouseName);
        //处理经纪人信息
        if (TextUtils.isEmpty(lookHistory.AgentName) || TextUtils.isEmpty(lookHistory.AgentCompanyName)) {
            llAgent.setVisibility(View.GONE);
        } else {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            SpannableString phoneText = null;
            // Example: name A, company B and phone 123 give "经纪人：A | B | 123", with only 123 drawn
            // in color_17AEF4.
            spannableString.append("经纪人：" + lookHistory.AgentName + " | " + lookHistory.AgentCompanyName + " | ");
            if (!TextUtils.isEmpty(lookHistory.AgentPhone)) {
                phoneText = new SpannableString(lookHistory.AgentPhone);
                ColorClickableSpan phoneSpan = new ColorClickableSpan(getResources().getColor(R.color.color_17AEF4)) {

                    @Override
                    public void onClick(View widget) {


                    }

                };
                // The span covers the whole phone string, from 0 to its length.
                // EXCLUSIVE_EXCLUSIVE keeps later appended text from taking it on.
                phoneText.setSpan(phoneSpan, 0, phoneText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.append(phoneText);
            }
            // LinkMovementMethod lets the ClickableSpan in this TextView receive taps.
            tvAgentName.setMovementMethod(LinkMovementMethod.getInstance());
            tvAgentName.setText(spannableString);
            llAgent.setVisibility(View.VISIBLE);
        }
        //处理招商信息
        StringBuilder builder = new StringBuilder();
        // The consultant phone is written before the check, so it is set even when the row is then
        // hidden.
        TextViewUtils.setText(tvDepthPhone, lookHistory.ConsultantPhone);
        // The consultant row needs both name and phone. The name view gets "招商：", the name and a
        // trailing " | ".
        if (TextUtils.isEmpty(lookHistory.ConsultantName) || TextUtils.isEmpty(lookHistory.ConsultantPhone)) {
            llDepth.setVisibility(View.GONE);
        } else {
            builder.append("招商：" + lookHistory.ConsultantName + " | ");
            TextViewUtils.setText(tvDepthName, builder);
            llDepth.setVisibility(View.VISIBLE);
        }
        //处理申请时间
        if (!TextUtils.isEmpty(lookHistory.ApplyTime)) {
            TextViewUtils.setText(tvApplyTime, "申请：" + lookHistory.ApplyTime);
        } else {
            TextViewUtils.setText(tvApplyTime, "申请：【无申请记录】");
        }
        //开锁时间
        if (!TextUtils.isEmpty(lookHistory.UnlockTime)) {
            TextViewUtils.setText(tvOpenTime, "开锁：" + lookHistory.UnlockTime);
        } else {
            TextViewUtils.setText(tvOpenTime, "开锁：【无开锁记录】");
        }

        //签到时间
        if (!TextUtils.isEmpty(lookHistory.SignInTime)) {
            TextViewUtils.setText(tvSignTime, "签到：" + lookHistory.SignInTime);
        } else {
            TextViewUtils.setText(tvSignTime, "签到：【无签到记录】");
        }
        //带看时间
        if (!TextUtils.isEmpty(lookHistory.WithSeeTime)) {
            TextViewUtils.setText(tvLookTime, "带看：" + lookHistory.WithSeeTime);
        } else {
            TextViewUtils.setText(tvLookTime, "带看：【无带看记录】");
        }

    }

}
