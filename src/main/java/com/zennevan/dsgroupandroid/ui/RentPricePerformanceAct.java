/*
 * Shows a two-bar chart and a date label. On start, initData writes the current month into
 * tv_date, sets up the chart with fixed entries, builds a year-month picker limited to the last 50
 * years and throttles taps on linDate. A tap on linDate goes through the static
 * refreshDateFromDialog to showPeriodDialog, and the item chosen there replaces the tv_date text.
 * The picker's own selection callback also writes tv_date, so the label is shared by both paths.
 * The picker is kept in timePicker, and the buttons of its custom layout reach it through
 * getTimePicker, so initTimePicker has to run before those buttons can be used.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.widget.ActionSheetChooseDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import app.contract.HouseDetailContract;
import app.presenter.EmptyPresenter;
import app.core.sdk.util.AppUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RentPricePerformanceAct extends BaseActivity<EmptyPresenter> implements HouseDetailContract.View2 {
    @BindView(R.id.lin_date)
    public LinearLayout linDate;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.aaChartView)
    public BarChart barChart;
    /**
     * Built once in initTimePicker and read by the picker's button handlers through getTimePicker.
     */
    private TimePickerView timePicker;



    @Override
    public int getLayoutId() {
        return R.layout.act_rent_price_performance;
    }

    @Override
    public void initData() {
        setToolBar(toolBar,"出租均价表现");
        //设置默认显示当前时间
        Date currentDate = new Date(System.currentTimeMillis());
        // The MM pattern pads the month to two digits, so month 3 shows as 03.
        String month = new SimpleDateFormat("yyyy年MM月").format(currentDate);
        tv_date.setText(month);
        initBarChart();
        // endDate is the same Calendar object as selectedDate, so the picker opens on the moment
        // initData runs, and that moment is also the latest date it allows.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Moves startDate back 50 years to give the lower bound of the picker range.
        startDate.add(Calendar.YEAR,-50);
        Calendar endDate = selectedDate;
        initTimePicker(selectedDate, startDate, endDate);
        // throttleFirst passes the first click and drops any further clicks for the next 2
        // seconds, so rapid taps open a single dialog.
        RxView.clicks(linDate).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                refreshDateFromDialog(RentPricePerformanceAct.this);
            }
        });
    }

    private void initTimePicker(Calendar selectedDate,Calendar startDate, Calendar endDate) {
        // The builder chain shows only the year and month wheels (the first two of the six type
        // flags, which follow the six labels in order). It limits choices to startDate through
        // endDate and uses a custom layout whose finish and cancel views replace the default
        // buttons.
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // formatDate gets the same year-month pattern as initData, so a picked date
                // replaces the label in the same shape.
                String month = AppUtils.formatDate(date, "yyyy年MM月");
                tv_date.setText(month);
            }
        })
                .setDate(selectedDate)// 注：根据情况来确定选中哪一年月日 默认当前时间；
                .setRangDate(startDate, endDate)// 可选范围：50年前至今
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout must contain tv_finish and iv_cancel; if either is
                        // missing, findViewById returns null and the setOnClickListener call below
                        // throws.
                        TextView finish = v.findViewById(R.id.tv_finish);
                        ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel selection to the
                                // OnTimeSelectListener above, which rewrites tv_date; dismiss then
                                // closes the picker.
                                getTimePicker(RentPricePerformanceAct.this).returnData();
                                getTimePicker(RentPricePerformanceAct.this).dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only dismisses, so tv_date keeps its previous text.
                                getTimePicker(RentPricePerformanceAct.this).dismiss();
                            }
                        });
                    }
                })

                .setType(new boolean[]{true, true, false, false, false, false})// 控制时间显示格式
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Builds a chart with two fixed bars, at x=0 with height 3 and at x=1 with height 5. Each bar
     * is coloured by its position in the colors list, and each x label is taken from categories by
     * index.
     */
    private void initBarChart() {
        // 创建直方图数据集，模拟2个直方图条目
        ArrayList<BarEntry> barEntries = new ArrayList<BarEntry>();
        // The x values 0 and 1 are the indexes IndexAxisValueFormatter uses to pick categories[0]
        // and categories[1].
        barEntries.add(new BarEntry(0 , 3));
        barEntries.add(new BarEntry(1 , 5));
        // 创建数据集
        BarDataSet barDataSet = new BarDataSet(barEntries,"");

        // 设置直方图颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colours are applied to entries in order: the first goes to x=0 and the second to x=1.
        colors.add(Color.parseColor("#53B997"));
        colors.add(Color.parseColor("#1B8AFD"));
        barDataSet.setColors(colors);

        // 设置数值的颜色
        barDataSet.setValueTextColor(Color.BLACK);
        barDataSet.setValueTextSize(12);

        // 创建直方图数据
        BarData barData = new BarData(barDataSet);
        // Bar width is measured in x-axis units; with bars one unit apart, 0.4 leaves a gap of 0.6
        // between them.
        barData.setBarWidth(0.4f);
        barChart.setData(barData);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴位置为底部
        xAxis.setDrawGridLines(false);// 不显示网格线
        // Granularity 1 together with a label count of 2 gives one label per bar, so no fractional
        // x such as 0.5 asks the formatter for a label.
        xAxis.setGranularity(1f); // 间隔为1
        xAxis.setLabelCount(2);
        xAxis.setYOffset(10f);
        String[] categories = new String[]{"新增出租均价（元）", "项目出租均价（元）"};
        //使用 IndexAxisValueFormatter 可以显示x轴坐标描述
        xAxis.setValueFormatter(new IndexAxisValueFormatter(categories));
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setDrawGridLines(false);// 不显示网格线
        yAxis.setSpaceTop(10f); // 数据最高柱形顶部与坐标轴顶部的空间.
        yAxis.setDrawAxisLine(false);
        yAxis.setSpaceTop(15f); //添加坐标轴往上延伸出来的距离，防止出现最大值靠顶的问题

        //强设置最小值和最大值画坐标范围
        yAxis.setAxisMaximum(6); // 最大值为6
        // With the axis fixed at 0 to 6, the taller bar (5) reaches five sixths of the height,
        // leaving room for its value text above it.
        yAxis.setAxisMinimum(0);
        yAxis.setGranularity(1f); // isn't allowed to go below the interval giving. if zoomed in it will not go below that
        yAxis.setSpaceTop(10f);
        yAxis.setSpaceBottom(10f);
        yAxis.setTextSize(14f); // set the text size
        //第二个参数表示强制绘制label数
        yAxis.setLabelCount(7, true);
        // With the label count forced to 7 over 0..6, labels fall at the whole numbers 0 to 6.
        // The int cast shows them without decimals.
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int)value);
            }
        });
        YAxis rightAxis = barChart.getAxisRight();
        // Only the left axis is drawn, so the values are labelled once.
        rightAxis.setEnabled(false);
        barChart.setExtraOffsets(10f, 10f, 10f, 10f);
        //设置距顶部，左侧，右侧，底部最小距离
        barChart.setMinOffset(10f);
        // Touch, drag, zoom and highlight input are all switched off, so the chart only displays.
        barChart.setTouchEnabled(false);      //设置是否可以触摸
        barChart.setDragEnabled(false);       //是否可以拖拽
        barChart.setScaleEnabled(false);      //是否可以缩放 x和y轴
        barChart.setDoubleTapToZoomEnabled(false); //设置是否可以通过双击屏幕放大图表
        barChart.setHighlightPerTapEnabled(false); //设置是否可以通过点击高亮显示（选中）图表上的数据Entry
        barChart.setHighlightPerDragEnabled(false);
        // setFitBars adds half a bar width to each end of the x range so the outer bars are not
        // clipped.
        barChart.setFitBars(true);
        barChart.getDescription().setEnabled(false);
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        barChart.animateY(1000);

        // Requests a redraw so that the data and settings above are shown.
        barChart.invalidate();
    }



    @Override
    public void injectDependencies() {

    }

    @Override
    public void showDetail(HouseDetail houseDetail) {

    }



    /**
     * Offers four fixed period strings. Choosing one writes its text straight into tv_date,
     * replacing the month label, and then closes the sheet.
     */
    private void showPeriodDialog() {

        final ArrayList<String> periods = new ArrayList<>();
        periods.add("近1个月");
        periods.add("近3个月");
        periods.add("近半年");
        periods.add("近1年");
        final ActionSheetChooseDialog dialog = new ActionSheetChooseDialog(activity).builder();
        dialog.setItemList(periods);
        dialog.setTitle("选择时间段")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The negative button only closes the sheet, so the label keeps its text.
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(new ActionSheetChooseDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(final int which) {
                        // A negative index means no item is chosen. Only indexes 0..3 reach
                        // periods.get.
                        if (which == -1) {
                            return;
                        }
                        if (which < 0)
                            return;
                        tv_date.setText(periods.get(which));
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Gives the anonymous listeners in initTimePicker access to the private timePicker; it returns
     * null until initTimePicker has run.
     */
    public static TimePickerView getTimePicker(RentPricePerformanceAct rentPricePerformanceAct) {
        return rentPricePerformanceAct.timePicker;
    }

    /**
     * Called by the throttled linDate click; it opens the period sheet, not the month picker.
     */
    public static void refreshDateFromDialog(RentPricePerformanceAct rentPricePerformanceAct) {
        rentPricePerformanceAct.showPeriodDialog();
    }


    /**
     * Starts the screen without extras, since initData reads none.
     */
    public static void startLunch(Context context) {
        Intent intent = new Intent(context, RentPricePerformanceAct.class);
        context.startActivity(intent);
    }
}
