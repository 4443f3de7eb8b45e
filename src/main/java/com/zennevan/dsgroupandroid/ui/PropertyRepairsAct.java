/*
 * Hosts two tabbed pages, a repair request page and a repair record page, in a ViewPager driven by
 * a sliding tab bar. initData sets the toolbar, builds both fragments and the pager adapter, and
 * only then attaches the tab bar to the pager. noHouses replaces the tab area with a notice whose
 * link posts a BuildEvent on RxBus and closes the screen. The toolbar's right button opens a web
 * page showing repair charges.
 */
package com.zennevan.dsgroupandroid.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.event.BuildEvent;
import com.zennevan.dsgroupandroid.ui.fragment.RepairRecordFrag;
import com.zennevan.dsgroupandroid.ui.fragment.home.RepairFrag;
import com.zennevan.emtandroid.base.SimpleActivity;
import com.zennevan.emtandroid.base.WebViewActivity;
import com.flyco.tablayout.SlidingTabLayout;

import app.adapter.TabFragmentAdapter;
import app.core.sdk.util.span.ColorClickableSpan;
import app.base.RxBus;
import app.image.KeyboardUtils;
import app.common.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class PropertyRepairsAct extends SimpleActivity {
    @BindView(R.id.slid_tab)
    public SlidingTabLayout slidTab;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.imageicon)
    public ImageView imageicon;
    @BindView(R.id.ll_repairs)
    public LinearLayout llRepairs;
    @BindView(R.id.fl_no_data)
    public FrameLayout flNoData;

    /**
     * Titles pair with fragments by index: 0 is the repair page and 1 the record page, so this
     * order must match the order in initFragments.
     */
    private static final String[] tabTitles = new String[]{"报修", "报修记录"};
    /**
     * Filled only by initFragments; a second call would append both fragments again.
     */
    public List<Fragment> fragments = new ArrayList<>();
    private TabFragmentAdapter pagerAdapter;
    public RepairFrag repairFrag;
    public RepairRecordFrag repairRecordFrag;

    @Override
    public void setStatusBar() {
    }

    /**
     * 初始化fragments
     */
    private void initFragments() {
        repairFrag = new RepairFrag();
        repairRecordFrag = new RepairRecordFrag();
        // Adding order sets page indexes: repairFrag is page 0 and repairRecordFrag is page 1,
        // which setCurrentItem callers rely on.
        fragments.add(repairFrag);
        fragments.add(repairRecordFrag);
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "物业报修");

        // Must run before setupTabs so the pager already holds its adapter when the tab bar is
        // attached.
        initFragments();
        setupTabs();
    }

    /**
     * 设置tab的标题
     */
    private void setupTabs() {
        // The two titles must match the adapter's two fragments in count and order.
        slidTab.setViewPager(vp, tabTitles);
        // Marks tab 0 as selected so the tab styling matches the page the pager shows first.
        slidTab.onPageSelected(0);
    }


    /**
     * 没有房源的显示
     */
    public void noHouses() {
        // Hides the tabbed repair area and shows the no-data frame with its message in its place.
        llRepairs.setVisibility(View.GONE);
        flNoData.setVisibility(View.VISIBLE);
        tvMsg.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("友情提醒：\n只有租赁合同中的联系人手机号登录方可进行报修。\n如要变更合同联系方式，请致电400-123-4567。\n您也可以点击 ");
        builder.append(buildLinkText("办公空间"));
        builder.append("示例公司将为您推荐更多称心的房源。");
        // Without LinkMovementMethod the link text is drawn in colour but taps never reach the
        // span's onClick.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        tvMsg.setText(builder);
        imageicon.setImageResource(R.mipmap.mouse2);
    }

    /**
     * Wraps the whole given text in one coloured clickable span.
     */
    private SpannableString buildLinkText(String textStr) {
        SpannableString string = new SpannableString(textStr);
        string.setSpan(new ColorClickableSpan(getResources().getColor(R.color.color_1495EB)) {
            @Override
            public void onClick(View widget) {
                // The event is posted before finish so subscribers get it as this screen closes.
                RxBus.getInstance().post(new BuildEvent());
                PropertyRepairsAct.this.finish();
            }
        }, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    @Override
    public void onBackPressedSupport() {
        // Uses vp only as a view in this window to hide the soft keyboard before the back action
        // runs.
        KeyboardUtils.hideSoftInput(vp);
        super.onBackPressedSupport();
    }

    @Override
    public void rightOnClick(View view) {
        super.rightOnClick(view);
        WebViewActivity.launch(new WebViewActivity.LaunchBuilder().setUrl(AppConstants.RATES_URL).setContext(activity).setTitle("报修收费标准"));
    }

    /**
     * Index 0 shows the repair page and 1 the record page.
     */
    public void setCurrentItem(int currentItem) {
        vp.setCurrentItem(currentItem);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_property_repairs;
    }

}
