/*
 * Supplies AdviceTag names to a FlowTagLayout as text views, one per tag. Callers fill the list
 * through replaceTags or addTags, and addTags ends in notifyDataSetChanged so the layout redraws.
 * getView then reads each tag's Name by position, and no position is reported as preselected.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AdviceTag;
import com.zennevan.dsgroupandroid.widget.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 建议标签显示
 */

public class AdviceTagAdapter extends BaseAdapter implements FlowTagLayout.OnInitSelectedPosition {

    /**
     * Created empty in the constructor. getCount, getItem and getView all index into this list, so
     * valid positions run from 0 to size minus one.
     */
    private final List<AdviceTag> tags;

    private final Context context;

    public AdviceTagAdapter(Context context) {
        this.context = context;
        tags = new ArrayList<>();
    }

    /**
     * Clears first so the list ends equal to the argument. The refresh itself comes from addTags.
     */
    public void replaceTags(List<AdviceTag> tags) {
        this.tags.clear();
        addTags(tags);
    }

    @Override
    public AdviceTag getItem(int position) {
        return tags.get(position);
    }

    public void addTags(List<AdviceTag> dataList) {
        tags.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.item_tag, null);
        TextView tvTag = convertView.findViewById(R.id.tv_tag);
        tvTag.setText(tags.get(position).Name);
        return convertView;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
