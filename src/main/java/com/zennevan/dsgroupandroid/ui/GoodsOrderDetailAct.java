/*
 * Shows one gift-exchange order. startLunch puts an integer exchange id into the intent, initData
 * reads it back, loadDetail requests that order through the app's API service, and showDetail
 * copies the returned fields into the bound views. The logistics part depends on whether the order
 * has an express number: without one the button is disabled and grey and the tracking row is
 * hidden, with one the row shows company and number. The exchangeId field is shared by the request
 * and by the logistics button's click handler.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.GoodsOrderDetail;
import com.zennevan.emtandroid.base.BaseActivity;

import app.observer.BaseObserver;
import app.util2.TextViewUtils;
import app.image.ImageLoader2;
import app.image.RxUtils;

/**
 * 订单详情页面
 */
public class GoodsOrderDetailAct extends BaseActivity {

    @BindView(R.id.tv_order_status)
    public TextView tvOrderStatus;
    @BindView(R.id.iv_good_pic)
    public ImageView ivGoodPic;
    @BindView(R.id.tv_good_name)
    public TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    public TextView tvGoodPrice;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.tv_order_number)
    public TextView tvOrderNumber;
    @BindView(R.id.tv_logistics)
    public TextView tvLogistics;
    @BindView(R.id.ll_logistics)
    public LinearLayout llLogistics;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.tv_logistics_number)
    public TextView tvLogisticsNumber;
    @BindView(R.id.tv_all_price)
    public TextView tvAllPrice;

    /**
     * Order id taken from the intent; it starts at 0, and that 0 is also the fallback used when
     * the extra is missing.
     */
    private int exchangeId;

    /**
     * 跳转页面
     *
     * @param context
     * @param exchangeId
     */
    public static void startLunch(Context context, int exchangeId) {
        Intent intent = new Intent(context, GoodsOrderDetailAct.class);
        // The key "exchangeId" must match the one initData reads, or the screen requests order 0.
        intent.putExtra("exchangeId", exchangeId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "订单详情");
        // The current field value is passed as the default, so a missing extra leaves it at 0.
        exchangeId = getIntent().getIntExtra("exchangeId", exchangeId);
        loadDetail();
    }

    private void loadDetail() {
        // Only onNext is overridden, so error handling is whatever BaseObserver inherits, and the
        // views stay unfilled unless a detail arrives.
        App.getAppComponent().getApiService().getGoodsOrderDetail(exchangeId).compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<GoodsOrderDetail>(this, false) {

                    @Override
                    public void onNext(GoodsOrderDetail goodsOrderDetail) {
                        showDetail(goodsOrderDetail);
                    }

                });
    }

    private void showDetail(GoodsOrderDetail detail) {
        TextViewUtils.setText(tvOrderStatus, detail.OrderStatus);
        //----商品内容
        TextViewUtils.setText(tvGoodName, detail.GoodsName);
        // Both the unit price here and tvAllPrice below show credit values, not money.
        TextViewUtils.setText(tvGoodPrice, detail.UseCredit);
        TextViewUtils.setText(tvName, detail.Consignee + " " + detail.MobilePhone);
        TextViewUtils.setText(tvAddress, detail.DeliveryAddress);
        // Builds the reference-price line, e.g. MarketPrice 99 gives "市场参考价:99元".
        TextViewUtils.setText(tvPrice, "市场参考价:" + detail.MarketPrice + "元");
        TextViewUtils.setText(tvAllPrice, detail.UsedCredit);
        // Quantity prefixed with "x", e.g. Amount 3 gives "x3".
        TextViewUtils.setText(tvCount, "x" + detail.Amount);
        // Despite the view's name, this line shows the order amount in credits, e.g. UsedCredit
        // 500 gives "订单金额：500积分".
        TextViewUtils.setText(tvOrderNumber, "订单金额：" + detail.UsedCredit + "积分");
        ImageLoader2.loadUrl(activity, ivGoodPic, detail.Pic);
        //--物流内容
        String backColor;
        // TextUtils.isEmpty treats both null and "" as having no express number.
        if (TextUtils.isEmpty(detail.ExpressNo)) {
            tvLogistics.setEnabled(false);
            llLogistics.setVisibility(View.GONE);
            backColor = "#AAAAAA";
        } else {
            tvLogistics.setEnabled(true);
            llLogistics.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvLogisticsNumber, detail.ExpressCompanyName + "：" + detail.ExpressNo);
            backColor = "#0086ED";
        }
        // Color.parseColor reads the "#RRGGBB" string chosen above: grey when there is no tracking
        // number, blue when there is one.
        tvLogistics.setBackgroundColor(Color.parseColor(backColor));
        tvLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logistics screen gets the exchange id as a string (42 becomes "42"), not the
                // express number.
                LogisticsMessageAct.startLunch(activity, exchangeId + "");
            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound in the fields above, or binding fails.
        return R.layout.act_goods_order_detail;
    }

    @Override
    public void injectDependencies() {

    }
}
