/*
 * Shows a feedback form for one report: it loads the selectable result options from the API into a
 * three-column grid, lets the user pick one and type a message, and posts the feedback when the
 * submit button is tapped. The report id arrives as an Intent extra written by startLunch and read
 * in initData. Every Rx subscription (the option load, the throttled submit clicks and the post)
 * goes into one CompositeDisposable, which onDestroy disposes. After a successful post the body is
 * sent on RxBus and the screen closes.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Tickling;
import com.zennevan.dsgroupandroid.model.body.TicklingBody;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.adapter.TicklingAdapter;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.RxUtils;
import app.image.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description:房源上报反馈
 */
public class ReportTicklingAct extends BaseActivity {

    @BindView(R.id.et_tickling_msg)
    public MaterialEditText etTicklingMsg;
    @BindView(R.id.rv_tickling)
    public RecyclerView rvTickling;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.act_report_tickling;
    }

    /**
     * Created in initData; the API result replaces its data, and it keeps the selected option
     * index that the submit handler reads.
     */
    public TicklingAdapter ticklingAdapter;
    private final String[] resultOptions = {
            "放弃", "业主已租", "业主已售", "已租进", "重复", "已上会"
    };
    /**
     * Id of the report the feedback is for. It is read from the launching Intent and stays 0 if
     * the extra is missing, because the field's own starting value is passed as the default.
     */
    private int reportId;
    /**
     * Collects every subscription of this screen so onDestroy can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The extra key written here must match the key initData reads.
     */
    public static void startLunch(Context context, int reportId) {
        Intent intent = new Intent(context, ReportTicklingAct.class);
        intent.putExtra("reportId", reportId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "房源上报反馈");
        reportId = getIntent().getIntExtra("reportId", reportId);
        ticklingAdapter = new TicklingAdapter();
        rvTickling.setLayoutManager(new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        rvTickling.setAdapter(ticklingAdapter);
        // With nested scrolling off, the grid does not take part in nested scrolling with its
        // parent, so scroll gestures are left to the enclosing container.
        rvTickling.setNestedScrollingEnabled(false);
        // Loads the options once per initData call. onNext replaces the whole adapter list, so the
        // grid stays empty until the request succeeds.
        disposables.add(App.getAppComponent().getApi().getTicklings()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<Tickling>>(this) {
                    @Override
                    public void onNext(List<Tickling> ticklings) {
                        ticklingAdapter.setNewData(ticklings);
                    }
                }));
        ticklingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records the tapped index; the submit handler later reads the option through
                // this index.
                ticklingAdapter.setSelectedPosition(position);
            }
        });
        // throttleFirst handles the first tap and drops any others for the next 2 seconds, so a
        // quick double tap sends one request.
        disposables.add(RxView.clicks(btnSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Checks run in order and stop at the first failure: empty text, then text
                        // over 64 characters (64 passes, 65 fails), then no selected option, which
                        // this code treats as index -1.
                        if (TextUtils.isEmpty(etTicklingMsg.getText().toString())) {
                            ToastUtils.showShortToast("请填写反馈信息");
                        } else if (etTicklingMsg.getText().toString().length() > 64) {
                            ToastUtils.showShortToast("反馈信息小于64字");
                        } else if (ticklingAdapter.getSelectedPosition() == -1) {
                            ToastUtils.showShortToast("请选择反馈结果");
                        } else {
                            TicklingBody ticklingBody = new TicklingBody();
                            ticklingBody.Id = reportId;
                            ticklingBody.FeedbackInfo = etTicklingMsg.getText().toString();
                            // The value sent is the Id of the option at the selected index, not
                            // the index itself.
                            ticklingBody.FeedbackResult = ticklingAdapter.getItem(ticklingAdapter.getSelectedPosition()).Id;
                            submitFeedbackFrom(ticklingBody);
                        }
                    }
                }));
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * Posts the body. The success work is done in onComplete; onNext is left empty.
     */
    private void submitFeedbackFrom(final TicklingBody ticklingBody) {
        disposables.add(App.getAppComponent().getApi().postTickling(ticklingBody)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Boolean>(this, false) {
                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShortToast("反馈成功");
                        // The body goes out on RxBus before finish, so other RxBus subscribers
                        // receive the submitted feedback.
                        RxBus.getInstance().post(ticklingBody);
                        finish();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy cancels an in-flight load or post, so its callbacks
        // cannot touch the adapter or call finish on a destroyed screen.
        if (disposables!=null){
            disposables.dispose();
        }
        super.onDestroy();
    }
}
