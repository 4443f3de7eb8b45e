/*
 * Lists news items from getHomeNewsList in a spaced vertical list and opens TextHtmlAct for a
 * tapped item. updateViews fills NewsAdapter through showActivities, which switches to an empty
 * state when nothing comes back. The tap handler logs an analytics event. It then picks between a
 * Url-based launch and a title-based launch depending on the item's Url.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.DsActivity;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.widget.SpacesItemDecoration;
import com.zennevan.emtandroid.base.RootActivity;
import com.umeng.analytics.MobclickAgent;

import app.adapter.NewsAdapter;
import app.core.sdk.util.AppUtils;
import app.observer.BaseObserver;
import app.image.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class NewSListAct extends RootActivity {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    private NewsAdapter adapter;
    private Disposable subscription;

    @Override
    public int getLayoutId() {
        return R.layout.act_activity_list;
    }

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, "示例头条");
        viewMain.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new NewsAdapter();
        viewMain.addItemDecoration(new SpacesItemDecoration(15));
        viewMain.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgent.onEvent(activity, "7");
                // Uses the activity's typed adapter rather than the raw listener parameter, so
                // getItem returns a DsActivity.
                DsActivity item = NewSListAct.this.adapter.getItem(position);
                String url = item.Url;
                // A null or empty Url launches with 2 and the title, date and source. A Url
                // containing "http" anywhere launches with 6 and the Url. Any other Url, such as a
                // relative path, also uses 2 with the title, date and source.
                if (url == null || url.equals("")) {
                    TextHtmlAct.startLunch(activity, item.Id, 2, "示例头条", item.Title, item.ShortDate, item.Source);
                } else if (item.Url.indexOf("http") != -1) {
                    TextHtmlAct.startLunch(activity, item.Id, 6, "示例头条", item.Url);
                } else {
                    TextHtmlAct.startLunch(activity, item.Id, 2, "示例头条", item.Title, item.ShortDate, item.Source);

                }

            }
        });

        updateViews(false);
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        // Null if updateViews never ran.
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Both numeric arguments are fixed, so every call, refresh or not, requests the same list.
        subscription = App.getAppComponent()
                .getApi()
                .getHomeNewsList(257, 100)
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
        // Data is set before the empty check, so an empty result also clears earlier rows.
        if (!AppUtils.isNotEmpty(dsActivities)) {
            stateEmpty(adapter, "空空如也");
        }
    }

}
