/*
 * Hosts four tabs of viewing records in a pager linked to a sliding tab bar. Each tab is the same
 * fragment type, created with a different "timeRange" argument from "0" to "3". initData builds
 * the fragments in tab order, wires the pager and tabs, throttles the write-record button that
 * launches BandLookMessageAct2, and asks the server for the user's modules to decide whether that
 * button is shown. A child result with "refrash" true re-runs initView on the current tab's
 * fragment and sets needRefresh, which the back handler passes on to this activity's own caller.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.ui.fragment.home.LookApplyAllFrag;
import com.zennevan.dsgroupandroid.widget.CustomViewPager;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;

import app.adapter.TabFragmentAdapter;
import app.adapter.LookApplyRecordAdapter;
import app.image.RxUtils;
import app.observer.BaseObserver;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LookApplyRecordAct2 extends BaseActivity {


    @BindView(R.id.seg_tab)
    public SlidingTabLayout segTab;
    @BindView(R.id.vp)
    public CustomViewPager vp;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * These fragments are kept as fields so that onPageSelected and onActivityResult can reach
     * each tab's fragment directly.
     */
    public LookApplyAllFrag allFragment;

    public LookApplyAllFrag todayFragment;
    public LookApplyAllFrag thisWeekFragment;
    public LookApplyAllFrag thisMonthFragment;

    /**
     * Titles must stay in the same order as fragments, since setViewPager pairs them by index.
     */
    private static final String[] TAB_TITLES = {"全部", "今日", "本周", "本月"};
    public ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    public ArrayList<String> tabNames = new ArrayList<>();
    @BindView(R.id.btn_write_record)
    public Button btnWriteRecord;
    private LookApplyRecordAdapter recordAdapter;
    private CompositeDisposable disposables = new CompositeDisposable();
    private ArrayMap<String, Object> searchParams = new ArrayMap<>();

    private TabFragmentAdapter pagerAdapter;

    public List<Fragment> fragments = new ArrayList<>();
    public String token = "";
    public String timeRange="0";
    /**
     * Set once a child reports a change, and never cleared here; it is sent back as the "refrash"
     * extra when the user leaves with back.
     */
    public boolean needRefresh = false;


    @Override
    public int getLayoutId() {
        return R.layout.act_look_apply_record2;
    }


    @Override
    public void initData() {
        setToolBar(toolBar, "带看记录");
        // Fragments are added in tab order, so fragments index i is the tab titled TAB_TITLES[i]
        // and gets timeRange "i".
        Bundle allBundle = new Bundle();
        allBundle.putString("timeRange", "0");
        allFragment = new LookApplyAllFrag();
        allFragment.setArguments(allBundle);
        fragments.add(allFragment);

        Bundle todayBundle = new Bundle();
        todayBundle.putString("timeRange", "1");
        todayFragment = new LookApplyAllFrag();
        todayFragment.setArguments(todayBundle);
        fragments.add(todayFragment);


        Bundle thisWeekBundle = new Bundle();
        thisWeekBundle.putString("timeRange", "2");
        thisWeekFragment = new LookApplyAllFrag();
        thisWeekFragment.setArguments(thisWeekBundle);
        fragments.add(thisWeekFragment);

        Bundle thisMonthBundle = new Bundle();
        thisMonthBundle.putString("timeRange", "3");
        thisMonthFragment = new LookApplyAllFrag();
        thisMonthFragment.setArguments(thisMonthBundle);
        fragments.add(thisMonthFragment);

        token = "";
        if (App.getAppComponent().userHelper().getLoginUser() != null && !TextUtils.isEmpty(App.getAppComponent().userHelper().getLoginUser().token))
            token = App.getAppComponent().userHelper().getLoginUser().token;

        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every fragment hides its keyboard on a page change, not only the one being left.
                allFragment.hideKeyboard();
                todayFragment.hideKeyboard();
                thisWeekFragment.hideKeyboard();
                thisMonthFragment.hideKeyboard();
                // Keeps the tab bar in step when the user swipes the pager instead of tapping a
                // tab.
                segTab.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        segTab.setViewPager(vp, TAB_TITLES);
        // Sets the first tab's selected state at start.
        segTab.onPageSelected(0);
        //写带看记录
        RxView.clicks(btnWriteRecord)// 2秒钟内不被重复点击
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        Intent intent = new Intent(activity, BandLookMessageAct2.class);
                        // resultLauncher is assigned in onCreate, which has finished before any
                        // tap can reach this handler.
                        resultLauncher.launch(intent);
                    }
                });
        loadModuleVisibility();

    }

    private ActivityResultLauncher<Intent> resultLauncher;


    /**
     * 判断权限列表中是否包含写带看记录的权限
     */
    private void loadModuleVisibility() {
        // A local token is read again here, separate from the token field.
        String token = "";
        if (App.getAppComponent().userHelper().getLoginUser() != null && !TextUtils.isEmpty(App.getAppComponent().userHelper().getLoginUser().token))
            token = App.getAppComponent().userHelper().getLoginUser().token;
        disposables.add(App.getAppComponent().apiHelper()
                .getUserModules(token)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AppUserModulesBean>(this) {
                    @Override
                    public void onNext(AppUserModulesBean appUserModulesBean) {
                        // No response, no module list or an empty list hides the button; INVISIBLE
                        // keeps its space in the layout.
                        if (appUserModulesBean == null || appUserModulesBean.modules == null || appUserModulesBean.modules.size() == 0) {
                            btnWriteRecord.setVisibility(View.INVISIBLE);
                            return;
                        }
                        boolean haveFillInPower = false;
                        for (AppUserModulesBean.ModulesBean bean : appUserModulesBean.modules) {
                            // The button is shown only if some module's businessCode equals
                            // "HousingWithSee_FillIn".
                            if (bean.businessCode.equals("HousingWithSee_FillIn")) {
                                haveFillInPower = true;
                            }
                        }
                        if (haveFillInPower) {
                            btnWriteRecord.setVisibility(View.VISIBLE);
                        } else {
                            btnWriteRecord.setVisibility(View.INVISIBLE);
                        }
                    }
                }));
    }


    @Override
    public void injectDependencies() {

    }

    public SlidingTabLayout getSegTab() {
        return segTab;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result that carries "refrash" true reloads anything.
        if (resultCode == RESULT_OK) {
            if (data == null)
                return;
            boolean isReload = data.getBooleanExtra("refrash", false);
            if (isReload) {
                needRefresh = isReload;
                // Only the visible tab reloads; the other tabs keep their data as it was.
                if (segTab.getCurrentTab() == 0) {
                    allFragment.initView();
                } else if (segTab.getCurrentTab() == 1) {
                    todayFragment.initView();
                } else if (segTab.getCurrentTab() == 2) {
                    thisWeekFragment.initView();
                } else if (segTab.getCurrentTab() == 3) {
                    thisMonthFragment.initView();
                }
            }

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen while the activity is being created, because AndroidX rejects
        // registering once it is started.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        result.getData().getStringExtra("refrash");
                    }
                });
    }

    @Override
    public void onBackPressedSupport() {
        // Both branches finish with RESULT_OK; only the "refrash" extra differs, which tells the
        // caller whether anything changed here.
        if (needRefresh) {
            Intent intent = new Intent();
            intent.putExtra("refrash", true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("refrash", false);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing stops pending module-request callbacks from touching the button after the
        // activity is destroyed.
        if (null != disposables) {
            disposables.dispose();
        }
        super.onDestroy();
    }
}
