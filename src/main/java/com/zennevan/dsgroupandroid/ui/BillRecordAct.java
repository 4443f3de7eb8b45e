/*
 * Displays a bill record list built from four fixed BillMultipleItem entries, with no network
 * request. initData sets the toolbar, attaches a vertical LinearLayoutManager and hands the list
 * to a BillMultiAdapter. updateViews has an empty body, so a refresh changes nothing on this
 * screen.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.BillMultipleItem;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.BillMultiAdapter;

import java.util.ArrayList;
import java.util.List;

public class BillRecordAct extends RootActivity {


    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    public BillMultiAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_bill_record;
    }

    @Override
    public void initData() {
        setToolBar(toolBar,"账单记录");
        viewMain.setLayoutManager(new LinearLayoutManager(this));

        // The entries are built with first argument 1 for the first item and 2 for the other
        // three, and second argument running from 0 to 3.
        List<BillMultipleItem> list = new ArrayList<>();
        list.add(new BillMultipleItem(1,0));
        list.add(new BillMultipleItem(2,1));
        list.add(new BillMultipleItem(2,2));
        list.add(new BillMultipleItem(2,3));

        adapter = new BillMultiAdapter(this,list);
        viewMain.setAdapter(adapter);
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void updateViews(boolean isRefresh) {

    }
}
