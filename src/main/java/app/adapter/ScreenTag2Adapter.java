/*
 * Feeds a FlowTagLayout with screening-option tags as ScreenTag1Adapter does. Each tag view here
 * also carries a marker icon whose visibility depends on the tag's background colour. setItems
 * replaces the list and addItems appends to it, and each change notifies observers.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.widget.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class ScreenTag2Adapter extends BaseAdapter implements FlowTagLayout.OnInitSelectedPosition {
    private final Context context;
    private final List<Screen.DetailListBean> items;
    public ImageView icon;

    public ScreenTag2Adapter(Context context) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_screen_text2, null);
        TextView tagView = view.findViewById(R.id.tv_tag);
        View selectedIcon = view.findViewById(R.id.img_qy);

        tagView.setText(items.get(position).DisplayName);
        // The view is freshly inflated, so the colour checked is the one its layout declares. If
        // the background isn't a plain ColorDrawable, the marker keeps the visibility set in the
        // layout.
        RelativeLayout tagBackgroundLayout = view.findViewById(R.id.li_screen_ti);
        // Show the selection marker only when the item background is white
        if (tagBackgroundLayout.getBackground() instanceof ColorDrawable) {
            if (((ColorDrawable) tagBackgroundLayout.getBackground()).getColor() == Color.WHITE) {
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                selectedIcon.setVisibility(View.GONE);
            }
        }
        return view;
    }


    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever items are cleared or reordered.
        return position;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }

}
