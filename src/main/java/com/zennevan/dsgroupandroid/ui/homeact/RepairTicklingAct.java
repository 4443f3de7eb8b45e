/*
 * A form for posting a progress update on one repair, whose id arrives as an intent extra through
 * startLunch. The user picks one of two statuses (218 or 219) from a two-column grid, chooses a
 * date and time with a picker that defaults to now, and writes a message. Submit clicks are
 * throttled and validated. A RepairTicklingBody is then built and sent with dealInteriorRepair.
 * When it succeeds the screen shows a toast, publishes the body on RxBus and finishes.
 * Subscriptions are held in one CompositeDisposable, which onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Tickling;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.RepairTicklingBody;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.adapter.TicklingAdapter;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import com.bigkoo.pickerview.TimePickerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RepairTicklingAct extends BaseActivity {
    /**
     * Status labels: index 0 goes to item Id 218 and index 1 goes to item Id 219.
     */
    private final String[] statusNames = new String[]{"处理中", "完成"};
    @BindView(R.id.et_tickling_msg)
    public MaterialEditText etTicklingMsg;
    @BindView(R.id.rv_tickling)
    public RecyclerView rvTickling;
    public TicklingAdapter tickAdapter;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_info)
    public TextView tvInfo;
    @BindView(R.id.ll_time_choose)
    public LinearLayout llTimeChoose;
    private TimePickerView pickerView;
    private CompositeDisposable disposables = new CompositeDisposable();
    private int repairId;
    private List<Tickling> ticklingList = new ArrayList<>();

    /**
     * When a time is chosen, it is written into tvTime as "yyyy-MM-dd HH:mm". Submit later reads
     * that text and sends it as DealTime.
     */
    private void initTimePicker(Calendar selectedDate, Calendar startDate, Calendar endDate) {
        pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(AppUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current value to onTimeSelect
                                // before the dialog closes. Cancel skips this, so tvTime keeps its
                                // previous text.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Only success is handled here. Errors fall to BaseObserver's default onError because it is
     * not overridden.
     */
    private void submitRepair(final RepairTicklingBody body) {
        disposables.add(App.getAppComponent().getRetrofitHelper().dealInteriorRepair(body)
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
                        // The submitted body is published on RxBus before finishing, so any
                        // subscriber receives its Id, status, content and time.
                        RxBus.getInstance().post(body);
                        finish();
                    }
                }));
    }

    /**
     * The extra key "repairId" must match the one that initData reads.
     */
    public static void startLunch(Context context,int repairId) {
        Intent intent = new Intent(context, RepairTicklingAct.class);
        intent.putExtra("repairId",repairId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_repair_tickling;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "请填写报修进展");
        // If the extra is missing, the field's initial value of 0 is used.
        repairId = getIntent().getIntExtra("repairId",repairId);
        tickAdapter = new TicklingAdapter();
        // A two-column grid, so the two status items sit in one row.
        rvTickling.setLayoutManager(new FullyGridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        rvTickling.setAdapter(tickAdapter);
        rvTickling.setNestedScrollingEnabled(false);
        // status 218: in progress, 219: completed
        Tickling processing = new Tickling();
        processing.Id = 218;
        processing.Name = statusNames[0];
        Tickling finished = new Tickling();
        finished.Id = 219;
        finished.Name = statusNames[1];
        ticklingList.add(processing);
        ticklingList.add(finished);
        tickAdapter.setNewData(ticklingList);
        tickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter records the tapped index, and submit reads it back through
                // getSelectedPosition.
                tickAdapter.setSelectedPosition(position);
            }
        });
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -20);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 2, 28);
        //时间选择器 ，自定义布局
        initTimePicker(selectedDate, startDate, selectedDate);
        // Pre-filled with the current time, so DealTime has a value even if the picker is never
        // opened.
        tvTime.setText(AppUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"));
        llTimeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerView.show();
            }
        });
        // The name and phone line is filled only when the user manager has user info.
        if (App.getAppComponent().getUserManager().getUserInfo() != null) {
            UserInfo userInfo = App.getAppComponent().getUserManager().getUserInfo();
            TextViewUtils.setText(tvInfo, userInfo.Name + "  " + userInfo.RealPhone);
        }
        // throttleFirst lets the first click in each two-second window through and drops the rest,
        // which limits duplicate submissions.
        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks(btnSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object event) throws Exception {
                        // Checks run in order, and the first failure shows its toast and stops.
                        // For example, 5 characters fails the minimum check, and 70 characters
                        // fails the maximum check. Lengths from 10 to 64 inclusive pass.
                        if (TextUtils.isEmpty(etTicklingMsg.getText().toString())) {
                            ToastUtils.showShortToast("请填写反馈信息");
                            return;
                        }
                        if (etTicklingMsg.getText().toString().length() < 10) {
                            ToastUtils.showShortToast("说明，请按照如下格式填写：" +
                                    "计划于某日某时进行处理或填写详细的处理过程，字数不少于10个字");
                            return;
                        }
                        if (etTicklingMsg.getText().toString().length() > 64) {
                            ToastUtils.showShortToast("反馈信息小于64字");
                            return;
                        }
                        // A value of -1 means no status has been chosen yet.
                        if (tickAdapter.getSelectedPosition() == -1) {
                            ToastUtils.showShortToast("请选择报修进度");
                            return;
                        }
                        RepairTicklingBody body = new RepairTicklingBody();
                        body.Id = repairId;
                        body.DealContent = etTicklingMsg.getText().toString();
                        // The status sent is the Id of the chosen item, 218 or 219.
                        body.DealStatus = tickAdapter.getItem(tickAdapter.getSelectedPosition()).Id;
                        body.DealTime = tvTime.getText().toString();
                        submitRepair(body);
                    }
                }));
        // Starts with no status selected, so the user has to pick one explicitly. The notify call
        // redraws the items in their unselected state.
        tickAdapter.setSelectedPosition(-1);
        tickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Cancels both the throttled click stream and any submit still in flight.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void injectDependencies() {

    }
}
