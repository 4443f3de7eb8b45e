/*
 * Hosts two pages, a house supply list and a customer rent list, in a ViewPager under a two-tab
 * bar. Both pages get the customer id passed in. startLunch puts type and customerId in the
 * Intent. initData reads them, builds the tabs from tabTitles, passes the customer id to each
 * fragment through its arguments, and then opens the page chosen by type. A tab listener and a
 * page listener keep the bar and the pager on the same index.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.ui.fragment.CustomerRentFrag;
import com.zennevan.dsgroupandroid.ui.fragment.HouseSupplyFrag;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyHouseAct extends BaseActivity {
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final String[] tabTitles = new String[]{"我的房源", "我的客户"};
    public List<Fragment> fragments = new ArrayList<>();

    private CustomerRentFrag rentFrag;
    private HouseSupplyFrag supplyFrag;

    private int type;
    private int customerId;

    /**
     * type picks the page index to open on; customerId is handed to both fragments.
     */
    public static void startLunch(Context context, int customerId, int type) {
        Intent intent = new Intent(context, MyHouseAct.class);
        intent.putExtra("type", type);
        intent.putExtra("customerId", customerId);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        setToolBar(toolBar, "我的供求");
        // Falls back to the field's current value, 0, when the extra is missing; customerId below
        // does the same.
        type = getIntent().getIntExtra("type", type);
        customerId = getIntent().getIntExtra("customerId", customerId);
        for (String tabTitle : tabTitles) {
            tabEntities.add(new TabEntity(tabTitle));
        }
        comTab.setTabData(tabEntities);

        // One Bundle instance is given to both fragments, so they receive the same customerId.
        Bundle bundle = new Bundle();
        bundle.putInt("customerId", customerId);

        supplyFrag = new HouseSupplyFrag();
        supplyFrag.setArguments(bundle);

        rentFrag = new CustomerRentFrag();
        rentFrag.setArguments(bundle);

        // Insertion order sets page order and must match tabTitles: supply at index 0, rent at
        // index 1.
        fragments.add(supplyFrag);
        fragments.add(rentFrag);

        TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);

        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Sets the selected text colour on every tab change before moving the pager.
                comTab.setTextSelectColor(Color.parseColor("#009AED"));
                vp.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes instead of tapping.
                comTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Type 0 (我的房源) and 1 (我的客户) open on their own page.
        vp.setCurrentItem(type);
    }

    /**
     * Left empty, so nothing is injected for this screen.
     */
    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_house;
    }


}
