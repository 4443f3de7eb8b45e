/*
 * Subscribes to clicks on a given pay button and throttles them, so only the first click in any
 * two-second window reaches the subscriber, whose accept body is empty. Each setButtonState call
 * adds another click subscription to the presenter.
 */
package app.presenter;

import android.widget.Button;

import app.base.BasePresenterImpl;
import app.contract.ButtonContract;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 支付按钮 Presenter，对按钮事件做 2 秒节流
 */
public class PayButtonPresenter extends BasePresenterImpl<ButtonContract.View2> implements ButtonContract.Presenter {

    @Override
    public void setButtonState(final Button btnPay, final int type) {
        addSubscription(RxView.clicks(btnPay)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                    }
                }));
    }
}
