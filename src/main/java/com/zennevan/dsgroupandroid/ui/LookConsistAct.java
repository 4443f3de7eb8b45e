/*
 * Builds a statistics screen with three bar charts filled with fixed sample entries, a tab strip
 * holding the three TAB_TITLES, and a date label. initData sets the label to the current year and
 * month, builds the tabs, configures each chart, creates a year-and-month picker, and opens a
 * period chooser when the date row is clicked. For each vertical chart the style method runs
 * before the data method, and the data method then overwrites some of the same axis settings. The
 * picker and the period chooser both write only into tv_date, and neither touches the charts.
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
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.model.body.DepthRepairBody;
import com.zennevan.dsgroupandroid.widget.ActionSheetChooseDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import com.bigkoo.pickerview.TimePickerView;
import app.contract.HouseDetailContract;
import app.presenter.EmptyPresenter;
import app.core.sdk.util.AppUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LookConsistAct extends BaseActivity<EmptyPresenter> implements HouseDetailContract.View2 {


    private boolean refreshing;
    @BindView(R.id.aaChartView)
    public BarChart aaChartView;
    @BindView(R.id.aaChartView1)
    public BarChart aaChartView1;
    @BindView(R.id.horizontalBarChart)
    public HorizontalBarChart horizontalBarChart;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    private TimePickerView timePicker;
    @BindView(R.id.lin_date)
    public LinearLayout linDate;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    /**
     * Filled in initData with one TabEntity per TAB_TITLES entry, in array order, so tab position
     * 0 is the first title.
     */
    public ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    public static final String[] TAB_TITLES = {"出租收入", "新增", "减少"};

    /**
     * Starts the screen with no extras, since initData reads nothing from the intent.
     */
    public static void startLunch(Context context) {
        Intent intent = new Intent(context, LookConsistAct.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_look_consist;
    }

    private int selectedIndex = -1;

    private DepthRepairBody depthRepairBody = new DepthRepairBody();

    @Override
    public void initData() {
        setToolBar(toolBar, "带看组成");
        Date date = new Date(System.currentTimeMillis());
        // Uses the default locale and the same year-and-month pattern as onTimeSelect, so tv_date
        // starts in the format the picker later writes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        String time = format.format(date);
        tv_date.setText(time);

        comTab.setIndicatorWidth(13);
        for (String item : TAB_TITLES) {
            tabEntities.add(new TabEntity(item));
        }
        comTab.setTabData(tabEntities);
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // Each style call must come before its data call. initAaChartData resets the x label count
        // from 4 to 12 and the left-axis top space from 35 to 15, so if the order were swapped the
        // style values would win instead.
        initAaChartStyle();
        initAaChartData();
        initAaChart1Style();
        initAaChart1Data();
        initHorizontalBarChart();

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The picker range runs from fifty years before now up to now. selectedDate is passed both
        // as the initial date and as the end of the range, so future months cannot be chosen.
        startDate.add(Calendar.YEAR, -50);
        initTimePicker(selectedDate, startDate, selectedDate);
        // shows the period dialog, at most once per 2 seconds
        RxView.clicks(linDate).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showPeriodDialog();
            }
        });
    }


    /**
     * Builds the month picker once and keeps it in timePicker. The custom layout's button handlers
     * read that field only when tapped, after build() has assigned it. onTimeSelect runs when
     * returnData() is called and writes the chosen year and month into tv_date.
     */
    private void initTimePicker(Calendar selectedDate, Calendar startDate, Calendar endDate) {
        // picker with a custom layout holding finish and cancel buttons
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Uses the same pattern as initData, so the label keeps one format whichever path
                // set it last.
                String formatTime = AppUtils.formatDate(date, "yyyy年MM月");
                tv_date.setText(formatTime);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the finish button calls returnData() before dismiss(); cancel calls dismiss()
                                // alone.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Because cancel skips returnData(), tv_date keeps its previous
                                // text.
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

    @Override
    public void injectDependencies() {

    }

    public List<ConfigItem> configItems = new ArrayList<>();

    @Override
    public void showDetail(HouseDetail houseDetail) {

    }


    /**
     * Ten entries at x 0 to 9 with y = 10 × (x + 1). So x = 9 gives 100, exactly the fixed maximum
     * set in initHorizontalYAxis, and x = 0 gives the shortest bar of 10.
     */
    private void initHorizontalBarData() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(9, 100));
        entries.add(new BarEntry(8, 90));
        entries.add(new BarEntry(7, 80));
        entries.add(new BarEntry(6, 70));
        entries.add(new BarEntry(5, 60));
        entries.add(new BarEntry(4, 50));
        entries.add(new BarEntry(3, 40));
        entries.add(new BarEntry(2, 30));
        entries.add(new BarEntry(1, 20));
        entries.add(new BarEntry(0, 10));

        BarDataSet barDataSet = new BarDataSet(entries, "销售数据");

        barDataSet.setColors(new int[]{Color.parseColor("#1B8AFD")});
        barDataSet.setDrawValues(true);
        barDataSet.setValueTextSize(12);
        barDataSet.setValueTextColor(Color.BLACK);


        // getBarLabel draws each bar's value as a whole number, e.g. a y of 90 is shown as "90".
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getBarLabel(BarEntry barEntry) {
                return String.format("%.0f", barEntry.getY());
            }
        });

        BarData barData = new BarData(barDataSet);
        // Each bar takes 0.6 of the one-unit step between x positions, which leaves 0.4 as the
        // gap.
        barData.setBarWidth(0.6f);


        // There is no invalidate here because initHorizontalBarChart redraws after the axes are
        // set.
        horizontalBarChart.setData(barData);
    }


    /**
     * Twelve stacked entries, one per month index 0 to 11. Each is split into two segments that
     * add up to 100, e.g. x = 4 stacks 10 on 90. The index picks the label from values, so x = 0
     * reads "1月".
     */
    private void initAaChartData() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0, new float[]{50f, 50f}));
        entries.add(new BarEntry(1, new float[]{40f, 60f}));
        entries.add(new BarEntry(2, new float[]{30f, 70f}));
        entries.add(new BarEntry(3, new float[]{20f, 80f}));
        entries.add(new BarEntry(4, new float[]{10f, 90f}));
        entries.add(new BarEntry(5, new float[]{90f, 10f}));
        entries.add(new BarEntry(6, new float[]{80f, 20f}));
        entries.add(new BarEntry(7, new float[]{70f, 30f}));
        entries.add(new BarEntry(8, new float[]{40f, 60f}));
        entries.add(new BarEntry(9, new float[]{50f, 50f}));
        entries.add(new BarEntry(10, new float[]{10f, 90f}));
        entries.add(new BarEntry(11, new float[]{10f, 90f}));

        XAxis xAxis = aaChartView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false); // 关闭x轴为原点的网格线
        xAxis.setGranularity(1f);
        // One label per entry, 12 here, which replaces the count of 4 set in initAaChartStyle.
        xAxis.setLabelCount(entries.size());

        String[] values = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
        xAxis.setValueFormatter(new IndexAxisValueFormatter(values));


        YAxis yAxis = aaChartView.getAxisLeft();
        yAxis.setDrawGridLines(false); // 关闭y轴上值得网格线
        yAxis.setAxisMinimum(0);
        yAxis.setSpaceTop(10);
        yAxis.setDrawAxisLine(false);
        // The later setSpaceTop call wins, so the top space is 15 percent, not 10 or the 35 set in
        // initAaChartStyle.
        yAxis.setSpaceTop(15); //设置顶部
        // Left-axis labels keep one decimal and a percent sign, e.g. 50 becomes "50.0%". Bar
        // values use PercentValueFormatter and show "50%".
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format("%.1f%%", value);
            }
        });

        BarDataSet barDataSet = new BarDataSet(entries, "销售数据");


        // Two colours for two segments per bar, so each segment position keeps its own colour on
        // every bar.
        barDataSet.setColors(new int[]{Color.parseColor("#1B8AFD"), Color.parseColor("#53B997")});

        barDataSet.setValueFormatter(new PercentValueFormatter());

        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(0.4f);


        aaChartView.setData(barData);
        aaChartView.invalidate();
    }

    /**
     * Works like initAaChartData but with three segments per month that add up to 100, e.g. x = 0
     * stacks 50, 30 and 20.
     */
    private void initAaChart1Data() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0, new float[]{50f, 30f, 20f}));
        entries.add(new BarEntry(1, new float[]{40f, 30f, 30f}));
        entries.add(new BarEntry(2, new float[]{30f, 40f, 30f}));
        entries.add(new BarEntry(3, new float[]{20f, 40f, 40f}));
        entries.add(new BarEntry(4, new float[]{10f, 60f, 30f}));
        entries.add(new BarEntry(5, new float[]{60f, 10f, 30f}));
        entries.add(new BarEntry(6, new float[]{50f, 20f, 30f}));
        entries.add(new BarEntry(7, new float[]{40f, 30f, 30f}));
        entries.add(new BarEntry(8, new float[]{40f, 20f, 40f}));
        entries.add(new BarEntry(9, new float[]{10f, 50f, 40f}));
        entries.add(new BarEntry(10, new float[]{10f, 40f, 50f}));
        entries.add(new BarEntry(11, new float[]{10f, 20f, 70f}));

        XAxis xAxis = aaChartView1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false); // 关闭x轴为原点的网格线
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(entries.size());

        String[] values = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
        xAxis.setValueFormatter(new IndexAxisValueFormatter(values));


        YAxis yAxis = aaChartView1.getAxisLeft();
        yAxis.setDrawGridLines(false); // 关闭y轴上值得网格线
        yAxis.setAxisMinimum(0);
        yAxis.setSpaceTop(10);
        yAxis.setDrawAxisLine(false);
        yAxis.setSpaceTop(15); //设置顶部
        // Left-axis labels are truncated to an int, e.g. 15.7 becomes "15". The bars keep the
        // library's default value formatting because no data-set formatter is set.
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        BarDataSet barDataSet = new BarDataSet(entries, "销售数据");


        // Three colours, one per stack segment.
        barDataSet.setColors(Color.parseColor("#1B8AFD"), Color.parseColor("#53B997"), Color.parseColor("#FD8E58"));

        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(0.4f);


        aaChartView1.setData(barData);
        aaChartView1.invalidate();
    }



    /**
     * Sets the first chart's look: touch, drag, scale and pinch zoom on, right axis off, and the
     * legend centred horizontally below the plot. Its x label count of 4 and top space of 35 are
     * later overwritten by initAaChartData.
     */
    private void initAaChartStyle() {
        aaChartView.setDrawBarShadow(false);
        aaChartView.setDrawValueAboveBar(true);

        aaChartView.getDescription().setEnabled(false);

        aaChartView.setTouchEnabled(true);

        aaChartView.setDragEnabled(true);
        aaChartView.setScaleEnabled(true);

        aaChartView.setPinchZoom(true);

        XAxis xAxis = aaChartView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);

        xAxis.setDrawGridLines(false);

        xAxis.setGranularity(1f);

        xAxis.setLabelCount(4);


        YAxis yAxis = aaChartView.getAxisLeft();
        yAxis.setDrawGridLines(false); // 关闭y轴上值得网格线
        yAxis.setSpaceTop(35);
        yAxis.setAxisMinimum(0);
        aaChartView.getAxisRight().setEnabled(false);

        Legend legend = aaChartView.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setYOffset(20f);
        legend.setXOffset(10f);
        legend.setYEntrySpace(0f);
        legend.setTextSize(12);
    }

    /**
     * Applies the same settings as initAaChartStyle to the second chart. initAaChart1Data later
     * overwrites the label count and top space in the same way.
     */
    private void initAaChart1Style() {
        aaChartView1.setDrawBarShadow(false);
        aaChartView1.setDrawValueAboveBar(true);

        aaChartView1.getDescription().setEnabled(false);

        aaChartView1.setTouchEnabled(true);

        aaChartView1.setDragEnabled(true);
        aaChartView1.setScaleEnabled(true);

        aaChartView1.setPinchZoom(true);

        XAxis xAxis = aaChartView1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);

        xAxis.setDrawGridLines(false);

        xAxis.setGranularity(1f);

        xAxis.setLabelCount(4);


        YAxis yAxis = aaChartView1.getAxisLeft();
        yAxis.setDrawGridLines(false); // 关闭y轴上值得网格线
        yAxis.setSpaceTop(35);
        yAxis.setAxisMinimum(0);
        aaChartView1.getAxisRight().setEnabled(false);

        Legend legend = aaChartView1.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setYOffset(20f);
        legend.setXOffset(10f);
        legend.setYEntrySpace(0f);
        legend.setTextSize(12);
    }


    /**
     * Order: legend and chart flags first, then data, then both axes, then a 1500 ms vertical
     * animation and a redraw. This way the animation runs with the data and axes already in place.
     */
    private void initHorizontalBarChart() {

        Legend legend = horizontalBarChart.getLegend();
        legend.setEnabled(false); // 设置为false，则不显示图例

        ArrayList<String> labels = new ArrayList<>();


        horizontalBarChart.setDrawBarShadow(false);
        horizontalBarChart.setDrawValueAboveBar(true);

        horizontalBarChart.getDescription().setEnabled(false);


        horizontalBarChart.setPinchZoom(false);
        horizontalBarChart.setDrawGridBackground(false);


        initHorizontalBarData();


        initHorizontalXAxis();
        initHorizontalYAxis();

        hideHorizontalLegend();
        horizontalBarChart.animateY(1500); // 设置y方向动画
        horizontalBarChart.invalidate();

    }

    private void hideHorizontalLegend() {
        Legend legend = horizontalBarChart.getLegend();
        legend.setEnabled(false);
    }


    /**
     * The x axis carries the category names: entry x = 0 gets "数据1" and x = 9 gets "数据10".
     * Granularity 1 keeps labels on whole indices. With a label count of 7 for ten bars, fewer
     * labels than bars may be drawn.
     */
    private void initHorizontalXAxis() {
        XAxis xAxis = horizontalBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false); // 关闭x轴为原点的网格线
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);

        String[] values = new String[]{"数据1", "数据2", "数据3", "数据4", "数据5", "数据6", "数据7", "数据8", "数据9", "数据10"};
        xAxis.setValueFormatter(new IndexAxisValueFormatter(values));
        xAxis.setTextSize(12);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setYOffset(5f);
    }

    /**
     * The value axis is fixed to 0 to 100 in steps of 10, which matches the largest entry of 100
     * from initHorizontalBarData. The right value axis is turned off.
     */
    private void initHorizontalYAxis() {
        YAxis yAxis = horizontalBarChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(false); // 关闭y轴上值得网格线
        yAxis.setGranularity(10f);
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(100);
        yAxis.setTextSize(12);
        yAxis.setTextColor(Color.BLACK);

        yAxis.setXOffset(10);

        YAxis rightAxis = horizontalBarChart.getAxisRight();
        rightAxis.setEnabled(false); // 设置右侧y轴不显示
    }


    /**
     * Rounds to a whole number and appends a percent sign, e.g. 49.6 becomes "50%". It is used for
     * the bar values of aaChartView.
     */
    public class PercentValueFormatter extends ValueFormatter {


        @Override
        public String getFormattedValue(float value) {
            return String.format("%.0f%%", value);
        }
    }

    /**
     * Builds a new chooser on every call with four fixed period labels. Choosing one writes its
     * label into tv_date, replacing the year-and-month text, and closes the sheet. The negative
     * button only closes it.
     */
    private void showPeriodDialog() {
        final ArrayList<String> periods = new ArrayList<>();
        periods.add("近1个月");
        periods.add("近3个月");
        periods.add("近半年");
        periods.add("近1年");


        // Items 0 to 3 of periods map one-to-one to the indices passed to the positive listener.
        final ActionSheetChooseDialog dialog = new ActionSheetChooseDialog(activity).builder();
        dialog.setItemList(periods);
        dialog.setTitle("选择时间段").setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setPositiveButton(new ActionSheetChooseDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Any negative index, -1 included, returns without changing the label or closing
                // the sheet.
                if (which == -1) {
                    return;
                } else if (which < 0) {
                    return;
                } else {
                    tv_date.setText(periods.get(which));
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }

}
