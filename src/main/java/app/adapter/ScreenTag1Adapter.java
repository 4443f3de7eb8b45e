/*
 * Feeds a FlowTagLayout with one text tag per screening option, showing each DisplayName. The
 * adapter owns its list: setItems clears it and refills it through addItems, which appends and
 * notifies observers, so setItems notifies only once.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.widget.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class ScreenTag1Adapter extends BaseAdapter implements FlowTagLayout.OnInitSelectedPosition {
    private final Context context;
    private final List<Screen.DetailListBean> items;

    public ScreenTag1Adapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setItems(List<Screen.DetailListBean> datas) {
        items.clear();
        addItems(datas);
    }

    @Override
    public Screen.DetailListBean getItem(int position) {
        return items.get(position);
    }

    public void addItems(List<Screen.DetailListBean> datas) {
        items.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call without a parent, so each tag is built fresh from
        // the current item.
        View view = LayoutInflater.from(context).inflate(R.layout.item_screen_text1, null);
        TextView tagView = view.findViewById(R.id.tv_tag);
        tagView.setText(items.get(position).DisplayName);

        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns false for every position, so no tag is reported as selected through this callback.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }


}
