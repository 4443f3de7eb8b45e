/*
 * Builds a search title bar with a search box, back button, commission toggle and five filter tabs
 * that share one ScreenPopmianji dropdown. setDatas filters label groups by login state and user
 * type and passes them to the popup. Tab clicks clear unconfirmed ticks, then open, switch or
 * close the popup and recolor the headers. Confirm and reset clicks in the popup group every
 * checked item per label into searchConditions and send SearchCondition3 entries to the
 * OnCommitListener. showCommittedConditions paints the headers from searchConditions after callers
 * restore default colors, and setDatas must run before any tab click because tab clicks read
 * screenList.
 */
package com.zennevan.dsgroupandroid.widget;

import androidx.annotation.Nullable;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.model.SearchCondition;
import com.zennevan.dsgroupandroid.model.SearchCondition2;
import com.zennevan.dsgroupandroid.model.SearchCondition3;

import app.base.RxBus;
import app.image.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索输入框视图
 */

public class SearchLayout extends RelativeLayout {
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_commission)
    public ImageView ivCommission;
    @BindView(R.id.ll_commission)
    public LinearLayout llCommission;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    /**
     * Each filter tab is a header TextView plus an arrow ImageView. qy is tab index 0, mj is 1, jg
     * is 2, jb is 3 and more is 4. These are the indices onClick passes to setTabIndex and that
     * showCommittedConditions compares with getTabIndex.
     */
    @BindView(R.id.img_qy)
    public ImageView imgQy;
    @BindView(R.id.ll_screenqy)
    public LinearLayout llScreenqy;
    @BindView(R.id.img_mj)
    public ImageView imgMj;
    @BindView(R.id.ll_screenmj)
    public LinearLayout llScreenmj;
    @BindView(R.id.img_jg)
    public ImageView imgJg;
    @BindView(R.id.ll_screenjg)
    public LinearLayout llScreenjg;
    @BindView(R.id.img_jb)
    public ImageView imgJb;
    @BindView(R.id.ll_screenjb)
    public LinearLayout llScreenjb;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.ll_screenmore)
    public LinearLayout llScreenmore;
    @BindView(R.id.ll_location)
    public LinearLayout llLocation;
    @BindView(R.id.text_qy)
    public TextView textQy;
    @BindView(R.id.text_mj)
    public TextView textMj;
    @BindView(R.id.text_jg)
    public TextView textJg;
    @BindView(R.id.text_jb)
    public TextView textJb;
    @BindView(R.id.text_more)
    public TextView textMore;
    @BindView(R.id.tv_screen)
    public TextView tvScreen;
    @BindView(R.id.iv_screen)
    public ImageView ivScreen;
    /**
     * The ll_screen case in onClick treats this layout as closed whenever it is not VISIBLE, and
     * then dismisses the popup instead of showing it.
     */
    @BindView(R.id.ll_screen)
    public LinearLayout llScreen;
    /**
     * This is the anchor passed to every showAsDropDown call in onClick.
     */
    @BindView(R.id.toolbar)
    public LinearLayout toolbar;
    /**
     * A single popup instance serves all five tabs. getTabIndex() gives the index of the tab it
     * is showing, and -1 means none.
     */
    private ScreenPopmianji screenPop;
    private Context mContext;
    /**
     * It defaults to true. The sl_show_commission attribute read in init can override it, and
     * setShowCommission applies it to llCommission.
     */
    private boolean isShowCommission = true;
    /**
     * It defaults to false unless sl_is_back is set, and setBack shows or hides rlBack from it.
     */
    private boolean isBack;
    /**
     * It stays null when sl_hint is absent, in which case setHintText leaves etSearch's hint
     * unchanged.
     */
    private String hintText;
    /**
     * The popup's reset branch clears this list.
     */
    public List<String> searchConditionsid = new ArrayList<>();
    /**
     * It starts as "0" and then holds the value last passed to setDatas, which also forwards it to
     * the popup.
     */
    public String intoType = "0";
    /**
     * These are the last committed conditions, one entry per distinct label, with Detail and
     * DisplayNamex joined by commas. showCommittedConditions reads them to paint the tabs.
     */
    public List<SearchCondition> searchConditions = new ArrayList<>();
    /**
     * It is null until setDatas assigns it. uncheckUnconfirmed iterates it and onClick reads
     * entries by position, so a tab click before setDatas throws NullPointerException.
     */
    public List<Screen> screenList;

    private int mBgColor;  // 视图的背景颜色
    /**
     * It is invoked after the commission toggle has flipped the session flag and posted the
     * session on RxBus.
     */
    private OnShowOrHideListener showOrHideListener;
    /**
     * Both popup branches run their commit logic only when this is set. Without it, a confirm
     * click changes nothing, and a reset click leaves searchConditions as it was before repainting
     * from it.
     */
    private OnCommitListener comitListener;
    private OnCommitListener2 comitListener2;

    /**
     * Instances created in code pass null attrs, so init falls back to every attribute default.
     */
    public SearchLayout(Context context) {
        this(context, null);
    }

    /**
     * screenPop is created before init because init registers the item and touch listeners on it.
     */
    public SearchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        screenPop = new ScreenPopmianji(mContext);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // With null attrs the TypedArray holds no values, and each get call returns its supplied
        // default. That gives a white background, a null hint, and the current isBack and
        // isShowCommission values.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.SearchLayout);
        try {
            mBgColor = ta.getColor(R.styleable.SearchLayout_sl_bg_color, Color.WHITE);
            hintText = ta.getString(R.styleable.SearchLayout_sl_hint);
            isBack = ta.getBoolean(R.styleable.SearchLayout_sl_is_back, isBack);
            isShowCommission = ta.getBoolean(R.styleable.SearchLayout_sl_show_commission, isShowCommission);
        } finally {
            // Recycling in finally hands the TypedArray back even if one of the reads throws.
            ta.recycle();
        }

        // Inflation must come before ButterKnife.bind, which looks up the @BindView ids in the
        // inflated children. setBack, setHintText and setShowCommission below then touch those
        // bound views.
        View.inflate(mContext, R.layout.search_title_view, this);
        ButterKnife.bind(this);

        this.setBackgroundColor(mBgColor);
        setBack(isBack);
        setHintText(hintText);
        setShowCommission(isShowCommission);
        // The popup reports position 0 as reset and any other position as confirm. When a commit
        // listener is set, both rebuild the committed conditions from the adapter's check flags.
        screenPop.setOnItemClickListener(new ScreenPopmianji.OnViewClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    // resetSelection runs on the adapter for the tab the popup is showing before
                    // anything is collected, so the collection below sees only the ticks left
                    // after it.
                    screenPop.getScreenAdapter().resetSelection(screenPop.getTabIndex());
                    searchConditionsid.clear();
                    // Unlike confirm, reset has no per-tab check. Anything still checked in any
                    // group, on any tab, is committed again.
                    if (comitListener != null) {
                        List<Screen> screens = screenPop.getScreenAdapter().getScreens();
                        List<SearchCondition> checkedConditions = new ArrayList<>();
                        List<String> checkedLabelIds = new ArrayList<>();
                        // Every item in every group is visited. Checked ones get isSure so
                        // uncheckUnconfirmed keeps them on the next tab open, and unchecked ones
                        // lose isSure.
                        for (Screen screen : screens) {
                            for (Screen.DetailListBean item : screen.DetailList) {
                                SearchCondition checkedCondition = new SearchCondition();
                                if (item.isCheck) {
                                    item.isSure = true;
                                    checkedCondition.LabelId = screen.LabelId;
                                    checkedCondition.Detail = item.LabelDetailId + "";
                                    checkedCondition.DisplayNamex = item.DisplayName;
                                    checkedLabelIds.add(screen.LabelId);
                                    checkedConditions.add(checkedCondition);
                                } else {
                                    item.isSure = false;
                                }
                            }
                        }
                        // A fresh list replaces searchConditions rather than clearing the old one.
                        // Since the field is public, a holder of the previous list keeps the old
                        // contents.
                        searchConditions = new ArrayList<>();


                        List<SearchCondition2> conditions2 = new ArrayList<>();
                        List<String> distinctLabelIds = new ArrayList<>();
                        // checkedLabelIds holds one entry per ticked item, so the same label
                        // repeats. distinctLabelIds removes the duplicates and keeps first-seen
                        // order. Example: ticks (9, 101, "A"), (9, 102, "B"), (10, 7, "C") give
                        // searchConditions [{9, "101,102", "A,B"}, {10, "7", "C"}] and two
                        // SearchCondition3 entries.
                        for (String labelId : checkedLabelIds) {

                            if (!distinctLabelIds.contains(labelId)) {//去除重复的标签
                                distinctLabelIds.add(labelId);
                                SearchCondition condition = new SearchCondition();
                                SearchCondition2 condition2 = new SearchCondition2();

                                String details = "";
                                String displayNames = "";
                                // This inner scan runs once per distinct label over all checked
                                // conditions. It joins the Detail and DisplayNamex of each match
                                // with commas, in checked order.
                                for (SearchCondition searchCondition : checkedConditions) {
                                    if (labelId.equals(searchCondition.LabelId)) {
                                        // details starts empty, so the first match is assigned
                                        // directly and later matches are appended after a comma.
                                        // displayNames is built the same way.
                                        if (details == null || details.equals("")) {
                                            details = searchCondition.Detail;
                                        } else {
                                            if (!details.equals("")) {
                                                details = details + "," + searchCondition.Detail;
                                            }
                                        }
                                        if (displayNames == null || displayNames.equals("")) {
                                            displayNames = searchCondition.DisplayNamex;
                                        } else {
                                            if (!displayNames.equals("")) {
                                                displayNames = displayNames + "," + searchCondition.DisplayNamex;
                                            }
                                        }
                                    }
                                }
                                // The SearchCondition, with display names, feeds
                                // showCommittedConditions. The SearchCondition2 copy carries only
                                // LabelId and Detail toward the committed list.
                                condition.LabelId = labelId;
                                condition.Detail = details;
                                condition.DisplayNamex = displayNames;
                                searchConditions.add(condition);

                                condition2.LabelId = labelId;
                                condition2.Detail = details;
                                conditions2.add(condition2);
                            }

                        }

                        // SearchCondition3 is the form sent to the listener, with LabelId as an
                        // int. conditions3 keeps the same order and has one entry per distinct
                        // label.
                        List<SearchCondition3> conditions3 = new ArrayList<>();
                        for (SearchCondition2 searchCondition : conditions2) {
                            SearchCondition3 condition3 = new SearchCondition3();
                            // Integer.parseInt throws NumberFormatException if a LabelId is not a
                            // decimal integer, which ends the handler before onCommit and before
                            // the popup is dismissed.
                            condition3.LabelId = Integer.parseInt(searchCondition.LabelId);
                            condition3.Detail = searchCondition.Detail;
                            conditions3.add(condition3);
                        }
                        // The listener is called before the popup is dismissed and before any
                        // header is repainted.
                        comitListener.onCommit(conditions3);
                    }
                    // Dismissing before showCommittedConditions makes isShowing() false there, so
                    // filtered tabs get the xiangxia2 arrow rather than xiangshang.
                    // setTabIndex(-1) lets the next tab click reopen the popup.
                    screenPop.dismiss();
                    screenPop.setPosition("");
                    screenPop.setTabIndex(-1);
                    // All five header pairs get the default color #18181A and the xiangxia arrow,
                    // which undoes the highlight set when the tab was opened.
                    textQy.setTextColor(Color.parseColor("#18181A"));
                    imgQy.setImageResource(R.mipmap.xiangxia);
                    textMj.setTextColor(Color.parseColor("#18181A"));
                    imgMj.setImageResource(R.mipmap.xiangxia);
                    textJg.setTextColor(Color.parseColor("#18181A"));
                    imgJg.setImageResource(R.mipmap.xiangxia);
                    textJb.setTextColor(Color.parseColor("#18181A"));
                    imgJb.setImageResource(R.mipmap.xiangxia);
                    textMore.setTextColor(Color.parseColor("#18181A"));
                    imgMore.setImageResource(R.mipmap.xiangxia);
                    // All headers go back to their default labels first. showCommittedConditions
                    // then overwrites only the tabs that still have a condition.
                    textQy.setText("区域");
                    textMj.setText("面积");
                    textJg.setText("价格");
                    textJb.setText("交标");
                    textMore.setText("更多");
                    showCommittedConditions();
                } else {
                    // This is the confirm path. With no commit listener the whole click is
                    // ignored, and the popup stays open with its ticks.
                    if (comitListener != null) {
                        //确认当前条件的筛选
                        List<Screen> screens = screenPop.getScreenAdapter().getScreens();
                        List<SearchCondition> checkedConditions = new ArrayList<>();
                        List<String> checkedLabelIds = new ArrayList<>();
                        // This is the same collection as the reset path: every checked item in
                        // every group gets isSure and is recorded, and unchecked ones lose isSure.
                        for (Screen screen : screens) {
                            for (Screen.DetailListBean item : screen.DetailList) {
                                SearchCondition checkedCondition = new SearchCondition();
                                if (item.isCheck) {
                                    item.isSure = true;
                                    checkedCondition.LabelId = screen.LabelId;
                                    checkedCondition.Detail = item.LabelDetailId + "";
                                    checkedCondition.DisplayNamex = item.DisplayName;
                                    checkedLabelIds.add(screen.LabelId);
                                    checkedConditions.add(checkedCondition);
                                } else {
                                    item.isSure = false;
                                }
                            }
                        }

                        // Confirm requires at least one checked item from the label group of the
                        // tab being confirmed. Example: on tabIndex 2 with only label "9" checked,
                        // missingTabName becomes "价格" and the toast reads "请选择筛选价格". The method
                        // then returns with the popup still open and searchConditions untouched.
                        String missingTabName = "";
                        // When tabIndex is -1, no branch matches and nothing is required, so an
                        // empty selection can be confirmed.
                        if (screenPop.getTabIndex() == 0) {
                            if (checkedLabelIds.contains("9") || checkedLabelIds.contains("16") || checkedLabelIds.contains("44")) {

                            } else {
                                missingTabName = "区域";
                            }
                        } else if (screenPop.getTabIndex() == 1) {
                            if (checkedLabelIds.contains("10") || checkedLabelIds.contains("17") || checkedLabelIds.contains("45")) {

                            } else {
                                missingTabName = "面积";
                            }
                        } else if (screenPop.getTabIndex() == 2) {
                            if (checkedLabelIds.contains("12") || checkedLabelIds.contains("18") || checkedLabelIds.contains("46")) {

                            } else {
                                missingTabName = "价格";
                            }
                        } else if (screenPop.getTabIndex() == 3) {
                            if (checkedLabelIds.contains("13") || checkedLabelIds.contains("20") || checkedLabelIds.contains("47")) {

                            } else {
                                missingTabName = "交付标准";
                            }
                        } else if (screenPop.getTabIndex() == 4) {
                            // The "more" tab accepts any of seven label ids, which is the union of
                            // the groups that showCommittedConditions paints onto textMore.
                            if (checkedLabelIds.contains("14") || checkedLabelIds.contains("22") || checkedLabelIds.contains("15") || checkedLabelIds.contains("19") || checkedLabelIds.contains("21") || checkedLabelIds.contains("49") || checkedLabelIds.contains("48")) {

                            } else {
                                missingTabName = "更多条件";
                            }
                        }

                        // An empty name means the check passed.
                        if (missingTabName.equals("")) {

                        } else {
                            ToastUtils.showShortToast("请选择筛选" + missingTabName);
                            return;
                        }

                        // Headers go back to default colors, arrows and labels only after
                        // validation passes, so a rejected confirm leaves the tab highlight as it
                        // was.
                        textQy.setTextColor(Color.parseColor("#18181A"));
                        imgQy.setImageResource(R.mipmap.xiangxia);
                        textMj.setTextColor(Color.parseColor("#18181A"));
                        imgMj.setImageResource(R.mipmap.xiangxia);
                        textJg.setTextColor(Color.parseColor("#18181A"));
                        imgJg.setImageResource(R.mipmap.xiangxia);
                        textJb.setTextColor(Color.parseColor("#18181A"));
                        imgJb.setImageResource(R.mipmap.xiangxia);
                        textMore.setTextColor(Color.parseColor("#18181A"));
                        imgMore.setImageResource(R.mipmap.xiangxia);
                        textQy.setText("区域");
                        textMj.setText("面积");
                        textJg.setText("价格");
                        textJb.setText("交标");
                        textMore.setText("更多");
                        // From here on the steps match the reset path. Checked items are grouped
                        // per distinct label into searchConditions and conditions2, then converted
                        // to SearchCondition3.
                        searchConditions = new ArrayList<>();

                        List<SearchCondition2> conditions2 = new ArrayList<>();
                        List<String> distinctLabelIds = new ArrayList<>();
                        for (String labelId : checkedLabelIds) {

                            if (!distinctLabelIds.contains(labelId)) {
                                distinctLabelIds.add(labelId);
                                SearchCondition condition = new SearchCondition();
                                SearchCondition2 condition2 = new SearchCondition2();

                                String details = "";
                                String displayNames = "";
                                for (SearchCondition searchCondition : checkedConditions) {
                                    if (labelId.equals(searchCondition.LabelId)) {
                                        if (details == null || details.equals("")) {
                                            details = searchCondition.Detail;
                                        } else {
                                            if (!details.equals("")) {
                                                details = details + "," + searchCondition.Detail;
                                            }
                                        }
                                        if (displayNames == null || displayNames.equals("")) {
                                            displayNames = searchCondition.DisplayNamex;
                                        } else {
                                            if (!displayNames.equals("")) {
                                                displayNames = displayNames + "," + searchCondition.DisplayNamex;
                                            }
                                        }
                                    }
                                }
                                condition.LabelId = labelId;
                                condition.Detail = details;
                                condition.DisplayNamex = displayNames;
                                searchConditions.add(condition);

                                condition2.LabelId = labelId;
                                condition2.Detail = details;
                                conditions2.add(condition2);
                            }

                        }

                        List<SearchCondition3> conditions3 = new ArrayList<>();
                        for (SearchCondition2 searchCondition : conditions2) {
                            SearchCondition3 condition3 = new SearchCondition3();
                            // This is the same parse as on the reset path. A non-numeric LabelId
                            // throws here, before onCommit runs and before the popup is dismissed.
                            condition3.LabelId = Integer.parseInt(searchCondition.LabelId);
                            condition3.Detail = searchCondition.Detail;
                            conditions3.add(condition3);
                        }
                        comitListener.onCommit(conditions3);


                        // The popup is dismissed before showCommittedConditions, so repainted tabs
                        // show the xiangxia2 arrow. tabIndex is reset afterwards, which is safe
                        // because every branch of showCommittedConditions checks isShowing() first.
                        screenPop.dismiss();
                        showCommittedConditions();
                        screenPop.setPosition("");
                        screenPop.setTabIndex(-1);
                    }
                }
            }
        });
        // Sets the commission icon from the session flag once the views are bound. Callers can run
        // refreshStatus again when the flag changes elsewhere.
        refreshStatus();

        // This listener restores tab state and repaints, but it commits nothing. Ticks made
        // without confirming keep isCheck until uncheckUnconfirmed clears them on the next open.
        screenPop.setOnTouchListener(new ScreenPopmianji.OnTouchListener() {
            @Override
            public void onTouchClick() {
                screenPop.setPosition("");
                screenPop.setTabIndex(-1);
                textQy.setTextColor(Color.parseColor("#18181A"));
                imgQy.setImageResource(R.mipmap.xiangxia);
                textMj.setTextColor(Color.parseColor("#18181A"));
                imgMj.setImageResource(R.mipmap.xiangxia);
                textJg.setTextColor(Color.parseColor("#18181A"));
                imgJg.setImageResource(R.mipmap.xiangxia);
                textJb.setTextColor(Color.parseColor("#18181A"));
                imgJb.setImageResource(R.mipmap.xiangxia);
                textMore.setTextColor(Color.parseColor("#18181A"));
                imgMore.setImageResource(R.mipmap.xiangxia);
                showCommittedConditions();
            }
        });

        // Only user types 1 and 4 see the commission icon, and setDatas uses the same two types to
        // decide whether the label "21" group stays. This visibility is separate from
        // llCommission, which setShowCommission controls.
        if (App.getAppComponent().getSession().getUserType() == 1 || App.getAppComponent().getSession().getUserType() == 4) {
            ivCommission.setVisibility(VISIBLE);
        } else {
            ivCommission.setVisibility(GONE);
        }
    }

    /**
     * Paints only the headers whose label group has an entry in searchConditions, and other
     * headers keep whatever the caller set. A null or empty list changes nothing. A painted header
     * turns #1C5FFF and shows "多选" when the entry's Detail holds a comma, otherwise its
     * DisplayNamex. Its arrow is xiangshang only while the popup is showing on that header's tab,
     * and xiangxia2 otherwise.
     */
    public void showCommittedConditions() {
        if (searchConditions != null) {
            if (searchConditions.size() != 0) {
                // These flags track which kinds of "more" groups are present: isiscDetail for 14
                // and 22, isiscDetailzt for 15, 19, 48 and 49, and isiscDetailgj for 21. Several
                // groups write textMore, so without the flags the last entry in list order would
                // simply win.
                boolean isiscDetail = false;
                boolean isiscDetailzt = false;
                boolean isiscDetailgj = false;
                for (SearchCondition searchCondition : searchConditions) {
                    // Each label id falls in at most one of the group tests below, so an entry
                    // paints exactly one header or none. Example: {9, "101,102", "A,B"} makes
                    // textQy read "多选", while {9, "101", "A"} makes it read "A".
                    if (searchCondition.LabelId.equals("9") || searchCondition.LabelId.equals("16") || searchCondition.LabelId.equals("44")) {
                        textQy.setTextColor(Color.parseColor("#1C5FFF"));
                        if (screenPop.isShowing()) {
                            if (screenPop.getTabIndex() == 0) {
                                imgQy.setImageResource(R.mipmap.xiangshang);
                            } else {
                                imgQy.setImageResource(R.mipmap.xiangxia2);
                            }
                        } else {
                            imgQy.setImageResource(R.mipmap.xiangxia2);
                        }
                        if (searchCondition.Detail.indexOf(",") != -1) {
                            textQy.setText("多选");
                        } else {
                            textQy.setText(searchCondition.DisplayNamex);
                        }
                    }

                    if (searchCondition.LabelId.equals("10") || searchCondition.LabelId.equals("17") || searchCondition.LabelId.equals("45")) {
                        textMj.setTextColor(Color.parseColor("#1C5FFF"));
                        if (screenPop.isShowing()) {
                            if (screenPop.getTabIndex() == 1) {
                                imgMj.setImageResource(R.mipmap.xiangshang);
                            } else {
                                imgMj.setImageResource(R.mipmap.xiangxia2);
                            }
                        } else {
                            imgMj.setImageResource(R.mipmap.xiangxia2);
                        }
                        if (searchCondition.Detail.indexOf(",") != -1) {
                            textMj.setText("多选");
                        } else {
                            textMj.setText(searchCondition.DisplayNamex);
                        }
                    }

                    if (searchCondition.LabelId.equals("12") || searchCondition.LabelId.equals("18") || searchCondition.LabelId.equals("46")) {
                        textJg.setTextColor(Color.parseColor("#1C5FFF"));
                        if (screenPop.isShowing()) {
                            if (screenPop.getTabIndex() == 2) {
                                imgJg.setImageResource(R.mipmap.xiangshang);
                            } else {
                                imgJg.setImageResource(R.mipmap.xiangxia2);
                            }
                        } else {
                            imgJg.setImageResource(R.mipmap.xiangxia2);
                        }
                        if (searchCondition.Detail.indexOf(",") != -1) {
                            textJg.setText("多选");
                        } else {
                            textJg.setText(searchCondition.DisplayNamex);
                        }
                    }

                    if (searchCondition.LabelId.equals("13") || searchCondition.LabelId.equals("20") || searchCondition.LabelId.equals("47")) {
                        textJb.setTextColor(Color.parseColor("#1C5FFF"));
                        if (screenPop.isShowing()) {
                            if (screenPop.getTabIndex() == 3) {
                                imgJb.setImageResource(R.mipmap.xiangshang);
                            } else {
                                imgJb.setImageResource(R.mipmap.xiangxia2);
                            }
                        } else {
                            imgJb.setImageResource(R.mipmap.xiangxia2);
                        }
                        if (searchCondition.Detail.indexOf(",") != -1) {
                            textJb.setText("多选");
                        } else {
                            textJb.setText(searchCondition.DisplayNamex);
                        }
                    }

                    if (searchCondition.LabelId.equals("14") || searchCondition.LabelId.equals("22")) {
                        textMore.setTextColor(Color.parseColor("#1C5FFF"));
                        if (screenPop.isShowing()) {
                            if (screenPop.getTabIndex() == 4) {
                                imgMore.setImageResource(R.mipmap.xiangshang);
                            } else {
                                imgMore.setImageResource(R.mipmap.xiangxia2);
                            }
                        } else {
                            imgMore.setImageResource(R.mipmap.xiangxia2);
                        }
                        if (searchCondition.Detail.indexOf(",") != -1) {
                            textMore.setText("多选");
                        } else {
                            textMore.setText(searchCondition.DisplayNamex);
                        }
                        isiscDetail = true;
                    }

                    // This group sets xiangxia2 first and switches to xiangshang only when the
                    // popup is showing on tab 4. That gives the same arrow as the if/else form
                    // used by the other groups.
                    if (searchCondition.LabelId.equals("15") || searchCondition.LabelId.equals("19")) {
                        textMore.setTextColor(Color.parseColor("#1C5FFF"));
                        imgMore.setImageResource(R.mipmap.xiangxia2);
                        if (screenPop.isShowing()) {
                            if (screenPop.getTabIndex() == 4) {
                                imgMore.setImageResource(R.mipmap.xiangshang);
                            }
                        }
                        if (searchCondition.Detail.indexOf(",") != -1) {
                            textMore.setText("多选");
                        } else {
                            textMore.setText(searchCondition.DisplayNamex);
                        }
                        isiscDetailzt = true;
                    }

                    // 48 and 49 share isiscDetailzt with 15 and 19. A single-detail entry from
                    // each of these two groups therefore does not force "多选", and textMore shows
                    // whichever entry comes later in searchConditions.
                    if (searchCondition.LabelId.equals("48") || searchCondition.LabelId.equals("49")) {
                        textMore.setTextColor(Color.parseColor("#1C5FFF"));
                        imgMore.setImageResource(R.mipmap.xiangxia2);
                        if (screenPop.isShowing()) {
                            if (screenPop.getTabIndex() == 4) {
                                imgMore.setImageResource(R.mipmap.xiangshang);
                            }
                        }
                        if (searchCondition.Detail.indexOf(",") != -1) {
                            textMore.setText("多选");
                        } else {
                            textMore.setText(searchCondition.DisplayNamex);
                        }
                        isiscDetailzt = true;
                    }

                    // Label "21" is the group setDatas keeps only for logged-in user types 1 and
                    // 4, so for other users no "21" group is handed to the popup.
                    if (searchCondition.LabelId.equals("21")) {
                        textMore.setTextColor(Color.parseColor("#1C5FFF"));
                        if (screenPop.isShowing()) {
                            if (screenPop.getTabIndex() == 4) {
                                imgMore.setImageResource(R.mipmap.xiangshang);
                            } else {
                                imgMore.setImageResource(R.mipmap.xiangxia2);
                            }
                        } else {
                            imgMore.setImageResource(R.mipmap.xiangxia2);
                        }
                        if (searchCondition.Detail.indexOf(",") != -1) {
                            textMore.setText("多选");
                        } else {
                            textMore.setText(searchCondition.DisplayNamex);
                        }
                        isiscDetailgj = true;
                    }
                }
                // Any two different kinds among the three flags force "多选" after the loop,
                // overriding the single DisplayNamex the last entry wrote. Example: entries 14
                // with "A" and 21 with "B" set isiscDetail and isiscDetailgj, so textMore reads
                // "多选" instead of "B".
                if (isiscDetail && isiscDetailzt) {
                    textMore.setText("多选");
                }
                if (isiscDetail && isiscDetailgj) {
                    textMore.setText("多选");
                }
                if (isiscDetailzt && isiscDetailgj) {
                    textMore.setText("多选");
                }

            }
        }
    }

    /**
     * Returns the bound search box, which is non-null once init has run.
     */
    public EditText getEtSearch() {
        return etSearch;
    }

    /**
     * Reads the session's commission flag each time and shows open_commission or close_commission
     * to match it. It does not change the flag.
     */
    public void refreshStatus() {
        if (App.getAppComponent().getSession().isCommissionOn()) {
            ivCommission.setImageResource(R.mipmap.open_commission);
        } else {
            ivCommission.setImageResource(R.mipmap.close_commission);
        }
    }

    /**
     * Stores the flag and sets rlBack to VISIBLE or GONE, so a hidden back button takes no space.
     */
    public void setBack(boolean back) {
        isBack = back;
        if (isBack) {
            rlBack.setVisibility(View.VISIBLE);
        } else {
            rlBack.setVisibility(View.GONE);
        }
    }

    /**
     * This replaces the click listener ButterKnife installed on rlBack for onClick, which has no
     * rl_back case anyway. The supplied listener is then the only click handling the back area
     * gets.
     */
    public void setBackOnClickListener(OnClickListener onClickListener) {
        rlBack.setOnClickListener(onClickListener);
    }

    /**
     * Null or empty text is ignored. The hint can't be cleared through this method, and hintText
     * keeps its previous value.
     */
    public void setHintText(String text) {
        if (!TextUtils.isEmpty(text)) {
            hintText = text;
            etSearch.setHint(hintText);
        }
    }

    /**
     * This controls only llCommission's visibility. ivCommission's own visibility is set
     * separately in init from the user type.
     */
    public void setShowCommission(boolean showCommission) {
        isShowCommission = showCommission;
        if (isShowCommission) {
            llCommission.setVisibility(View.VISIBLE);
        } else {
            llCommission.setVisibility(View.GONE);
        }
    }

    public void setShowOrHideListener(OnShowOrHideListener showOrHideListener) {
        this.showOrHideListener = showOrHideListener;
    }

    public void setComitListener(OnCommitListener comitListener) {
        this.comitListener = comitListener;
    }

    public void setComitListener2(OnCommitListener2 comitListener2) {
        this.comitListener2 = comitListener2;
    }

    /**
     * Filters the groups, stores them in screenList and forwards them with intoType to the popup.
     * Without a user token, every group with LabelId "21" is dropped; with a token, that group is
     * kept only for user types 1 and 4. Dropping a group shifts later groups down one position,
     * which changes what onClick reads at screenList indices 0 to 4.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public void setDatas(List<Screen> list, String intoType) {
        this.intoType = intoType;
        List<Screen> screens = new ArrayList<>();
        // The ternary turns missing user info or an empty token into "", so equals("") serves as
        // the not-logged-in test.
        if ((App.getAppComponent().getSession().getUserInfo() == null || TextUtils.isEmpty(App.getAppComponent().getSession().getUserInfo().token) ? "" : App.getAppComponent().getSession().getUserInfo().token).equals("")) {
            for (Screen screen : list) {
                if (!screen.LabelId.equals("21")) {
                    screens.add(screen);
                }
            }
            screenList = screens;
        } else {
            int userType = App.getAppComponent().getSession().getUserType();
            if (userType == 1 || userType == 4) {
                // For user types 1 and 4 the caller's list is stored as it is, so later changes to
                // that list show through screenList. The other paths store a new filtered list.
                screenList = list;
            } else {
                for (Screen screen : list) {
                    if (!screen.LabelId.equals("21")) {
                        screens.add(screen);
                    }
                }
                screenList = screens;
            }
        }
        // The popup receives the same filtered list that onClick indexes by position.
        screenPop.setDatas(screenList, intoType);
    }

    /**
     * A tab click has three outcomes. If the popup is closed and tabIndex is not this tab, it opens
     * on this tab. If the popup is open on another tab, it switches without reopening. Otherwise it
     * closes and tabIndex goes back to -1.
     */
    @OnClick({R.id.ll_screenmj, R.id.ll_screenjb, R.id.ll_screenqy, R.id.ll_screenjg, R.id.ll_screen, R.id.ll_location, R.id.ll_screenmore, R.id.ll_commission, R.id.rl_back})
    public void onClick(View v) {
        switch (v.getId()) {
            // The icon is set to the opposite of the current flag before the flag is flipped, so
            // the icon shows the new state. The session is then posted on RxBus, and
            // showOrHideListener runs last.
            case R.id.ll_commission:
                if (App.getAppComponent().getSession().isCommissionOn()) {
                    ivCommission.setImageResource(R.mipmap.close_commission);
                } else {
                    ivCommission.setImageResource(R.mipmap.open_commission);
                }

                App.getAppComponent().getSession().setCommissionOn(!App.getAppComponent().getSession().isCommissionOn());
                RxBus.getInstance().post(App.getAppComponent().getSession());
                if (showOrHideListener != null) {
                    showOrHideListener.onShowOrHide();
                }
                break;
            // This only shows a toast, and tvCity is not changed.
            case R.id.ll_location:
                ToastUtils.showShortToast("暂未开放其他城市,敬请期待!");
                break;
            case R.id.ll_screenqy:
                // The tabIndex check in the first branch matters. If the popup was closed
                // without resetting tabIndex to this tab's index, the click falls to the close
                // branch instead of reopening.
                if (!screenPop.isShowing() && screenPop.getTabIndex() != 0) {
                    // uncheckUnconfirmed runs before the popup shows, so ticks left from an
                    // earlier unconfirmed visit are cleared and only isSure items stay checked.
                    uncheckUnconfirmed();
                    // The opening order is: show below toolbar, set tabIndex 0, then notifyList
                    // with the LabelName of screenList's first group.
                    screenPop.showAsDropDown(toolbar);
                    screenPop.setTabIndex(0);
                    screenPop.notifyList(screenList.get(0).LabelName);
                    // Only this tab gets #1C5FFF and xiangshang, and the other four go back to
                    // default. showCommittedConditions after the branch then repaints committed
                    // tabs, so a committed tab that is not active shows #1C5FFF with xiangxia2.
                    textQy.setTextColor(Color.parseColor("#1C5FFF"));
                    imgQy.setImageResource(R.mipmap.xiangshang);
                    textMj.setTextColor(Color.parseColor("#18181A"));
                    imgMj.setImageResource(R.mipmap.xiangxia);
                    textJg.setTextColor(Color.parseColor("#18181A"));
                    imgJg.setImageResource(R.mipmap.xiangxia);
                    textJb.setTextColor(Color.parseColor("#18181A"));
                    imgJb.setImageResource(R.mipmap.xiangxia);
                    textMore.setTextColor(Color.parseColor("#18181A"));
                    imgMore.setImageResource(R.mipmap.xiangxia);
                } else if (screenPop.isShowing() && screenPop.getTabIndex() != 0) {
                    uncheckUnconfirmed();
                    screenPop.setTabIndex(0);
                    screenPop.notifyList(screenList.get(0).LabelName);
                    textQy.setTextColor(Color.parseColor("#1C5FFF"));
                    imgQy.setImageResource(R.mipmap.xiangshang);
                    textMj.setTextColor(Color.parseColor("#18181A"));
                    imgMj.setImageResource(R.mipmap.xiangxia);
                    textJg.setTextColor(Color.parseColor("#18181A"));
                    imgJg.setImageResource(R.mipmap.xiangxia);
                    textJb.setTextColor(Color.parseColor("#18181A"));
                    imgJb.setImageResource(R.mipmap.xiangxia);
                    textMore.setTextColor(Color.parseColor("#18181A"));
                    imgMore.setImageResource(R.mipmap.xiangxia);
                } else {
                    screenPop.dismiss();
                    screenPop.setPosition("");
                    screenPop.setTabIndex(-1);
                    textQy.setTextColor(Color.parseColor("#18181A"));
                    imgQy.setImageResource(R.mipmap.xiangxia);
                    textMj.setTextColor(Color.parseColor("#18181A"));
                    imgMj.setImageResource(R.mipmap.xiangxia);
                    textJg.setTextColor(Color.parseColor("#18181A"));
                    imgJg.setImageResource(R.mipmap.xiangxia);
                    textJb.setTextColor(Color.parseColor("#18181A"));
                    imgJb.setImageResource(R.mipmap.xiangxia);
                    textMore.setTextColor(Color.parseColor("#18181A"));
                    imgMore.setImageResource(R.mipmap.xiangxia);
                }
                // This runs after all three branches. Header texts are not reset here, so the
                // labels from the last commit stay and committed tabs get their color and arrow
                // back.
                showCommittedConditions();
                break;
            case R.id.ll_screenmj:
                // Same three-way logic as the 区域 tab, with tabIndex 1 and screenList entry 1.
                if (!screenPop.isShowing() && screenPop.getTabIndex() != 1) {
                    uncheckUnconfirmed();
                    screenPop.showAsDropDown(toolbar);
                    screenPop.setTabIndex(1);
                    screenPop.notifyList(screenList.get(1).LabelName);
                    textQy.setTextColor(Color.parseColor("#18181A"));
                    imgQy.setImageResource(R.mipmap.xiangxia);
                    textMj.setTextColor(Color.parseColor("#1C5FFF"));
                    imgMj.setImageResource(R.mipmap.xiangshang);
                    textJg.setTextColor(Color.parseColor("#18181A"));
                    imgJg.setImageResource(R.mipmap.xiangxia);
                    textJb.setTextColor(Color.parseColor("#18181A"));
                    imgJb.setImageResource(R.mipmap.xiangxia);
                    textMore.setTextColor(Color.parseColor("#18181A"));
                    imgMore.setImageResource(R.mipmap.xiangxia);
                } else if (screenPop.isShowing() && screenPop.getTabIndex() != 1) {
                    uncheckUnconfirmed();
                    screenPop.setTabIndex(1);
                    screenPop.notifyList(screenList.get(1).LabelName);
                    textQy.setTextColor(Color.parseColor("#18181A"));
                    imgQy.setImageResource(R.mipmap.xiangxia);
                    textMj.setTextColor(Color.parseColor("#1C5FFF"));
                    imgMj.setImageResource(R.mipmap.xiangshang);
                    textJg.setTextColor(Color.parseColor("#18181A"));
                    imgJg.setImageResource(R.mipmap.xiangxia);
                    textJb.setTextColor(Color.parseColor("#18181A"));
                    imgJb.setImageResource(R.mipmap.xiangxia);
                    textMore.setTextColor(Color.parseColor("#18181A"));
                    imgMore.setImageResource(R.mipmap.xiangxia);
                } else {
                    screenPop.dismiss();
                    screenPop.setPosition("");
                    screenPop.setTabIndex(-1);
                    textQy.setTextColor(Color.parseColor("#18181A"));
                    imgQy.setImageResource(R.mipmap.xiangxia);
                    textMj.setTextColor(Color.parseColor("#18181A"));
                    imgMj.setImageResource(R.mipmap.xiangxia);
                    textJg.setTextColor(Color.parseColor("#18181A"));
                    imgJg.setImageResource(R.mipmap.xiangxia);
                    textJb.setTextColor(Color.parseColor("#18181A"));
                    imgJb.setImageResource(R.mipmap.xiangxia);
                    textMore.setTextColor(Color.parseColor("#18181A"));
                    imgMore.setImageResource(R.mipmap.xiangxia);
                }
                showCommittedConditions();
                break;
            case R.id.ll_screenjg:
                // Same three-way logic, with tabIndex 2 and screenList entry 2.
                if (!screenPop.isShowing() && screenPop.getTabIndex() != 2) {
                    uncheckUnconfirmed();
                    screenPop.showAsDropDown(toolbar);
                    screenPop.setTabIndex(2);
                    screenPop.notifyList(screenList.get(2).LabelName);
                    textQy.setTextColor(Color.parseColor("#18181A"));
                    imgQy.setImageResource(R.mipmap.xiangxia);
                    textMj.setTextColor(Color.parseColor("#18181A"));
                    imgMj.setImageResource(R.mipmap.xiangxia);
                    textJg.setTextColor(Color.parseColor("#1C5FFF"));
                    imgJg.setImageResource(R.mipmap.xiangshang);
                    textJb.setTextColor(Color.parseColor("#18181A"));
                    imgJb.setImageResource(R.mipmap.xiangxia);
                    textMore.setTextColor(Color.parseColor("#18181A"));
                    imgMore.setImageResource(R.mipmap.xiangxia);
                } else if (screenPop.isShowing() && screenPop.getTabIndex() != 2) {
                    uncheckUnconfirmed();
                    screenPop.setTabIndex(2);
                    screenPop.notifyList(screenList.get(2).LabelName);
                    textQy.setTextColor(Color.parseColor("#18181A"));
                    imgQy.setImageResource(R.mipmap.xiangxia);
                    textMj.setTextColor(Color.parseColor("#18181A"));
                    imgMj.setImageResource(R.mipmap.xiangxia);
                    textJg.setTextColor(Color.parseColor("#1C5FFF"));
                    imgJg.setImageResource(R.mipmap.xiangshang);
                    textJb.setTextColor(Color.parseColor("#18181A"));
                    imgJb.setImageResource(R.mipmap.xiangxia);
                    textMore.setTextColor(Color.parseColor("#18181A"));
                    imgMore.setImageResource(R.mipmap.xiangxia);
                } else {
                    screenPop.dismiss();
                    screenPop.setPosition("");
                    screenPop.setTabIndex(-1);
                    textQy.setTextColor(Color.parseColor("#18181A"));
                    imgQy.setImageResource(R.mipmap.xiangxia);
                    textMj.setTextColor(Color.parseColor("#18181A"));
                    imgMj.setImageResource(R.mipmap.xiangxia);
                    textJg.setTextColor(Color.parseColor("#18181A"));
                    imgJg.setImageResource(R.mipmap.xiangxia);
                    textJb.setTextColor(Color.parseColor("#18181A"));
                    imgJb.setImageResource(R.mipmap.xiangxia);
                    textMore.setTextColor(Color.parseColor("#18181A"));
                    imgMore.setImageResource(R.mipmap.xiangxia);
                }
                showCommittedConditions();
                break;
            case R.id.ll_screenjb:
                // Same three-way logic, with tabIndex 3.
                if (!screenPop.isShowing() && screenPop.getTabIndex() != 3) {
                    uncheckUnconfirmed();
                    screenPop.showAsDropDown(toolbar);
                    screenPop.setTabIndex(3);
                    // The "交标" tab, which is tabIndex 3, loads the group at index 4 of screenList, not
                    // index 3. screenList therefore needs at least five groups.
                    screenPop.notifyList(screenList.get(4).LabelName);
                    textQy.setTextColor(Color.parseColor("#18181A"));
                    imgQy.setImageResource(R.mipmap.xiangxia);
                    textMj.setTextColor(Color.parseColor("#18181A"));
                    imgMj.setImageResource(R.mipmap.xiangxia);
                    textJg.setTextColor(Color.parseColor("#18181A"));
                    imgJg.setImageResource(R.mipmap.xiangxia);
                    textJb.setTextColor(Color.parseColor("#1C5FFF"));
                    imgJb.setImageResource(R.mipmap.xiangshang);
                    textMore.setTextColor(Color.parseColor("#18181A"));
                    imgMore.setImageResource(R.mipmap.xiangxia);
                } else if (screenPop.isShowing() && screenPop.getTabIndex() != 3) {
                    uncheckUnconfirmed();
                    screenPop.setTabIndex(3);
                    screenPop.notifyList(screenList.get(4).LabelName);
                    textQy.setTextColor(Color.parseColor("#18181A"));
                    imgQy.setImageResource(R.mipmap.xiangxia);
                    textMj.setTextColor(Color.parseColor("#18181A"));
                    imgMj.setImageResource(R.mipmap.xiangxia);
                    textJg.setTextColor(Color.parseColor("#18181A"));
                    imgJg.setImageResource(R.mipmap.xiangxia);
                    textJb.setTextColor(Color.parseColor("#1C5FFF"));
                    imgJb.setImageResource(R.mipmap.xiangshang);
                    textMore.setTextColor(Color.parseColor("#18181A"));
                    imgMore.setImageResource(R.mipmap.xiangxia);
                } else {
                    screenPop.dismiss();
                    screenPop.setPosition("");
                    screenPop.setTabIndex(-1);
                    textQy.setTextColor(Color.parseColor("#18181A"));
                    imgQy.setImageResource(R.mipmap.xiangxia);
                    textMj.setTextColor(Color.parseColor("#18181A"));
                    imgMj.setImageResource(R.mipmap.xiangxia);
                    textJg.setTextColor(Color.parseColor("#18181A"));
                    imgJg.setImageResource(R.mipmap.xiangxia);
                    textJb.setTextColor(Color.parseColor("#18181A"));
                    imgJb.setImageResource(R.mipmap.xiangxia);
                    textMore.setTextColor(Color.parseColor("#18181A"));
                    imgMore.setImageResource(R.mipmap.xiangxia);
                }
                showCommittedConditions();
                break;
            case R.id.ll_screenmore:
                // Same three-way logic, with tabIndex 4. The list is loaded with notifyList("x")
                // rather than a group name from screenList.
                if (!screenPop.isShowing() && screenPop.getTabIndex() != 4) {
                    uncheckUnconfirmed();
                    screenPop.showAsDropDown(toolbar);
                    screenPop.setTabIndex(4);
                    screenPop.notifyList("x");
                    textQy.setTextColor(Color.parseColor("#18181A"));
                    imgQy.setImageResource(R.mipmap.xiangxia);
                    textMj.setTextColor(Color.parseColor("#18181A"));
                    imgMj.setImageResource(R.mipmap.xiangxia);
                    textJg.setTextColor(Color.parseColor("#18181A"));
                    imgJg.setImageResource(R.mipmap.xiangxia);
                    textJb.setTextColor(Color.parseColor("#18181A"));
                    imgJb.setImageResource(R.mipmap.xiangxia);
                    textMore.setTextColor(Color.parseColor("#1C5FFF"));
                    imgMore.setImageResource(R.mipmap.xiangshang);
                } else if (screenPop.isShowing() && screenPop.getTabIndex() != 4) {
                    uncheckUnconfirmed();
                    screenPop.setTabIndex(4);
                    screenPop.notifyList("x");
                    textQy.setTextColor(Color.parseColor("#18181A"));
                    imgQy.setImageResource(R.mipmap.xiangxia);
                    textMj.setTextColor(Color.parseColor("#18181A"));
                    imgMj.setImageResource(R.mipmap.xiangxia);
                    textJg.setTextColor(Color.parseColor("#18181A"));
                    imgJg.setImageResource(R.mipmap.xiangxia);
                    textJb.setTextColor(Color.parseColor("#18181A"));
                    imgJb.setImageResource(R.mipmap.xiangxia);
                    textMore.setTextColor(Color.parseColor("#1C5FFF"));
                    imgMore.setImageResource(R.mipmap.xiangshang);
                } else {
                    screenPop.dismiss();
                    screenPop.setPosition("");
                    screenPop.setTabIndex(-1);
                    textQy.setTextColor(Color.parseColor("#18181A"));
                    imgQy.setImageResource(R.mipmap.xiangxia);
                    textMj.setTextColor(Color.parseColor("#18181A"));
                    imgMj.setImageResource(R.mipmap.xiangxia);
                    textJg.setTextColor(Color.parseColor("#18181A"));
                    imgJg.setImageResource(R.mipmap.xiangxia);
                    textJb.setTextColor(Color.parseColor("#18181A"));
                    imgJb.setImageResource(R.mipmap.xiangxia);
                    textMore.setTextColor(Color.parseColor("#18181A"));
                    imgMore.setImageResource(R.mipmap.xiangxia);
                }
                showCommittedConditions();

                break;
            case R.id.ll_screen:
                // This toggle only shows or dismisses the popup. It leaves tabIndex and the tab texts
                // unchanged, and it never calls showCommittedConditions.
                if (screenPop.isShowing() || llScreen.getVisibility() != View.VISIBLE) {
                    // The dismiss path restores default colors and arrows but does not repaint
                    // committed tabs. Filtered headers stay at the default color until the next
                    // call to showCommittedConditions.
                    screenPop.dismiss();
                    textQy.setTextColor(Color.parseColor("#18181A"));
                    imgQy.setImageResource(R.mipmap.xiangxia);
                    textMj.setTextColor(Color.parseColor("#18181A"));
                    imgMj.setImageResource(R.mipmap.xiangxia);
                    textJg.setTextColor(Color.parseColor("#18181A"));
                    imgJg.setImageResource(R.mipmap.xiangxia);
                    textJb.setTextColor(Color.parseColor("#18181A"));
                    imgJb.setImageResource(R.mipmap.xiangxia);
                    textMore.setTextColor(Color.parseColor("#18181A"));
                    imgMore.setImageResource(R.mipmap.xiangxia);
                } else {
                    // The popup shows again with whatever tabIndex remained, and without
                    // uncheckUnconfirmed, so unconfirmed ticks from the last visit are still
                    // checked.
                    screenPop.showAsDropDown(toolbar);
                }
                break;
        }
    }

    /**
     * Unchecks every item not marked isSure in every group of screenList, while confirmed items
     * keep their ticks. The popup's confirm and reset handlers set isSure, so this undoes ticks
     * made since the last commit. screenList must already be set by setDatas.
     */
    public void uncheckUnconfirmed() {
        for (Screen screen : screenList) {
            for (Screen.DetailListBean item : screen.DetailList) {
                if (!item.isSure) {
                    item.isCheck = false;
                }
            }
        }
    }

    /**
     * Fired after each commission toggle in onClick.
     */
    public interface OnShowOrHideListener {
        void onShowOrHide();
    }

    /**
     * Receives one SearchCondition3 per distinct checked label, in the order the labels were first
     * found, with Detail holding comma-joined detail ids. If registered, it is called on every
     * confirm that passes validation and on every reset.
     */
    public interface OnCommitListener {
        void onCommit(List<SearchCondition3> conditions);
    }

    public interface OnCommitListener2 {
        void onCommit2();
    }
}
