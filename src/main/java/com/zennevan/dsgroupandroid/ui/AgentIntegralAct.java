/*
 * Points screen. It shows the user's credit balance, a two-column grid of hot gifts and an
 * optional award entry, and it sends taps on to the detail, goods, profile, publish, sign-in,
 * exchange-record and house-look screens. initData starts three separate loads. The balance is
 * loaded again on every resume, after any ExchangeBody event and after a successful sign-in. All
 * subscriptions share one CompositeDisposable, which onDestroy disposes. Access to publishing
 * depends on the stored user's authentication status and user type.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.appcompat.app.AppCompatDialog;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Goods;
import com.zennevan.dsgroupandroid.model.IntegralAward;
import com.zennevan.dsgroupandroid.model.body.ExchangeBody;
import com.zennevan.dsgroupandroid.ui.Build.AgentBuildAct;
import com.zennevan.dsgroupandroid.ui.homeact.AgentVerifyFirstAct;
import com.zennevan.dsgroupandroid.ui.my.AgentPersonalInfoAct;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.zennevan.emtandroid.base.WebViewActivity;
import com.gyf.barlibrary.ImmersionBar;

import app.adapter.GoodsAdapter;
import app.base.RxBus;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 经纪人积分
 */
public class AgentIntegralAct extends BaseActivity {

    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_integral_detail)
    public TextView tvIntegralDetail;
    @BindView(R.id.ll_tag)
    public LinearLayout llTag;
    @BindView(R.id.rv_hot_gift)
    public RecyclerView rvHotGift;
    @BindView(R.id.ll_complete_information)
    public LinearLayout llCompleteInformation;
    @BindView(R.id.ll_publish_supply)
    public LinearLayout llPublishSupply;
    @BindView(R.id.ll_sign)
    public LinearLayout llSign;
    @BindView(R.id.ll_house_look)
    public LinearLayout llHouseLook;
    @BindView(R.id.btn_good_type)
    public Button btnGoodType;
    @BindView(R.id.tv_exchange_record)
    public TextView tvExchangeRecord;
    @BindView(R.id.tv_award)
    public CornerTextView tvAward;
    private GoodsAdapter hotGiftAdapter;
    /**
     * Shared by all loads and the bus subscription so that onDestroy can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_integral;
    }

    @Override
    public void initData() {
        // The right-hand toolbar text "积分规则" is handled by rightOnClick.
        setToolBar(toolBar, R.color.transparent, "我的积分", null, "积分规则", true);
        // Sets up the hot-gift list as a two-column grid before its adapter is attached.
        AppUtils.setupGrid(rvHotGift, 2);
        hotGiftAdapter = new GoodsAdapter(R.layout.item_hot_gift);
        rvHotGift.setAdapter(hotGiftAdapter);
        loadHotGifts();
        loadIntegral();
        loadAward();
        // The event's content is not read. Any ExchangeBody posted on the bus only triggers a
        // balance reload.
        disposables.add(RxBus.getInstance().toObservable(ExchangeBody.class).subscribe(new Consumer<ExchangeBody>() {
            @Override
            public void accept(ExchangeBody exchange) throws Exception {
                loadIntegral();
            }
        }));
    }

    /**
     * The balance arrives as a String and is written to tvNum without parsing.
     */
    private void loadIntegral() {
        disposables.add(App.getAppComponent().apiService().getMyCredit()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<String>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<String>(this, false) {
                    @Override
                    public void onNext(String data) {
                        TextViewUtils.setText(tvNum, data);
                    }
                }));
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
        // Reloading on every resume keeps the balance current after the user returns from another
        // screen.
        loadIntegral();
    }

    private void loadHotGifts() {
        disposables.add(App.getAppComponent().apiService().getHotGifts()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<List<Goods>>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<Goods>>(this, false) {
                    @Override
                    public void onNext(List<Goods> data) {
                        hotGiftAdapter.setNewData(data);
                    }
                }));
    }

    private void loadAward() {
        disposables.add(App.getAppComponent().apiService().getIntegralAward().compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<IntegralAward>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<IntegralAward>(this, false) {
                    @Override
                    public void onNext(IntegralAward data) {
                        // HasAwardInfo alone decides whether the award entry shows. When it is
                        // false the entry is hidden, so a listener left from an earlier response
                        // can't be tapped.
                        if (data.HasAwardInfo) {
                            tvAward.setVisibility(View.VISIBLE);
                            // The lambda captures this response's data, so a tap opens the URL
                            // from the latest load that showed the entry.
                            tvAward.setOnClickListener(v -> showAward(data, v));
                        } else {
                            tvAward.setVisibility(View.GONE);
                        }
                    }

                    private void showAward(IntegralAward data, View v) {
                        // Opens AwardInfoUrl in a transparent WebViewActivity titled "积分抽奖".
                        WebViewActivity.launch(new WebViewActivity.LaunchBuilder()
                                .setUrl(data.AwardInfoUrl)
                                .setContext(activity)
                                .setTransparent(true)
                                .setShow(true)
                                .setTitle("积分抽奖"));
                    }
                }));
    }

    private void signIn() {
        // The response body is Void, so success is judged only by completion. The dialog and the
        // balance reload happen in onComplete.
        disposables.add(App.getAppComponent().apiService().dailySignIn()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<Void>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Qualified with the outer class because the call sits inside the
                        // anonymous observer.
                        AgentIntegralAct.this.showSignSuccess();
                        loadIntegral();
                    }

                    @Override
                    public void onNext(Void data) {

                    }
                }));
    }

    private void showSignSuccess() {
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.dialog);
        View dialogView = View.inflate(activity, R.layout.dialog_sign_success, null);
        dialog.setContentView(dialogView);
        dialog.show();
        // The Handler is created in onComplete, which runs on the main thread after
        // ioToMainSingleTransformer. The dismiss is therefore posted there and closes the dialog
        // 2000 ms after it shows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 2000);

    }

    @Override
    public void rightOnClick(View v) {
        super.rightOnClick(v);
        // Opens the rules text page with the title "积分规则".
        TextHtmlAct.startLunch(activity, 0, 0, "积分规则");
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * tv_good_type has a click handler but no bound field. It and btn_good_type both open
     * GoodsTypeAct.
     */
    @OnClick({R.id.tv_integral_detail, R.id.tv_good_type, R.id.ll_complete_information, R.id.ll_publish_supply, R.id.ll_sign, R.id.tv_exchange_record, R.id.btn_good_type, R.id.ll_house_look})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_integral_detail:
                startActivity(new Intent(activity, IntegralDetailAct.class));
                break;
            case R.id.tv_good_type:
            case R.id.btn_good_type:
                startActivity(new Intent(activity, GoodsTypeAct.class));
                break;
            case R.id.ll_complete_information:
                startActivity(new Intent(activity, AgentPersonalInfoAct.class));
                break;
            case R.id.ll_publish_supply:
                // Without stored user info the tap does nothing.
                if (App.getAppComponent().dataManager().getUserInfo()==null) return;
                // Publishing is allowed when the status is "已认证" or the user type is 1. For
                // example, a type-1 user whose status is "认证中" goes straight to publishing. Anyone
                // else with "认证中" gets a toast, and any other status gets the verification dialog.
                if (!App.getAppComponent().dataManager().getUserInfo().IsAuthenticate.equals("已认证")&&App.getAppComponent().dataManager().getUserType()!=1) {
                    if (App.getAppComponent().dataManager().getUserInfo().IsAuthenticate.equals("认证中")){
                        ToastUtils.showShortToast("你的身份认证正在人工审核中,3个工作日完成,如有疑问,请致电400-000-0000");
                        return;
                    }
                    IosDialog dialog = new IosDialog(activity);
                    dialog.builder();
                    dialog.setMsg("请先验证经纪人");
                    dialog.setPositiveButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before the verification screen starts.
                            dialog.dismiss();
                            startActivity(new Intent(activity, AgentVerifyFirstAct.class));
                        }
                    });
                    dialog.show();
                    return;
                }else {
                    // Reached only when the check above passes.
                    PublishSupplyOrRequireAct.startLunch(activity, 1);
                }

                break;
            case R.id.ll_sign:
                signIn();
                break;
            case R.id.tv_exchange_record:
                startActivity(new Intent(activity, ExchangeRecordAct.class));
                break;
            case R.id.ll_house_look:
                // User type 0 is refused with a toast. Every other type opens AgentBuildAct.
                if (App.getAppComponent().dataManager().getUserType() == 0) {
                    ToastUtils.showShortToast("抱歉,你暂无权限");

                } else {
                    startActivity(new Intent(activity, AgentBuildAct.class));

                }
                break;
        }
    }

    @Override
    public void setStatusBar() {
        // Dark status-bar font, with a matching Flyme font colour.
        immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.color_333333);
        // The toolbar is used as the title bar only when the layout provides one, and init applies
        // the settings in both cases.
        if (toolBar != null) {
            immersionBar.titleBar(toolBar);
        }
        immersionBar.init();

    }
}
