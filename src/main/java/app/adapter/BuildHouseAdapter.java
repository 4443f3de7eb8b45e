/*
 * Shows a two-level list of buildings and their houses in one flat list, mData, where an expanded
 * building's house rows sit right after it. convert binds each row by view type. Building rows
 * show a house count, toggle expand or collapse on tap, and delete themselves along with any house
 * rows currently shown. House rows show area, unit rent and decoration, and delete only
 * themselves; the parent building is dropped when its last house goes. findHouseIndex locates a
 * house in the flat list, and the removal paths use it to skip houses that are not shown.
 */
package app.adapter;

import androidx.annotation.IntRange;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.BuildHouseList;
import com.flyco.tablayout.widget.MsgView;

import app.adapter.holder.ImageTextViewHolder;

import java.util.List;

public class BuildHouseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, ImageTextViewHolder> {

    /**
     * convert casts by these ids, so a TYPE_BUILDING row must hold a BuildHouseList and a
     * TYPE_HOUSE row a HouseListBean.
     */
    public static final int TYPE_BUILDING = 0;
    public static final int TYPE_HOUSE = 1;


    public BuildHouseAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_BUILDING, R.layout.item_book_build);
        addItemType(TYPE_HOUSE, R.layout.item_book_build_child);
    }

    /**
     * Returns -1 for a null house or an empty list; otherwise indexOf, which matches by equals, so
     * of two equal houses the first index wins.
     */
    private int findHouseIndex(BuildHouseList.HouseListBean item) {
        if (item == null || mData == null || mData.isEmpty()) {
            return -1;
        }
        return mData.indexOf(item);
    }

    /**
     * Removes the shown descendants of the expandable item at position from mData and returns how
     * many rows went. It neither notifies the view nor clears the expanded flag. Children are
     * walked last to first: with houses at 4, 5 and 6 under a building at 3, removing 6 first
     * keeps 4 and 5 valid, and the result is 3.
     */
    private int recursiveCollapse(@IntRange(from = 0L) int position) {
        MultiItemEntity item = getItem(position);
        if (!isExpandable(item)) {
            return 0;
        }

        int subItemCount = 0;
        IExpandable expandable = (IExpandable) item;
        if (expandable.isExpanded()) {
            List<BuildHouseList.HouseListBean> subItems = expandable.getSubItems();
            int endPos = subItems.size() - 1;
            for (int i = endPos; i >= 0; i--) {
                BuildHouseList.HouseListBean subItem = subItems.get(i);
                int subIndex = findHouseIndex(subItem);
                if (subIndex < 0) {
                    continue;
                }

                // A nested expandable child is collapsed first, so its own rows are counted and
                // removed before the child row itself.
                if (subItem instanceof IExpandable) {
                    subItemCount += (recursiveCollapse(subIndex));
                }
                mData.remove(subIndex);
                subItemCount += 1;
            }
        }

        return subItemCount;
    }

    @Override
    public void convert(final ImageTextViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_BUILDING:
                final BuildHouseList buildingItem = (BuildHouseList) item;
                helper.setText(R.id.tv_title, buildingItem.BuildingName);
                helper.getView(R.id.fl_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!buildingItem.isExpanded()) {     /*当前楼栋未展开*/
                            getData().remove(buildingItem);
                            notifyDataSetChanged();
                        } else {                           /*当前已展开*/

                            // Walking from the back keeps the indices found for earlier houses
                            // valid, and houses not in the list are skipped. The building row goes
                            // only after its houses.
                            List<BuildHouseList.HouseListBean> subItems = buildingItem.getSubItems();/*先将该楼栋下的房源从列表中移除*/
                            for (int i = subItems.size() - 1; i >= 0; i--) {
                                BuildHouseList.HouseListBean houseListBean = subItems.get(i);
                                int houseIndex = findHouseIndex(houseListBean);
                                if (houseIndex < 0) {
                                    continue;
                                }
                                mData.remove(houseIndex);
                            }
                            getData().remove(buildingItem);
                            // A full refresh covers the several rows that may have been removed at
                            // once.
                            notifyDataSetChanged();
                        }


                    }
                });

                // The count comes from the building's sub-item list, not from the rows shown, so
                // it is the same expanded or collapsed; a null list shows 0.
                MsgView houseCountView = helper.getView(R.id.mv_house_num);
                if (buildingItem.getSubItems() != null) {
                    houseCountView.setText(buildingItem.getSubItems().size() + "");
                } else {
                    houseCountView.setText("0");
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time because rows inserted or removed above
                        // can shift it after binding.
                        int position = helper.getAdapterPosition();
                        if (buildingItem.isExpanded()) {
                            collapse(position, false);
                        } else {
                            expand(position);
                        }

                    }
                });

                break;
            case TYPE_HOUSE:
                final BuildHouseList.HouseListBean houseBean = (BuildHouseList.HouseListBean) item;
                // Registers the delete icon for the adapter's child-click callback; the fl_delete
                // listener below removes the row directly.
                helper.addOnClickListener(R.id.iv_delete);
                helper.setText(R.id.tv_title, houseBean.HouseName)
                        .setText(R.id.tv_description, houseBean.Area +
                                "㎡ | " + houseBean.UnitRentPay + "元/㎡·天 | " + houseBean.Decorate);

                helper.getView(R.id.fl_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The parent is looked up before the house row is removed. The building
                        // sits above its houses, so removing a house row leaves parentIndex
                        // pointing at it.
                        int parentIndex = getParentPosition(houseBean);
                        ((BuildHouseList) getData().get(parentIndex)).getSubItems().remove(houseBean);
                        getData().remove(helper.getLayoutPosition());
                        notifyItemRemoved(helper.getLayoutPosition());

                        // When the last house is gone, the building row is removed too; otherwise
                        // it is rebound so its count drops by one.
                        if (((BuildHouseList) getData().get(parentIndex)).getSubItems().size() == 0) {
                            getData().remove(getData().get(parentIndex));
                            notifyItemRemoved(parentIndex);
                        } else {
                            notifyItemChanged(parentIndex);
                        }
                    }
                });

                break;
        }
    }

}
