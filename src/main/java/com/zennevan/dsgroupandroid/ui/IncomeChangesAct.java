/*
 * Runs the income-change screen: a month label, a three-tab strip, two combined bar-and-line
 * charts, a year-month picker and a time-range action sheet. initData drives all setup in order:
 * toolbar and current-month label, tabs, then for each chart its configure step followed by its
 * data step, then the picker build and the throttled click handler on the date row. Each chart
 * plots six bars against the left Y axis and a six-point curve against the right Y axis, with X
 * values 0 to 5 mapped to month labels by a formatter. The month label tv_date is shared: the
 * picker callback writes a formatted year-month into it and the range dialog overwrites it with
 * the chosen range text.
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
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.widget.ActionSheetChooseDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import app.contract.HouseDetailContract;
import app.presenter.EmptyPresenter;
import app.core.sdk.util.AppUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IncomeChangesAct extends BaseActivity<EmptyPresenter> implements HouseDetailContract.View2 {
    @Override
    public void showDetail(HouseDetail houseDetail) {

    }
    /**
     * These view fields are assigned directly by IncomeChangesAct_ViewBinding, so they must stay
     * non-private; they are null again after that binding's unbind.
     */
    @BindView(R.id.lin_date)
    public LinearLayout linDate;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    /**
     * First chart; configureChart and initChartData set it up, while aaChartView1 below gets the
     * parallel Alt methods.
     */
    @BindView(R.id.aaChartView)
    public CombinedChart aaChartView;

    @BindView(R.id.aaChartView1)
    public CombinedChart aaChartView1;


    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    /**
     * Filled from TAB_TITLES in initData and handed to comTab as its tab data.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public static final String[] TAB_TITLES = {"出租收入", "新增", "减少"};


    @Override
    public void injectDependencies() {

    }

    /**
     * Starts the screen with no extras; the plain Intent adds no FLAG_ACTIVITY_NEW_TASK, so
     * callers pass an Activity context.
     */
    public static void startLunch(Context context) {
        Intent starter = new Intent(context, IncomeChangesAct.class);
        context.startActivity(starter);
    }

    /**
     * Assigned by showTimePicker; the finish and cancel handlers in the custom layout read this
     * field rather than a local, so it must be set before either button is tapped.
     */
    private TimePickerView timePicker;

    /**
     * Builds six bars at X 0 to 5 with Y values 120 to 220, tied to the left Y axis. A bar width
     * of 0.5 X units means the bar at X=2 spans 1.75 to 2.25, leaving gaps between neighbours.
     */
    private BarData createBarData() {
        List<BarEntry> barEntries = new ArrayList<>();
        barEntries.add(new BarEntry(0f, 120f));
        barEntries.add(new BarEntry(1f, 150f));
        barEntries.add(new BarEntry(2f, 180f));
        barEntries.add(new BarEntry(3f, 200f));
        barEntries.add(new BarEntry(4f, 170f));
        barEntries.add(new BarEntry(5f, 220f));

        // The empty label leaves the bar set without a legend caption, while the line set below is
        // captioned.
        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setColor(Color.parseColor("#1B8AFD"));
        barDataSet.setValueTextColor(Color.BLACK);
        barDataSet.setValueTextSize(10f);
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT); // 设置为左侧 Y 轴

        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(0.5f); // 设置柱状图的宽度
        return barData;
    }


    /**
     * Holds the same values as createBarData but returns a separate BarData instance, so each
     * chart's CombinedData owns its own data objects.
     */
    private BarData createBarDataAlt() {
        List<BarEntry> barEntries = new ArrayList<>();
        barEntries.add(new BarEntry(0f, 120f));
        barEntries.add(new BarEntry(1f, 150f));
        barEntries.add(new BarEntry(2f, 180f));
        barEntries.add(new BarEntry(3f, 200f));
        barEntries.add(new BarEntry(4f, 170f));
        barEntries.add(new BarEntry(5f, 220f));

        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setColor(Color.parseColor("#1B8AFD"));
        barDataSet.setValueTextColor(Color.BLACK);
        barDataSet.setValueTextSize(10f);
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT); // 设置为左侧 Y 轴

        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(0.5f); // 设置柱状图的宽度
        return barData;
    }

    /**
     * Builds six curve points at X 0 to 5 tied to the right Y axis, which configureChart formats
     * as percentages, so 65.5 is labelled 65.5% there. It also writes aaChartView's description
     * text as a side effect; configureChart runs first and disables the description, so this text
     * does not display unless that setting changes.
     */
    private LineData createLineData() {
        List<Entry> lineEntries = new ArrayList<>();
        lineEntries.add(new Entry(0f, 65.5f));
        lineEntries.add(new Entry(1f, 72.3f));
        lineEntries.add(new Entry(2f, 68.7f));
        lineEntries.add(new Entry(3f, 75.2f));
        lineEntries.add(new Entry(4f, 70.8f));
        lineEntries.add(new Entry(5f, 78.9f));

        LineDataSet lineDataSet = new LineDataSet(lineEntries, "环比");
        lineDataSet.setColor(ColorTemplate.MATERIAL_COLORS[1]); // 设置折线图的颜色
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setCircleColor(ColorTemplate.MATERIAL_COLORS[1]);
        lineDataSet.setCircleRadius(5f);
        lineDataSet.setFillColor(ColorTemplate.MATERIAL_COLORS[1]);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 设置为贝塞尔曲线
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextColor(Color.BLACK);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT); // 设置为右侧 Y 轴
        aaChartView.getDescription().setText("历史数据折线图");
        return new LineData(lineDataSet);
    }


    /**
     * Same points and styling as createLineData, but a separate instance, and its description side
     * effect lands on aaChartView1.
     */
    private LineData createLineDataAlt() {
        List<Entry> lineEntries = new ArrayList<>();
        lineEntries.add(new Entry(0f, 65.5f));
        lineEntries.add(new Entry(1f, 72.3f));
        lineEntries.add(new Entry(2f, 68.7f));
        lineEntries.add(new Entry(3f, 75.2f));
        lineEntries.add(new Entry(4f, 70.8f));
        lineEntries.add(new Entry(5f, 78.9f));

        LineDataSet lineDataSet = new LineDataSet(lineEntries, "环比");
        lineDataSet.setColor(ColorTemplate.MATERIAL_COLORS[1]); // 设置折线图的颜色
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setCircleColor(ColorTemplate.MATERIAL_COLORS[1]);
        lineDataSet.setCircleRadius(5f);
        lineDataSet.setFillColor(ColorTemplate.MATERIAL_COLORS[1]);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 设置为贝塞尔曲线
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextColor(Color.BLACK);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT); // 设置为右侧 Y 轴
        aaChartView1.getDescription().setText("历史数据折线图");
        return new LineData(lineDataSet);
    }


    /**
     * Builds the custom-layout year-month picker and stores it in timePicker; startDate and
     * endDate bound the selectable range and date is the initial selection.
     */
    private void showTimePicker(Calendar date, Calendar startDate, Calendar endDate) {
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Uses the same yyyy年MM月 pattern as the initial label in initData, so picking a
                // month replaces the label in the same format.
                String time = AppUtils.formatDate(date, "yyyy年MM月");
                tv_date.setText(time);

            }
        })
                .setDate(date)//默认选中时间
                .setRangDate(startDate, endDate)//起始和结束时间
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {


                    @Override
                    public void customLayout(View inflate) {
                        final TextView tvFinish = inflate.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = inflate.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel selection to onTimeSelect
                                // above, so tv_date is updated before the dialog closes; cancel
                                // only dismisses and leaves the label unchanged.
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
                .setType(new boolean[]{true, true, false, false, false, false})//分别控制年月日时分秒的显示
                .setLabel("年", "月", "日", "时", "分", "秒")//年月日时分秒的单位
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Merges the bar and line data into one CombinedData, installs the month-label X formatter,
     * then sets the data; invalidate forces a redraw so the new data appears without waiting for
     * another layout pass.
     */
    private void initChartData() {
        CombinedData data = new CombinedData();
        //设置柱状图数据
        data.setData(createBarData());
        //设置折线图数据
        data.setData(createLineData());
        String[] monthLabels = new String[]{
                "1月",
                "2月",
                "3月",
                "4月",
                "5月",
                "6月"
        };

        aaChartView.getXAxis().setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates toward zero: value 2.0 gives index 2 and "3月", -0.5 gives 0
                // and "1月", and 6.0 falls outside the six labels and yields an empty string.
                int index = (int) value;
                if (index >= 0 && index < monthLabels.length) {
                    return monthLabels[index];
                } else {
                    return "";
                }
            }
        });
        aaChartView.setData(data);
        aaChartView.invalidate();
    }

    /**
     * Mirrors initChartData for aaChartView1, pairing createBarDataAlt with createLineDataAlt and
     * its own copy of the month labels.
     */
    private void initChartAltData() {
        CombinedData data = new CombinedData();
        //设置柱状图数据
        data.setData(createBarDataAlt());
        //设置折线图数据
        data.setData(createLineDataAlt());
        String[] monthLabels = new String[]{
                "1月",
                "2月",
                "3月",
                "4月",
                "5月",
                "6月"
        };

        // Same truncating lookup as the first chart: value 5.0 gives "6月", while values outside 0
        // to 5 give an empty label.
        aaChartView1.getXAxis().setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index >= 0 && index < monthLabels.length) {
                    return monthLabels[index];
                } else {
                    return "";
                }
            }
        });
        aaChartView1.setData(data);
        aaChartView1.invalidate();
    }

    /**
     * Sets interaction, legend and axis options on aaChartView; initData calls it before
     * initChartData, so the fixed axis limits are already in place when data arrives.
     */
    private void configureChart() {

        aaChartView.setDrawGridBackground(false); // 设置是否绘制网格背景线条

        // 关闭图表底部的描述信息
        aaChartView.getDescription().setEnabled(false);

        // 设置图表的数据点数量
        aaChartView.setMaxVisibleValueCount(60);

        // 禁止双指缩放图表
        aaChartView.setPinchZoom(false);

        aaChartView.setDrawGridBackground(false);

        // 禁止图表拖动
        aaChartView.setDragEnabled(false);

        // 禁止图表缩放
        aaChartView.setScaleEnabled(false);

        // 设置图例
        Legend legend = aaChartView.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // Keeps the legend below the plot area instead of overlapping the bars.
        legend.setDrawInside(false);

        // 设置 X 轴
        XAxis xAxis = aaChartView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);

        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // 设置 X 轴文字的间隔
        xAxis.setLabelCount(6); // 设置 X 轴文字的数量
        // Half a unit of margin on each side keeps the outer bars, 0.5 wide at X=0 and X=5, fully
        // inside the axis, since each reaches 0.25 beyond its centre.
        xAxis.setAxisMinimum(-0.5f); // 设置 X 轴的最小值
        xAxis.setAxisMaximum(5.5f); // 设置 X 轴的最大值

        // 设置左侧Y轴
        YAxis axisLeft = aaChartView.getAxisLeft();
        axisLeft.setDrawGridLines(false);

        axisLeft.setAxisMinimum(0f); // 设置左侧 Y 轴的最小值
        // This setting is replaced by the setSpaceTop(15f) call below, so 15 percent applies.
        axisLeft.setSpaceTop(10f); // 设置左侧 Y 轴的最大值的空白区域

        axisLeft.setDrawAxisLine(false);// 不绘制左侧Y轴轴线
        // Space is a percentage of the axis range: with a minimum of 0 and a maximum bar of 220,
        // the top is extended by about 33 to roughly 253.
        axisLeft.setSpaceTop(15f); // 设置左侧Y轴顶部的空白区域
        axisLeft.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 使用整数格式显示值
                return String.valueOf((int) value);
            }
        });
        // 设置右侧Y轴
        YAxis axisRight = aaChartView.getAxisRight();
        axisRight.setDrawGridLines(false);
        axisRight.setAxisMinimum(0f); // 设置右侧 Y 轴的最小值
        // Gives the curve 20 percent headroom so its value labels at the highest point, 78.9, stay
        // inside the chart.
        axisRight.setSpaceTop(20f); // 设置右侧 Y 轴的最大值的空白区域
        axisRight.setDrawAxisLine(false);
        axisRight.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 添加百分号
                return String.format("%.1f%%", value);
            }
        });
    }

    /**
     * Applies the same options as configureChart to aaChartView1; initData calls it before
     * initChartAltData.
     */
    private void configureChartAlt() {
        aaChartView1.setDrawGridBackground(false); // 设置是否绘制网格背景线条

        // 关闭图表底部的描述信息
        aaChartView1.getDescription().setEnabled(false);

        // 设置图表的数据点数量
        aaChartView1.setMaxVisibleValueCount(60);

        // 禁止双指缩放图表
        aaChartView1.setPinchZoom(false);

        aaChartView1.setDrawGridBackground(false);

        // 禁止图表拖动
        aaChartView1.setDragEnabled(false);

        // 禁止图表缩放
        aaChartView1.setScaleEnabled(false);

        // 设置图例
        Legend legend = aaChartView1.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        // 设置 X 轴
        XAxis xAxis = aaChartView1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);

        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // 设置 X 轴文字的间隔
        xAxis.setLabelCount(6); // 设置 X 轴文字的数量
        // Same half-unit margins as the first chart, keeping the bars at X=0 and X=5 uncut.
        xAxis.setAxisMinimum(-0.5f); // 设置 X 轴的最小值
        xAxis.setAxisMaximum(5.5f); // 设置 X 轴的最大值

        // 设置左侧Y轴
        YAxis axisLeft = aaChartView1.getAxisLeft();
        axisLeft.setDrawGridLines(false);

        axisLeft.setAxisMinimum(0f); // 设置左侧 Y 轴的最小值
        axisLeft.setSpaceTop(10f); // 设置左侧 Y 轴的最大值的空白区域

        axisLeft.setDrawAxisLine(false);// 不绘制左侧Y轴轴线
        // Overrides the 10f set above, so the left axis of this chart also gets 15 percent top
        // space.
        axisLeft.setSpaceTop(15f); // 设置左侧Y轴顶部的空白区域
        axisLeft.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 使用整数格式显示值
                return String.valueOf((int) value);
            }
        });
        // 设置右侧Y轴
        YAxis axisRight = aaChartView1.getAxisRight();
        axisRight.setDrawGridLines(false);
        axisRight.setAxisMinimum(0f); // 设置右侧 Y 轴的最小值
        axisRight.setSpaceTop(20f); // 设置右侧 Y 轴的最大值的空白区域
        axisRight.setDrawAxisLine(false);
        // Percentage labels on the right axis, matching the first chart, e.g. 68.7 becomes
        // "68.7%".
        axisRight.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 添加百分号
                return String.format("%.1f%%", value);
            }
        });
    }

    private void initExtras() {


    }

    /**
     * Runs the whole screen setup; each configure step precedes its chart's data step and the
     * picker is built before the date-row click handler is attached.
     */
    @Override
    public void initData() {
        setToolBar(toolBar, "收入变动");
        // Shows the current month in the same yyyy年MM月 format that the picker callback writes.
        Date date = new Date(System.currentTimeMillis());
        //简单的转换格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        String time = formatter.format(date);

        tv_date.setText(time);
        comTab.setIndicatorWidth(13);
        // Tab positions follow the order of TAB_TITLES. Entries are appended to the field, not
        // replaced.
        for (String tabName : TAB_TITLES) {
            // Appending means a repeated initData call would duplicate the tabs, so the list
            // assumes a single setup pass.
            tabEntities.add(new TabEntity(tabName));
        }
        comTab.setTabData(tabEntities);
        // The position passed to these callbacks indexes TAB_TITLES, e.g. 2 is the third tab.
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        configureChart();
        initChartData();
        configureChartAlt();
        initChartAltData();
        initExtras();
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from fifty years before now up to the current moment.
        startDate.add(Calendar.YEAR, -50);
        // 当前时间同时作为默认选中时间和结束时间
        showTimePicker(selectedDate, startDate, selectedDate);
        // throttleFirst lets the first click through and drops any further clicks within the next
        // two seconds, so a quick double tap opens only one range dialog.
        RxView.clicks(linDate).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showTimeRangeDialog();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_income_changes;
    }

    /**
     * Offers four fixed ranges in an action sheet; choosing one writes its text into tv_date, e.g.
     * index 2 writes 近半年, replacing any month chosen earlier.
     */
    private void showTimeRangeDialog() {
        final ArrayList<String> itemList = new ArrayList<String>();
        itemList.add("近1个月");
        itemList.add("近3个月");
        itemList.add("近半年");
        itemList.add("近1年");

        final ActionSheetChooseDialog dialog = new ActionSheetChooseDialog(activity).builder();
        dialog.setItemList(itemList);
        dialog.setTitle("选择时间段").setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }).setPositiveButton(new ActionSheetChooseDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // A negative index returns before dismiss, so the sheet stays open; only a valid
                // index updates the label and closes the dialog.
                if (which == -1) {
                    return;
                }
                if (which < 0) {
                    return;
                }
                tv_date.setText(itemList.get(which));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
