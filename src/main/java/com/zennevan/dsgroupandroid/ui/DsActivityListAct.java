/*
 * Shows a vertical list of activity entries fetched from the API service, and opens the tapped
 * entry's Url in WebViewActivity. initData sets up the toolbar, layout manager, 15-unit spacing
 * decoration and adapter, then calls updateViews(false) to load once. The response passes through
 * two RxUtils transformers into a BaseObserver, whose onNext hands the list to showActivities to
 * fill the adapter. The Disposable kept in subscription ties the request to the activity's
 * lifetime and is disposed in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.DsActivity;
import com.zennevan.dsgroupandroid.widget.SpacesItemDecoration;
import com.zennevan.emtandroid.base.RootActivity;
import com.zennevan.emtandroid.base.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

import app.observer.BaseObserver;
import app.image.RxUtils;
import app.adapter.ActivityAdapter;
import app.core.sdk.util.AppUtils;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DsActivityListAct extends RootActivity {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    /**
     * Created in initData. The click listener and showActivities both use it, so it must exist
     * before updateViews delivers data.
     */
    private ActivityAdapter adapter;

    /**
     * Holds the disposable of the latest updateViews request, so onDestroy can stop a response
     * from reaching a destroyed activity.
     */
    private Disposable subscription;

    @Override
    public void initData() {
        super.initData();

        setToolBar(toolBar, "星河活动");
        viewMain.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new ActivityAdapter();
        viewMain.addItemDecoration(new SpacesItemDecoration(15));
        viewMain.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // DsActivityListAct.this is needed because the listener's own parameter is also
                // named adapter and shadows the field.
                MobclickAgent.onEvent(activity, "4");
                DsActivity dsActivity = DsActivityListAct.this.adapter.getItem(position);
                WebViewActivity.launch(new WebViewActivity.LaunchBuilder()
                        .setUrl(dsActivity.Url)
                        .setContext(activity)
                        .setTitle(dsActivity.Title)
                        .setActivityAndView(activity, view));
            }
        });
        // The first load passes false as isRefresh, and that value goes to the BaseObserver
        // together with the request.
        updateViews(false);
    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Each call replaces subscription with the new request. The response goes through both
        // transformers in this order before onNext receives the List<DsActivity>.
        subscription = App.getAppComponent().getApiService().getHomeNewsList(258, 10)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<DsActivity>>(this, isRefresh) {
                    @Override
                    public void onNext(List<DsActivity> dsActivities) {
                        showActivities(dsActivities);
                    }
                });

    }

    private void showActivities(List<DsActivity> dsActivities) {
        adapter.setNewData(dsActivities);
        // setNewData runs first, so an empty result still clears earlier rows. Only then is the
        // empty-state message shown on the adapter.
        if (!AppUtils.isNotEmpty(dsActivities)) {
            stateEmpty(adapter, "更多活动，即将开放");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_activity_list;
    }

    @Override
    public void injectDependencies() {

    }
}
