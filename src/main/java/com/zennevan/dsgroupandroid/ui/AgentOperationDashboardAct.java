/*
 * Shows an operations dashboard: a grid of summary cards, five MPAndroidChart charts filled with
 * fixed entries, tab bars that switch sections, a month picker and a building picker. initData
 * drives everything in one pass. It stamps the current month, starts the building request, fills
 * the card adapter, builds the tabs and charts, builds the date picker, and then wires throttled
 * click streams to the pickers, to other screens and to finish. The building list is state shared
 * by loadBuildingList, which appends to it and may preselect its only entry, and
 * openBuildingPicker, which lists it and writes the chosen Id into repairBody.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.model.OperatiomDashboardbean;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.model.body.DepthRepairBody;
import com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct;
import com.zennevan.dsgroupandroid.widget.ActionSheetChooseDialog;
import com.zennevan.dsgroupandroid.widget.HomeItemDecoration;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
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
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import app.observer.BaseObserver;
import app.image.DensityUtils;
import app.image.RxUtils;
import app.adapter.OperationDashboardAdapter;
import app.contract.HouseDetailContract;
import app.presenter.EmptyPresenter;
import app.core.sdk.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Uses the empty presenter and implements the View2 contract; the only contract callback,
 * showDetail, has an empty body.
 */
public class AgentOperationDashboardAct extends BaseActivity<EmptyPresenter> implements HouseDetailContract.View2{

    /**
     * Holds the summary cards; initData attaches the adapter, a spacing decoration and the card
     * list.
     */
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    /**
     * Created in initData, then set on viewMain and bound to it before setNewData fills it.
     */
    private OperationDashboardAdapter dashboardAdapter;


    /**
     * Starts with the current month as "yyyy年MM月" and is overwritten when the user confirms a
     * month in datePicker.
     */
    @BindView(R.id.tv_date)
    public TextView tv_date;


    @BindView(R.id.lin_date)
    public LinearLayout linDate;
    /**
     * Built once by showDatePicker inside initData before the linDate click stream is subscribed,
     * so the click handler always finds it built.
     */
    private TimePickerView datePicker;


    /**
     * Two-bar chart configured by setupRentAverageChart.
     */
    @BindView(R.id.aaChartView1)
    public BarChart rentAverageChart;
    /**
     * Shares a slot with horizontalBarChart; the comTab2 listener shows one and hides the other.
     */
    @BindView(R.id.aaChartView2)
    public PieChart pieChart;
    /**
     * Two-bar chart configured by setupNewAreaChart, with a 0 to 5000 value axis.
     */
    @BindView(R.id.aaChartView3)
    public BarChart newAreaChart;

    /**
     * Draws bars against the left axis and a line against the right axis; configureCombinedChart
     * sets the axes and setupCombinedChartData supplies both data sets.
     */
    @BindView(R.id.combinedChart)
    public CombinedChart combinedChart;
    //新增 水平条形图控件
    @BindView(R.id.horizontalBarChart)
    public HorizontalBarChart horizontalBarChart;

    /**
     * Shows a fixed building text until a building is picked, or until the request returns exactly
     * one building.
     */
    @BindView(R.id.tv_title)
    public TextView tv_title;
    /**
     * Clicking this row opens the building picker, with repeat clicks throttled.
     */
    @BindView(R.id.lin_title)
    public LinearLayout linTitle;
    private String pageTitle = "经营看板";

    /**
     * 顶部
     */
    @BindView(R.id.recent_tab)
    public TabLayout recentTab;
    /**
     * 定义tab标题
     */
    public static final String[] TABS = {
            "出租",
            "待租"
    };
    /**
     * Tab captions for comTab; a caption's position here is the position its listener receives.
     */
    public static final String[] INCOME_TABS = {"出租收入", "新增", "减少"};
    /**
     * Order matters: the comTab2 listener checks position 2, which is the third caption, to swap
     * the pie chart for the horizontal bar chart.
     */
    public static final String[] AREA_TABS = {"面积", "意向", "用户"};
    /**
     * Tab captions for comTab3, added in this order.
     */
    public static final String[] CHANGE_TABS = {"增减变动", "变动原因"};
    /*选项卡*/
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    /**
     * Filled from INCOME_TABS in initData and handed to comTab.setTabData after the loop, so the
     * tab bar receives all three entries.
     */
    public ArrayList<CustomTabEntity> salesTabs = new ArrayList<>();
    /**
     * Hidden when recentTab moves off its first tab and shown again when it returns to it.
     */
    @BindView(R.id.lin_com_tab)
    public LinearLayout linComTab;



    /*选项卡*/
    @BindView(R.id.com_tab2)
    public CommonTabLayout comTab2;
    /**
     * Filled from AREA_TABS in initData before comTab2.setTabData.
     */
    public ArrayList<CustomTabEntity> rentTabs = new ArrayList<>();
    /**
     * Container of the second tab bar.
     */
    @BindView(R.id.lin_com_tab2)
    public LinearLayout linComTab2;
    /*选项卡*/
    @BindView(R.id.com_tab3)
    public CommonTabLayout comTab3;
    /**
     * Filled from CHANGE_TABS in initData before comTab3.setTabData.
     */
    public ArrayList<CustomTabEntity> changeTabs = new ArrayList<>();
    @BindView(R.id.lin_com_tab3)
    public LinearLayout linComTab3;

    //第一个版块的布局
    @BindView(R.id.lin_income)
    public LinearLayout linIncome;
    /**
     * Clicking this block opens RentPricePerformanceAct.
     */
    @BindView(R.id.lin_rent_price_perfor)
    public LinearLayout lin_rent_price_perfor;
    //第三个版块的布局
    @BindView(R.id.lin_income_change)
    public LinearLayout lin_income_change;
    /**
     * Clicking this block opens ShowConsistAct.
     */
    @BindView(R.id.lin_quhua)
    public LinearLayout lin_quhua;
    /**
     * Clicking this closes the activity.
     */
    @BindView(R.id.rl_back)
    public RelativeLayout rl_back;

    /**
     * -1 means no building chosen; set to 0 when the request returns a single building, or to the
     * index picked in the dialog.
     */
    private int selectedBuildingIndex = -1;
    /** 楼盘 */
    public List<ConfigItem> buildingList = new ArrayList<>();
    /**
     * 请求参数
     */
    private DepthRepairBody repairBody = new DepthRepairBody();
    /**
     * When true, the building request callback opens the picker as soon as the list has arrived.
     */
    private boolean pickerPending;

    /** 当前带看统计状态*/
    private BandLookStatisticsAct.Role bandLookState;
    /**
     * Holds the building request subscription; onDestroy clears it, which disposes the request so
     * its callback does not run after the screen is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Starts this screen with an explicit Intent that carries no extras.
     */
    public static void startLunch(Context context) {
        Intent starter = new Intent(context, AgentOperationDashboardAct.class);
        context.startActivity(starter);
    }


    /**
     * Sets up the combined chart's look and axes only; the data and the X label formatter come
     * later from setupCombinedChartData.
     */
    private void configureCombinedChart() {
        // 基本设置
        combinedChart.setDrawGridBackground(false);
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setMaxVisibleValueCount(60);
        combinedChart.setPinchZoom(false);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setDragEnabled(false);
        combinedChart.setScaleEnabled(false);

        // X轴设置
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps X labels on whole numbers, so the label formatter receives
        // indices that map to months.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6); // 设置X轴显示6个标签

        // Pads the axis half a unit on each side of the six slots 0 to 5, so the 0.5-wide bars at
        // x = 0 (spanning -0.25 to 0.25) and x = 5 are drawn in full.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(5.5f);

        // 左侧Y轴设置 (租金)
        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Starts rent at zero so bar heights stay proportional to their values.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setSpaceTop(10f); // 调整顶部间距
        leftAxis.setDrawAxisLine(true);
        leftAxis.setSpaceTop(15f);
        // Casting truncates toward zero, so a tick at 150.7 is shown as "150".
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        // 右侧Y轴设置 (环比)
        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        // The right axis also starts at zero, so the line values (about 65 to 79) sit in the upper
        // part of the chart instead of filling its full height.
        rightAxis.setAxisMinimum(0f);
        rightAxis.setSpaceTop(20f);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // One decimal and a percent sign: a tick at 72.3 is shown as "72.3%".
                return String.format("%.1f%%", value);
            }
        });

        // 图例设置
        Legend legend = combinedChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(10f);
        legend.setYOffset(5f);
        legend.setTextSize(10f);
    }

    /**
     * CombinedData keeps one data object per chart type, so the two setData calls store the bars
     * and the line side by side without one replacing the other.
     */
    private void setupCombinedChartData() {
        CombinedData data = new CombinedData();

        // 添加柱状图数据
        data.setData(createRentIncomeData());

        // 添加线形图数据
        data.setData(createRatioLineData());

        // 设置X轴标签
        final String[] months = new String[]{"1月", "2月", "3月", "4月", "5月", "6月"};
        combinedChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Casting truncates toward zero; any index outside 0 to 5 gets an empty label, so
                // ticks beyond the six months stay blank.
                int index = (int) value;
                if (index >= 0 && index < months.length) {
                    return months[index];
                }
                return "";
            }
        });

        // Data is attached after the formatter is set, and invalidate forces a redraw with both.
        combinedChart.setData(data);
        combinedChart.invalidate();
    }

    /**
     * Six fixed bars at x 0 to 5, in the same slots as the line points and month labels.
     */
    private BarData createRentIncomeData() {
        // 模拟数据 - 实际应用时替换
        List<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0, 120f));
        entries.add(new BarEntry(1, 150f));
        entries.add(new BarEntry(2, 180f));
        entries.add(new BarEntry(3, 200f));
        entries.add(new BarEntry(4, 170f));
        entries.add(new BarEntry(5, 220f));

        BarDataSet set = new BarDataSet(entries, "出租收入(元)");
        set.setColor(Color.parseColor("#1B8AFD"));
        set.setValueTextColor(Color.BLACK);
        set.setValueTextSize(10f);
        // Binds the bars to the left axis, which uses the integer formatter.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData barData = new BarData(set);
        // Bar width is in X units: 0.5 fills half of each one-unit slot.
        barData.setBarWidth(0.5f);

        return barData;
    }

    /**
     * Six fixed points at x 0 to 5, plotted against the right percentage axis.
     */
    private LineData createRatioLineData() {
        // 模拟数据 - 实际应用时替换
        List<Entry> entries = new ArrayList<>();
        entries.add(new Entry(0, 65.5f));
        entries.add(new Entry(1, 72.3f));
        entries.add(new Entry(2, 68.7f));
        entries.add(new Entry(3, 75.2f));
        entries.add(new Entry(4, 70.8f));
        entries.add(new Entry(5, 78.9f));

        LineDataSet set = new LineDataSet(entries, "环比");
        // One palette color is reused for the line, its circles and its fill so they match.
        int color = ColorTemplate.MATERIAL_COLORS[1];
        set.setColor(color);
        set.setLineWidth(2.5f);
        set.setCircleColor(color);
        set.setCircleRadius(5f);
        set.setFillColor(color);
        // Cubic Bezier mode draws a smoothed curve through the points instead of straight
        // segments.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(true);
        set.setValueTextColor(Color.BLACK);
        set.setValueTextSize(10f);
        // Binding to the right axis scales the percentages apart from the much larger rent values
        // on the left.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);

        return new LineData(set);
    }




    @Override
    public int getLayoutId() {
        // Layout inflated by BaseActivity; all @BindView ids above are expected in it.
        return R.layout.act_agent_operation_board;
    }

    /**
     * Runs the whole screen setup in one pass; the adapter must be attached before setNewData, and
     * datePicker must be built before the linDate click stream is subscribed.
     */
    @Override
    public void initData() {
        //获取当前时间
        Date date = new Date(System.currentTimeMillis());
        //按照格式输出
        String currentMonth = new SimpleDateFormat("yyyy年MM月").format(date);
        tv_date.setText(currentMonth);
        // The request is asynchronous; if it returns after the fixed title further down is set and
        // holds exactly one building, that building's name replaces the fixed title.
        loadBuildingList();
        AppUtils.setupGrid(viewMain, 2);
        dashboardAdapter = new OperationDashboardAdapter();
        // Converts 3 dp to pixels for the spacing between cards.
        viewMain.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(3f)));
        viewMain.setAdapter(dashboardAdapter);
        dashboardAdapter.bindToRecyclerView(viewMain);
        // Four fixed cards; their order in the list below is the order the grid shows them.
        OperatiomDashboardbean rentedIncomeCard=new OperatiomDashboardbean();
        rentedIncomeCard.Title="出租房源本月收入";
        rentedIncomeCard.AccountReceivablezj="50%";
        rentedIncomeCard.AccountReceivable=0;
        rentedIncomeCard.AccountReceivableMoney=1245800;

        OperatiomDashboardbean vacantIncomeCard=new OperatiomDashboardbean();
        vacantIncomeCard.Title="待租房源本月收入";
        vacantIncomeCard.AccountReceivablezj="20%";
        vacantIncomeCard.AccountReceivable=1;
        vacantIncomeCard.AccountReceivableMoney=1245800;

        OperatiomDashboardbean visitCountCard=new OperatiomDashboardbean();
        visitCountCard.Title="本月带看次数";
        visitCountCard.AccountReceivablezj="30%";
        visitCountCard.AccountReceivable=0;
        visitCountCard.AccountReceivableMoney=1245800;

        OperatiomDashboardbean uptakeRateCard=new OperatiomDashboardbean();
        uptakeRateCard.Title="最新去化率";
        uptakeRateCard.AccountReceivablezj="40%";
        uptakeRateCard.AccountReceivable=1;
        uptakeRateCard.AccountReceivableMoney=1245800;

        List<OperatiomDashboardbean> cards = new ArrayList<>();
        cards.add(rentedIncomeCard);
        cards.add(vacantIncomeCard);
        cards.add(visitCountCard);
        cards.add(uptakeRateCard);

        // Replaces any data already in the adapter with the four cards.
        dashboardAdapter.setNewData(cards);


        /*
         * 为TabLayout添加tab名称
         */
        for (String tab : TABS) {
            // TabLayout selects the first tab added, so "出租" starts selected; the listener is
            // added afterwards, so that first selection does not trigger it.
            recentTab.addTab(recentTab.newTab().setText(tab));

        }

        // Both branches reset comTab to its first tab; the first recentTab tab shows the income
        // tab bar and the other tab hides it.
        recentTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener () {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                if (tab.getPosition()!=0) {
                    comTab.setCurrentTab(0);
                    linComTab.setVisibility(View.GONE);
                } else {
                    comTab.setCurrentTab(0);
                    linComTab.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }       // 再次选择

        });
        comTab.setIndicatorWidth(13);
        for (String tab : INCOME_TABS) {
            salesTabs.add(new TabEntity(tab));
        }

        // Called after the loop so the tab bar gets all three entries.
        comTab.setTabData(salesTabs);
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {

            }
        });

        comTab2.setIndicatorWidth(13);
        for (String tab : AREA_TABS) {
            rentTabs.add(new TabEntity(tab));
        }

        // rentTabs now holds the three AREA_TABS entries in order, so positions 0 to 2 match the
        // captions.
        comTab2.setTabData(rentTabs);
        comTab2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Position 2 is "用户" in AREA_TABS. It swaps the pie chart for the horizontal
                // bar chart, and any other tab swaps back.
                if (position == 2) {
                    horizontalBarChart.setVisibility(View.VISIBLE);
                    pieChart.setVisibility(View.GONE);
                } else {
                    horizontalBarChart.setVisibility(View.GONE);
                    pieChart.setVisibility(View.VISIBLE);
                }
            }
        });


        comTab3.setIndicatorWidth(13);
        for (String tab : CHANGE_TABS) {
            changeTabs.add(new TabEntity(tab));
        }
        // Called after the loop so the tab bar gets both entries.
        comTab3.setTabData(changeTabs);
        comTab3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {

            }
        });


        // Axes and style are set before the data, and setupCombinedChartData then installs the
        // month formatter on the X axis.
        configureCombinedChart();
        setupCombinedChartData();
        setupRentAverageChart();
        setupPlaceholderChart();
        setupPieChart();

        //版块二 新增面积
        setupNewAreaChart();
        // Builds the chart for the "用户" tab; comTab2 decides whether it or the pie chart is
        // visible.
        setupHorizontalBarChart();
        //增加头部选择楼盘的弹出框
        tv_title.setText("示范园2期1F0101室...");
        // throttleFirst passes the first click and drops any more within two seconds, so a double
        // tap opens one dialog.
        RxView.clicks(linTitle).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                openBuildingPicker();
            }
        });

        //第一个版块的点击事件
        RxView.clicks(linIncome).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                IncomeChangesAct.startLunch(activity);
            }
        });
        RxView.clicks(lin_rent_price_perfor).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                RentPricePerformanceAct.startLunch(activity);
            }
        });
        //第三个版块中的两个点击事件
        RxView.clicks(lin_income_change).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                LookConsistAct.startLunch(activity);
            }
        });
        RxView.clicks(lin_quhua).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ShowConsistAct.startLunch(activity);
            }
        });

        // Finishes the activity; the throttle prevents a repeated tap from running this twice.
        RxView.clicks(rl_back).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });




        //时间选择器
         /*
         * 系统化日期选择器
         */
        final Calendar selectedDate = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -(50));
        showDatePicker(selectedDate, startDate, selectedDate);
        RxView.clicks(linDate).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Shows the picker built above; it keeps its last scrolled position between
                // openings.
                datePicker.show();
            }
        });

    }

    private void setupPlaceholderChart() {
    }

    /**
     * 出租均价柱状图
     */
    private void setupRentAverageChart() {

        List<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0f, 3f));
        entries.add(new BarEntry(1f, 5f));

        BarDataSet dataSet = new BarDataSet(entries, "");
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#53B997"));
        colors.add(Color.parseColor("#1B8AFD"));
        // Colors are applied per entry by index: the first color paints x = 0 and the second
        // paints x = 1.
        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.BLACK);
        dataSet.setValueTextSize(12f);

        BarData barData = new BarData(dataSet);
        // Each bar takes 0.4 of its one-unit slot, leaving 0.6 as the gap.
        barData.setBarWidth(0.4f);
        rentAverageChart.setData(barData);

        // 配置 X 轴
        XAxis xAxis = rentAverageChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // With granularity 1, the two labels fall on x = 0 and x = 1, which
        // IndexAxisValueFormatter maps to labels[0] and labels[1].
        xAxis.setLabelCount(2);
        xAxis.setYOffset(10); // 将 X 轴标签向下偏移
        final String[] labels = new String[]{
                "新增出租均价（元）", "项目出租均价（元）"
        };
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));


        // 配置 Y 轴
        YAxis leftAxis = rentAverageChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);//去掉图表中的网格线
        leftAxis.setSpaceTop(10f); // 调整顶部间距
        leftAxis.setDrawAxisLine(true);
        leftAxis.setSpaceTop(15f);
        // A fixed top of 6 leaves one unit above the tallest bar, which is 5.
        leftAxis.setAxisMaximum(6f); // 预留 1单位的空间
        leftAxis.setAxisMinimum(0f); // Y 轴最小值设为 0
        leftAxis.setGranularity(1f); // 刻度间隔为 1
        leftAxis.setSpaceTop(10f); // 上方空白区域为数据范围的 10%
        leftAxis.setSpaceBottom(10f); // 下方空白区域为数据范围的 10%
        leftAxis.setTextSize(14f);
        // With the count forced, the seven labels are spread evenly from 0 to 6, a step of 1: 0,
        // 1, 2, 3, 4, 5 and 6. This matches the granularity set above.
        leftAxis.setLabelCount(7, true); // 强制显示 7 个标签
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        // 禁用右侧 Y 轴
        rentAverageChart.getAxisRight().setEnabled(false);
        // Adds 10 units of padding on each side, in the order left, top, right, bottom.
        rentAverageChart.setExtraOffsets(10, 10, 10, 10); // 左、上、右、下的偏移量
        // 设置最小偏移量
        rentAverageChart.setMinOffset(10f);
        // 禁用交互
        rentAverageChart.setTouchEnabled(false);
        rentAverageChart.setDragEnabled(false);
        rentAverageChart.setScaleEnabled(false);
        rentAverageChart.setDoubleTapToZoomEnabled(false);
        rentAverageChart.setHighlightPerTapEnabled(false);
        rentAverageChart.setHighlightPerDragEnabled(false);

        // Pads the X range by half a bar width so the bars at x = 0 and x = 1 are not cut at the
        // edges.
        rentAverageChart.setFitBars(true);
        // 其他配置
        rentAverageChart.getDescription().setEnabled(false);
        rentAverageChart.getLegend().setEnabled(false);
        // The bars grow upward over 1000 ms.
        rentAverageChart.animateY(1000);
        rentAverageChart.invalidate();
    }

    /**
     * 新增面积图
     */
    private void setupNewAreaChart() {
        List<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0f, 3000f));
        entries.add(new BarEntry(1f, 1000f));

        BarDataSet dataSet = new BarDataSet(entries, "");
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#53B997"));
        colors.add(Color.parseColor("#1B8AFD"));
        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.BLACK);
        dataSet.setValueTextSize(12f);

        BarData barData = new BarData(dataSet);
        barData.setBarWidth(0.4f);
        newAreaChart.setData(barData);

        // 配置 X 轴
        XAxis xAxis = newAreaChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(2);
        xAxis.setYOffset(10); // 将 X 轴标签向下偏移
        final String[] labels = new String[]{
                "新增出租面积", "新增退租面积"
        };
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));


        // 配置 Y 轴
        YAxis leftAxis = newAreaChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);//去掉图表中的网格线
        leftAxis.setSpaceTop(10f); // 调整顶部间距
        leftAxis.setDrawAxisLine(true);
        leftAxis.setSpaceTop(15f);
        // A fixed top of 5000 leaves room above the 3000 bar.
        leftAxis.setAxisMaximum(5000f);
        leftAxis.setAxisMinimum(0f); // Y 轴最小值设为 0
        leftAxis.setGranularity(1000f); // 刻度间隔为 1000
        leftAxis.setSpaceTop(10f); // 上方空白区域为数据范围的 10%
        leftAxis.setSpaceBottom(10f); // 下方空白区域为数据范围的 10%
        leftAxis.setTextSize(14f);
        // Six forced labels spread evenly from 0 to 5000 give a step of 1000: 0, 1000, 2000, 3000,
        // 4000 and 5000, matching the granularity.
        leftAxis.setLabelCount(6, true); // 强制显示 6 个标签
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        // 禁用右侧 Y 轴
        newAreaChart.getAxisRight().setEnabled(false);
        newAreaChart.setExtraOffsets(10, 10, 10, 10); // 左、上、右、下的偏移量
        // 设置最小偏移量
        newAreaChart.setMinOffset(10f);
        // 禁用交互
        newAreaChart.setTouchEnabled(false);
        newAreaChart.setDragEnabled(false);
        newAreaChart.setScaleEnabled(false);
        newAreaChart.setDoubleTapToZoomEnabled(false);
        newAreaChart.setHighlightPerTapEnabled(false);
        newAreaChart.setHighlightPerDragEnabled(false);

        newAreaChart.setFitBars(true);
        // 其他配置
        newAreaChart.getDescription().setEnabled(false);
        newAreaChart.getLegend().setEnabled(false);
        newAreaChart.animateY(1000);
        newAreaChart.invalidate();
    }


    /**
     * 设置水平条形图
     */
    private void setupHorizontalBarChart() {
        // 隐藏图例
        hideHorizontalLegend();
        // 准备数据
        ArrayList<String> xAxisLabels = new ArrayList<>();  // X轴标签
        // 设置图表基本属性
        horizontalBarChart.setDrawBarShadow(false);
        // On a horizontal chart this draws each value just past the end of its bar.
        horizontalBarChart.setDrawValueAboveBar(true);
        horizontalBarChart.getDescription().setEnabled(false);
        horizontalBarChart.setPinchZoom(false);
        horizontalBarChart.setDrawGridBackground(false);
        // 设置数据
        setupSalesBarChart();
        // 设置X轴
        setupHorizontalXAxis();
        // 设置Y轴
        setupHorizontalYAxis();
        hideHorizontalLegend();
        // 动画
        horizontalBarChart.animateY(1500);
        // 刷新图表
        horizontalBarChart.invalidate();
    }

    /**
     * 隐藏图例
     */
    private void hideHorizontalLegend() {
        Legend legend = horizontalBarChart.getLegend();
        legend.setEnabled(false); // 隐藏图例
    }


    /**
     * 设置水平条形图数据
     */
    private void setupSalesBarChart() {
        // Ten fixed bars where y = (x + 1) × 10: x = 0 gives 10 and x = 9 gives 100.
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

        BarDataSet dataSet = new BarDataSet(entries, "销售数据");
        // A single color is given, so every bar is drawn in it.
        dataSet.setColors(new int[]{Color.parseColor("#1B8AFD")});
        dataSet.setDrawValues(true);  // 开启数值显示
        dataSet.setValueTextSize(12f);
        dataSet.setValueTextColor(Color.BLACK); // 设置为黑色
        // Only getBarLabel is overridden, and bar value labels are drawn through it: 90.0 is shown
        // as "90".
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getBarLabel(BarEntry barEntry) {
                return String.format("%.0f", barEntry.getY()); // 显示整数
            }
        });
        BarData barData = new BarData(dataSet);
        // Each bar takes 0.6 of its one-unit slot.
        barData.setBarWidth(0.6f);
        horizontalBarChart.setData(barData);
    }

    /**
     * 设置X轴
     */
    private void setupHorizontalXAxis() {
        // On a horizontal chart the X axis runs vertically and carries the categories; BOTTOM
        // places its labels on the left side.
        XAxis xAxis = horizontalBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // Asks for seven labels across ten categories, so the library may leave some categories
        // unlabelled.
        xAxis.setLabelCount(7);
        final String[] labels = new String[]{
                "数据1", "数据2", "数据3", "数据4", "数据5", "数据6", "数据7", "数据8", "数据9", "数据10"
        };
        // Index i shows labels[i]: x = 0 is "数据1" (value 10) and x = 9 is "数据10" (value 100).
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

        // 设置标签样式
        xAxis.setTextSize(12f);               // 设置标签文字大小
        xAxis.setTextColor(Color.BLACK);       // 设置标签文字颜色
        xAxis.setYOffset(5f);                 // 调整标签与轴的距离
    }
    /**
     * 设置Y轴
     */
    private void setupHorizontalYAxis() {
                // On a horizontal chart the left Y axis runs along the bars; the fixed range 0 to
                // 100 matches the largest value, 100.
                YAxis leftAxis = horizontalBarChart.getAxisLeft();
        // Keeps value labels outside the plotting area so they do not overlap the bars.
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);      // 隐藏网格线
        leftAxis.setGranularity(10f);          // 设置刻度间隔为10
        leftAxis.setAxisMinimum(0f);           // Y轴最小值
        leftAxis.setAxisMaximum(100f);         // Y轴最大值

        // 设置标签样式
        leftAxis.setTextSize(12f);                // 设置标签文字大小
        leftAxis.setTextColor(Color.BLACK);        // 设置标签文字颜色
        leftAxis.setXOffset(10f);              // 调整标签与轴的距离

        // 禁用右侧Y轴
        horizontalBarChart.getAxisRight().setEnabled(false);
    }

    /**
     * 饼状 图
     */
    private void setupPieChart() {
        // 1. 准备数据
        List<PieEntry> entries = new ArrayList<>();
        // The seven values 20, 30 and five times 10 add up to 100, so each raw value equals its
        // share of the pie.
        entries.add(new PieEntry(20f, "周一")); // 值在左边，标签在右边
        entries.add(new PieEntry(30f, "周二"));
        entries.add(new PieEntry(10f, "周三"));
        entries.add(new PieEntry(10f, "周四"));
        entries.add(new PieEntry(10f, "周五"));
        entries.add(new PieEntry(10f, "周六"));
        entries.add(new PieEntry(10f, "周日"));

        // 2. 创建数据集
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(true); // 显示数值
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#376DF7"));
        colors.add(Color.parseColor("#53B997"));
        colors.add(Color.parseColor("#6750AA"));
        colors.add(Color.parseColor("#F8C541"));
        colors.add(Color.parseColor("#294680"));
        colors.add(Color.parseColor("#68B2FF"));
        colors.add(Color.parseColor("#7A4388"));

        dataSet.setValueTextSize(12f); // 设置标签文字大小
        // Seven colors, one per slice in entry order.
        dataSet.setColors(colors);


// 3. 创建数据对象
        PieData pieData = new PieData(dataSet);
        // 数值显示为百分比
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format("%.1f%%", value);
            }
        });
// 自定义图例
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); // 图例位置（顶部/底部）
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER); // 水平对齐（居中/左/右）
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL); // 方向（横向/竖向）
        legend.setDrawInside(false); // 是否绘制在图表内部（false=外部）
        legend.setXEntrySpace(5f); // 横向间距
        legend.setYEntrySpace(0f); // 纵向间距
        legend.setYOffset(0f); // Y轴偏移量

// 自定义标签文字（可选）
        legend.setTextSize(10f); // 文字大小
        // With slice labels off, the day names appear only in the legend.
        pieChart.setDrawEntryLabels(false); // 关闭扇形图上的标签

        // 4. 配置图表
        pieChart.setData(pieData);
        pieChart.getDescription().setEnabled(false); // 关闭描述
        // Without a hole the chart is drawn as a full pie rather than a ring.
        pieChart.setDrawHoleEnabled(false); // 显示为饼状图（非环状图）
        pieChart.animateY(1400); // 动画效果
        pieChart.invalidate(); // 刷新图表
    }


    @Override
    public void showDetail(HouseDetail houseDetail) {
    }
    /**
     * 选点选日期
     *
     * @param selectedDate
     * @param startDate
     * @param endDate
     */
    private void showDatePicker(Calendar selectedDate, Calendar startDate, Calendar endDate) {


        datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {//选中事件回调
                // Formats the chosen date as "yyyy年MM月", the same form initData writes at start.
                String time = AppUtils.formatDate(date, "yyyy年MM月");

                tv_date.setText(time);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)


                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel position to onTimeSelect,
                                // which updates tv_date, before the picker closes.
                                datePicker.returnData();
                                datePicker.dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes without returnData, so tv_date keeps its previous text.
                                datePicker.dismiss();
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
     * 修改搜索的项目
     */
    private void openBuildingPicker() {
        ArrayList<String> buildingNames = new ArrayList<>();
        for (ConfigItem item : buildingList) {
            buildingNames.add(item.Name);
        }

        // The listeners below use this local dialog, so each opening gets its own dialog instance.
        ActionSheetChooseDialog dialog = new ActionSheetChooseDialog(activity).builder();
        dialog.setItemList(buildingNames);
        dialog.setTitle("选择楼盘")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(new ActionSheetChooseDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // A negative index means no valid item, so the method returns and the current
                // selection, title and BuildingId stay as they were.
                if (which == -1) {
                    return;
                } else if (which < 0) {
                    return;
                }
                // The index matches buildingList because the names were built from that list in
                // the same order, and the list is only appended to.
                selectedBuildingIndex = which;
                tv_title.setText(buildingList.get(which).Name);
                // Stores the chosen building's Id in the request body.
                repairBody.BuildingId = buildingList.get(which).Id;
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * 加载楼盘列表
     */
    private void loadBuildingList() {
        disposables.add(App.getAppComponent().getApiService()
                .getRepairBuildings()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<ConfigItem>>(this) {
                    @Override
                    public void onNext(List<ConfigItem> value) {
                        // Appends rather than replaces, so each call adds its results to what is
                        // already in the list.
                        buildingList.addAll(value);
                        // Only a list of exactly one building is auto-selected; an empty or longer
                        // list leaves the title and selection unchanged.
                        if (AppUtils.isNotEmpty(value) && value.size() == 1) {
                            selectedBuildingIndex = 0;
                            tv_title.setText(buildingList.get(0).Name);
                            repairBody.BuildingId = buildingList.get(0).Id;
                        }
                        // Opens the picker now that the list is filled, for the case where the
                        // flag was set before the data arrived.
                        if (pickerPending) {
                            openBuildingPicker();
                        }

                    }
                }));
    }

    @Override
    public void initEvent() {


    }

    @Override
    public void onDestroy() {
        // Disposes the pending building request before the base class tears the activity down, so
        // onNext cannot update the views afterwards.
        disposables.clear();
        super.onDestroy();
    }


}
