/*
 * Hosts three brochure list pages in a ViewPager kept in step with a CommonTabLayout, plus an edit
 * mode in which brochures are picked and then either opened in a group-management screen or moved
 * into a group. The fragments report their current selection over RxBus as an ArrayList, which
 * replaces the local brochures list that feeds the bottom bar count and the selected-items popup.
 * AddBookBody events close the add popup, and EditGroupBody events reset the edit UI. Edit state
 * is spread over ivEdit's selected flag, tabMode and groupId, and toggleEditMode runs on every
 * page change to leave edit mode or, after setStatus, to enter it. All subscriptions live in one
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Brochure;
import com.zennevan.dsgroupandroid.model.FuncEntity;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.model.body.AddBookBody;
import com.zennevan.dsgroupandroid.model.body.EditGroupBody;
import com.zennevan.dsgroupandroid.ui.fragment.AllFloorBookFrag;
import com.zennevan.dsgroupandroid.ui.fragment.MyBooKGroupFrag;
import com.zennevan.dsgroupandroid.ui.fragment.MyFloorBookFrag;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;

import app.base.RxBus;
import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.image.KeyboardUtils;
import app.image.LogUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.adapter.AgentFunctionAdapter3;
import app.adapter.SelectedBookAdapter;
import app.adapter.TabFragmentAdapter;
import app.adapter.holder.ImageTextViewHolder;
import app.util2.TextViewUtils;
import app.core.sdk.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 微楼书
 */
public class TinyFloorBookAct extends BaseActivity {
    @BindView(R.id.tv_selected)
    public TextView tvSelected;
    @BindView(R.id.tv_manager)
    public TextView tvManager;
    @BindView(R.id.iv_edit)
    public ImageView ivEdit;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;

    public MyFloorBookFrag myFloorBookFrag;
    public AllFloorBookFrag allFloorBookFrag;
    public MyBooKGroupFrag myBookGroupFrag;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    /**
     * Header of the selected-items popup; it is rewritten each time the popup opens and after each
     * removal, so it always shows the list's current size.
     */
    private TextView countText;//已选微楼书弹框 数量
    private PopupWindow selectedPopup, addPopup;//弹框
    private SelectedBookAdapter selectedAdapter;//已选微楼书适配器
    /**
     * Order matches tabNames, so list index, pager page and tab index are the same number (0, 1,
     * 2) that the click and toggle code compares against.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    //微楼书标题item
    private static final String[] tabNames = {"我的微楼书", "所有微楼书", "我的分组"};
    private final String[] functionTitles = {"区域微楼书",
            "新盘微楼书", "特价微楼书",
            "单个楼盘微楼书", "个性化微楼书"};
    private final int[] functionIcons = {R.mipmap.province_book,
            R.mipmap.new_build_book, R.mipmap.price_book,
            R.mipmap.build_book, R.mipmap.especially_book};
    public List<FuncEntity> functionEntities = new ArrayList<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    private List<Brochure> brochures = new ArrayList<>();
    /**
     * Values 0 to 2 record the page on which edit mode was entered, so toggleEditMode can switch
     * off that fragment after the page has already changed; 3 is set only by setStatus and means
     * "enter edit mode on the next page change".
     */
    private int tabMode = -1;//0:我的微楼书，1:所有微楼书，2:我的分组
    /**
     * When non-empty, the manage button moves the selection into this group instead of opening the
     * manager screen; it is cleared to null on leaving edit mode and after a move, and
     * TextUtils.isEmpty treats both null and "" as no group.
     */
    public String groupId = "";//我的微楼书移动分组所用GroupId

    @Override
    public int getLayoutId() {
        return R.layout.act_tiny_floor_book;
    }

    @Override
    public void initData() {
        toolBar.setTitle("");
        // The popups are built once here, before the tabs and pager, and are then only shown and
        // dismissed.
        initAddPopup();
        initSelectedPopup();
        for (String tabName : tabNames)
            tabEntities.add(new TabEntity(tabName));
        initViewPager();
        initTabs();

        // Each ArrayList event is the full current selection and replaces brochures wholesale; for
        // example three items give the label "已选(3)" and zero gives the bare label. tvSelected is
        // null-checked because the view binding's unbind sets it to null.
        disposables.add(RxBus.getInstance().toObservable(ArrayList.class)
                .compose(RxUtils.ioToMainSingleTransformer())
                .subscribe(new Consumer<ArrayList>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void accept(ArrayList selectedBrochures) throws Exception {
                        if (selectedBrochures.size() == 0) {
                            if (tvSelected != null)
                                tvSelected.setText("已选");
                        } else {
                            if (tvSelected != null)
                                tvSelected.setText("已选(" + selectedBrochures.size() + ")");
                        }
                        brochures.clear();
                        brochures.addAll(selectedBrochures);
                    }
                }));

        //收到AddBookBody，隐藏新建弹框
        disposables.add(RxBus.getInstance().toObservable(AddBookBody.class)
                .compose(RxUtils.ioToMainSingleTransformer())
                .subscribe(new Consumer<AddBookBody>() {
                    @Override
                    public void accept(AddBookBody addBookBody) throws Exception {
                        if (addPopup != null && addPopup.isShowing())
                            addPopup.dismiss();
                    }
                }));

        //编辑分组
        disposables.add(RxBus.getInstance().toObservable(EditGroupBody.class)
                .compose(RxUtils.ioToMainSingleTransformer())
                .subscribe(new Consumer<EditGroupBody>() {
                    @Override
                    public void accept(EditGroupBody group) throws Exception {
                        if (tvSelected != null && llBottom != null) {
                            tvSelected.setText("已选");
                            llBottom.setVisibility(View.GONE);
                            ivEdit.setImageResource(R.mipmap.edit_book);
                            ivEdit.setSelected(false);
                        }
                        if (selectedAdapter != null) {
                            selectedAdapter.getData().clear();
                            selectedAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops RxBus and network callbacks from touching views once the
        // activity is going away.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * One handler for five views; the cases are chosen by view id.
     */
    @OnClick({R.id.iv_right, R.id.tv_selected, R.id.iv_edit, R.id.rl_back, R.id.tv_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                KeyboardUtils.hideKeyboard(toolBar);
                onBackPressedSupport();
                break;
            case R.id.iv_right:
                // Toggles the add popup. Opening swaps the icon to the close image, drops the
                // popup below viewLine and slides its content down.
                if (addPopup != null && addPopup.isShowing()) {
                    addPopup.dismiss();
                } else if (addPopup != null && !addPopup.isShowing()) {
                    ivRight.setImageResource(R.mipmap.close_book);
                    addPopup.showAsDropDown(viewLine);
                    findView(addPopup.getContentView(), R.id.rl_parent).startAnimation(AppUtils.createSlideDownAnimation());
                }
                break;
            case R.id.tv_selected: // 已选
                // When the popup is closed, it is refilled with the current brochures and the item
                // click listener is re-registered before being shown above the bottom bar;
                // otherwise the click dismisses the popup.
                if (selectedPopup != null && !selectedPopup.isShowing()) {
                    //底部整体显示
                    TextViewUtils.setText(countText, "已选微楼书(" + brochures.size() + ")");
                    selectedAdapter.setNewData(brochures);
                    selectedAdapter.setOnItemChildClickListener(
                            (adapter, itemView, position) -> onSelectedItemClick(adapter, itemView, position));
                    AppUtils.showPopupAbove(selectedPopup, llBottom, 0, 0);
                } else {
                    selectedPopup.dismiss();
                }
                break;
            case R.id.iv_edit: //编辑
                // Leaving edit mode drops any pending target group. Entering it shows the bottom
                // bar only on pages 0 and 1; on the group page only the fragment changes.
                if (ivEdit.isSelected()) {
                    groupId = null;
                    ivEdit.setImageResource(R.mipmap.edit_book);
                    llBottom.setVisibility(View.GONE);
                } else {
                    ivEdit.setImageResource(R.mipmap.editting_book);
                    if (comTab.getCurrentTab() == 0 || comTab.getCurrentTab() == 1) {
                        llBottom.setVisibility(View.VISIBLE);
                    }
                }
                // The flag is flipped after the icon is set, so the setEditMode calls below
                // receive the new state. tabMode records the page so a later page change can undo
                // the right fragment.
                ivEdit.setSelected(!ivEdit.isSelected());
                tabMode = comTab.getCurrentTab();
                if (comTab.getCurrentTab() == 0) //我的微楼书
                    myFloorBookFrag.setEditMode(ivEdit.isSelected());
                else if (comTab.getCurrentTab() == 1) //所有微楼书
                    allFloorBookFrag.setEditMode(ivEdit.isSelected());
                else //我的分组
                    myBookGroupFrag.setEditMode(ivEdit.isSelected());
                break;
            case R.id.tv_manager: //管理
                // The empty check guarantees at least one trailing comma for the substring below
                // to drop. For example, ids 5 and 9 build "5,9," and are trimmed to "5,9". Without
                // the check, an empty builder would give substring(0, -1).
                if (brochures.size() == 0) {
                    ToastUtils.showShortToast("请选择微楼书");
                    return;
                }
                StringBuilder ids = new StringBuilder();
                for (Brochure brochure : brochures) {
                    ids.append(brochure.RentBrochureId).append(",");
                }

                // With no target group, the ids go to the manager screen; with one (set by
                // setStatus), they are moved straight into that group.
                if (TextUtils.isEmpty(groupId)) {
                    //跳转到管理页
                    BookGroupManagerAct.startLunch(mContext, ids.substring(0, ids.length() - 1));
                } else {
                    //移动分组
                    moveBrochuresToGroup(ids.substring(0, ids.length() - 1));
                }
                break;
        }
    }

    /**
     * Arms a pending edit for a group: tabMode 3 and the group id are stored, then the pager jumps
     * without animation. The resulting onPageSelected calls toggleEditMode, which sees tabMode 3
     * and turns edit mode on for that page, unless edit mode is already on.
     */
    public void setStatus(int position, String groupId) {
        tabMode = 3;
        this.groupId = groupId;
        vp.setCurrentItem(position, false);
    }

    /**
     * 移动选中微楼书到新的分组
     */
    private void moveBrochuresToGroup(String brochureIds) {
        // Move = 1 together with the comma-joined Ids and the target Id form the request; groupId
        // must be non-empty here, as checked by the caller.
        EditGroupBody body = new EditGroupBody();
        body.Ids = brochureIds;
        body.Id = groupId;
        body.Move = 1;
        disposables.add(App.getAppComponent().apiHelper().editGroup(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        RxBus.getInstance().post(body);
                        groupId = null;
                        vp.setCurrentItem(2, false);//切换到分组界面
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException ex = (ApiException) e;
                            showErrorMsg(ex.getCode(), ex.message);
                            LogUtils.logError(ex, ex.message);
                        }
                    }
                })
        );
    }

    /**
     * 已选item的点击监听
     */
    private void onSelectedItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.logDebug(selectedAdapter.getData().toString() + "======");
        // Tells the current tab's fragment to deselect the item by RentBrochureId; on the group
        // tab no fragment is told. The item is then removed from the popup list and both counts
        // are refreshed from the list's new size, e.g. 3 becomes 2.
        if (comTab.getCurrentTab() == 0 && selectedAdapter.getItem(position) != null) {
            myFloorBookFrag.unselectBrochure(selectedAdapter.getItem(position).RentBrochureId);
        } else if (comTab.getCurrentTab() == 1 && selectedAdapter.getItem(position) != null) {
            allFloorBookFrag.unselectBrochure(selectedAdapter.getItem(position).RentBrochureId);
        }
        selectedAdapter.getData().remove(position);
        selectedAdapter.notifyDataSetChanged();
        TextViewUtils.setText(countText, "已选微楼书(" + selectedAdapter.getData().size() + ")");
        TextViewUtils.setText(tvSelected, "已选(" + selectedAdapter.getData().size() + ")");
    }

    /**
     * 新建微楼书弹框
     */
    private void initAddPopup() {
        // Builds the grid once, three per row, pairing functionTitles[i] with functionIcons[i];
        // the loop indexes icons by the title count, so the two arrays must stay the same length.
        if (addPopup == null) {
            View view = View.inflate(mContext, R.layout.pop_add_book, null);
            RecyclerView rv = findView(view, R.id.view_main);
            AppUtils.setupGrid(rv, 3);
            for (int i = 0; i < functionTitles.length; i++) {
                FuncEntity entity = new FuncEntity();
                entity.icon = functionIcons[i];
                entity.name = functionTitles[i];
                functionEntities.add(entity);
            }
            BaseQuickAdapter<FuncEntity, ImageTextViewHolder> functionAdapter = new AgentFunctionAdapter3();
            rv.setAdapter(functionAdapter);
            functionAdapter.setNewData(functionEntities);
            addPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addPopup.setTouchable(true);
            // The background drawable, together with outside-touchable and focusable, lets a tap
            // outside or the back key dismiss the popup; each dismissal path ends in the listener
            // below.
            addPopup.setOutsideTouchable(true);
            addPopup.setFocusable(true);
            addPopup.setBackgroundDrawable(new BitmapDrawable());
            addPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivRight.setImageResource(R.mipmap.new_book);
                    View v = findView(addPopup.getContentView(), R.id.rl_parent);
                    v.startAnimation(AppUtils.createSlideUpAnimation());
                }
            });
        }
    }

    /**
     * 已选微楼书弹框
     */
    private void initSelectedPopup() {
        // Configured like the add popup; countText and selectedAdapter are captured here for use
        // when the popup is opened and when items are removed.
        if (selectedPopup == null) {
            View view = View.inflate(mContext, R.layout.pop_seleted_book, null);
            countText = findView(view, R.id.tv_count);
            RecyclerView rv = findView(view, R.id.rv_book);
            rv.setLayoutManager(new FullyLinearLayoutManager(mContext));
            selectedAdapter = new SelectedBookAdapter();
            rv.setAdapter(selectedAdapter);
            selectedPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            selectedPopup.setTouchable(true);
            selectedPopup.setOutsideTouchable(true);
            selectedPopup.setFocusable(true);
            selectedPopup.setBackgroundDrawable(new BitmapDrawable());
        }

    }

    /**
     * 初始化水平导航
     */
    private void initTabs() {
        comTab.setTabData(tabEntities);
        comTab.setCurrentTab(0);
        // Selecting a tab moves the pager, whose onPageSelected then calls toggleEditMode.
        // Reselecting the current tab changes no page, so it calls toggleEditMode directly.
        comTab.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                toggleEditMode(position);
            }

            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }
        });
    }

    /**
     * 微楼书切换时，根据数据情况改变是否可以编辑
     */
    private void toggleEditMode(int position) {
        // Runs on every page change and tab reselect. If edit mode is on, it is turned off, the
        // selection is emptied, and the fragment recorded in tabMode (the page where editing
        // began, not the new position) gets setEditMode(false). For example, editing on page 0 and
        // then swiping to page 1 turns off page 0's fragment, and tabMode stays 0.
        if (ivEdit.isSelected()) {
            //处于编辑状态时，切换后退出编辑
            groupId = null;
            ivEdit.setImageResource(R.mipmap.edit_book);
            llBottom.setVisibility(View.GONE);
            brochures.clear();
            tvSelected.setText("已选");
            ivEdit.setSelected(!ivEdit.isSelected());
            if (tabMode == 0)
                myFloorBookFrag.setEditMode(ivEdit.isSelected());
            else if (tabMode == 1)
                allFloorBookFrag.setEditMode(ivEdit.isSelected());
            else
                myBookGroupFrag.setEditMode(ivEdit.isSelected());
        } else if (tabMode == 3) {
            //经setStatus设置后，进入编辑状态
            ivEdit.setImageResource(R.mipmap.editting_book);
            llBottom.setVisibility(View.VISIBLE);
            brochures.clear();
            tvSelected.setText("已选");
            ivEdit.setSelected(!ivEdit.isSelected());
            tabMode = position;
            if (tabMode == 0) //我的微楼书
                myFloorBookFrag.setEditMode(ivEdit.isSelected());
            else if (tabMode == 1) //所有微楼书
                allFloorBookFrag.setEditMode(ivEdit.isSelected());
            else //我的分组
                myBookGroupFrag.setEditMode(ivEdit.isSelected());
        }
    }

    /**
     * 初始化Vp
     */
    private void initViewPager() {
        // Fragments are created here and kept as fields, because the edit and selection code calls
        // them directly.
        myFloorBookFrag = new MyFloorBookFrag();
        allFloorBookFrag = new AllFloorBookFrag();
        myBookGroupFrag = new MyBooKGroupFrag();

        fragments.add(myFloorBookFrag);
        fragments.add(allFloorBookFrag);
        fragments.add(myBookGroupFrag);

        TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);
        // A limit of 3 keeps all three pages alive, so setEditMode and unselectBrochure calls
        // reach fragments that still exist.
        vp.setOffscreenPageLimit(3);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes; setting the tab does not fire
                // onTabSelect, so the pager is not moved back.
                comTab.setCurrentTab(position);
                toggleEditMode(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
