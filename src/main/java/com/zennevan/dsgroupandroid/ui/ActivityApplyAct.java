/*
 * Shows a sign-up form for one activity and pays for it through Alipay. startLunch packs the
 * activity's id, picture, name, head count and unit price into the Intent. initData reads them
 * back into fields, fills the views with them and with the stored user's name and phone, and wires
 * the exchange button to applyActivity. applyActivity sends the id and count to the server, hands
 * the returned order string to PayTask and acts on its resultStatus. The order request is held in
 * one CompositeDisposable that onDestroy clears.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.event.PaySuccessEvent;
import com.zennevan.emtandroid.base.BaseActivity;

import app.base.RxBus;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;
import app.util2.TextViewUtils;
import com.alipay.sdk.app.PayTask;
import app.image.ImageLoader2;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 活动报名
 */
public class ActivityApplyAct extends BaseActivity {
    @BindView(R.id.iv_activity_pic)
    public ImageView ivActivityPic;
    @BindView(R.id.tv_activity_name)
    public TextView tvActivityName;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_all_price)
    public TextView tvAllPrice;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.tv_exchange)
    public TextView tvExchange;
    /**
     * Holds the order request so that onDestroy can dispose it if the screen closes before the
     * reply arrives.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.act_activity_apply;
    }

    /**
     * The extra keys written here (pic, id, name, count, price) must match the ones initData
     * reads, or the screen falls back to defaults.
     */
    public static void startLunch(Context context, long activityId, String activityPic, String activityName, int applyCount, double price) {
        Intent intent = new Intent(context, ActivityApplyAct.class);
        intent.putExtra("pic", activityPic);
        intent.putExtra("id", activityId);
        intent.putExtra("name", activityName);
        intent.putExtra("count", applyCount);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    private long activityId;
    private String activityPic;
    private String activityName;
    private int applyCount;
    private double price;

    @Override
    public void initData() {
        setToolBar(toolBar, "我要参加");
        // The fallback is the field's own value, which is still 0 on a fresh launch, so a missing
        // id or count reads as 0.
        activityId = getIntent().getLongExtra("id", activityId);
        activityPic = getIntent().getStringExtra("pic");
        activityName = getIntent().getStringExtra("name");
        applyCount = getIntent().getIntExtra("count", applyCount);
        price = getIntent().getDoubleExtra("price", price);

        ImageLoader2.loadUrl(activity, ivActivityPic, activityPic);
        TextViewUtils.setText(tvActivityName, activityName);
        // Name and phone are filled only when the data manager holds a user; otherwise those views
        // keep whatever the layout gives them.
        if (App.getAppComponent().dataManager().getUserInfo() != null) {
            UserInfo userInfo = App.getAppComponent().dataManager().getUserInfo();
            TextViewUtils.setText(tvName, "姓名  " + userInfo.Name);
            TextViewUtils.setText(tvPhone, "手机号  " + userInfo.RealPhone);
        }

        // Total is count × unit price in BigDecimal, so the shown figure carries no binary
        // rounding noise: 3 × 0.1 shows 0.3, where a double product would give
        // 0.30000000000000004.
        TextViewUtils.setText(tvAllPrice, BigDecimal.valueOf(applyCount).multiply(BigDecimal.valueOf(price)));
        TextViewUtils.setText(tvCount, "报名人数      " + applyCount);
        // throttleFirst lets the first tap through and drops taps for the next two seconds, so a
        // quick double tap requests one order instead of two.
        RxView.clicks(tvExchange)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyActivity();
                    }
                });
    }

    /**
     * Asks the server for the Alipay order of this sign-up and pays it. A paid order posts
     * PaySuccessEvent, so the detail screen reloads, and closes this screen.
     */
    public void applyActivity() {
        // The server builds the order from the activity id and head count alone; the price shown
        // on screen is not sent.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("activityId", activityId);
        map.put("UserCount", applyCount);
        disposables.add(App.getAppComponent().getRepository().fetchText(map)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<String>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String orderInfo) {
                        // payV2 returns a result map once the Alipay flow ends, and only its
                        // resultStatus entry is read.
                        String status = new PayTask(activity).payV2(orderInfo, true).get("resultStatus");
                        // Status 9000 is the only success branch; 6001 gets the cancel message,
                        // and any other value, including a missing one, gets the generic failure
                        // toast.
                        if ("9000".equals(status)) {
                            RxBus.getInstance().post(new PaySuccessEvent());
                            ToastUtils.showShortToast("申请成功");
                            finish();
                        } else if ("6001".equals(status)) {
                            ToastUtils.showShortToast("你已取消了本次订单的支付！");
                        } else {
                            ToastUtils.showShortToast("支付失败！");
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy keeps a late server reply from reaching a finished
        // screen.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void injectDependencies() {

    }
}
