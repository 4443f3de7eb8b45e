/*
 * Renders a two-level list in which group rows (BrochureGroup) expand into brochure rows
 * (Brochure), with selection, renaming, deletion and removal available in edit mode. Selection is
 * kept in two places that the handlers update together: the isSelected flag on each entity, and
 * the selectedBrochures map keyed by RentBrochureId. After each selection change, the whole map is
 * posted through RxBus. convert binds both row kinds and switches their visuals on editMode.
 * Rename, delete, add and remove actions are handed to the MyBooKGroupFrag given through
 * setGroupFragment, and they are skipped while it is null.
 */
package app.adapter;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Brochure;
import com.zennevan.dsgroupandroid.model.BrochureGroup;
import com.zennevan.dsgroupandroid.ui.FloorBookDetailAct;
import com.zennevan.dsgroupandroid.ui.fragment.MyBooKGroupFrag;
import com.zennevan.emtandroid.base.WebViewActivity;
import com.flyco.tablayout.widget.MsgView;

import app.adapter.holder.ImageTextViewHolder;
import app.base.RxBus;
import app.image.ToastUtils;
import app.core.sdk.util.AppUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 描述：我的楼书分组和分组里面的楼书列表的adapter
 */

public class BrochureGroupAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, ImageTextViewHolder> {
    public static final int TYPE_GROUP = 0;//表示分组
    public static final int TYPE_CHILD = 1;//分组里面的楼书
    private boolean editMode;//是否处于编辑状态
    /**
     * Keyed by RentBrochureId, so a brochure selected through its group and again through its own
     * icon has one entry. getSelectedBrochures returns this same instance rather than a copy.
     */
    private ArrayMap<Integer, Brochure> selectedBrochures = new ArrayMap<>();//选择的楼书集合
    /**
     * Null until setGroupFragment is called; every handler that delegates to it checks for null
     * first and otherwise does nothing.
     */
    private MyBooKGroupFrag groupFragment;

    /**
     * Maps each item type to its layout. convert switches on these two types only, so an item
     * reporting any other type gets no binding.
     */
    public BrochureGroupAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_GROUP, R.layout.item_book_group);
        addItemType(TYPE_CHILD, R.layout.item_group_book_child);
    }

    /**
     * Read from inside the anonymous editor listener in convert; it can return null.
     */
    public static MyBooKGroupFrag getGroupFragment(BrochureGroupAdapter brochureGroupAdapter) {
        return brochureGroupAdapter.groupFragment;
    }

    @Override
    public void convert(ImageTextViewHolder helper, MultiItemEntity item) {
        // Group rows are cast to BrochureGroup and child rows to Brochure, so an item's reported
        // type must match its class or the cast fails.
        switch (helper.getItemViewType()) {
            case TYPE_GROUP:
                final BrochureGroup group = (BrochureGroup) item;
                helper.setText(R.id.et_group_name, group.RentBrochureGroupName);
                final MsgView msgView = helper.getView(R.id.mv_book_num);
                // The badge shows the number of children, or "0" when the group has no child list.
                if (group.getSubItems() != null) {
                    msgView.setText(group.getSubItems().size() + "");
                } else {
                    msgView.setText("0");
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than at bind time, because
                        // rows shift as other groups above expand or collapse.
                        int pos = helper.getAdapterPosition();
                        if (group.isExpanded()) {
                            //关闭
                            collapse(pos);
                        } else {
                            //展开
                            expand(pos);
                        }
                    }
                });
                final ImageView iv_select = helper.getView(R.id.iv_selected);
                ImageView iv_delete = helper.getView(R.id.iv_delete);
                // The same right-hand icon shows delete in edit mode and add otherwise; its click
                // goes to onGroupClick, which makes the same editMode check to decide which action
                // to run.
                if (editMode) {
                    iv_select.setVisibility(View.VISIBLE);
                    helper.getView(R.id.et_group_name).setEnabled(true);
                    iv_delete.setImageResource(R.mipmap.book_delete);
                } else {
                    iv_select.setVisibility(View.GONE);
                    iv_delete.setImageResource(R.mipmap.add_brochure);
                    helper.getView(R.id.et_group_name).setEnabled(false);
                }
                final EditText nameEdit = helper.getView(R.id.et_group_name);
                nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            // A name that is blank after trimming shows a toast and returns false,
                            // so no rename is requested and the action is reported as not handled.
                            if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                                ToastUtils.showShortToast("请输入分组名称");
                                return false;
                            }

                            // 修改分组名称
                            if (BrochureGroupAdapter.getGroupFragment(BrochureGroupAdapter.this) != null) {
                                // Passes the trimmed name and the row's layout position; the
                                // fragment performs the rename itself.
                                BrochureGroupAdapter.getGroupFragment(BrochureGroupAdapter.this).renameGroup(group, nameEdit.getText().toString().trim(), helper.getLayoutPosition());
                            }
                            return true;
                        }
                        return false;
                    }
                });
                //判断当前组是否被选中
                if (AppUtils.isNotEmpty(group.getSubItems())) {
                    group.isSelected = true;
                    for (Brochure brochure : group.getSubItems()) {
                        if (!brochure.isSelected) {
                            group.isSelected = false;
                        }
                    }
                }
                if (group.isSelected) {
                    helper.setImageResource(R.id.iv_selected, R.mipmap.selected_build);
                } else {
                    helper.setImageResource(R.id.iv_selected, R.mipmap.unselected_build);
                }
                helper.getView(R.id.iv_selected).setOnClickListener(view -> selectGroup(group, helper, view));
                helper.getView(R.id.iv_delete).setOnClickListener(view -> onGroupClick(group, helper, view));
                break;
            case TYPE_CHILD:
                final Brochure brochure = (Brochure) item;
                helper.loadImageUrl(R.id.iv_pic, brochure.Pic)
                        .setText(R.id.tv_book_name, brochure.RentBrochureName)
                        .setText(R.id.tv_book_author, brochure.CreateUserId)
                        .setText(R.id.tv_book_time, brochure.CreateTime);
                ImageView iv_selected = helper.getView(R.id.iv_selected);
                ImageView iv_del = helper.getView(R.id.iv_delete);
                // In edit mode the row click is removed, so only the select and delete icons
                // react. Outside edit mode the delete icon is INVISIBLE (it keeps its space) and
                // tapping the row opens the detail page.
                if (editMode) {
                    iv_selected.setVisibility(View.VISIBLE);
                    iv_del.setVisibility(View.VISIBLE);
                    helper.itemView.setOnClickListener(null);
                } else {
                    iv_selected.setVisibility(View.GONE);
                    iv_del.setVisibility(View.INVISIBLE);
                    helper.itemView.setOnClickListener(view -> openBrochureDetail(brochure, view));
                }

                if (brochure.isSelected) {
                    helper.setImageResource(R.id.iv_selected, R.mipmap.selected_build);
                } else {
                    helper.setImageResource(R.id.iv_selected, R.mipmap.unselected_build);
                }
                iv_del.setOnClickListener(view -> editBrochure(brochure, helper, view));
                helper.getView(R.id.iv_selected).setOnClickListener(view -> toggleBrochureSelection(brochure, helper, view));
                break;
        }
    }

    /**
     * 获取选中的楼书
     */
    public ArrayMap<Integer, Brochure> getSelectedBrochures() {
        return selectedBrochures;
    }

    /**
     * 分组选择
     */
    private void selectGroup(BrochureGroup group, ImageTextViewHolder holder, View view) {
        // Flips the group flag, then forces every child to match it, adding each child to the map
        // or removing it. For example, with 1 of 2 children selected, the group reads false, so
        // both children become selected and are put (re-putting an existing key replaces it).
        group.isSelected = !group.isSelected;
        if (AppUtils.isNotEmpty(group.getSubItems())) {
            for (Brochure brochure : group.getSubItems()) {
                brochure.isSelected = group.isSelected;
                if (brochure.isSelected) {
                    selectedBrochures.put(brochure.RentBrochureId, brochure);
                } else {
                    if (selectedBrochures.containsKey(brochure.RentBrochureId)) {
                        selectedBrochures.remove(brochure.RentBrochureId);
                    }
                }
            }
            RxBus.getInstance().post(selectedBrochures);
            // Redraws the group row and the following children-count rows, e.g. 3 children gives a
            // range of 4. When the group has no children, the flag still flips but nothing is
            // posted or redrawn.
            notifyItemRangeChanged(holder.getLayoutPosition(), group.getSubItems().size() + 1);
        }
    }

    /**
     * 分组点击事件
     */
    private void onGroupClick(BrochureGroup group, ImageTextViewHolder holder, View view) {
        if (groupFragment != null) {
            if (editMode) {
                // 删除分组
                groupFragment.deleteGroup(group, holder.getLayoutPosition());
            } else {
                // Outside edit mode the icon shows add, and the fragment is given the group id as
                // a string.
                groupFragment.updateParentStatus(group.RentBrochureGroupId + "");
            }
        }
    }

    /**
     * 打开楼书详情
     */
    private void openBrochureDetail(Brochure brochure, View view) {
        // Reached only outside edit mode; the builder carries the brochure's URL, picture, id,
        // ownership, type, name and notice to the detail screen.
        FloorBookDetailAct.launch(new WebViewActivity.LaunchBuilder()
                .setUrl(brochure.DetailUrl)
                .setContext(mContext)
                .setShow(false)
                .setImgUrl(brochure.Pic)
                .setId(brochure.RentBrochureId + "")
                .setBelongToMe(brochure.BelongTome)
                .setType(brochure.RentBrochureType)
                .setName(brochure.RentBrochureName)
                .setContent(brochure.RentBrochureNotice)
                .setTitle("楼书详情"));
    }

    /**
     * 编辑楼书
     */
    private void editBrochure(Brochure brochure, ImageTextViewHolder holder, View view) {
        if (groupFragment != null) {
            // Finds the containing group through getParentPosition, casts the row at that index to
            // BrochureGroup, and passes the child's layout position for the fragment to update the
            // list.
            int parentPosition = getParentPosition(brochure);
            groupFragment.removeBrochureFromGroup((BrochureGroup) getData().get(parentPosition), brochure, holder.getLayoutPosition());
        }
    }

    /**
     * 楼书选择
     */
    private void toggleBrochureSelection(Brochure brochure, ImageTextViewHolder holder, View view) {
        // Toggling the same brochure twice leaves it with no map entry. Only this child row is
        // redrawn; the group's checked icon is recomputed the next time the group row is bound.
        brochure.isSelected = !brochure.isSelected;
        if (brochure.isSelected) {
            selectedBrochures.put(brochure.RentBrochureId, brochure);
        } else {
            if (selectedBrochures.containsKey(brochure.RentBrochureId)) {
                selectedBrochures.remove(brochure.RentBrochureId);
            }
        }
        RxBus.getInstance().post(selectedBrochures);
        notifyItemChanged(holder.getLayoutPosition());
    }

    /**
     * 设置是否是编辑模式
     *
     * @param editMode
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode clears the flag on every mapped brochure and empties the map; entering
        // edit mode keeps any existing selection. Either way, every row is redrawn so the icons
        // follow the new mode.
        if (!editMode && selectedBrochures.size() > 0) {
            //说明选择的楼书需要全部清空
            Iterator<Map.Entry<Integer, Brochure>> iterator = selectedBrochures.entrySet().iterator();
            while (iterator.hasNext()) {
                Brochure brochure = iterator.next().getValue();
                brochure.isSelected = false;
            }
            selectedBrochures.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 给groupFragment赋值，之后才可以操作groupFragment
     *
     * @param groupFragment
     */
    public void setGroupFragment(MyBooKGroupFrag groupFragment) {
        this.groupFragment = groupFragment;
    }

    /**
     * Finds the item by equals in the adapter data, returning -1 when the item is null, the data
     * is empty, or no match exists.
     */
    public int getItemPosition(MultiItemEntity item) {
        int position = -1;
        if (item != null && mData != null && !mData.isEmpty()) {
            position = mData.indexOf(item);
        }
        return position;
    }
}
