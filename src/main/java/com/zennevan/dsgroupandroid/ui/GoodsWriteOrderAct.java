/*
 * Order form for exchanging a goods item for credits. startLunch passes a Parcelable Goods and a
 * count; initData shows them with the total credits, loads the default address and routes clicks
 * on the exchange button, throttled to one per two seconds, to submitExchange. The user can pick a
 * different address in ChooseAddressAct with request code 100, and onActivityResult takes it over.
 * submitExchange needs an address, sends goods id, count and address id, and posts the
 * ExchangeBody on RxBus on completion and on any error. On completion or an ApiException it also
 * opens ExchangeResultAct and finishes. All subscriptions share one CompositeDisposable, which
 * onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Goods;
import com.zennevan.dsgroupandroid.model.body.AddressBody;
import com.zennevan.dsgroupandroid.model.body.ExchangeBody;
import com.zennevan.emtandroid.base.BaseActivity;

import app.util2.TextViewUtils;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.image.ImageLoader2;
import app.image.RxUtils;
import app.image.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 商品订单填写页面
 */
public class GoodsWriteOrderAct extends BaseActivity {

    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.iv_good_pic)
    public ImageView ivGoodPic;
    @BindView(R.id.tv_good_name)
    public TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    public TextView tvGoodPrice;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_all_price)
    public TextView tvAllPrice;
    @BindView(R.id.tv_exchange)
    public TextView tvExchange;
    @BindView(R.id.tv_choose_address)
    public TextView tvChooseAddress;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    /**
     * Read from the intent in initData; bindGoods and submitExchange dereference it.
     */
    private Goods goods;
    /**
     * Starts at 0, which is also the fallback when the "count" extra is missing.
     */
    private int count;
    /**
     * Stays null until the default address arrives or the user picks one; submitExchange refuses
     * to send while it is null.
     */
    private AddressBody address;

    /**
     * 跳转本页面
     *
     * @param context
     * @param goods   商品实体
     * @param count   数量
     */
    public static void startLunch(Context context, Goods goods, int count) {
        Intent intent = new Intent(context, GoodsWriteOrderAct.class);
        // Read back with getParcelableExtra under the same key, so Goods has to travel as a
        // Parcelable.
        intent.putExtra("goods", goods);
        intent.putExtra("count", count);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_goods_write_order;
    }

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void initData() {
        setToolBar(toolBar, "订单填写");
        goods = getIntent().getParcelableExtra("goods");
        count = getIntent().getIntExtra("count", count);
        // The goods come from the intent synchronously and are shown at once, while the address
        // arrives later from the network.
        bindGoods();
        loadDefaultAddress();
        // throttleFirst lets the first click through and drops further clicks for two seconds, so
        // a double tap does not submit two exchanges.
        disposables.add(RxView.clicks(tvExchange).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submitExchange();
            }
        }));
    }

    private void loadDefaultAddress() {
        disposables.add(App.getAppComponent().getApiService().getDefaultAddress().compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AddressBody>(this, false) {
                    @Override
                    public void onNext(AddressBody addressBody) {
                        // The address block is made visible only once an address is known.
                        llAddress.setVisibility(View.VISIBLE);
                        address = addressBody;
                        TextViewUtils.setText(tvName, address.Consignee);
                        TextViewUtils.setText(tvPhone, address.MobilePhone);
                        TextViewUtils.setText(tvAddress, address.DeliveryAddress);
                    }
                }));
    }

    /**
     * 向用户展示商品
     */
    private void bindGoods() {
        TextViewUtils.setText(tvGoodName, goods.GoodsName);
        TextViewUtils.setText(tvGoodPrice, goods.UseCredit);
        TextViewUtils.setText(tvPrice, "市场参考价:" + goods.MarketPrice + "元");
        // The total is the unit credits times the count, e.g. 200 and 3 give "600"; the "" + turns
        // the number into text.
        TextViewUtils.setText(tvAllPrice, "" + goods.UseCredit * count);
        TextViewUtils.setText(tvCount, "x" + count);
        // The image loads only when PicList passes the isNotEmpty check, and then only its first
        // entry is used.
        if (AppUtils.isNotEmpty(goods.PicList)) {
            ImageLoader2.loadUrl(activity, ivGoodPic, goods.PicList.get(0));
        }
    }

    @OnClick(R.id.tv_choose_address)
    public void onViewClicked(View view) {
        // Request code 100 is the one onActivityResult checks.
        startActivityForResult(new Intent(activity, ChooseAddressAct.class), 100);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent leaves the current address unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // If the result has no "addressBody" extra, address becomes null and the views keep
            // their old text, so submitExchange will ask for an address again.
            address = data.getParcelableExtra("addressBody");
            if (address != null) {
                llAddress.setVisibility(View.VISIBLE);
                TextViewUtils.setText(tvName, address.Consignee);
                TextViewUtils.setText(tvPhone, address.MobilePhone);
                TextViewUtils.setText(tvAddress, address.DeliveryAddress);
            }
        }
    }

    private void submitExchange() {
        if (address == null) {
            ToastUtils.showShortToast("请选择或添加地址");
            return;
        }
        // The same object is sent to the server and posted on RxBus afterwards.
        final ExchangeBody exchangeBody = new ExchangeBody();
        exchangeBody.Amount = count;
        exchangeBody.DeliveryAddressId = address.DeliveryAddressId;
        exchangeBody.GoodsId = goods.GoodsId;
        disposables.add(App.getAppComponent().getApiService().exchangeGoods(exchangeBody)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    // The response carries no body, so the outcome is handled in onComplete and
                    // onError.
                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Posting before finish lets GoodsTypeAct close as well, so the user goes
                        // back past the category list.
                        RxBus.getInstance().post(exchangeBody);
                        ExchangeResultAct.startLunch(GoodsWriteOrderAct.this.activity, "恭喜您!" + goods.GoodsName + "兑换成功!", true);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Posted on every error, but only an ApiException leads to the result
                        // screen and finish; other errors leave this form open.
                        RxBus.getInstance().post(exchangeBody);
                        if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            // stateError runs before the failure result screen opens, and that
                            // screen shows the server's message with the goods name.
                            GoodsWriteOrderAct.this.stateError();
                            ExchangeResultAct.startLunch(GoodsWriteOrderAct.this.activity, "很抱歉!" + exception.message + "无法兑换" + goods.GoodsName, false);
                            finish();
                        }
                    }
                }));
    }
}
