/*
 * Supplies tag views to a FlowTagLayoutx from an internal list; setData replaces the list, addData
 * appends to it, and both refresh the views. Each tag view is inflated new, and its container
 * width is set from the length of the tag name. The initial selected state comes from each item's
 * isSelect through isSelectedPosition.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.GetListByGeneralTable;
import com.zennevan.dsgroupandroid.widget.FlowTagLayoutx;

import java.util.ArrayList;
import java.util.List;

public class IntentionTagAdapter extends BaseAdapter implements FlowTagLayoutx.OnInitSelectedPosition {
    private final Context context;
    private final List<GetListByGeneralTable> items;
    private boolean selectAll;
    /**
     * Width that short tags are sized from. Set it before views are built, because short tags take
     * a quarter of it and it starts at 0.
     */
    private int itemWidth;

    public IntentionTagAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Multiplies dp by the screen density and truncates the result, so 110 dp at density 2.75
     * gives 302.5, which becomes 302 px.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    public void setData(List<GetListByGeneralTable> data) {
        this.items.clear();
        addData(data);
    }

    @Override
    public GetListByGeneralTable getItem(int position) {
        return items.get(position);
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void addData(List<GetListByGeneralTable> data) {
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_intention_tag, null);
        LinearLayout ll = view.findViewById(R.id.lin1);
        TextView tvTag = view.findViewById(R.id.tv_tag);
        GetListByGeneralTable tag = items.get(position);
        // Names of up to five characters take a quarter of itemWidth, so 1000 px gives 250 px.
        // Longer names get a fixed 110 dp.
        if (tag.NAME.length() <= 5) {
            int width = itemWidth / 4;
            ViewGroup.LayoutParams lp = ll.getLayoutParams();
            lp.width = width;
            ll.setLayoutParams(lp);
        } else {
            int width = dpToPx(context, 110);
            ViewGroup.LayoutParams lp = ll.getLayoutParams();
            lp.width = width;
            ll.setLayoutParams(lp);
        }
        tvTag.setText(tag.NAME);
        return view;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return items.get(position).isSelect;
    }
}
