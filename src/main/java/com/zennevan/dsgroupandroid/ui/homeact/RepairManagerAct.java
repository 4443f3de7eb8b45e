/*
 * Shows repair records on two swipeable pages, both DepthRepairFrag instances that differ only by
 * the status code passed in their arguments. A SlidingTabLayout is linked to the CustomViewPager
 * so that tabs and pages stay in step. initData builds the pager first and then attaches the tabs.
 * The consult row and the right toolbar icon both start the same role request, and when it
 * completes the DepthRepairAct screen opens. Each request subscription goes into one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.ui.fragment.home.DepthRepairFrag;
import com.zennevan.dsgroupandroid.widget.CustomViewPager;
import com.zennevan.emtandroid.base.BaseActivity;
import com.zennevan.emtandroid.base.WebViewActivity;
import com.flyco.tablayout.SlidingTabLayout;

import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.image.RxUtils;
import app.adapter.TabFragmentAdapter;
import app.common.AppConstants;
import app.core.sdk.util.AppUtils;
import com.flyco.tablayout.listener.CustomTabEntity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class RepairManagerAct extends BaseActivity {

    @BindView(R.id.seg_tab)
    public SlidingTabLayout segTab;
    @BindView(R.id.vp)
    public CustomViewPager vp;

    @BindView(R.id.ll_consult)
    public LinearLayout llConsult;

    /**
     * Pages in adapter order: index 0 is the processing page and index 1 is the finished page.
     * This order must match tabTitles, because the tab strip labels pages by index.
     */
    public List<Fragment> fragments = new ArrayList<>();
    private TabFragmentAdapter pagerAdapter;
    /**
     * Tab labels by page index, aligned with the order in which initViewPager adds to fragments.
     */
    private static final String[] tabTitles = new String[]{"处理中", "已完成"};
    /**
     * Public references to the two pages, assigned in initViewPager.
     */
    public DepthRepairFrag finishedFrag;
    public DepthRepairFrag processingFrag;

    public ArrayList<CustomTabEntity> repairItems = new ArrayList<>();
    /**
     * Collects every request started from a click, so onDestroy can cancel any still running and
     * their callbacks cannot reach a destroyed activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Builds both pages, hands each its status through an arguments bundle under the key "status",
     * and fills fragments before the adapter is created from that list.
     */
    private void initViewPager() {
        processingFrag = new DepthRepairFrag();
        finishedFrag = new DepthRepairFrag();
        // status 218: in progress, 219: completed
        Bundle processingArgs = new Bundle();
        processingArgs.putInt("status", 218);
        processingFrag.setArguments(processingArgs);
        fragments.add(processingFrag);
        Bundle finishedArgs = new Bundle();
        finishedArgs.putInt("status", 219);
        finishedFrag.setArguments(finishedArgs);
        fragments.add(finishedFrag);
        // The adapter is built over the already filled list, so it sees exactly two pages.
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);

        // When the user swipes, onPageSelected moves the tab highlight to the same index, for
        // example to tab 1 after a swipe to the finished page.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                segTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Must run after initViewPager: the tab strip attaches to vp and needs its adapter to be set
     * already.
     */
    private void setupTabs() {
        segTab.setViewPager(vp, tabTitles);
        // Marks tab 0 as selected at start, which matches the pager's initial page.
        segTab.onPageSelected(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_repair_manager;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "报修管理");
        // Order matters: the pager and its adapter must exist before setupTabs links the tabs to
        // them.
        initViewPager();
        setupTabs();
    }

    public SlidingTabLayout getSegTab() {
        return segTab;
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * Reached through the debounced listener that the binding class installs on ll_consult.
     */
    @OnClick(R.id.ll_consult)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_consult:
                // The role request result passes through the IO-to-main transformer and the HTTP
                // response handler. The Integer value is ignored in onNext, so any successful
                // completion leads to navigation.
                disposables.add(
                        App.getAppComponent().getRetrofitHelper().getNewlyRepairRole()
                                .compose(RxUtils.ioToMainSingleTransformer())
                                .compose(RxUtils.handleHttpResponseSingle())
                                .subscribeWith(new BaseObserver<Integer>(this, false) {
                                    @Override
                                    public void onNext(Integer integer) {

                                    }

                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        // Opens the repair screen only on successful completion,
                                        // never on error.
                                        startActivity(new Intent(RepairManagerAct.this.activity, DepthRepairAct.class));
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Only an ApiException marks the error state and shows its
                                        // message. Other throwables go to the base handler.
                                        if (e instanceof ApiException) {
                                            ApiException error = (ApiException) e;
                                            RepairManagerAct.this.stateError();
                                            AppUtils.showOkDialog(RepairManagerAct.this.activity,error.message);

                                        } else {
                                            // Any other throwable gets the default handling of
                                            // BaseObserver.
                                            super.onError(e);
                                        }
                                    }
                                }));
                break;
        }
    }


    /**
     * The right toolbar icon runs the same request and navigation as the consult row. Any other
     * view routed here opens AppConstants.RATES_URL in the web view instead.
     */
    @Override
    public void rightOnClick(View v) {
        super.rightOnClick(v);
        if (v.getId() == R.id.iv_right) {
            disposables.add(
                    App.getAppComponent().getRetrofitHelper().getNewlyRepairRole()
                            .compose(RxUtils.ioToMainSingleTransformer())
                            .compose(RxUtils.handleHttpResponseSingle())
                            .subscribeWith(new BaseObserver<Integer>(this, false) {
                                @Override
                                public void onNext(Integer integer) {

                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    startActivity(new Intent(RepairManagerAct.this.activity, DepthRepairAct.class));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (e instanceof ApiException) {
                                        ApiException error = (ApiException) e;
                                        RepairManagerAct.this.stateError();
                                        AppUtils.showOkDialog(RepairManagerAct.this.activity,error.message);
                                    } else {
                                        super.onError(e);
                                    }
                                }
                            }));
        } else {
            // The fallback branch opens the rates page with a fixed title and makes no network
            // request.
            WebViewActivity.launch(new WebViewActivity.LaunchBuilder()
                    .setUrl(AppConstants.RATES_URL)
                    .setContext(activity).setTitle("报修收费标准"));
        }
    }

    @Override
    public void injectDependencies() {

    }
}
