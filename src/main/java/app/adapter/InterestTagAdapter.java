/*
 * Displays selectable interest tags and keeps the choice on each Interest's isSelect flag. convert
 * copies that flag into the tag view's selected state. toggleSelect flips it, capped at four.
 * markSelected pre-selects tags from an earlier list, and getSelectedIds reads the ids back in
 * list order.
 */
package app.adapter;

import android.util.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Interest;

import app.image.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import app.adapter.holder.ImageTextViewHolder;

public class InterestTagAdapter extends BaseQuickAdapter<Interest, ImageTextViewHolder> {


    private ArrayMap<Integer,Interest> selectedInterests;

    public InterestTagAdapter() {
        super(R.layout.item_people_tag);
    }

    @Override
    public void convert(ImageTextViewHolder helper, Interest item) {
        helper.setText(R.id.tv_tag, item.Name);
        if (item.isSelect) {
            helper.getView(R.id.tv_tag).setSelected(true);
        } else {
            helper.getView(R.id.tv_tag).setSelected(false);
        }

    }

    /**
     * Scans every item on each call, so the result always matches the current flags.
     */
    public List<Integer> getSelectedIds() {

        List<Integer> ids=new ArrayList<>();

        for(int i=0;i<getData().size();i++) {
            if (getItem(i).isSelect) {
                ids.add(getItem(i).Id);
            }

        }
        return ids;
    }


    /**
     * Matches by Id and only sets flags, never clears them; for example, old ids 3 and 7 select
     * those two items and leave any already selected item selected.
     */
    public void markSelected(List<Interest> oldinterest) {
        selectedInterests=new ArrayMap<>();
       for(Interest model:oldinterest){
           selectedInterests.put(model.Id,model);
       }
        if (selectedInterests != null && selectedInterests.size()>0) {
            for (int i = 0; i < getData().size(); i++) {
                if (selectedInterests.containsKey( getItem(i).Id)) {
                    getItem(i).isSelect=true;
                }
            }
        }
        notifyDataSetChanged();
    }


    public void toggleSelect(int pos) {
        // With four already selected, tapping an unselected tag only shows the toast; tapping a
        // selected one still deselects it, leaving three.
        if(getSelectedIds().size()>=4&&!getItem(pos).isSelect){
            ToastUtils.showShortToast("最多选择4种标签");
        }else {
            getItem(pos).isSelect = !getItem(pos).isSelect;
            notifyDataSetChanged();
        }
    }



}
