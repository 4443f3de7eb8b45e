/*
 * Shows a paged list of viewing-application records for one time range, fetched over HTTP with the
 * logged-in user's token and the trimmed search text. initView reads the "timeRange" argument and
 * the token, wires the adapter, and calls updateViews to load page 1. updateViews replaces the
 * list and relabels the host activity's four segment tabs with counts, while onLoadMoreRequested
 * advances pageIndex and loadHousingRecords appends further pages. Pressing Enter in the search
 * field, or the soft keyboard closing after it was shown while that field had focus, reruns the
 * page-1 query. All subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.activity.result.ActivityResultLauncher;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HousingWithSeeRecordList;
import com.zennevan.dsgroupandroid.ui.my.LookApplyRecordAct2;
import com.zennevan.dsgroupandroid.widget.CenteredToast;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import app.observer.BaseObserver;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.adapter.LookApplyRecordAdapter;
import app.core.sdk.util.AppUtils;
import app.util2.SoftKeyboardWatcher;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LookApplyAllFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created in initView, so it is null until then; onNext and stateError check for that.
     */
    public LookApplyRecordAdapter adapter;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    /**
     * Set only in onAttach when the host is a LookApplyRecordAct2; otherwise it stays null and the
     * tab titles are never touched.
     */
    private LookApplyRecordAct2 hostActivity;
    private ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Holds both the page-1 and the append subscriptions so onDestroy can cancel every pending
     * request at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The pending append request, kept separately so updateViews can remove it
     * (CompositeDisposable.remove also disposes it) and a late page of an old query is not
     * appended to new results.
     */
    private Disposable loadMoreDisposable;
    public CenteredToast toast;//toast view

    /**
     * Written by both search handlers (true for a non-empty query, false for an empty one);
     * nothing in this class reads it.
     */
    private boolean searching;

    /**
     * Stays empty when there is no logged-in user or the user's token is empty, and is then sent
     * as is.
     */
    public String token = "";

    // 时间范围参数，默认"0"
    public String timeRange = "0";

    public void resetState() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_look_apply_all;
    }

    @Override
    public void injectDependencies() {
    }


    @Override
    public void initData() {
        initView();
    }

    /**
     * Calls super.initData() itself, because initData is overridden to delegate here. The argument
     * and the token are read before the list is built, and the adapter is set before updateViews,
     * because the request needs those values and onNext fills the adapter.
     */
    public void initView() {
        super.initData();
        toast = new CenteredToast(context);
        if (getArguments() != null) {
            // Keeps the default "0" when the argument is absent.
            timeRange = getArguments().getString("timeRange", timeRange);
        }

        token = "";
        if (App.getAppComponent().getPreferencesHelper().getLoginUser() != null) {
            if (!TextUtils.isEmpty(App.getAppComponent().getPreferencesHelper().getLoginUser().token)) {
                token = App.getAppComponent().getPreferencesHelper().getLoginUser().token;
            }
        }
        //list view
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));
        adapter = new LookApplyRecordAdapter();
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        //load
        updateViews(false);
        etSearch.setOnKeyListener(((v, keyCode, event) -> onSearchKey(v, keyCode, event)));
        // -1 means no keyboard show has been seen yet, so a hide event before any show does not
        // trigger a search.
        keyboardState = -1;
        // A shown-then-hidden keyboard while the search field has focus acts like pressing Enter.
        // For example, show sets the state to 1, and the next hide sets it to 0 and runs the
        // query; a second hide with no show in between does nothing.
        SoftKeyboardWatcher.watchKeyboard(activity, new SoftKeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChanged(boolean isShown, int keyboardHeight) {
                if (etSearch != null) {
                    if (etSearch.hasFocus()) {
                        if (isShown) {
                            keyboardState = 1;
                        } else {
                            if (keyboardState == 1) {
                                keyboardState = 0;
                                //對空內容進行處理
                                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                                    updateViews(false);
                                    searching = false;
                                    //隱藏鍵盤
                                    KeyboardUtils.hideKeyboard(etSearch);
                                    etSearch.clearFocus();
                                    // Returns early so the non-empty branch below does not run a
                                    // second query.
                                    return;
                                }
                                //點搜索按鈕的響應
                                updateViews(false);
                                searching = true;
                                //隱藏鍵盤
                                KeyboardUtils.hideKeyboard(etSearch);
                                etSearch.clearFocus();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Disposing first stops pending responses from reaching views or the adapter; the toast is
     * hidden before it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        if (toast != null) {
            if (toast.isShowing()) {
                toast.hide();
            }
            toast.destroy();
        }
        super.onDestroy();
    }

    /**
     * -1 means initial, 1 means shown, and 0 means hidden after having been shown; only the 1→0
     * transition runs a search.
     */
    private int keyboardState = -1;// 0:收起，1:彈出

    /**
     * Always restarts at page 1 with the current trimmed search text and passes isRefresh on to
     * BaseObserver. Any in-flight append is cancelled first, so its items cannot land after the
     * new first page.
     */
    @Override
    public void updateViews(boolean isRefresh) {
        if (loadMoreDisposable != null) {
            disposables.remove(loadMoreDisposable);
            loadMoreDisposable = null;
        }
        // Resetting pageIndex makes the next load-more request page 2.
        pageIndex = 1;
        disposables.add(App.getAppComponent().getHttpHelper().getHousingWithSeeRecordList(token, timeRange, etSearch.getText().toString().trim(), pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HousingWithSeeRecordList>(this, isRefresh) {
                    @Override
                    public void onNext(HousingWithSeeRecordList lookHistoryList) {
                        // totalPages holds the total page count and totalRecords the total record count.
                        // Both feed the load-more checks. A non-numeric value makes parseInt throw
                        // NumberFormatException.
                        totalPages = Integer.parseInt(lookHistoryList.totalPage);
                        // totalRecords is compared against the adapter's item count in
                        // onLoadMoreRequested.
                        totalRecords = Integer.parseInt(lookHistoryList.totalRecord);
                        // Tabs 0 to 3 get the all, today, week and month counts. A null count, the
                        // literal text "null" or "0" gives the bare label; 1000 or more gives
                        // "(999+)"; anything else is shown as is. For example, "1500" yields
                        // "全部(999+)" and "42" yields "全部(42)".
                        if (hostActivity != null) {
                            String allCount = lookHistoryList.allCount;
                            if (allCount == null || allCount.equals("null") || lookHistoryList.allCount.equals("0")) {
                                hostActivity.getSegTab().getTitleView(0).setText("全部");
                            } else {
                                if (Integer.parseInt(lookHistoryList.allCount) >= 1000) {
                                    hostActivity.getSegTab().getTitleView(0).setText("全部(999+)");
                                } else {
                                    hostActivity.getSegTab().getTitleView(0).setText("全部(" + lookHistoryList.allCount + ")");
                                }
                            }
                            String todayCount = lookHistoryList.todayCount;
                            if (todayCount == null || todayCount.equals("null") || lookHistoryList.todayCount.equals("0")) {
                                hostActivity.getSegTab().getTitleView(1).setText("今日");
                            } else {
                                if (Integer.parseInt(lookHistoryList.todayCount) >= 1000) {
                                    hostActivity.getSegTab().getTitleView(1).setText("今日(999+)");
                                } else {
                                    hostActivity.getSegTab().getTitleView(1).setText("今日(" + lookHistoryList.todayCount + ")");
                                }
                            }
                            String weekCount = lookHistoryList.weekCount;
                            if (weekCount == null || weekCount.equals("null") || lookHistoryList.weekCount.equals("0")) {
                                hostActivity.getSegTab().getTitleView(2).setText("本周");
                            } else {
                                if (Integer.parseInt(lookHistoryList.weekCount) >= 1000) {
                                    hostActivity.getSegTab().getTitleView(2).setText("本周(999+)");
                                } else {
                                    hostActivity.getSegTab().getTitleView(2).setText("本周(" + lookHistoryList.weekCount + ")");
                                }
                            }
                            String monthCount = lookHistoryList.monthCount;
                            if (monthCount == null || monthCount.equals("null") || lookHistoryList.monthCount.equals("0")) {
                                hostActivity.getSegTab().getTitleView(3).setText("本月");
                            } else {
                                if (Integer.parseInt(lookHistoryList.monthCount) >= 1000) {
                                    hostActivity.getSegTab().getTitleView(3).setText("本月(999+)");
                                } else {
                                    hostActivity.getSegTab().getTitleView(3).setText("本月(" + lookHistoryList.monthCount + ")");
                                }
                            }
                        }
                        // showRecords replaces the adapter data and re-registers the click
                        // listener.
                        applyRecords(LookApplyAllFrag.this, lookHistoryList.items);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                })
        );
    }

    /**
     * For example, with pageSize 10, totalPages 3 and totalRecords 25: after page 1 there are 10
     * items, so pageIndex becomes 2 and a fetch runs. After page 2 there are 20 items, so
     * pageIndex becomes 3. After page 3 there are 25 items, and 25 >= 25 calls loadMoreEnd(). A
     * first page shorter than pageSize ends at once with loadMoreEnd(true).
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                loadHousingRecords();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LookApplyRecordAct2) {
            hostActivity = (LookApplyRecordAct2) activity;
        }
    }

    /**
     * Appends the current pageIndex page. It leaves the tab counts and the totalPages/totalRecords
     * totals unchanged.
     */
    private void loadHousingRecords() {
        // Stored in loadMoreDisposable so that a new search in updateViews can cancel it; this
        // observer is built without the isRefresh flag.
        disposables.add(loadMoreDisposable =
                App.getAppComponent().getHttpHelper().getHousingWithSeeRecordList(token, timeRange, etSearch.getText().toString().trim(), pageIndex, pageSize)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<HousingWithSeeRecordList>(this) {

                            @Override
                            public void onNext(HousingWithSeeRecordList lookHistoryList) {
                                // loadMoreComplete after appending lets the adapter request the
                                // next page.
                                adapter.addData(lookHistoryList.items);
                                adapter.loadMoreComplete();
                            }

                        })
        );
    }

    /**
     * 展示带看申请记录
     */
    private void showRecords(List<HousingWithSeeRecordList.ItemsBean> records) {
        // The listener is re-registered on every first-page load. position is looked up in the
        // records list passed to this call.
        adapter.setNewData(records);
        adapter.setOnItemClickListener(new LookApplyRecordAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                //復制聯系電話到粘貼板
                ClipboardManager clipboard =
                        (ClipboardManager) getFragContext(LookApplyAllFrag.this).getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the row's contactPhone as plain text, with an empty label.
                ClipData clip = ClipData.newPlainText("", records.get(position).contactPhone);
                clipboard.setPrimaryClip(clip);
                toast.showMessage("复制成功", true);
                // The toast hides itself after 2000 ms.
                toast.hideDelayed(2000);
            }
        });
        // Shows the empty-state text whenever AppUtils.isNotEmpty reports false for the new list.
        if (!AppUtils.isNotEmpty(records)) {
            showEmptyMessage(adapter, "暂无带看申请记录");
        }
    }

    /**
     * Marks the load-more footer as failed in addition to the base error state; the null check
     * covers errors arriving before initView created the adapter.
     */
    @Override
    public void stateError() {
        super.stateError();
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    public static LookApplyRecordAct2 getHostActivity(LookApplyAllFrag lookApplyAllFrag) {
        return lookApplyAllFrag.hostActivity;
    }

    /**
     * Accepts a raw List and passes it unchecked to showRecords.
     */
    public static void applyRecords(LookApplyAllFrag lookApplyAllFrag, List records) {
        lookApplyAllFrag.showRecords(records);
    }

    public static int getKeyboardState(LookApplyAllFrag lookApplyAllFrag) {
        return lookApplyAllFrag.keyboardState;
    }

    public static int setKeyboardState(LookApplyAllFrag lookApplyAllFrag, int keyboardState) {
        return lookApplyAllFrag.keyboardState = keyboardState;
    }

    public static boolean setSearching(LookApplyAllFrag lookApplyAllFrag, boolean searching) {
        return lookApplyAllFrag.searching = searching;
    }

    public static Context getFragContext(LookApplyAllFrag lookApplyAllFrag) {
        return lookApplyAllFrag.context;
    }

    /**
     * 鍵盤搜索按鈕的響應
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            //對空內容進行處理
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                updateViews(false);
                searching = false;
                //隱藏鍵盤
                KeyboardUtils.hideKeyboard(etSearch);
                etSearch.clearFocus();
                return true;
            }
            //點搜索按鈕的響應
            updateViews(false);
            searching = true;
            //隱藏鍵盤
            KeyboardUtils.hideKeyboard(etSearch);
            etSearch.clearFocus();
            return true;
        }
        return false;
    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(etSearch);
    }
}
