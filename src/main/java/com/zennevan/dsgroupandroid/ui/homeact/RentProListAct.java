/*
 * Lists one project's monthly house contracts for a month chosen with a year-month picker.
 * startLunch passes the project id and name, plus max, min and selected dates as "yyyy-MM-dd"
 * strings. initData reads these, builds the list, and calls initDatePicker, which sets the
 * picker's range and writes the selected month into tvSelectDate. updateViews then queries by user
 * id, project id and that text, so tvSelectDate is the state the picker and the request share.
 * Subscriptions go into compositeDisposable, which is disposed in onDestroy, and an ApplyKnowEvent
 * on RxBus closes the screen.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ProjectMonthlyHouseContract;
import com.zennevan.dsgroupandroid.model.event.ApplyKnowEvent;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.adapter.RentProjectAdapter;
import app.core.sdk.util.AppUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RentProListAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    /**
     * maxDateString and minDateString bound the picker's range, and selectedDateString gives its
     * starting month. All three are expected in "yyyy-MM-dd" form.
     */
    public String maxDateString = "";
    public String minDateString = "";
    private int ProjectId;
    private String ProjectName;
    public String selectedDateString = "";
    private RentProjectAdapter adapter;
    private TimePickerView pickerView;
    public String monthString = "";
    private String dateString4;
    @BindView(R.id.tv_select_date)
    public TextView tvSelectDate;
    @BindView(R.id.ll_select_date)
    public LinearLayout llSelectDate;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    public String userId = "";

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Holds the current time from when the activity is created. initDatePicker replaces it with
     * the parsed selectedDateString, and if an earlier parse fails it keeps that initial time.
     */
    public Calendar selectedDate = Calendar.getInstance();

    // 构建年月选择器，点击日期栏时弹出
    private void showDatePicker(Calendar selectedDate, Calendar startDate, Calendar endDate) {
        // Must be built before any tap on llSelectDate, because the click handler shows this
        // pickerView.
        pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is written back only as text. updateViews reads the month from
                // this text, not from selectedDate.
                tvSelectDate.setText(AppUtils.formatDate(date, "yyyy-MM"));
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's date to onTimeSelect above, which
                                // updates tvSelectDate before updateViews(false) reads it to
                                // reload the list.
                                pickerView.returnData();
                                updateViews(false);
                                pickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the picker; tvSelectDate and the list stay
                                // unchanged.
                                pickerView.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }


    /**
     * 打开详情
     *
     * @param context
     */
    public static void startLunch(Context context, String ProjectId, String ProjectName, String maxDateString, String minDateString, String selectedDateString) {
        // Every value travels as a String extra. ProjectId is read back with Integer.parseInt in
        // initData, so it must be a decimal integer string.
        Intent intent = new Intent(context, RentProListAct.class);
        intent.putExtra("ProjectId", ProjectId);
        intent.putExtra("ProjectName", ProjectName);
        intent.putExtra("dateString", maxDateString);
        intent.putExtra("dateString2", minDateString);
        intent.putExtra("dateString3", selectedDateString);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // A ProjectId extra that is missing or not numeric throws here, before any view is set up.
        ProjectId = Integer.parseInt(getIntent().getStringExtra("ProjectId"));
        ProjectName = getIntent().getStringExtra("ProjectName");
        maxDateString = getIntent().getStringExtra("dateString");
        minDateString = getIntent().getStringExtra("dateString2");
        selectedDateString = getIntent().getStringExtra("dateString3");
        if (App.getAppComponent().dataManager().getLoginUser() != null) {
            // userId takes the logged-in user's Id and stays empty when no user is logged in.
            userId = String.valueOf(App.getAppComponent().dataManager().getLoginUser().Id);
        }
        tvTitle.setText(ProjectName);
        adapter = new RentProjectAdapter();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        viewMain.setAdapter(adapter);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // initDatePicker must run before updateViews, because the first request takes its month
        // from the tvSelectDate text that initDatePicker sets.
        initDatePicker();
        updateViews(false);

        // 收到 ApplyKnowEvent 时关闭页面
        compositeDisposable.add(RxBus.getInstance().toObservable(ApplyKnowEvent.class).compose(RxUtils.ioToMainSingleTransformer()).subscribe(new Consumer<ApplyKnowEvent>() {
            @Override
            public void accept(ApplyKnowEvent applyKnowEvent) throws Exception {
                finish();
            }
        }));

        // throttleFirst passes only the first click in each two-second window, so a burst of taps
        // opens the picker once. An empty tvSelectDate keeps the picker closed.
        RxView.clicks(llSelectDate).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object obj) throws Exception {
                if (!tvSelectDate.getText().toString().trim().equals("")) {
                    KeyboardUtils.hideSoftInput(llSelectDate);
                    pickerView.show();
                }
            }
        });

    }


    public void initDatePicker() {
        //格式转换
        try {
            // Parses the max date with the default locale. On success monthString holds its
            // "yyyy-MM" form; on failure the exception is printed and monthString keeps its
            // previous value.
            Date parse = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(maxDateString);
            if (parse != null) {
                monthString = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(parse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //选择器的时间范围
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar startDate = Calendar.getInstance();//开始时间
        Calendar endDate = Calendar.getInstance();//结束时间
        Date date = new Date();
        try {
            Date maxDay = sdf.parse(maxDateString);
            Calendar maxCalendar = Calendar.getInstance();
            maxCalendar.setTime(maxDay);
            // Only year, month and day are copied, so endDate keeps the time of day that
            // Calendar.getInstance() gave it.
            endDate.set(maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH), maxCalendar.get(Calendar.DAY_OF_MONTH));
            Date minDay = sdf.parse(minDateString);
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.setTime(minDay);
            startDate.set(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DAY_OF_MONTH));
            date = sdf.parse(selectedDateString);
            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTime(date);
            selectedDate = selectedCalendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Shows selectedDateString's month, or the current month when parsing failed before it.
        tvSelectDate.setText(AppUtils.formatDate(date, "yyyy-MM"));

        // Rebuilds pickerView with the parsed start and range, replacing any earlier instance.
        showDatePicker(selectedDate, startDate, endDate);
    }


    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onDestroy() {

        if (compositeDisposable != null) {
            // Cancels a pending contract request and the RxBus subscription, so neither can call
            // back into the destroyed screen.
            compositeDisposable.dispose();
        }
        super.onDestroy();


    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_rent_pro_list;
    }


    @Override
    public void stateError() {
        super.stateError();
        // On top of the base error state, the adapter's load-more footer is marked as failed.
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more reruns the same month query with isRefresh false, and the response goes
        // through setNewData in updateViews.
        updateViews(false);
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // The month argument is the trimmed tvSelectDate text in "yyyy-MM" form. userId is empty
        // when no user is logged in.
        compositeDisposable.add(App.getAppComponent().apiService().getProjectMonthlyHouseContract(userId, ProjectId, tvSelectDate.getText().toString().trim())
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ProjectMonthlyHouseContract>(this, isRefresh) {
                    @Override
                    public void onNext(@NonNull ProjectMonthlyHouseContract projectMonthlyHouseContract) {
                        // setNewData swaps in Rows as the whole list. When Rows is empty
                        // (isNotEmpty returns false), stateEmpty shows the empty view on this
                        // adapter with the given message.
                        adapter.setNewData(projectMonthlyHouseContract.Rows);
                        if (!AppUtils.isNotEmpty(projectMonthlyHouseContract.Rows)) {
                            stateEmpty(adapter, "更多房源，即将开放");
                        }
                    }
                })
        );
    }


}
