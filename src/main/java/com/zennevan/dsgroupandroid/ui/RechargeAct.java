/*
 * Lets the user type a whole-number amount and pay it through Alipay. A throttled click on the
 * top-up button checks the text. requestPay then posts a PayBean form to the server and receives
 * an order string, and Alipay's PayTask pays that order. showPayResult turns Alipay's status into
 * an Intent and hands it to onActivityResult, which shows a toast. The one request Disposable is
 * disposed in onDestroy, and onViewClicked uses lastIndex and selectedIndex to mark which entry of
 * payIcons is chosen.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.appcompat.app.AppCompatDialog;
import com.alipay.sdk.app.PayTask;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.PayBean;
import app.image.RxUtils;
import app.observer.BaseObserver;
import java.util.HashMap;
import java.util.Map;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.image.ToastUtils;
import app.core.sdk.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.emtandroid.base.BaseActivity;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RechargeAct extends BaseActivity {
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    @BindView(R.id.iv_alipay)
    public ImageView ivAlipay;

    @BindView(R.id.ll_alipay)
    public LinearLayout llAlipay;

    @BindView(R.id.btn_top_up)
    public Button btnTopUp;

    @BindView(R.id.et_money)
    public EditText etMoney;

    private Disposable disposable;
    /**
     * Index into payIcons of the icon currently drawn as chosen; it starts at 0 to match the first
     * icon.
     */
    private int lastIndex = 0;
    public int selectedIndex = 0;
    /**
     * Filled in initData, so onViewClicked must not index it before initData has run.
     */
    private ImageView[] payIcons;


    private void showPayFailureDialog() {
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.dialog);
        View view = View.inflate(activity, R.layout.dialog_pay_failure, null);
        dialog.setContentView(view);

        ImageView iv_cancel = (ImageView) findView(view, R.id.iv_cancel);
        View tv_try = findView(view, R.id.tv_try);
        View tv_contact = findView(view, R.id.tv_contact);


        tv_try.setOnClickListener(v -> dialog.dismiss());
        tv_contact.setOnClickListener(v -> contactService(dialog, v));
        iv_cancel.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void contactService(AppCompatDialog dialog, View view) {
        AppUtils.showCallDialog(activity);
        dialog.dismiss();
    }

    private void viewOrderDetail(View view) {
        startActivity(new Intent(this, DealDetailAct.class));
        finish();
    }

    private void closePaySuccessDialog(AppCompatDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        finish();
    }

    private void showPaySuccessDialog() {
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.dialog);
        View view = View.inflate(activity, R.layout.dialog_pay_succese, null);
        dialog.setContentView(view);

        ImageView iv_cancel = (ImageView) findView(view, R.id.iv_cancel);
        View tv_look_detail = findView(view, R.id.tv_look_detail);

        tv_look_detail.setOnClickListener(v -> viewOrderDetail(v));
        iv_cancel.setOnClickListener(v -> closePaySuccessDialog(dialog, v));

        dialog.show();
    }


    @Override
    public void initData() {
        setToolBar(toolBar, "充值");
        // Only Alipay is offered, so the array has one entry and 0 is the only valid selection
        // index.
        payIcons = new ImageView[]{ivAlipay};


        // throttleFirst lets the first click through and drops further clicks for two seconds, so
        // a double tap does not start two payment requests.
        RxView.clicks(btnTopUp).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                // Empty text is rejected before any parsing, and a parsed zero is rejected next;
                // for example "50" reaches requestPay(50).
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    ToastUtils.showShortToast("请输入金额");
                } else {
                    if (Integer.parseInt(etMoney.getText().toString()) == 0) {
                        ToastUtils.showShortToast("输入金额错误");
                    } else {
                        requestPay(Integer.parseInt(etMoney.getText().toString()));
                    }
                }
            }
        });
    }


    /**
     * Asks the server for an Alipay order of the amount (paySrc 2: electricity recharge) and pays it.
     */
    private void requestPay(int money) throws Exception {
        PayBean payBean = new PayBean();
        payBean.amount = money;
        payBean.paySrc = 2;
        // PayBean's fields become form parameters through objectToMap, copied into a HashMap for
        // postFormText. The response passes the shared HTTP-response check before onNext sees the
        // order string, and the subscription is kept so onDestroy can dispose it.
        disposable = App.getAppComponent().getApi()
                .postFormText(new HashMap<>(AppUtils.objectToMap(payBean)))
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<String>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String orderInfo) {
                        // payV2 returns Alipay's result as a map, which goes straight to
                        // showPayResult.
                        showPayResult(new PayTask(activity).payV2(orderInfo, true));
                    }
                });
    }

    /**
     * Alipay's resultStatus 9000 is paid and 6001 cancelled; anything else failed.
     */
    private void showPayResult(Map<String, String> result) {
        String status = result.get("resultStatus");
        // A missing or unlisted resultStatus, such as null or "4000", falls through both checks
        // and becomes "fail".
        Intent data = new Intent()
                .putExtra("pay_result", "9000".equals(status) ? "success" : "6001".equals(status) ? "cancel" : "fail")
                .putExtra("result_data", result.get("result"));
        // Calls onActivityResult directly with request code 0, so this in-app result goes through
        // the same toast logic as a result delivered by the system.
        onActivityResult(0, RESULT_OK, data);
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_recharge;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no Intent there is nothing to report and no toast is shown.
        if (null == data) {
            return;
        }
        String msg = null;
        // Assumes a non-null Intent carries extras with a pay_result value; showPayResult always
        // sets one.
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            String result = null;
            if (data.hasExtra("result_data")) {
                result = data.getExtras().getString("result_data");
                // A success toast appears only when result_data is present and verifyResultData
                // accepts it; otherwise msg stays null.
                if (verifyResultData(result)) {
                    // 验证通过后，显示支付结果
                    msg = " 支付成功！ ";
                }
            }
        } else if (str.equalsIgnoreCase("fail")) {
            msg = " 支付失败！ ";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = " 你已取消了本次订单的支付！ ";
        }
        // An unrecognised pay_result value leaves msg null, so nothing is shown.
        if (null != msg) {
            ToastUtils.showShortToast(msg);
        }
    }


    // 不做验签，所有结果都视为通过
    private boolean verifyResultData(String result) {
        return true;
    }

    @Override
    public void onDestroy() {
        // Still null if no payment request was ever made.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.ll_alipay})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_alipay) {
            selectedIndex = 0;
        }
        // Icons change only when the selection moves: the old one is reset and the new one marked.
        // With a single option both indexes stay 0, so nothing changes.
        if (lastIndex != selectedIndex) {
            payIcons[lastIndex].setImageResource(R.mipmap.unchoose_icon);
            lastIndex = selectedIndex;
            payIcons[lastIndex].setImageResource(R.mipmap.choose_icon);
        }
    }
}
