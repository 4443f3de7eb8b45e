/*
 * Lists the user's meeting-room orders with status tabs, paging and an empty state. Selecting a
 * tab sets orderStatus and calls updateViews, which resets to page 1 and asks the presenter for
 * the first page. The presenter answers with showOrderList, which stores the record and page
 * totals. onLoadMoreRequested checks those totals before requesting the next page, whose rows
 * arrive in showMoreOrder. Paging state lives in the inherited pageIndex, pageSize, totalPages,
 * totalRecords and isLoadMore fields. Tapping a row opens OrderDetailAct for that order.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Order;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.SpacesItemDecoration;
import com.zennevan.emtandroid.base.RootActivity;
import com.google.android.material.tabs.TabLayout;

import app.adapter.OrderListAdapter;
import app.contract.OrderList;
import app.presenter.OrderListPresenter;
import app.core.sdk.util.AppUtils;

import java.util.ArrayList;

public class OrderListAct extends RootActivity<OrderListPresenter> implements OrderList.View2, BaseQuickAdapter.RequestLoadMoreListener
{

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    private OrderListAdapter adapter;

    /**
     * Status filter sent with every load; it is an empty string for the first tab.
     */
    private String orderStatus = "";

    private void initTabs()
    {
        // Tab positions follow the order of loadStatusOptions, and the switch below maps the first
        // four to empty, 333, 334 and 332; a position past 3 leaves orderStatus unchanged.
        for (String status : presenter.loadStatusOptions())
        {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(status);
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                switch (tab.getPosition())
                {
                    case 0:
                        orderStatus = "";
                        break;
                    case 1:
                        orderStatus = "333";
                        break;
                    case 2:
                        orderStatus = "334";
                        break;
                    case 3:
                        orderStatus = "332";
                        break;
                    default:
                        break;
                }

                // Any tab change reloads from page 1 with the new filter.
                updateViews(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });

    }

    private void onOrderItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        Order.OrderDetail item = this.adapter.getItem(position);

        // The address line is joined from several fields: district A, business B, address C, floor
        // 3 and room 301 give "A-B-C  3层|301"; the name line joins room type and room name with
        // "---".
        OrderDetailAct.startLunch(activity, item.OrderId, item.DistrictName + "-" + item.BusinessName + "-" + item.Address + "  " + item.Floor + "层|" + item.RoomNumber, item.RoomTypeName + "---" + item.MeetingroomName);
    }

    private void openCoWorkSpace(View view)
    {
        startActivity(new Intent(activity, CoWorkSpaceAct.class));
    }

    @Override
    public void injectDependencies()
    {
        createActivityComponent().inject(this);
    }

    @Override
    public void initData()
    {
        super.initData();
        setToolBar(toolBar, "订单列表");
        initTabs();
        adapter = new OrderListAdapter(new ArrayList<>());
        viewMain.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        SpacesItemDecoration decoration = new SpacesItemDecoration(20);
        viewMain.addItemDecoration(decoration);
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        adapter.setOnItemClickListener((adapter, view, position) -> onOrderItemClick(adapter, view, position));
        // If tab 0 is already selected, select() only triggers the empty onTabReselected, so the
        // updateViews call that follows is what loads the first page.
        tabLayout.getTabAt(0).select();
        updateViews(false);
    }

    @Override
    public void onLoadMoreRequested()
    {
        // No more pages when fewer rows than one page are loaded, or when the page counter has run
        // past the last page. In that case the footer is hidden. With pageSize 10 and 7
        // rows loaded, the list stops here.
        if (pageIndex > totalPages || !(adapter.getData().size() >= pageSize))
        {
            adapter.loadMoreEnd(true);

            return;
        }

        // Every record the server reported is already loaded; unlike the call above, this one does
        // not hide the end footer.
        if (adapter.getData().size() >= totalRecords)
        {
            adapter.loadMoreEnd();
            return;
        }

        // pageIndex advances before the request; with 23 records and pageSize 10, successive calls
        // ask for pages 2 and then 3.
        int nextIndex = ++pageIndex;
        isLoadMore = true;
        presenter.loadMoreOrders(orderStatus, nextIndex, pageSize);
    }

    @Override
    public void refresh()
    {
        updateViews(true);
    }

    @Override
    public void showMoreOrder(Order order)
    {
        // Appends the next page and ends the loading footer so another load-more can fire.
        adapter.addData(order.orderDetails);
        adapter.loadMoreComplete();
    }

    @Override
    public void showOrderList(Order order)
    {
        totalRecords = order.TotalRecord;
        // Ceiling division: 23 records with pageSize 10 give (23 + 9) / 10 = 3 pages.
        totalPages = (totalRecords + pageSize - 1) / pageSize;
        adapter.setNewData(order.orderDetails);

        // The custom empty view is installed only when the first page comes back empty.
        if (!AppUtils.isNotEmpty(order.orderDetails))
        {
            stateEmpty(adapter, "你还没有预定会议室噢");
        }
    }

    @Override
    public void stateEmpty(BaseQuickAdapter adapter, String msg)
    {
        // The empty view's button opens CoWorkSpaceAct; the adapter check skips installing the
        // view when no adapter is passed.
        View emptyView = View.inflate(activity, R.layout.view_no_work_order, null);

        CornerTextView tvOrder = findView(emptyView,R.id.tv_order);

        tvOrder.setOnClickListener(view -> openCoWorkSpace(view));

        if (adapter != null)
        {
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void stateError()
    {
        super.stateError();
        // Also marks a pending load-more as failed so the footer stops loading.
        adapter.loadMoreFail();
    }

    @Override
    public void updateViews(boolean isRefresh)
    {
        // Resets paging for the first page; isRefresh is only passed on to the presenter.
        pageIndex = 1;
        isLoadMore = false;
        presenter.loadOrders(orderStatus, pageIndex, pageSize, isRefresh);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.act_order_list;
    }

}
