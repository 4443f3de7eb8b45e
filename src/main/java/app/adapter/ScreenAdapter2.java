/*
 * Builds a filter panel in which each Screen is one filter group and its DetailList options are
 * drawn as tags in a FlowTagLayout. convert uses screenType to decide which groups appear: a group
 * whose LabelName equals screenType is shown on its own, while modes x and y show a fixed set of
 * groups chosen by name or LabelId. Every other group collapses. Tag taps toggle isCheck on the
 * groups' own details. resetSelection clears the details and the searchCondition of tab-specific
 * indices, and getSearchConditions gathers whatever conditions callers stored.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.model.SearchCondition;
import com.zennevan.dsgroupandroid.widget.FlowTagLayout;

import app.adapter.holder.ImageTextViewHolder;
import app.image.DensityUtils;
import app.core.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 选择筛选adapter
 */

public class ScreenAdapter2 extends BaseQuickAdapter<Screen, ImageTextViewHolder> {

    public ArrayList<String> selectedNames = new ArrayList<>();
    public ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Chooses which groups convert shows. x and y are reserved modes; any other value is compared
     * with each group's LabelName.
     */
    public String screenType = "";
    public int selectedTab = 0;

    public ScreenAdapter2() {
        super(R.layout.item_screen_mianji);
    }

    @Override
    public void convert(ImageTextViewHolder helper, Screen item) {
        // All three parts start hidden, so a group that matches no branch below collapses to
        // nothing, and a recycled row drops the layout of its previous group.
        helper.setGone(R.id.li_screen_title, false);
        helper.setGone(R.id.tv_screen_title2, false);
        helper.setGone(R.id.ftl_screen, false);

        LinearLayout li_screen_titlelin = helper.getView(R.id.li_screen_titlelin);

        // Single-group view. x and y are excluded so that a LabelName with the same text is never
        // taken as a single-group match.
        if (screenType.equals(item.LabelName)&&!screenType.equals("x")&&!screenType.equals("y")){
            // The 区域 group drops its title and fills the row on a grey background with no margins;
            // any other single group gets a white, titled layout.
            if (item.LabelName.equals("区域")){
                helper.setGone(R.id.tv_screen_title2, false);
                helper.setVisible(R.id.ftl_screen, true);

                helper.setBackgroundColor(R.id.li_screen_titlelin, Color.parseColor("#F2F3F5"));
                //根据容器指定LayoutParams。
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) li_screen_titlelin.getLayoutParams();
                // Zero margins with MATCH_PARENT height let the region tags use the whole panel.
                layoutParams.topMargin = 0;//设定上、下、左、右距离
                layoutParams.leftMargin = 0;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                li_screen_titlelin.setLayoutParams(layoutParams);

            }else {
                helper.setGone(R.id.li_screen_title, false);
                helper.setVisible(R.id.tv_screen_title2, true);
                helper.setVisible(R.id.ftl_screen, true);
                //文本更新
                helper.setText(R.id.tv_screen_title2, item.LabelName);
                helper.setBackgroundColor(R.id.li_screen_titlelin, Color.parseColor("#ffffff"));
                //根据容器指定LayoutParams。
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) li_screen_titlelin.getLayoutParams();
                layoutParams.topMargin = 50;//设定上、下、左、右距离
                // A left margin of 15 dp in pixels, for example 45 px at density 3.0; the top
                // margin of 50 is in raw pixels and is not scaled.
                layoutParams.leftMargin =(int) (15*(mContext.getResources().getDisplayMetrics().density));
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                li_screen_titlelin.setLayoutParams(layoutParams);
            }


            FlowTagLayout ftl_screendetail=helper.getView(R.id.ftl_screen);
            //判断是否多选 (2: 多选, 1: 单选)
            if (item.MutipleSelect) {
                // MutipleSelect true allows several tags to be checked at once; false limits the
                // layout to one.
                ftl_screendetail.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
            } else {
                ftl_screendetail.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            }


            // A new tag adapter is made on each bind and fed this group's DetailList, so a
            // recycled row never shows another group's tags.
            ScreenTagAdapter tagAdapter = new ScreenTagAdapter(mContext,screenType);
            ftl_screendetail.setAdapter(tagAdapter);
            tagAdapter.replaceItems(item.DetailList);

            //设置最后一个条目底边
            if (helper.getLayoutPosition()==(mData.size()-1)){
                // Only the last row gets a 15 dp bottom margin. Other rows are reset to 0 because
                // they may be recycled from the last position.
                ViewGroup.MarginLayoutParams marginLayoutParams=(ViewGroup.MarginLayoutParams)ftl_screendetail.getLayoutParams();
                marginLayoutParams.bottomMargin =DensityUtils.dpToPixels(15);
                ftl_screendetail.setLayoutParams(marginLayoutParams);
            }else {
                ViewGroup.MarginLayoutParams marginLayoutParams=(ViewGroup.MarginLayoutParams)ftl_screendetail.getLayoutParams();
                marginLayoutParams.bottomMargin =0;
                ftl_screendetail.setLayoutParams(marginLayoutParams);
            }
            //条目点击事件
            ftl_screendetail.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    // Flips isCheck on the group's own detail object, the same object
                    // resetSelection clears later.
                    if (!item.DetailList.get(position).isCheck){
                        item.DetailList.get(position).isCheck = true;

                    }else {
                        item.DetailList.get(position).isCheck = false;


                    }
                    // Redraws only this group's tags; the outer list is not notified, so other
                    // rows keep their layout.
                    tagAdapter.notifyDataSetChanged();
                }
            });

        }else if (screenType.equals("x")&&(item.LabelName.equals("价格(元/月)")||item.LabelName.equals("佣金")
                ||item.LabelName.equals("特价房")||item.LabelId.equals("22")||item.LabelName.equals("楼盘类型")||item.LabelId.equals("48"))){
            // Mode x shows the groups named 价格(元/月), 佣金, 特价房 and 楼盘类型, plus those with LabelId 22
            // or 48, together in one list.
            helper.setGone(R.id.li_screen_title, false);
            // Here setGone with true makes the title and the tag layout visible.
            helper.setGone(R.id.tv_screen_title2, true);
            helper.setGone(R.id.ftl_screen, true);
            //文本更新
            helper.setText(R.id.tv_screen_title2, item.LabelName);

            FlowTagLayout ftl_screendetail=helper.getView(R.id.ftl_screen);
            //判断是否多选 (2: 多选, 1: 单选)
            if (item.MutipleSelect) {
                ftl_screendetail.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
            } else {
                ftl_screendetail.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            }


            ScreenTagAdapter tagAdapter = new ScreenTagAdapter(mContext,screenType);
            ftl_screendetail.setAdapter(tagAdapter);
            tagAdapter.replaceItems(item.DetailList);

            //设置最后一个条目底边
            if (helper.getLayoutPosition()==(mData.size()-1)){
                ViewGroup.MarginLayoutParams marginLayoutParams=(ViewGroup.MarginLayoutParams)ftl_screendetail.getLayoutParams();
                marginLayoutParams.bottomMargin =DensityUtils.dpToPixels(15);
                ftl_screendetail.setLayoutParams(marginLayoutParams);
            }else {
                ViewGroup.MarginLayoutParams marginLayoutParams=(ViewGroup.MarginLayoutParams)ftl_screendetail.getLayoutParams();
                marginLayoutParams.bottomMargin =0;
                ftl_screendetail.setLayoutParams(marginLayoutParams);
            }
            //条目点击事件
            ftl_screendetail.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    if (!item.DetailList.get(position).isCheck){
                        item.DetailList.get(position).isCheck = true;

                    }else {
                        item.DetailList.get(position).isCheck = false;


                    }
                    tagAdapter.notifyDataSetChanged();
                }
            });

            // Same white background and margins as the titled single-group case, but the row's
            // existing height is left unchanged.
            helper.setBackgroundColor(R.id.li_screen_titlelin, Color.parseColor("#ffffff"));
            //根据容器指定LayoutParams。
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) li_screen_titlelin.getLayoutParams();
            layoutParams.topMargin = 50;//设定上、下、左、右距离
            layoutParams.leftMargin =(int) (15*(mContext.getResources().getDisplayMetrics().density));
            li_screen_titlelin.setLayoutParams(layoutParams);
        }else if (screenType.equals("y")&&(item.LabelName.equals("价格(元/月)")||item.LabelName.equals("佣金")
                ||item.LabelName.equals("特价房")||item.LabelId.equals("22"))){
            // Mode y shows the same groups as x except 楼盘类型 and LabelId 48.
            helper.setGone(R.id.li_screen_title, false);
            helper.setGone(R.id.tv_screen_title2, true);
            helper.setGone(R.id.ftl_screen, true);
            //文本更新
            helper.setText(R.id.tv_screen_title2, item.LabelName);

            FlowTagLayout ftl_screendetail=helper.getView(R.id.ftl_screen);
            //判断是否多选 (2: 多选, 1: 单选)
            if (item.MutipleSelect) {
                ftl_screendetail.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
            } else {
                ftl_screendetail.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            }


            ScreenTagAdapter tagAdapter = new ScreenTagAdapter(mContext,screenType);
            ftl_screendetail.setAdapter(tagAdapter);
            tagAdapter.replaceItems(item.DetailList);

            //设置最后一个条目底边
            if (helper.getLayoutPosition()==(mData.size()-1)){
                ViewGroup.MarginLayoutParams marginLayoutParams=(ViewGroup.MarginLayoutParams)ftl_screendetail.getLayoutParams();
                marginLayoutParams.bottomMargin =DensityUtils.dpToPixels(15);
                ftl_screendetail.setLayoutParams(marginLayoutParams);
            }else {
                ViewGroup.MarginLayoutParams marginLayoutParams=(ViewGroup.MarginLayoutParams)ftl_screendetail.getLayoutParams();
                marginLayoutParams.bottomMargin =0;
                ftl_screendetail.setLayoutParams(marginLayoutParams);
            }
            //条目点击事件
            ftl_screendetail.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    if (!item.DetailList.get(position).isCheck){
                        item.DetailList.get(position).isCheck = true;

                    }else {
                        item.DetailList.get(position).isCheck = false;


                    }
                    tagAdapter.notifyDataSetChanged();
                }
            });

            helper.setBackgroundColor(R.id.li_screen_titlelin, Color.parseColor("#ffffff"));
            //根据容器指定LayoutParams。
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) li_screen_titlelin.getLayoutParams();
            layoutParams.topMargin = 50;//设定上、下、左、右距离
            layoutParams.leftMargin =(int) (15*(mContext.getResources().getDisplayMetrics().density));
            li_screen_titlelin.setLayoutParams(layoutParams);
        }

    }

    /**
     * //获取筛选
     */

    public List<Screen> getScreens() {
        // Returns the adapter's own list rather than a new one, so changes the caller makes to
        // these Screens change what is drawn.
        return mData;
    }

    /**
     * //获取筛选条件
     */

    public List<SearchCondition> getSearchConditions() {
        // Collects, in list order, the searchCondition of each group that has one; groups without
        // one are skipped, and when isNotEmpty fails the list comes back empty.
        List<SearchCondition> searchConditions = new ArrayList<>();
        if (AppUtils.isNotEmpty(mData)) {
            for (Screen s : mData) {
                if (s.searchCondition != null) {
                    searchConditions.add(s.searchCondition);
                }
            }
        }
        return searchConditions;
    }

    public void resetSelection(int tabIndex) {
        //重置筛选(即清空选择)
        if (AppUtils.isNotEmpty(mData)) {
            // Maps a tab to the groups it clears: tabs 0, 1 and 2 clear the group at the same
            // index, tab 3 clears index 4, and tab 4 clears indices 3, 5 and 6. For example,
            // tabIndex 4 over seven groups unchecks every option of groups 3, 5 and 6 and drops
            // their stored conditions.
            if (tabIndex==0||tabIndex==1||tabIndex==2){
                for (int i = 0; i < mData.size(); i++) {
                    if (tabIndex==i){
                        Screen screen = mData.get(i);

                        for (Screen.DetailListBean detail : screen.DetailList) {
                            // Clears the check, the isSure flag and, below, the stored condition,
                            // so the group reads as never chosen.
                            detail.isCheck = false;
                            detail.isSure = false;
                        }
                        screen.searchCondition = null;
                    }

                }
            }else if (tabIndex==3){
                for (int i = 0; i < mData.size(); i++) {
                    // An index past the end of the list is never reached, so a shorter list clears
                    // fewer groups without error.
                    if (i==4){
                        Screen screen = mData.get(i);

                        for (Screen.DetailListBean detail : screen.DetailList) {
                            detail.isCheck = false;
                            detail.isSure = false;
                        }
                        screen.searchCondition = null;
                    }

                }
            }else if (tabIndex==4){
                for (int i = 0; i < mData.size(); i++) {
                    if (i==3||i==5||i==6){
                        Screen screen = mData.get(i);

                        for (Screen.DetailListBean detail : screen.DetailList) {
                            detail.isCheck = false;
                            detail.isSure = false;
                        }
                        screen.searchCondition = null;
                    }

                }
            }



            // Runs whenever there is data, even for a tab that matched no branch and cleared
            // nothing.
            notifyDataSetChanged();
        }
    }

    public void setScreenType(String screenType) {
        // Rebinds at once when there is data, because convert reads screenType for every row.
        this.screenType = screenType;
        if (AppUtils.isNotEmpty(mData)) {

            notifyDataSetChanged();
        }

    }


    public void setTypeSilently(String type) {
             // Changes the mode without a refresh, so rows keep their old layout until some other
             // call notifies the adapter.
             screenType = type;
    }


    public void setSelectedTab(int selectedTab) {
        // Stores the tab index in the public field for callers to read.
        this.selectedTab = selectedTab;
    }
}
