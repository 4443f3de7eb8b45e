/*
 * Shows a screen with two monthly column charts and a period label, with the chart values written
 * as arrays in this class. initData sets things up in order: the toolbar title, the current year
 * and month in tv_date, both charts, a year-month picker, and then a throttled click handler on
 * linDate. tv_date is the shared display state. It is written at start, by the picker's selection
 * callback, and by the period action sheet opened from linDate. The view fields are assigned by
 * the matching view-binding class.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.widget.ActionSheetChooseDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement;
import com.jakewharton.rxbinding2.view.RxView;

import app.contract.HouseDetailContract;
import app.presenter.EmptyPresenter;
import app.core.sdk.util.AppUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShowConsistAct extends BaseActivity<EmptyPresenter> implements HouseDetailContract.View2 {

    private TimePickerView timePicker;
    @BindView(R.id.aaChartView)
    public AAChartView aaChartView;

    @BindView(R.id.aaChartView1)
    public AAChartView aaChartView1;

    @BindView(R.id.lin_date)
    public LinearLayout linDate;

    @BindView(R.id.tv_date)
    public TextView tv_date;

    @Override
    public void showDetail(HouseDetail houseDetail) {

    }

    /**
     * Sets no extras and no flags, so the given context is expected to be an Activity, which can
     * launch another activity without a new-task flag.
     */
    public static void startLunch(Context context) {
        Intent intent = new Intent(context, ShowConsistAct.class);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        setToolBar(toolBar, "收入变动");
        // Uses the default locale and time zone; the pattern gives the four-digit year, 年, the
        // two-digit month and 月, so March shows as the year followed by 年03月.
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        String currentTime = sdf.format(now);
        tv_date.setText(currentTime);

        loadLeaseAreaChart();
        loadContractChart();

        // Both calendars start at the current instant; startDate is then moved back 50 years, so
        // the picker covers fifty years ago up to now.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -50);
        // the selected date also serves as the end of the range
        initTimePicker(selectedDate, startDate, selectedDate);

        // Only the first click in each two-second window reaches showPeriodSheet; later clicks
        // inside that window are dropped, not queued.
        RxView.clicks(linDate)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内不能重复点击
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showPeriodSheet();
                    }
                });
    }

    @Override
    public void injectDependencies() {

    }


    /**
     * Builds the picker but does not show it; confirming writes the chosen year and month into
     * tv_date in the same format initData uses. Only the first two setType flags are true, so just
     * the year and month wheels appear, and the six labels line up with the six flag positions.
     */
    private void initTimePicker(Calendar selectedDate, Calendar startDate, Calendar endDate) {
        //时间选择器
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                String time = AppUtils.formatDate(date, "yyyy年MM月");
                tv_date.setText(time);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout must contain tv_finish and iv_cancel; otherwise
                        // findViewById returns null and setting a listener throws.
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel selection to onTimeSelect, so it
                                // must run before dismiss; cancelling skips it and leaves tv_date
                                // unchanged.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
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
     * Each of the two data arrays holds twelve values matched to the month categories by index.
     * colorsTheme gives its first color to the first series and its second color to the second.
     * Data labels print each value on its bar, e.g. 720 on January's first column.
     */
    private void loadLeaseAreaChart() {
        AAChartModel aaChartModel = new AAChartModel()
                .chartType(AAChartType.Column)
                .categories(new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"})
                .colorsTheme(new String[]{"#376DF7", "#53B997"})
                .yAxisTitle("销售额 (万元)")
                .legendEnabled(true)
                .dataLabelsEnabled(true);

        aaChartModel = aaChartModel.series(new AASeriesElement[]{
                new AASeriesElement()
                        .name("新增出租面积")
                        .data(new Object[]{720, 950, 360, 840, 180, 100, 80, 90, 100, 110, 130, 150}),

                new AASeriesElement()
                        .name("项目退租面积")
                        .data(new Object[]{220, 730, 360, 810, 510, 790, 170, 160, 150, 140, 130, 110}),
        });
        aaChartView.aa_drawChartWithChartModel(aaChartModel);
    }

    /**
     * Same construction as loadLeaseAreaChart but without a y-axis title, drawn into aaChartView1.
     */
    private void loadContractChart() {
        AAChartModel aaChartModel = new AAChartModel()
                .chartType(AAChartType.Column)
                .categories(new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"})
                .colorsTheme(new String[]{"#376DF7", "#53B997"})
                .legendEnabled(true)
                .dataLabelsEnabled(true);

        aaChartModel = aaChartModel.series(new AASeriesElement[]{
                new AASeriesElement()
                        .name("正常到期")
                        .data(new Object[]{720, 950, 360, 840, 180, 100, 90, 100, 120, 130, 200, 300}),

                new AASeriesElement()
                        .name("提前终止")
                        .data(new Object[]{220, 730, 360, 810, 510, 790, 170, 300, 210, 400, 200, 200}),
        });
        aaChartView1.aa_drawChartWithChartModel(aaChartModel);
    }


    /**
     * The index the dialog reports selects from sheets, so this list's order must match the dialog
     * rows built from it.
     */
    private void showPeriodSheet() {
        final ArrayList<String> sheets = new ArrayList<>();
        sheets.add("近1个月");
        sheets.add("近3个月");
        sheets.add("近半年");
        sheets.add("近1年");

        ActionSheetChooseDialog sheetChooseDialog = new ActionSheetChooseDialog(activity).builder();
        sheetChooseDialog.setItemList(sheets);
        sheetChooseDialog.setTitle("选择时间段")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sheetChooseDialog.dismiss();
                    }
                })
                .setPositiveButton(new ActionSheetChooseDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Negative indices return without changing tv_date or dismissing, so the
                        // sheet stays open; for example, index 2 writes the half-year label and
                        // closes it.
                        if (which == -1) {
                            return;
                        }
                        if (which < 0) {
                            return;
                        }
                        String period = sheets.get(which);
                        tv_date.setText(period);
                        sheetChooseDialog.dismiss();
                    }
                });
        sheetChooseDialog.show();
    }


    /**
     * This layout must declare lin_date, tv_date, aaChartView and aaChartView1, because the
     * binding class requires each of them.
     */
    @Override
    public int getLayoutId() {
        return R.layout.act_show_consist;
    }
}
