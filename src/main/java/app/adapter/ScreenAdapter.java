/*
 * Builds a filter screen in which each Screen label becomes a titled FlowTagLayout of its
 * DetailList tags, in single- or multi-select mode. Selecting tags writes a SearchCondition back
 * into that Screen, holding the LabelId and a comma-joined list of the chosen LabelDetailIds, or
 * null when nothing is selected. getSearchConditions gathers the non-null conditions from all
 * rows, and clearSearchConditions resets them and rebinds.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.model.SearchCondition;
import com.zennevan.dsgroupandroid.widget.FlowTagLayout;

import app.adapter.holder.ImageTextViewHolder;
import app.image.DensityUtils;
import app.image.LogUtils;
import app.core.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ScreenAdapter extends BaseQuickAdapter<Screen, ImageTextViewHolder> {

    public ScreenAdapter() {
        super(R.layout.item_screen);
    }

    @Override
    public void convert(ImageTextViewHolder helper, final Screen item) {
        FlowTagLayout ftl_screen = helper.getView(R.id.ftl_screen);
        helper.setText(R.id.tv_screen_title, item.LabelName);
        // 2 = multiple selection, 1 = single selection
        if (item.MutipleSelect)
            ftl_screen.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        else
            ftl_screen.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        // A new tag adapter is created on every bind, so a recycled row redraws its tags from this
        // item's DetailList.
        ScreenTag1Adapter screenTag1Adapter = new ScreenTag1Adapter(mContext);
        ftl_screen.setAdapter(screenTag1Adapter);


        ftl_screen.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, View tag, int position) {
                LogUtils.logDebug("====" + selectedList);
                // The condition is rebuilt from scratch on every change. For example, selected
                // indices [0, 2] whose detail ids are 11 and 13 give Detail '11,13'.
                if (AppUtils.isNotEmpty(selectedList)) {
                    item.searchCondition = new SearchCondition();
                    item.searchCondition.LabelId = item.LabelId;
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (i == selectedList.size() - 1) {
                            sb.append(item.DetailList.get(selectedList.get(i)).LabelDetailId);
                        } else {
                            sb.append(item.DetailList.get(selectedList.get(i)).LabelDetailId);
                            sb.append(",");
                        }
                    }
                    item.searchCondition.Detail = sb.toString();
                } else {
                    item.searchCondition = null;
                }
            }
        });

        screenTag1Adapter.setItems(item.DetailList);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ftl_screen.getLayoutParams();
        // The layout's original bottom margin is stored once in the view's tag, so it can be
        // restored when a row that was last, with its 15dp margin, is recycled into another
        // position.
        if (ftl_screen.getTag(R.id.ftl_screen) == null) {
            ftl_screen.setTag(R.id.ftl_screen, layoutParams.bottomMargin);
        }
        // Only the last row gets the 15dp bottom margin.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            layoutParams.bottomMargin = DensityUtils.dp2px(15f);
        } else {
            layoutParams.bottomMargin = (Integer) ftl_screen.getTag(R.id.ftl_screen);
        }
        ftl_screen.setLayoutParams(layoutParams);
    }

    /**
     * Conditions come back in mData order; rows with nothing selected, or cleared, are skipped.
     */
    public List<SearchCondition> getSearchConditions() {
        List<SearchCondition> searchConditions = new ArrayList<>();
        if (AppUtils.isNotEmpty(mData)) {
            for (Screen screen : mData) {
                if (screen.searchCondition != null)
                    searchConditions.add(screen.searchCondition);
            }
        }
        return searchConditions;
    }

    public void clearSearchConditions() {
        if (AppUtils.isNotEmpty(mData)) {
            for (Screen screen : mData) {
                screen.searchCondition = null;
            }
            // Skipped when mData is empty, since there is nothing to reset.
            notifyDataSetChanged();
        }
    }

}
