/*
 * Builds a filter panel: each Screen row shows its label and a FlowTagLayout of DetailList tags in
 * single- or multi-select mode. Tapping a tag flips its isCheck and updates two index-aligned
 * lists, selectedIds and searchConditions, which hold one entry per checked tag. After each tap,
 * those entries are merged into conditions, one per LabelId with the details joined by commas. The
 * tapped row's merged entry is then copied into its searchCondition. getSelectedConditions gathers
 * those per-row entries, and clearConditions resets all of this state.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.widget.FlowTagLayout;

import app.image.DensityUtils;
import app.core.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import app.adapter.holder.ImageTextViewHolder;

public class ScreenAdapter3 extends BaseQuickAdapter<Screen, ImageTextViewHolder> {

    public ScreenAdapter3() {
        super(R.layout.item_screen_mianji);
    }

    /**
     * One entry per checked tag in tap order; entry i matches selectedIds entry i, so removals
     * from both lists must use the same index.
     */
    public ArrayList<com.zennevan.dsgroupandroid.model.SearchCondition> searchConditions = new ArrayList<>();
    /**
     * LabelDetailId of each checked tag as a string, used for lookups.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Rebuilt after every tap with one merged entry per LabelId.
     */
    public List<com.zennevan.dsgroupandroid.model.SearchCondition> conditions = new ArrayList<>();
    /**
     * Passed to each row's tag adapter at bind time; setKeyword does not redraw, so only rows
     * bound afterwards see a new value.
     */
    public String keyword = "";
    /**
     * Bottom margin read from the first bound row, null until then; it restores rows that earlier
     * received the last-row margin.
     */
    private Integer defaultBottomMargin;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(ImageTextViewHolder helper, Screen item) {
        FlowTagLayout flowTagLayout = helper.getView(R.id.ftl_screen);

        helper.setText(R.id.tv_screen_title,item.LabelName);

        if(item.MutipleSelect){
            flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        }else {
            flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        }
        // The "区域" row shows the li_screen_title block; every other row hides that block and shows
        // its name in tv_screen_title2.
        if(item.LabelName.equals("区域")){
            helper.setGone(R.id.li_screen_title,true);
            helper.setGone(R.id.tv_screen_title2,false);
        }else {
            helper.setGone(R.id.li_screen_title,false);
            helper.setGone(R.id.tv_screen_title2,true);
            helper.setText(R.id.tv_screen_title2,item.LabelName);
        }
        // A new tag adapter is created on each bind, so the listener below always updates this
        // row's tags.
        ScreenTagAdapter tagAdapter=new ScreenTagAdapter(mContext,keyword);
        flowTagLayout.setAdapter(tagAdapter);
        flowTagLayout.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                item.searchCondition=new com.zennevan.dsgroupandroid.model.SearchCondition();
                com.zennevan.dsgroupandroid.model.SearchCondition tag=new com.zennevan.dsgroupandroid.model.SearchCondition();
                if(!item.DetailList.get(position).isCheck){
                    // Single-select: before the tapped tag is checked, every other checked tag in
                    // the row is unchecked and its record removed.
                    if(!item.MutipleSelect){
                        for(int i=0;i<item.DetailList.size();i++){
                            if(i!=position&&item.DetailList.get(i).isCheck){
                                item.DetailList.get(i).isCheck=false;
                                String otherId=""+item.DetailList.get(i).LabelDetailId;
                                if(selectedIds.contains(otherId)){
                                    // The condition is removed by the id's index before the id
                                    // itself is removed, since removing the id first would lose
                                    // that index.
                                    searchConditions.remove(selectedIds.indexOf(otherId));
                                    selectedIds.remove(otherId);
                                }
                            }
                        }
                    }
                    item.DetailList.get(position).isCheck=true;
                    tag.LabelId=item.LabelId;
                    tag.Detail=""+item.DetailList.get(position).LabelDetailId;
                    if(!selectedIds.contains(""+item.DetailList.get(position).LabelDetailId)){
                        selectedIds.add(""+item.DetailList.get(position).LabelDetailId);
                        searchConditions.add(tag);
                    }else {
                        int index = selectedIds.indexOf(""+item.DetailList.get(position).LabelDetailId);
                        searchConditions.remove(index);
                        selectedIds.remove(""+item.DetailList.get(position).LabelDetailId);
                    }
                }else {
                    // Tapping a checked tag unchecks it and drops its record if one exists.
                    item.DetailList.get(position).isCheck=false;
                    if(selectedIds.contains(""+item.DetailList.get(position).LabelDetailId)){
                        int index = selectedIds.indexOf(""+item.DetailList.get(position).LabelDetailId);
                        searchConditions.remove(index);
                        selectedIds.remove(""+item.DetailList.get(position).LabelDetailId);
                    }
                }
                // Collects distinct LabelIds in first-seen order, so conditions follows the order
                // in which labels were first picked.
                List<String> labelIds=new ArrayList<>();
                ScreenAdapter3.this.conditions.clear();
                for(com.zennevan.dsgroupandroid.model.SearchCondition condition:searchConditions){
                    if(!labelIds.contains(condition.LabelId)){
                        labelIds.add(condition.LabelId);
                    }
                }
                // Joins details per label: searchConditions (A,"3"), (B,"7"), (A,"5") give
                // conditions (A,"3,5") and (B,"7").
                for(String labelId:labelIds){
                    String values = "";
                    for (com.zennevan.dsgroupandroid.model.SearchCondition condition:searchConditions){
                        if(labelId.equals(condition.LabelId)){
                            if(values!=null&&!values.equals("")){
                                if(!values.equals("")){
                                    values=values+","+condition.Detail;
                                }
                            }else {
                                values= condition.Detail;
                            }
                        }
                    }
                    com.zennevan.dsgroupandroid.model.SearchCondition merged=new com.zennevan.dsgroupandroid.model.SearchCondition();
                    merged.LabelId=labelId;
                    merged.Detail=values;
                    ScreenAdapter3.this.conditions.add(merged);
                }
                // This item's searchCondition ends up holding the LabelId and Detail of the entry
                // in conditions for this item's label, or null when nothing in the row is picked.
                item.searchCondition=null;
                for (com.zennevan.dsgroupandroid.model.SearchCondition condition:ScreenAdapter3.this.conditions){
                    if(condition.LabelId.equals(item.LabelId)){
                        item.searchCondition=new com.zennevan.dsgroupandroid.model.SearchCondition();
                        item.searchCondition.LabelId=condition.LabelId;
                        item.searchCondition.Detail=condition.Detail;
                    }
                }
                // Only the tag layout is redrawn; the outer row keeps its binding.
                tagAdapter.notifyDataSetChanged();
            }
        });

            // Tags are supplied after the listener is attached, with each isCheck as held in
            // DetailList.
            tagAdapter.replaceItems(item.DetailList);

        // The tag layout's params must be MarginLayoutParams; the default margin is captured once.
        ViewGroup.MarginLayoutParams currentParams = (ViewGroup.MarginLayoutParams) flowTagLayout.getLayoutParams();
        if (defaultBottomMargin == null) {
            defaultBottomMargin = currentParams.bottomMargin;
        }
        // The last row gets a 15dp bottom margin; any other row whose margin differs from the
        // captured default is reset, so a recycled former last row keeps no extra space.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) flowTagLayout.getLayoutParams();
            layoutParams.bottomMargin = DensityUtils.dp2px(15);
            flowTagLayout.setLayoutParams(layoutParams);
        } else if (currentParams.bottomMargin != defaultBottomMargin) {
            currentParams.bottomMargin = defaultBottomMargin;
            flowTagLayout.setLayoutParams(currentParams);
        }
    }

    /**
     * Returns each row's merged condition in row order and skips rows with nothing picked; the new
     * list is empty when there is no data.
     */
    public List<com.zennevan.dsgroupandroid.model.SearchCondition> getSelectedConditions() {
        List<com.zennevan.dsgroupandroid.model.SearchCondition> searchConditions = new ArrayList<>();
        if (AppUtils.isNotEmpty(mData)) {
            for (Screen screen : mData) {
                if (screen.searchCondition != null) {
                    searchConditions.add(screen.searchCondition);
                }
            }
        }
        return searchConditions;
    }

    /**
     * Clears each item's searchCondition, the tags' isCheck flags and the recorded selectedIds,
     * searchConditions and conditions, so the next tap starts from nothing. Redraws only when
     * there is data.
     */
    public void clearConditions() {
        selectedIds.clear();
        searchConditions.clear();
        conditions.clear();
        if (AppUtils.isNotEmpty(mData)) {
            for (Screen screen : mData) {
                // Each row's DetailList must be non-null here.
                for (Screen.DetailListBean detail : screen.DetailList) {
                    detail.isCheck = false;
                }
                screen.searchCondition = null;
            }
            notifyDataSetChanged();
        }
    }
}
