/*
 * Lists circle activities in a paged RecyclerView whose header holds a banner carousel. initData
 * sets up the list and header, then asks the presenter for page 1 and for the banners; the
 * presenter answers through showActivityList, showMoreActivities and showBanners, or through
 * stateError on failure. Each load-more request compares the page counter and item count against
 * the totals kept from the first page, and either asks for the next page or ends paging.
 * pageIndex, pageSize, totalPages, totalRecords and isLoadMore belong to the base class and are
 * shared by these methods.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ActivityBanner;
import com.zennevan.dsgroupandroid.model.CircleActivityList;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.TopItemDecoration;
import com.zennevan.emtandroid.base.RootFragment;
import com.zennevan.emtandroid.base.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import app.adapter.CircleActivityAdapter;
import app.contract.ActivityList;
import app.presenter.CircleActivityPresenter;
import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.image.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleActivityListFrag extends RootFragment<CircleActivityPresenter> implements ActivityList.View2,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    private CircleActivityAdapter adapter;
    private Banner banner;
    private List<String> imageUrls;

    @Override
    public int getLayoutId() {
        return R.layout.frag_circle_activity_list;
    }


    @Override
    public void updateViews(boolean isRefresh) {
        // A refresh always restarts at page 1, and onLoadMoreRequested counts on from this value.
        pageIndex = 1;
        isLoadMore = false;
        presenter.loadActivityPage(1, pageSize, isRefresh);
    }

    @Override
    public void showBanners(final List<ActivityBanner> banners) {
        // A new list on each call means a repeat call replaces the images rather than appending
        // them; banner position i matches banners index i.
        imageUrls = new ArrayList<>();
        for (ActivityBanner activityBanner : banners) {
            imageUrls.add(activityBanner.Pic);
        }

        banner.setImages(imageUrls)
                .setBannerAnimation(AccordionTransformer.class)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Type 1 opens the activity detail screen for ActivityId; any other type
                        // opens Url in a web view with an empty title.
                        if (banners.get(position).Type == 1) {
                            CircleActivityDetailAct.startLunch(context, banners.get(position).ActivityId);
                        } else {
                            WebViewActivity.launch(new WebViewActivity.LaunchBuilder()
                                    .setUrl(banners.get(position).Url)
                                    .setContext(context)
                                    .setTitle(""));
                        }
                    }
                })
                .setImageLoader(new BannerImageLoader())
                .start();
    }

    @Override
    public void initData() {
        super.initData();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,
                false));
        viewMain.setHasFixedSize(true);
        // The header is inflated without a parent and added to the adapter; the banner is looked
        // up inside it, so showBanners depends on initData having run.
        View headView = View.inflate(context, R.layout.head_acitivity, null);
        viewMain.addItemDecoration(new TopItemDecoration(DensityUtils.dp2px(10)));
        adapter = new CircleActivityAdapter();
        viewMain.setAdapter(adapter);
        adapter.addHeaderView(headView);
        // Keeps the header, and so the banner, on screen when the empty view is showing.
        adapter.setHeaderAndEmpty(true);
        banner = findViewIn(headView, R.id.bannerContainer);


        adapter.setOnLoadMoreListener(this, viewMain);
        updateViews(false);
        presenter.loadBanners();
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends paging with the footer hidden when the counter has passed totalPages or fewer than
        // one page of items is loaded; with pageSize 10 and 7 items, the first page was partial
        // and no further request is made.
        if (pageIndex > totalPages
                || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
            return;
        }
        // With totalRecords 25 and pageSize 10: at 20 items pageIndex goes from 2 to 3 and page 3
        // is requested; at 25 items loadMoreEnd() ends paging with the footer shown.
        if (adapter.getData().size() >= totalRecords) {
            adapter.loadMoreEnd();
        } else {
            pageIndex += 1;
            isLoadMore = true;
            presenter.loadMoreActivities(pageIndex, pageSize);
        }
    }


    @Override
    public void initInject() {
        buildComponent().inject(this);
    }

    @Override
    public void stateError() {
        super.stateError();
        // Besides the base error handling, marks any pending load-more as failed in the adapter.
        adapter.loadMoreFail();
    }


    @Override
    public void showMoreActivities(CircleActivityList activityList) {
        adapter.addData(activityList.ActivityList);
        adapter.loadMoreComplete();
    }

    @Override
    public void showActivityList(CircleActivityList activityList) {
        // Totals are taken from the first page only and are what onLoadMoreRequested checks
        // against.
        totalPages = activityList.TotalPage;
        totalRecords = activityList.TotalRecord;
        adapter.setNewData(activityList.ActivityList);
        // When the first page has no activities, the empty message is shown, with the banner
        // header still visible.
        if (!AppUtils.isNotEmpty(activityList.ActivityList)) {
            showEmptyMessage(adapter, "敬请期待，更多活动上线");
        }
    }
}
