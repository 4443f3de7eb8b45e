/*
 * Hosts three tab pages in a ViewPager kept in step with a segment tab bar, plus a filter bar
 * whose four popups (place, price, area, more) write the chosen filter into the query object of
 * the page on the current tab and then reload that page. Tab 0 writes to houseSupplyFrag.query and
 * tab 1 to customerRentFrag.agentHouseQuery; tab 2 hides the filter bar and gets no filter writes.
 * The presenter's province and config lists arrive through showProvince, showHouseScope and
 * showHouseType, and a pending flag opens a popup that was asked for before its list had loaded.
 * Each query also stores the chosen row positions, and onTabSwitched reads them back so the popups
 * show the selection of whichever tab is now current.
 */
package com.zennevan.dsgroupandroid.ui;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.Mansion;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.ui.fragment.CustomerRentFrag;
import com.zennevan.dsgroupandroid.ui.fragment.HouseSupplyFrag;
import com.zennevan.dsgroupandroid.ui.fragment.IntelligentMatchFrag;
import com.zennevan.dsgroupandroid.widget.SupportPop;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.image.KeyboardUtils;
import app.adapter.ConfigItemAdapter;
import app.adapter.PopSelectStringAdapter;
import app.adapter.ProvinceSelectAdapter;
import app.adapter.TabFragmentAdapter;
import app.contract.AgentPublishContract;
import app.presenter.PublishPresenter2;
import app.core.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Receives list results from its presenter through the AgentPublishContract.View2 callbacks, which
 * fill the province and config lists used by the popups.
 */
public class MarketRequireAct extends BaseActivity<PublishPresenter2> implements AgentPublishContract.View2{

    @BindView(R.id.seg_tab)
    public SegmentTabLayout segTab;
    /**
     * The queries held by these two fragments are the shared filter state: every filter handler
     * below writes straight into one of them, and onTabSwitched reads them back.
     */
    private HouseSupplyFrag houseSupplyFrag;
    private CustomerRentFrag customerRentFrag;
    private IntelligentMatchFrag intelligentMatchFrag;
    /**
     * Page order here must match TABS, because the tab index, the page index and the switch cases
     * in this class all use the same 0, 1, 2 numbering.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public static final String[] TABS = {"我有房源", "我有客户", "智能匹配"};
    @BindView(R.id.vp_market)
    public ViewPager vpMarket;
    @BindView(R.id.iv_publish)
    public ImageView ivPublish;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.ll_place)
    public LinearLayout llPlace;
    @BindView(R.id.ll_price)
    public LinearLayout llPrice;
    @BindView(R.id.ll_area)
    public LinearLayout llArea;
    @BindView(R.id.ll_more)
    public LinearLayout llMore;
    @BindView(R.id.ll_filtrate)
    public LinearLayout llFiltrate;
    /**
     * These place-popup views are created in initPlacePop and stay null until then, which is why
     * onTabSwitched checks them for null.
     */
    public TextView tvAllProvince;
    public RecyclerView rvProvince;
    public ProvinceSelectAdapter provinceAdapter;
    private PopupWindow placePop;
    private PopupWindow pricePop;
    /**
     * Enabled means a unit price filter is set, so clicking it clears that filter; disabled means
     * no unit price filter.
     */
    private TextView tvUnitPrice;//单价
    private TextView tvAllPrice;//总价
    private PopupWindow areaPop;
    private PopupWindow morePop;

    /**
     * The filter adapters are created by the init methods and are null before them; onTabSwitched
     * restores their selected rows from the current tab's query.
     */
    private ConfigItemAdapter typeAdapter;
    private ConfigItemAdapter scopeAdapter;
    private PopSelectStringAdapter unitPriceAdapter;
    private PopSelectStringAdapter totalPriceAdapter;
    private PopSelectStringAdapter areaAdapter;


    @Override
    public void injectDependencies() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        initToolBar(toolBar);
        segTab.setTabData(TABS);
        // Only an extra of 1 changes the start page; 0, a missing extra or any other value leaves
        // the screen on tab 0.
        int startTab = getIntent().getIntExtra("type", 0);

        houseSupplyFrag = new HouseSupplyFrag();
        customerRentFrag = new CustomerRentFrag();
        intelligentMatchFrag = new IntelligentMatchFrag();
        fragments.add(houseSupplyFrag);
        fragments.add(customerRentFrag);
        fragments.add(intelligentMatchFrag);
        // Pages are fetched from the list by index, so position 1 shows customerRentFrag.
        vpMarket.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(),fragments));
        // With three pages a limit of 3 keeps every page attached, so a page's views and its query
        // survive while the user visits the other tabs.
        vpMarket.setOffscreenPageLimit(3);
        // Tapping a tab moves the pager, which fires onPageSelected as well, so onTabSwitched can
        // run twice for one tap; it only re-applies stored state, so the second call changes
        // nothing.
        segTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                vpMarket.setCurrentItem(i);
                onTabSwitched(i);
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
        vpMarket.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab bar in step when the user swipes between pages instead of tapping
                // a tab.
                segTab.setCurrentTab(i);
                onTabSwitched(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        initPlacePop();
        initPricePop();
        initAreaPop();
        initMore();
        // Runs the search when Enter is pressed in the search box: the text becomes userInput of
        // the current tab's query, and the page reloads.
        etSearch.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter sends a down and an up event; the up event is consumed here with no work,
                // so the search runs once per key press.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                //这里要判断当前是在写哪个模块的查询，并将值赋过去
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    // Tab 0 writes to the house supply query and every other tab to the customer
                    // rent query; null userInput means no keyword filter.
                    if (segTab.getCurrentTab() == 0) {
                        houseSupplyFrag.query.userInput = null;
                    } else {
                        customerRentFrag.agentHouseQuery.userInput = null;
                    }
                    reFresh();
                    KeyboardUtils.hideSoftInput(etSearch);
                    return true;
                }
               // Example: on tab 1 with text "abc", agentHouseQuery.userInput becomes "abc" before
               // reFresh reloads that page.
               if (segTab.getCurrentTab() == 0) {
                   houseSupplyFrag.query.userInput = etSearch.getText().toString();
               } else {
                   customerRentFrag.agentHouseQuery.userInput = etSearch.getText().toString();
               }
               reFresh();
               KeyboardUtils.hideSoftInput(etSearch);
               return true;
            }
            return false;
        });
        // Set after both listeners are attached, so the switch to tab 1 also runs onTabSwitched
        // through them.
        if (startTab == 1) {
            segTab.setCurrentTab(1);
            vpMarket.setCurrentItem(1);
        }

        // The popups are built before these loads start, so the callbacks always find their
        // adapters and popups in place. Results come back through showProvince, showHouseScope and
        // showHouseType.
        presenter.loadProvinces(3);
        presenter.loadConfig();
    }

    /**
     * provinces is the list handed to provinceAdapter, and the same list that showProvince clears
     * and refills; houseTypes and houseScopes serve the more popup in the same way.
     */
    private List<Province> provinces = new ArrayList<>();
    private List<ConfigItem> houseTypes = new ArrayList<>();
    private List<ConfigItem> houseScopes = new ArrayList<>();
    private void initPlacePop() {
        // The popup and its views are built once; the click listeners below are attached on every
        // call.
        if (placePop == null) {
            View view = View.inflate(mContext, R.layout.pop_place, null);
            tvAllProvince = findView(view, R.id.tv_all_province);

            rvProvince = findView(view, R.id.rv);
            AppUtils.setupGrid(rvProvince,4);
            provinceAdapter = new ProvinceSelectAdapter(provinces);
            rvProvince.setAdapter(provinceAdapter);

            placePop = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A non-null background together with focus lets the popup take key events, so the
            // back key can close it.
            placePop.setBackgroundDrawable(new BitmapDrawable());
            placePop.setFocusable(true);
            // The popup fills the screen, but only the ll_anim_show panel at the top holds
            // content. A touch that reaches the root and is released below that panel closes the
            // popup with a slide-up animation. Example: with a 400px panel, a release at y=600
            // closes it and a release at y=300 does not. Returning true consumes every touch that
            // reaches the root.
            view.setOnTouchListener((v, motionEvent) -> {
                int height = view.findViewById(R.id.ll_anim_show).getHeight();
                int y = (int) motionEvent.getY();
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        placePop.dismiss();
                        findView(placePop.getContentView(), R.id.ll_anim_show).startAnimation(AppUtils.createSlideUpAnimation());
                    }

                }
                return true;
            });

        }

        // Clears the place filter of the current tab: districtId goes to null, and the stored
        // position goes to -1, which means no selection.
        tvAllProvince.setOnClickListener(view -> {
            //所有都取消
            if (segTab.getCurrentTab() == 0) {
                houseSupplyFrag.query.districtId = null;
                houseSupplyFrag.query.provincePos = -1;
            } else if (segTab.getCurrentTab() == 1) {
                customerRentFrag.agentHouseQuery.districtId = null;
                customerRentFrag.agentHouseQuery.provincePos = -1;
            }
            provinceAdapter.setSelectedPosition(-1);
            tvLocation.setText("区域");
            placePop.dismiss();
            // Disabled marks that no place filter is set; a province click turns it back on, and
            // onTabSwitched sets it from provincePos.
            tvAllProvince.setEnabled(false);
            reFresh();
        });
        // Saves the chosen province's DistrictId and its row index i; onTabSwitched later uses i
        // to re-highlight that row.
        provinceAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (segTab.getCurrentTab() == 0) {
                houseSupplyFrag.query.districtId = provinces.get(i).DistrictId;
                houseSupplyFrag.query.provincePos = i;
            } else if (segTab.getCurrentTab() == 1) {
                customerRentFrag.agentHouseQuery.districtId = provinces.get(i).DistrictId;
                customerRentFrag.agentHouseQuery.provincePos = i;
            }
            tvAllProvince.setEnabled(true);
            provinceAdapter.setSelectedPosition(i);
            placePop.dismiss();
            reFresh();
        });
    }

    /**
     * Reloads only the page on the current tab, so a filter change never reloads the other page.
     * Tab 2 has no filter query, so nothing reloads there.
     */
    public void reFresh() {
        if (segTab.getCurrentTab() == 0) {
            houseSupplyFrag.updateViews(false);
        } else if (segTab.getCurrentTab() == 1) {
            customerRentFrag.updateViews(false);
        }
    }


    private void initPricePop() {
        // Both lists are copied from string arrays into ArrayLists, so they can be handed to the
        // adapters as new data.
        List<String> unitPrice = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.unit_price)));
        List<String> totalPrice = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.total_price)));
        View view = null;
        if (pricePop == null) {
            view = View.inflate(mContext, R.layout.pop_price, null);
            pricePop = new SupportPop(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pricePop.setBackgroundDrawable(new BitmapDrawable());
            pricePop.setFocusable(true);
            // view is assigned after its declaration, so the touch lambda needs this separate
            // variable, which is never reassigned.
            View contentView = view;
            view.setOnTouchListener((v, motionEvent) -> {
                int height = contentView.findViewById(R.id.ll_price_parent).getHeight();
                int y = (int) motionEvent.getY();
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        pricePop.dismiss();
                        findView(pricePop.getContentView(), R.id.ll_price_show).startAnimation(AppUtils.createSlideUpAnimation());
                    }

                }
                return true;
            });
        }
        // These lookups use the view inflated above, so initPricePop must run only while pricePop
        // is still null.
        LinearLayout llUnitPrice = findView(view, R.id.ll_unit_price);
        LinearLayout llAllPrice = findView(view, R.id.ll_all_price);
        // This local is the price panel layout and hides the pricePop field inside this method;
        // the handlers below still call dismiss on the field, which is the popup.
        LinearLayout pricePop = findView(view, R.id.ll_price_parent);
        RecyclerView rv = findView(view, R.id.rv_price);


        tvUnitPrice = findView(view, R.id.tv_unit_price);
        tvAllPrice = findView(view, R.id.tv_all_price);

        // Both price adapters share this grid; the switch methods swap which adapter it shows.
        AppUtils.setupGrid(rv,3);
        unitPriceAdapter = new PopSelectStringAdapter(new ArrayList<>());
        totalPriceAdapter = new PopSelectStringAdapter(new ArrayList<>());

        // The popup opens on the unit price list, with the total price header hidden.
        unitPriceAdapter.setNewData(unitPrice);
        rv.setAdapter(unitPriceAdapter);

        llAllPrice.setVisibility(View.GONE);


        //单价布局
        llUnitPrice.setOnClickListener(v -> {
            switchToUnitPrice(llUnitPrice, llAllPrice, pricePop, rv, unitPrice, v);
        });

        //总价
        llAllPrice.setOnClickListener(v -> {
            switchToTotalPrice(llUnitPrice, llAllPrice, pricePop, rv, totalPrice, v);
        });

        tvUnitPrice.setOnClickListener(v -> {
            clearPriceFilter(v);
        });

        tvAllPrice.setOnClickListener(v -> {
            clearTotalPriceFilter(v);
        });

        // The position i indexes the list that the adapter was given, so it is passed along with
        // that list to turn the chosen label into a range.
        unitPriceAdapter.setOnItemClickListener((baseQuickAdapter, v, i) -> {
            applyPriceFilter(unitPrice, baseQuickAdapter, v, i);
        });
        totalPriceAdapter.setOnItemClickListener((baseQuickAdapter, v, i) -> {
            applyTotalPriceFilter(totalPrice, baseQuickAdapter, v, i);
        });
    }

    private void applyPriceFilter(List unitPrice, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Turns the label at index i, with its 元 unit, into a two-element range read below as min
        // and max.
        Double[] unitPriceRange = AppUtils.parseDoubleRange(unitPrice, i, "元");
        if (segTab.getCurrentTab() == 0) {
            houseSupplyFrag.query.minPrice = unitPriceRange[0];
            houseSupplyFrag.query.maxPrice = unitPriceRange[1];
            // The row index is stored next to the range so onTabSwitched can re-highlight it after
            // a tab change.
            houseSupplyFrag.query.pricePos = i;
        } else if (segTab.getCurrentTab() == 1) {
            customerRentFrag.agentHouseQuery.minPrice = unitPriceRange[0];
            customerRentFrag.agentHouseQuery.maxPrice = unitPriceRange[1];
            customerRentFrag.agentHouseQuery.pricePos = i;
        }
         unitPriceAdapter.setSelection(i);
        tvUnitPrice.setEnabled(true);

        // Closes the popup before the reload, so the list refreshes behind it.
        pricePop.dismiss();

        reFresh();
    }

    /**
     * Highlights the chosen total price row, enables its clear button and closes the popup;
     * neither query changes and no reload runs.
     */
    private void applyTotalPriceFilter(List totalPrice, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        //将字符串转化成区间
        AppUtils.parseDoubleRange(totalPrice, i, "万");
        totalPriceAdapter.setSelection(i);
        tvAllPrice.setEnabled(true);
        pricePop.dismiss();
    }

    private void clearTotalPriceFilter(View view) {
        // Only the selection and the clear button are reset here; no query field is touched and no
        // reload runs.
        totalPriceAdapter.setSelection(-1);
        tvAllPrice.setEnabled(false);
        pricePop.dismiss();
    }

    /**
     * Clears the unit price filter of the current tab: min and max go to null, and the position
     * goes to -1.
     */
    private void clearPriceFilter (View view) {
        if (segTab.getCurrentTab() == 0) {
            houseSupplyFrag.query.minPrice = null;
            houseSupplyFrag.query.maxPrice = null;
            houseSupplyFrag.query.pricePos = -1;
        } else if (segTab.getCurrentTab() == 1) {
            customerRentFrag.agentHouseQuery.minPrice = null;
            customerRentFrag.agentHouseQuery.maxPrice = null;
            customerRentFrag.agentHouseQuery.pricePos = -1;
        }
        unitPriceAdapter.setSelection(-1);
        tvUnitPrice.setEnabled(false);
        pricePop.dismiss();
        reFresh();
    }
    /**
     * The pricePop parameter here is the price panel layout, not the popup. The chosen section
     * turns white and the other gray.
     */
    private void switchToTotalPrice(LinearLayout llUnitPrice, LinearLayout llAllPrice,
                                    LinearLayout pricePop, RecyclerView rv,
                                    List<String> totalPrice, View view) {
        llUnitPrice.setBackgroundColor(getResources().getColor(R.color.gray));
        llAllPrice.setBackgroundColor(getResources().getColor(R.color.white));
        pricePop.setBackgroundColor(getResources().getColor(R.color.white));


        tvUnitPrice.setVisibility(View.GONE);
        tvAllPrice.setVisibility(View.VISIBLE);
        // Setting the adapter before its data means the grid shows the total price adapter at
        // once, then fills it.
        rv.setAdapter(totalPriceAdapter);

        totalPriceAdapter.setNewData(totalPrice);
    }

    /**
     * The reverse of switchToTotalPrice: the unit price section turns white, the total price
     * section and panel turn gray, and the grid goes back to unitPriceAdapter.
     */
    private void switchToUnitPrice(LinearLayout llUnitPrice, LinearLayout llAllPrice,
                                   LinearLayout pricePop, RecyclerView rv,
                                   List<String> unitPrice, View view) {
        llUnitPrice.setBackgroundColor(getResources().getColor(R.color.white));
        llAllPrice.setBackgroundColor(getResources().getColor(R.color.gray));
        pricePop.setBackgroundColor(getResources().getColor(R.color.gray));


        tvUnitPrice.setVisibility(View.VISIBLE);
        tvAllPrice.setVisibility(View.GONE);
        rv.setAdapter(unitPriceAdapter);

        unitPriceAdapter.setNewData(unitPrice);
    }

    private TextView tvAreaAll;
    public void initAreaPop () {
        // Area labels come from a string array, and each row's index is later turned into a
        // square-metre range.
        List<String> areaList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.area)));
        View view = null;
        if (areaPop == null) {
            view = View.inflate(mContext, R.layout.pop_area, null);
            areaPop = new SupportPop(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            areaPop.setBackgroundDrawable(new BitmapDrawable());
            areaPop.setFocusable(true);
            // Kept in its own variable for the touch lambda, as in initPricePop; a release below
            // ll_area_show closes the popup.
            View contentView = view;
            view.setOnTouchListener((v, motionEvent) -> {
                int height = contentView.findViewById(R.id.ll_area_show).getHeight();
                int y = (int) motionEvent.getY();
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        areaPop.dismiss();
                        findView(areaPop.getContentView(), R.id.ll_area_show).startAnimation(AppUtils.createSlideUpAnimation());
                    }
                }
                return true;
            });
        }


        // Like the price views, these lookups need the view inflated above, so initAreaPop relies
        // on areaPop being null on entry.
        tvAreaAll = findView(view, R.id.tv_area_all);
        RecyclerView rvArea = findView(view, R.id.rv_area);
        AppUtils.setupGrid(rvArea,3);

        areaAdapter = new PopSelectStringAdapter(new ArrayList<>());
        areaAdapter.setNewData(areaList);
        rvArea.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener((baseQuickAdapter, v, i) -> {
            applyAreaFilter(areaList, baseQuickAdapter, v, i);
        });

        tvAreaAll.setOnClickListener(v -> {
            clearAreaFilter(v);
        });
    }

    private void applyAreaFilter(List areaList, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Turns the label at index i, with its ㎡ unit, into an Integer pair of min and max area
        // for the current tab's query.
        Integer[] areas = AppUtils.parseIntegerRange(areaList, i,"㎡");
        if (segTab.getCurrentTab() == 0) {
            houseSupplyFrag.query.minArea = areas[0];
            houseSupplyFrag.query.maxArea = areas[1];
            houseSupplyFrag.query.areaPos = i;
        } else if (segTab.getCurrentTab() == 1) {
            customerRentFrag.agentHouseQuery.minArea = areas[0];
            customerRentFrag.agentHouseQuery.maxArea = areas[1];
            customerRentFrag.agentHouseQuery.areaPos = i;
        }
         // The popup closes before the selection and the reload, the same net result as the price
         // handler.
         areaPop.dismiss();

        areaAdapter.setSelection(i);
        tvAreaAll.setEnabled(true);
        reFresh();
    }

    /**
     * Clears the area filter of the current tab: min and max go to null, the position goes to -1,
     * the clear button is disabled and the page reloads.
     */
    private void clearAreaFilter(View view) {
        if (segTab.getCurrentTab() == 0) {
            houseSupplyFrag.query.minArea = null;
            houseSupplyFrag.query.maxArea = null;
            houseSupplyFrag.query.areaPos = -1;
        } else if (segTab.getCurrentTab() == 1) {
            customerRentFrag.agentHouseQuery.minArea = null;
            customerRentFrag.agentHouseQuery.maxArea = null;
            customerRentFrag.agentHouseQuery.areaPos = -1;
        }
        tvAreaAll.setEnabled(false);
        areaAdapter.setSelection(-1);
        areaPop.dismiss();
        reFresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_market_require;
    }

    @Override
    public void showMansion(List<Mansion> mansionlist) {

    }

    @Override
    public void publishSuccess() {

    }

    /**
     * Builds the more popup with two grids: four columns for house scope and three for house type.
     * Both adapters take houseScopes and houseTypes, the lists that the config callbacks fill.
     */
    public void initMore() {
        View view = null;
        if (morePop == null) {
            view = View.inflate(mContext, R.layout.pop_agent_more, null);
            morePop = new SupportPop(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            morePop.setBackgroundDrawable(new BitmapDrawable());
            morePop.setFocusable(true);
            View contentView = view;
            // Same dismiss rule as the other popups: a touch released below the ll_more_show panel
            // closes it.
            view.setOnTouchListener((v, motionEvent) -> {
                int height = contentView.findViewById(R.id.ll_more_show).getHeight();
                int y = (int) motionEvent.getY();
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        morePop.dismiss();
                        findView(morePop.getContentView(), R.id.ll_more_show).startAnimation(AppUtils.createSlideUpAnimation());
                    }
                }
                return true;
            });

        }

        RecyclerView rvRenovate = findView(view, R.id.rv_renovate);
        AppUtils.setupGrid(rvRenovate,4);
        RecyclerView rvType = findView(view, R.id.rv_type);
        AppUtils.setupGrid(rvType,3);

        // The two headings share a generic layout, so their text is set here.
        TextView tvCondition = findView(view, R.id.tv_filtrate_1);
        tvCondition.setText("房源规模");
        TextView tvType = findView(view, R.id.tv_filtrate_2);//类型
        tvType.setText("房源类型");

        scopeAdapter = new ConfigItemAdapter(houseScopes);
        rvRenovate.setAdapter(scopeAdapter);
        // Row 0 is the 不限 entry that showHouseScope and showHouseType put first, so the default
        // selection is "no limit".
        scopeAdapter.setSelectedPosition(0);

        typeAdapter = new ConfigItemAdapter(houseTypes);
        rvType.setAdapter(typeAdapter);
        typeAdapter.setSelectedPosition(0);

        scopeAdapter.setOnItemClickListener((baseQuickAdapter, v, i) -> {
            applyScopeFilter(baseQuickAdapter, v, i);
        });

        typeAdapter.setOnItemClickListener((baseQuickAdapter, v, i) -> {
            applyTypeFilter(baseQuickAdapter, v, i);
        });
    }

    /**
     * i indexes houseTypes, placeholder included. Example: tapping row 0 stores the Id of the 不限
     * entry, built with null, so no type filter is set; row 2 stores the second loaded item's Id.
     */
    private void applyTypeFilter(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (segTab.getCurrentTab() == 0) {
            houseSupplyFrag.query.houseType = houseTypes.get(i).Id;
            houseSupplyFrag.query.typePos = i;
        } else if (segTab.getCurrentTab() == 1) {
            customerRentFrag.agentHouseQuery.houseType = houseTypes.get(i).Id;
            customerRentFrag.agentHouseQuery.typePos = i;
        }
        typeAdapter.setSelectedPosition(i);
        morePop.dismiss();

        reFresh();
    }

    /**
     * Set when a popup is asked for before its data has loaded. showProvince or showHouseType then
     * opens the popup once the list arrives. pendingShowPop serves the place popup and
     * pendingShowMorePop the more popup.
     */
    private boolean pendingShowPop = false;
    private boolean pendingShowMorePop = false;
    /**
     * Same as applyTypeFilter, but for houseScopes, with the position kept as scopePos.
     */
    private void applyScopeFilter(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (segTab.getCurrentTab() == 0) {
            houseSupplyFrag.query.houseScope = houseScopes.get(i).Id;
            houseSupplyFrag.query.scopePos = i;
        } else if (segTab.getCurrentTab() == 1) {
            customerRentFrag.agentHouseQuery.houseScope = houseScopes.get(i).Id;
            customerRentFrag.agentHouseQuery.scopePos = i;
        }
        scopeAdapter.setSelectedPosition(i);
        morePop.dismiss();

        reFresh();
    }

    @Override
    public void showHouseScope(List<ConfigItem> configItemList) {
        // Replaces the list in place and puts 不限 first, so row indexes stay one ahead of the
        // loaded items. This callback never opens the more popup; only showHouseType does that.
        houseScopes.clear();
        houseScopes.add(new ConfigItem(null, "不限"));
        houseScopes.addAll(configItemList);
    }

    @Override
    public void showHouseType(List<ConfigItem> configItemList) {
        // After this runs, houseTypes holds at least the 不限 entry, even when the loaded list is
        // empty.
        houseTypes.clear();
        houseTypes.add(new ConfigItem(null, "不限"));
        houseTypes.addAll(configItemList);
        // Opens the more popup that onViewClicked deferred while the config lists were empty, and
        // clears the flag so it opens only once.
        if (pendingShowMorePop) {
            pendingShowMorePop = false;
            AppUtils.showPopupAtAnchor(morePop,llMore,0,0);
            findView(morePop.getContentView(), R.id.ll_more_show).startAnimation(AppUtils.createSlideDownAnimation());
        }
    }

    @Override
    public void showProvince(List<Province> provinceList) {
        // Refills the same list object that provinceAdapter was given.
        provinces.clear();
        provinces.addAll(provinceList);
        // A place popup asked for before provinces had loaded opens now, anchored below the place
        // filter button.
        if (pendingShowPop) {
            pendingShowPop = false;
            AppUtils.showPopupAtAnchor(placePop,llPlace,0,0);
            findView(placePop.getContentView(), R.id.ll_anim_show).startAnimation(AppUtils.createSlideDownAnimation());
        }
    }


    @OnClick({R.id.iv_publish, R.id.ll_place, R.id.ll_price, R.id.ll_area, R.id.ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                int index;
                // Maps the current tab to the publish index: tab 0 gives 0, tab 1 gives 1, tab 2
                // gives -1, and any other value gives 0.
                switch (segTab.getCurrentTab()) {
                    case 0:
                    case 1:
                        index = segTab.getCurrentTab();
                        break;
                    case 2:
                        index = -1;
                        break;
                    default:
                        index = 0;
                        break;
                }
                PublishSupplyOrRequireAct.startLunch(mContext, index);
                break;
            case R.id.ll_area:
                if (areaPop != null && areaPop.isShowing()) {
                    areaPop.dismiss();
                    findView(areaPop.getContentView(), R.id.ll_area_show).startAnimation(AppUtils.createSlideUpAnimation());
                } else {
                    AppUtils.showPopupAtAnchor(areaPop,llArea,0,0);
                    findView(areaPop.getContentView(), R.id.ll_area_show).startAnimation(AppUtils.createSlideDownAnimation());
                }
                break;
            case R.id.ll_more:
                if (morePop != null && morePop.isShowing()) {
                    morePop.dismiss();
                    findView(morePop.getContentView(), R.id.ll_more_show).startAnimation(AppUtils.createSlideUpAnimation());
                } else {
                    // If either config list is empty, the click only requests the config and sets
                    // the flag; showHouseType then opens the popup once the data arrives.
                    if (!AppUtils.isNotEmpty(houseTypes) || !AppUtils.isNotEmpty(houseScopes)) {
                        pendingShowMorePop = true;
                        presenter.loadConfig();
                    } else {
                        AppUtils.showPopupAtAnchor(morePop,llMore,0,0);
                        findView(morePop.getContentView(), R.id.ll_more_show).startAnimation(AppUtils.createSlideDownAnimation());
                    }

                }
                break;
            case R.id.ll_place:
                if (placePop != null && placePop.isShowing()) {
                    placePop.dismiss();
                    findView(placePop.getContentView(), R.id.ll_anim_show).startAnimation(AppUtils.createSlideUpAnimation());
                } else {
                    // An empty province list starts a new load, and showProvince opens the popup
                    // when it arrives.
                    if (!AppUtils.isNotEmpty(provinces)) {//如果省份信息没有获取到，则重新获取
                        pendingShowPop = true;
                        presenter.loadProvinces(3);

                    } else {
                        // Clears any earlier pending request, so a late showProvince does not
                        // reopen a popup that is already open.
                        pendingShowPop = false;
                        AppUtils.showPopupAtAnchor(placePop,llPlace,0,0);
                        findView(placePop.getContentView(), R.id.ll_anim_show).startAnimation(AppUtils.createSlideDownAnimation());
                    }
                }
                break;
            case R.id.ll_price:
                if (pricePop != null && pricePop.isShowing()) {
                    pricePop.dismiss();
                    findView(pricePop.getContentView(), R.id.ll_price_show).startAnimation(AppUtils.createSlideUpAnimation());
                } else {
                    AppUtils.showPopupAtAnchor(pricePop,llPrice,0,0);
                    findView(pricePop.getContentView(), R.id.ll_price_show).startAnimation(AppUtils.createSlideDownAnimation());
                }
                break;
        }
    }

    /**
     * 切换tab时候的逻辑处理
     */
    private void onTabSwitched(int index) {
        // Copies the new tab's stored filters into the shared popup views: a position of -1
        // disables the clear button and clears the highlight, and any other value enables it and
        // highlights that row. The null checks cover calls made before the popups are built.
        switch (index) {
            case 0:
                llFiltrate.setVisibility(View.VISIBLE);

                //根据当前的成员变量更新本地布局
                if (tvAllProvince != null && provinceAdapter != null) {
                    // Example: if the house supply query holds provincePos 3, the all-province
                    // button is enabled and row 3 is highlighted.
                    if (houseSupplyFrag.query.provincePos == -1) {
                        tvAllProvince.setEnabled(false);
                    } else {
                        tvAllProvince.setEnabled(true);
                    }
                    provinceAdapter.setSelectedPosition(houseSupplyFrag.query.provincePos);
                }
                if (tvUnitPrice != null && unitPriceAdapter != null) {
                    if (houseSupplyFrag.query.pricePos == -1) {
                        tvUnitPrice.setEnabled(false);
                    } else {
                        tvUnitPrice.setEnabled(true);
                    }
                    unitPriceAdapter.setSelection(houseSupplyFrag.query.pricePos);
                }

                if (tvAreaAll != null && areaAdapter != null) {
                    if (houseSupplyFrag.query.areaPos == -1) {
                        tvAreaAll.setEnabled(false);
                    } else {
                        tvAreaAll.setEnabled(true);
                    }
                    areaAdapter.setSelection(houseSupplyFrag.query.areaPos);
                }

                if (typeAdapter != null) {
                    typeAdapter.setSelectedPosition(houseSupplyFrag.query.typePos);
                }

                if (scopeAdapter != null) {
                    scopeAdapter.setSelectedPosition(houseSupplyFrag.query.scopePos);
                }

                //搜索
                etSearch.setText(houseSupplyFrag.query.userInput);
                break;
            case 1:
                llFiltrate.setVisibility(View.VISIBLE);
                //根据当前的成员变量更新本地布局
                if (tvAllProvince != null && provinceAdapter != null) {
                    if (customerRentFrag.agentHouseQuery.provincePos == -1) {
                        tvAllProvince.setEnabled(false);
                    } else {
                        tvAllProvince.setEnabled(true);
                    }
                    provinceAdapter.setSelectedPosition(customerRentFrag.agentHouseQuery.provincePos);
                }
                if (tvUnitPrice != null && unitPriceAdapter != null) {
                    if (customerRentFrag.agentHouseQuery.pricePos == -1) {
                        tvUnitPrice.setEnabled(false);
                    } else {
                        tvUnitPrice.setEnabled(true);
                    }
                    unitPriceAdapter.setSelection(customerRentFrag.agentHouseQuery.pricePos);
                }

                if (tvAreaAll != null && areaAdapter != null) {
                    if (customerRentFrag.agentHouseQuery.areaPos == -1) {
                        tvAreaAll.setEnabled(false);
                    } else {
                        tvAreaAll.setEnabled(true);
                    }
                    areaAdapter.setSelection(customerRentFrag.agentHouseQuery.areaPos);
                }

                if (typeAdapter != null) {
                    typeAdapter.setSelectedPosition(customerRentFrag.agentHouseQuery.typePos);
                }

                if (scopeAdapter != null) {
                    scopeAdapter.setSelectedPosition(customerRentFrag.agentHouseQuery.scopePos);
                }

                //搜索
                etSearch.setText(customerRentFrag.agentHouseQuery.userInput);
                break;
            case 2:
                // The matching page has no filter query, so the filter bar is hidden and no popup
                // state is restored.
                llFiltrate.setVisibility(View.GONE);
                break;
        }


    }

}
