/*
 * Shows the signed-in user's house notes as a paged list, with keyword search, a status filter
 * popup and delete by confirmation dialog. initData wires everything: it reads the token, starts
 * loadConfigItems to fill the filter popup, and calls updateViews to load page one. Search (the
 * Enter key or dismissing the keyboard), filter confirm and filter reset all go back through
 * updateViews, which restarts paging. The adapter's load-more callback goes through
 * onLoadMoreRequested to loadNotes for later pages. keyword, chooseItems and the inherited paging
 * counters are state shared by both request methods, and each network subscription is held in
 * disposables until onDestroy.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.GetListByGeneralTable;
import com.zennevan.dsgroupandroid.model.HouseNoteList;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageHouseList;
import com.zennevan.dsgroupandroid.model.MyNoteListBean;
import com.zennevan.dsgroupandroid.model.ScreenChooseNote;
import com.zennevan.dsgroupandroid.model.body.GetListByGeneralTableBody;
import com.zennevan.dsgroupandroid.model.event.ApplyKnowEvent;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.dsgroupandroid.widget.ScreenPopNote;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.NoteListAdapter;
import app.base.RxBus;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.core.sdk.util.AppUtils;
import app.util2.SoftKeyboardWatcher;

import app.observer.BaseObserver;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 我的笔记/笔记列表
 */

public class NoteHouseListAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    public HousingWithSeeManageHouseList houseList = new HousingWithSeeManageHouseList();
    /**
     * Filter options built from the server config; the isSelect flag on each entry is what
     * updateViews and loadNotes turn into selectedIds.
     */
    public List<ScreenChooseNote> chooseItems = new ArrayList<>();
    public ArrayList<String> selectedValues = new ArrayList<>();
    public List<GetListByGeneralTable> configItems = new ArrayList<>();
    /**
     * Request body reused for the config lookup; loadConfigItems sets its table id before each
     * call is built.
     */
    public GetListByGeneralTableBody queryBody = new GetListByGeneralTableBody();
    public List<MyNoteListBean> noteList = new ArrayList<>();
    /**
     * Stays empty unless initData finds a logged-in user with a non-empty token; it is sent with
     * every note request.
     */
    public String token = "";
    /**
     * Search text sent to getHouseNotes; the search paths store null rather than an empty string
     * when the box is empty.
     */
    public String keyword = "";
    /**
     * Rebuilt from chooseItems just before each note request, so it reflects only the selections
     * at request time.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    public String time = "";
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.choose_lin)
    public LinearLayout chooseLin;
    @BindView(R.id.choose_lin2)
    public LinearLayout chooseLin2;
    @BindView(R.id.img_xiala)
    public ImageView imgXiala;
    private NoteListAdapter adapter;
    private ScreenPopNote screenPop;
    private int keyboardState = -1;//标志位，-1未知，0默认隐藏，1键盘弹出
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Starts this screen with the given value stored as the "time" extra, which initData reads
     * back.
     */
    public static void startLunch(Context context, String time) {
        Intent intent = new Intent(context, NoteHouseListAct.class);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    /**
     * 加载需要的配置项数据
     */
    private void loadConfigItems() {
        // The table id has to be on the shared body before the request below is built from it.
        queryBody.GeneralTableId = "35";

        disposables.add(App.getAppComponent().getApiService().getGeneralTableList(queryBody)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<List<GetListByGeneralTable>>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<GetListByGeneralTable>>(NoteHouseListAct.this, false) {
                    @Override
                    public void onNext(List<GetListByGeneralTable> getListByGeneralTables) {
                        // A null or empty response leaves configItems and the existing filter
                        // entries untouched.
                        if (getListByGeneralTables != null && getListByGeneralTables.size() != 0) {
                            configItems = getListByGeneralTables;
                            // Cleared first so that a repeated load does not duplicate entries in
                            // the popup.
                            chooseItems.clear();
                            for (GetListByGeneralTable item : getListByGeneralTables) {
                                ScreenChooseNote chooseItem = new ScreenChooseNote();
                                // Names not matched below keep the server's text unchanged.
                                String name = item.NAME;
//                                    筛选里的下架归为已下架，待租归为待出租，已租归为已出租
                                if (item.NAME.equals("待上架")) {
                                    name = item.NAME;
                                } else if (item.NAME.equals("下架") || item.NAME.equals("已下架")) {
                                    name = "已下架";
                                } else if (item.NAME.equals("待租") || item.NAME.equals("待出租")) {
                                    name = "待出租";
                                } else if (item.NAME.equals("已租") || item.NAME.equals("已出租")) {
                                    name = "已出租";
                                } else if (item.NAME.equals("已收定")) {
                                    name = "已收定";
                                }
                                // Only the label is normalised; the id used in filters stays the
                                // server's own Id, so two items with different ids can share a
                                // label, e.g. 待租 and 待出租 both display as 待出租.
                                chooseItem.id = item.Id;
                                chooseItem.name = name;
                                // Every rebuilt entry starts unselected, so reloading the options
                                // drops earlier choices.
                                chooseItem.isSelect = false;
                                chooseItems.add(chooseItem);
                            }
                            if (AppUtils.isNotEmpty(chooseItems)) {
                                // The popup gets the same list object that updateViews and
                                // loadNotes scan for isSelect.
                                screenPop.setDatas(chooseItems);
                            }
                        }
                    }
                }));
    }

    /**
     * 加载笔记
     */
    private void loadNotes() {
        // Serves only page 2 onward, through onLoadMoreRequested, which has already advanced
        // pageIndex before calling this.
        selectedIds.clear();
        for (ScreenChooseNote bean : chooseItems) {
            if (bean.isSelect) {
                selectedIds.add(bean.id);
            }
        }
        // Same query as updateViews, but sent with the current pageIndex and without resetting it.
        disposables.add(App.getAppComponent().getApiService().getHouseNotes(token, keyword, selectedIds, pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<HouseNoteList>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HouseNoteList>(NoteHouseListAct.this) {
                    @Override
                    public void onNext(@NonNull HouseNoteList houseDetail) {
                        // Appends to the rows already shown; totalPages and totalRecords are not
                        // updated here and keep the values from the last updateViews.
                        adapter.addData(houseDetail.items);
                        adapter.notifyDataSetChanged();
                        // Tells the adapter the page has finished so it can request the next page
                        // on a later scroll.
                        adapter.loadMoreComplete();

                    }
                }));
    }

    /**
     * Only Enter is handled; returning false for any other key lets the EditText process it
     * normally.
     */
    private boolean onSearchKey(View view, int code, KeyEvent event) {
        switch (code) {
            case KeyEvent.KEYCODE_ENTER:
                // Enter produces a down and an up event; the up is consumed without searching, so
                // one press runs one search.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // Both branches reload page one and hide the keyboard; they differ only in whether
                // keyword becomes null or the typed text.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
//                如果搜索框搜索关键字为空，则将关键字置为null
                    keyword = null;
                    updateViews(false);
                    KeyboardUtils.hideSoftKeyboard(this.etSearch);
                    // With focus cleared, a keyboard-hidden report arriving afterwards fails the
                    // hasFocus check in the watcher below and does not search a second time.
                    etSearch.clearFocus();
                    return true;
                }
                keyword = etSearch.getText().toString();
                updateViews(false);
                KeyboardUtils.hideSoftKeyboard(this.etSearch);
                etSearch.clearFocus();
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_note_house_list;
    }

    @Override
    public void initData() {
        super.initData();
        // getStringExtra returns null when the activity was started without this extra.
        time = getIntent().getStringExtra("time");
        setToolBar(toolBar, "我的笔记");
        if (App.getAppComponent().getUserManager().getUserInfo() != null && !TextUtils.isEmpty(App.getAppComponent().getUserManager().getUserInfo().token))
            token = App.getAppComponent().getUserManager().getUserInfo().token;
        //筛选
        screenPop = new ScreenPopNote(activity);
        //从服务器加载配置项
        loadConfigItems();
        // screenPop is created before loadConfigItems because that response calls
        // screenPop.setDatas; the adapter must exist before updateViews below, whose response
        // fills it.
        adapter = new NoteListAdapter();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(this.activity));
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        // Loads page one; every later search and filter change goes through this same method.
        updateViews(false);
        //关闭当前页面
        disposables.add(RxBus.getInstance().toObservable(ApplyKnowEvent.class).compose(RxUtils.<ApplyKnowEvent>ioToMainSingleTransformer()).subscribe(new Consumer<ApplyKnowEvent>() {
            @Override
            public void accept(ApplyKnowEvent applyKnowEvent) throws Exception {
                // Any ApplyKnowEvent posted on RxBus closes this screen.
                finish();
            }
        }));
        etSearch.setOnKeyListener((v, code, event) -> onSearchKey(v, code, event));
//        监听键盘的显示与隐藏
        keyboardState = -1;
        // Treats dismissing the keyboard while the box still has focus as a search. keyboardState
        // must first go to 1 on a show; a hide reported while it is still -1 does nothing, and
        // after a handled hide it is 0 until the next show.
        SoftKeyboardWatcher.watchKeyboard(activity, new SoftKeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChanged(boolean isKeyboardShow, int keyboardHeight) {
                if (etSearch.hasFocus()) {
                    if (isKeyboardShow) {
                        keyboardState = 1;
                    } else {
                        if (keyboardState == 1) {
                            keyboardState = 0;
//                           搜索框搜索关键字为空，则将关键字置为null
                            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                                keyword = null;
                                updateViews(false);
                                KeyboardUtils.hideSoftKeyboard(etSearch);
                                etSearch.clearFocus();
                                return;
                            }
                            keyword = etSearch.getText().toString();
                            updateViews(false);
                            KeyboardUtils.hideSoftKeyboard(etSearch);
                            etSearch.clearFocus();
                        }
                    }
                }
            }
        });
        // Only sets keyword to null when the text becomes empty and does not reload, so the list
        // keeps its last results until the next search or filter change; textChanges also emits
        // the current text once on subscribe.
        disposables.add(RxTextView.textChanges(etSearch).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(@NonNull CharSequence charSequence) throws Exception {
                //搜索框文字为空时关键字置为null
                if (TextUtils.isEmpty(charSequence)) {
                    keyword = null;
                }
            }
        }));
        chooseLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts as a toggle: shows the popup below chooseLin2 when it is hidden, otherwise
                // dismisses it.
                if (screenPop != null && !screenPop.isShowing()) {
                    //弹出View的下方
                    screenPop.showAsDropDown(chooseLin2);
                    // Each dismiss path in this file sets the arrow back to shouqixq2.
                    imgXiala.setImageResource(R.mipmap.shouqixq);
                } else {
                    screenPop.dismiss();
                    imgXiala.setImageResource(R.mipmap.shouqixq2);
                }
            }
        });
        //条件筛选框按钮点击事件监听
        screenPop.setOnItemClickListener(new ScreenPopNote.OnViewClickListener() {
            @Override
            public void onItemClick(int i) {
                //重置
                if ((i == 0)) {
                    // Index 0 resets the popup before reloading; any other index reloads with
                    // whatever isSelect flags the popup left on chooseItems.
                    screenPop.reset();
                    updateViews(false);
                    screenPop.dismiss();
                    imgXiala.setImageResource(R.mipmap.shouqixq2);
                } else {
                    //确定，根据选择状态筛选
                    updateViews(false);
                    screenPop.dismiss();
                    imgXiala.setImageResource(R.mipmap.shouqixq2);
                }
            }
        });
        //返回
        RxView.clicks(ivBack).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // throttleFirst drops repeated taps within two seconds, so a double tap calls
                // finish only once.
                finish();
            }
        });
        adapter.setOnItemDeleteClickListener(new NoteListAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemClick(int position) {
                // Deletion asks first; nothing changes unless the positive button is pressed.
                IosDialog dialog = new IosDialog(activity);
                dialog.builder();
                dialog.setTitle("确定删除？");
                dialog.setNegativeButton("取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                dialog.setPositiveButton("确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Removes the row at the position the adapter reported, from the
                                // adapter's own data.
                                adapter.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        });
                dialog.show();
            }
        });
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Disposing stops pending request callbacks from reaching views of a destroyed activity.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (adapter != null) {
            // Redraws the rows whenever the screen returns to the foreground; the null check
            // covers a resume before initData has created the adapter.
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with pageSize 10, totalPages 3 and totalRecords 25: at 20 rows pageIndex
        // goes from 2 to 3 and page 3 is loaded; at 25 rows the branch below ends loading. A first
        // page of only 4 rows fails the size check and goes to the else branch.
        if (pageIndex <= totalPages && adapter.getData().size() >= pageSize) {
            // totalRecords is the server's totalRecord; once that many rows are shown, nothing more is
            // requested.
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex = pageIndex + 1;
                isLoadMore = true;
                loadNotes();
            }
        } else {
            // Either pageIndex is past totalPages or fewer than a page of rows is shown;
            // loadMoreEnd(true) ends load-more and hides the end footer.
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Marks the pending load-more as failed so the footer does not stay in its loading state.
        adapter.loadMoreFail();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Restarts paging, so every search or filter change shows page one and replaces the list
        // instead of appending.
        pageIndex = 1;
        selectedIds.clear();
        for (ScreenChooseNote bean : chooseItems) {
            if (bean.isSelect) {
                selectedIds.add(bean.id);
            }
        }
        disposables.add(App.getAppComponent().getApiService().getHouseNotes(token, keyword, selectedIds, pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<HouseNoteList>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HouseNoteList>(NoteHouseListAct.this, isRefresh) {
                    @Override
                    public void onNext(@NonNull HouseNoteList houseNoteList) {
                        // These totals decide in onLoadMoreRequested when paging stops; only this
                        // method sets them.
                        totalPages = houseNoteList.totalPage;
                        totalRecords = houseNoteList.totalRecord;
                        adapter.setNewData(houseNoteList.items);
                        adapter.notifyDataSetChanged();
                        // The empty state is shown only when page one comes back with no items.
                        if (!AppUtils.isNotEmpty(houseNoteList.items))
                            stateEmpty(adapter, "更多房源，即将开放");
                    }
                }));
    }
}
