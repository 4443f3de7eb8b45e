/*
 * Displays one gift item fetched by id and lets the user pick a quantity before moving on to the
 * order screen. initData reads the id from the launching intent and starts the request. The
 * response goes to bindGoods, which fills the views, sets maxAmount and prepares the quantity
 * popup, while its description is sanitized and wrapped into an HTML page for the web view. The
 * popup's stepper buttons, text field and commit button read maxAmount and the goods field set by
 * bindGoods. Network and bus subscriptions share one CompositeDisposable, which is disposed in
 * onDestroy.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Goods;
import com.zennevan.dsgroupandroid.model.body.ExchangeBody;
import com.zennevan.emtandroid.base.BaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.transformer.AccordionTransformer;

import app.core.sdk.util.BannerImageLoader;
import app.util2.TextViewUtils;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.image.DensityUtils;

import app.observer.BaseObserver;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Safelist;

public class GoodsDetailAct extends BaseActivity {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_good_name)
    public TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    public TextView tvGoodPrice;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.tv_unit_price)
    public TextView tvUnitPrice;
    @BindView(R.id.tv_exchange)
    public TextView tvExchange;
    @BindView(R.id.ll_parent)
    public LinearLayout llParent;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;


    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Set from the intent in initData, and it stays 0 if the extra is missing.
     */
    private int goodsId;
    /**
     * Null until the detail response arrives; the commit button passes it to the order screen.
     */
    private Goods goods;
    private PopupWindow amountPopup;
    /**
     * Upper quantity limit taken from Goods.Amount; bindGoods turns -1 into Integer.MAX_VALUE.
     */
    private int maxAmount;


    @Override
    public void injectDependencies() {

    }

    /**
     * The response passes through the shared transformers for thread switching and HTTP result
     * handling before it reaches onNext. The subscription joins disposables, so it is cut off when
     * the screen is destroyed.
     */
    private void requestGoodsDetail() {
        disposables.add(App.getAppComponent()
                .apiService()
                .getGoodsDetail(goodsId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Goods>(this) {
                    @Override
                    public void onNext(Goods data) {
                        bindGoods(data);
                        // Image width is the screen width after DensityUtils.px2dp, minus 20,
                        // written as CSS px. For example, a px2dp result of 360 gives an img width
                        // of 340px, and height auto keeps the aspect ratio.
                        String headString = "<head><style>img{width:"+(DensityUtils.px2dp(DensityUtils.getScreenWidth(activity))-20) +"px; height: auto ;margin:0 auto; display:block  !important;}</style></head>";//数值固定的
                        // When GoodsDescribe is null, an empty description is appended after the
                        // head.
                        loadHtml(headString+(data.GoodsDescribe == null ? "" : cleanDescribe(data.GoodsDescribe)));

                    }
                })
        );
    }


    /**
     * Jsoup.clean with the relaxed safelist keeps common text, list, table, link and image markup
     * and removes other tags and attributes, such as script elements.
     */
    private String cleanDescribe(String describe) {
        if (describe == null) {
            return null;
        }
        return Jsoup.clean(describe, Safelist.relaxed());
    }

    /**
     * Jsoup.parse puts the head style and the body fragment into one complete html document, and
     * toString serializes it back for the web view.
     */
    private String formatHtml(String htmlText) {
        Document document = Jsoup.parse(htmlText);
        return document.toString();
    }

    /**
     * 初始化数量选择弹窗
     */
    private void initAmountPopup() {
        // The popup is built only once; later calls reuse the same popup and listeners and only
        // register the bus subscription below.
        if (amountPopup == null) {
            View contentView = View.inflate(activity, R.layout.pop_set_amount, null);
            ImageView ivSubtract = findView(contentView, R.id.iv_subtract);
            ImageView ivAdd = findView(contentView, R.id.iv_add);
            EditText etNum = findView(contentView, R.id.et_num);
            Button btnCommit = findView(contentView, R.id.btn_commit);

            amountPopup = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            amountPopup.setBackgroundDrawable(new BitmapDrawable());
            amountPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            amountPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            amountPopup.setFocusable(true);

            // Every text change re-checks the limits: the minus button is disabled at 1 and the
            // plus button at maxAmount, and a value above maxAmount is replaced by maxAmount. With
            // maxAmount 5, typing 8 rewrites the text to 5, which emits again and takes the equal
            // branch. Text that does not parse as an int, such as a number beyond int range, is
            // also replaced by maxAmount.
            RxTextView.textChanges(etNum).subscribe(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence s) throws Exception {
                    if (!TextUtils.isEmpty(s)) {
                        int value;
                        try {
                            value = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            etNum.setText(maxAmount+"");
                            // Moves the cursor to the end after the text is rewritten in code.
                            etNum.setSelection(etNum.getText().toString().length());
                            return;
                        }
                        if (value == 1) {
                            ivSubtract.setImageResource(R.mipmap.subtract_gray);
                            ivSubtract.setEnabled(false);
                        } else {
                            ivSubtract.setImageResource(R.mipmap.subtract);
                            ivSubtract.setEnabled(true);
                        }

                        if (value == maxAmount) {
                            ivAdd.setImageResource(R.mipmap.add_gray);
                            ivAdd.setEnabled(false);
                        } else if (value > maxAmount) {
                            etNum.setText(maxAmount+"");
                            etNum.setSelection(etNum.getText().toString().length());
                            ivAdd.setImageResource(R.mipmap.add_gray);
                            ivAdd.setEnabled(false);
                        } else {
                            ivAdd.setImageResource(R.mipmap.add);
                            ivAdd.setEnabled(true);
                        }
                    }
                }
            });

            // Adds one while the amount is below maxAmount and shows an out-of-stock toast at the
            // limit; an empty field does nothing.
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(etNum.getText())) {
                        return;
                    }
                    int amount = Integer.parseInt(etNum.getText().toString());
                    if (amount < maxAmount) {
                        amount += 1;
                        etNum.setText(amount + "");
                        etNum.setSelection(etNum.getText().toString().length());
                    } else {
                        ToastUtils.showShortToast("超出库存");
                    }
                }
            });

            // Subtracts one but never goes below 1.
            ivSubtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(etNum.getText())) {
                        return;
                    }
                    int amount = Integer.parseInt(etNum.getText().toString());
                    if (amount > 1) {
                        amount -= 1;
                        etNum.setText(amount + "");
                        etNum.setSelection(etNum.getText().toString().length());
                    }
                }
            });
            // Starts the order screen with the loaded goods and the typed quantity; an empty field
            // does nothing.
            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(etNum.getText())) {
                        return;
                    }
                    int amount = Integer.parseInt(etNum.getText().toString());
                    GoodsWriteOrderAct.startLunch(activity, goods,amount);
                }
            });
            // A touch released below the height of the inner ll_parent closes the popup. Returning
            // true consumes every touch on the content view.
            contentView.setOnTouchListener((v, event) -> {
                int height = contentView.findViewById(R.id.ll_parent).getHeight();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        amountPopup.dismiss();
                    }
                }
                return true;
            });
        }
        // When an ExchangeBody is posted on the RxBus, this screen finishes.
        disposables.add(
                RxBus.getInstance().toObservable(ExchangeBody.class)
                        .subscribe(new Consumer<ExchangeBody>() {
                            @Override
                            public void accept(ExchangeBody exchangeBody) throws Exception {
                                finish();
                            }
                        }));
    }


    /**
     * JavaScript and pinch zoom are on, with the zoom buttons hidden. The page is loaded from the
     * string with no base URL.
     */
    private void loadHtml(String html) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false); //隐藏webview缩放按钮
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");//请求以utf-8加载网页资源
        webView.getSettings().setBlockNetworkImage(false);//不阻止加载网络图片
        webView.loadDataWithBaseURL(null, formatHtml(html), "text/html", "UTF-8", null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webview, String url) {
                super.onPageFinished(webview, url);
                // Measuring with UNSPECIFIED specs on both axes lets the web view size itself to
                // the loaded content.
                webview.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED));
            }
        });
    }


    /**
     * Stores the goods for the commit button and fills the banner only when PicList has entries.
     * It then sets the text views from the name, the credit and the market price.
     */
    private void bindGoods(Goods data) {
        goods = data;
        if (AppUtils.isNotEmpty(data.PicList)) {
            banner.setImages(data.PicList)
                    .setBannerAnimation(AccordionTransformer.class)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setImageLoader(new BannerImageLoader())
                    .isAutoPlay(false)
                    .start();
        }
        maxAmount = data.Amount;
        TextViewUtils.setText(tvGoodName, data.GoodsName);
        TextViewUtils.setText(tvGoodPrice, data.UseCredit);
        TextViewUtils.setText(tvPrice, "市场参考价:" + data.MarketPrice+"元");
        TextViewUtils.setText(tvUnitPrice, data.UseCredit + "");
        // The bottom bar appears only once data has arrived.
        llBottom.setVisibility(View.VISIBLE);

        // maxAmount is normalized before initAmountPopup, so the popup's limit checks never
        // compare against -1.
        if (maxAmount==-1){
            //-1表示不限制兑换数量
            maxAmount=Integer.MAX_VALUE;
        }
        initAmountPopup();
    }

    /**
     * Puts the id under the "goodsId" key that initData reads back.
     */
    public static void startLunch(Context context, int goodsId) {
        Intent intent = new Intent(context, GoodsDetailAct.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_goods_detail;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "礼品详情");
        goodsId = getIntent().getIntExtra("goodsId", goodsId);
        requestGoodsDetail();
        // The banner's height equals the screen width in px, which makes it square at full width.
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.getScreenWidth(activity)));

    }

    /**
     * Disposing before super stops pending requests and the bus subscription from calling back
     * into a finishing activity.
     */
    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * The exchange button toggles the quantity popup.
     */
    @OnClick({R.id.tv_exchange})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_exchange) {
            if (amountPopup != null && amountPopup.isShowing()) {
                amountPopup.dismiss();
            } else {
                initAmountPopup();
                // initAmountPopup guarantees amountPopup is non-null here. The popup is anchored
                // to the bottom of llParent.
                amountPopup.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
            }
        }
    }

}
