/*
 * Shows the user's recommender, or lets the user bind one by phone number. The launcher passes
 * "hasRec": when true, the details panel is shown and the recommender is fetched; otherwise the
 * phone-entry panel is shown. The Next button is throttled and calls bindPhone. bindPhone checks
 * the number, sends it to the API and, on success, broadcasts an InfoEvent, switches panels and
 * fetches the recommender. Each subscription goes into one CompositeDisposable that onDestroy
 * disposes.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Recommend;
import com.zennevan.dsgroupandroid.model.event.InfoEvent;
import com.zennevan.emtandroid.base.BaseActivity;

import app.base.RxBus;
import app.image.ImageLoader2;
import app.image.PhoneUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.util2.TextViewUtils;
import app.observer.BaseObserver;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BindingRecommendAct extends BaseActivity{


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.ll_binding)
    public LinearLayout llBinding;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.ll_no_binding)
    public LinearLayout llNoBinding;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_right)
    public ImageView ivRight;

    /**
     * Set from the "hasRec" extra; it stays false when the extra is absent, because the field's
     * default is passed in as the fallback.
     */
    private boolean hasRecommend;

    /**
     * Holds both the button's click stream and the network calls, so one dispose in onDestroy ends
     * them all.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.act_binding_recommend;
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void initData() {
        setToolBar(toolBar , "绑定推荐人");
        hasRecommend = getIntent().getBooleanExtra("hasRec", hasRecommend);
        // Exactly one of the two panels is visible; bindPhone switches them the same way after a
        // successful bind.
        if(hasRecommend){
            llBinding.setVisibility(View.VISIBLE);
            llNoBinding.setVisibility(View.GONE);
            loadRecommend();
        }else{
            llBinding.setVisibility(View.GONE);
            llNoBinding.setVisibility(View.VISIBLE);
        }

        // throttleFirst lets the first tap through and drops further taps for 2 seconds. For
        // example, taps at 0 s and 1.5 s send one request, and a tap at 2.5 s sends another.
        disposables.add(RxView.clicks(btnNext)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        bindPhone();
                    }
                }));
    }


    private void loadRecommend() {
        // Fetches the current recommender and passes it to showRecommend. The observer gets false
        // as its refresh flag.
        disposables.add(App.getAppComponent().getApiService().getAgentRecommenderInfo()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Recommend>(this , false) {
                    @Override
                    public void onNext(Recommend recommend) {
                        showRecommend(recommend);
                    }
                }));


    }


    private void bindPhone() {
        // Both checks must pass; empty input or a number that PhoneUtils rejects falls through to
        // the toast at the end of the method.
        if(!TextUtils.isEmpty(etPhone.getText().toString()) && PhoneUtils.isPhoneNumber(etPhone.getText().toString())){
            ArrayMap<String, Object> map = new ArrayMap<>();
            // The request body carries the number under the key "Phone".
            map.put("Phone" , etPhone.getText().toString());
            disposables.add(App.getAppComponent().getApiService().setAgentRecommender(map)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this , false) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShortToast("绑定成功");
                        // Announces the change on RxBus as an InfoEvent for any subscriber.
                        RxBus.getInstance().post(new InfoEvent());
                        llBinding.setVisibility(View.VISIBLE);
                        llNoBinding.setVisibility(View.GONE);
                        // Reloads so the details panel now made visible is filled with the newly
                        // bound recommender.
                        loadRecommend();
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                }));
            // Returning here keeps the invalid-number toast from showing after a request has been
            // sent.
            return;
        }

        ToastUtils.showShortToast("请输入正确手机号");

    }


    private void showRecommend(Recommend recommend) {
        // Copies the avatar, name, phone and department name from the response into the details
        // panel.
        ImageLoader2.loadAvatar(activity , ivAvatar , recommend.CustomerPic);
        TextViewUtils.setText(tvName , recommend.CustomerName);
        TextViewUtils.setText(tvPhone , recommend.Phone);
        TextViewUtils.setText(tvCompanyName , recommend.DepartmentName);
    }

    /**
     * Entry point: hasRecommend decides which panel opens.
     */
    public static void startLunch(Context context , boolean hasRecommend){
        Intent intent = new Intent(context , BindingRecommendAct.class);
        intent.putExtra("hasRec" ,hasRecommend);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if(disposables != null){
            // Unlike clear, dispose also disposes anything added afterwards, so a late request
            // cannot stay subscribed after the screen is gone.
            disposables.dispose();
        }
        super.onDestroy();
    }
}
