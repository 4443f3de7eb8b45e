/*
 * Supplies tag views for a FlowTagLayout filter panel from a list of screen detail entries. The
 * type string given at construction picks one of two presentations. For "区域", each entry appears
 * in a row layout whose background colour and icon follow its isCheck flag. For any other type,
 * each entry appears as a tag view whose border drawable, text colour and check icon follow that
 * flag, and "交付标准" also widens the right margins. replaceItems and appendItems change the list and
 * trigger a redraw.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.widget.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class ScreenTagAdapter extends BaseAdapter implements FlowTagLayout.OnInitSelectedPosition {
    private final Context context;
    private final List<Screen.DetailListBean> items;

    /**
     * type must not be null, because getView calls equals on it; the field's empty default is
     * overwritten here.
     */
    public ScreenTagAdapter(Context context, String type) {
        this.context = context;
        items = new ArrayList<>();
        this.type = type;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    // 转换item
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh view is inflated for every position and the passed-in view is not reused, so no
        // state carries over between positions. The child views found are also stored in the
        // public fields, which therefore hold the most recently built row.
        view = LayoutInflater.from(context).inflate(
                R.layout.item_screen_text, null);

        tagView = view.findViewById(R.id.tv_tag);
            tagsView = view.findViewById(R.id.tv_tags);
        containerLayout = view.findViewById(R.id.lin12);
        checkIcon = view.findViewById(R.id.img_qy);
        selectedIcon = view.findViewById(R.id.img_qy2);
        screenLayout = view.findViewById(R.id.li_screen_ti);


        if (!type.equals("区域")) {
            tagView.setVisibility(View.VISIBLE);
            screenLayout.setVisibility(View.GONE);
            final Screen.DetailListBean screenText = items.get(position);
            tagView.setText(screenText.DisplayName);
            if (screenText.isCheck) {
                checkIcon.setVisibility(View.VISIBLE);
                tagView.setBackgroundResource(R.drawable.screen_selector_bg2);
                tagView.setTextColor(Color.parseColor("#003FD5"));
            } else {
                checkIcon.setVisibility(View.GONE);
                tagView.setBackgroundResource(R.drawable.screen_selector_bg1);
                tagView.setTextColor(Color.parseColor("#000000"));
            }
            if (type.equals("交付标准")) {
                // The casts need both views to sit in a FrameLayout in the item layout. Margins
                // are given in dp and multiplied by screen density; at density 3.0, for example,
                // the 20 dp container margin becomes 60 px and the 25 dp icon margin 75 px.
                final FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
                containerParams.rightMargin = (int) (20 * context.getResources().getDisplayMetrics().density);
                containerLayout.setLayoutParams(containerParams);
                final FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) checkIcon.getLayoutParams();
                iconParams.rightMargin = (int) (25 * context.getResources().getDisplayMetrics().density);
                checkIcon.setLayoutParams(iconParams);
            } else {
                final FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
                containerParams.rightMargin = (int) (0 * context.getResources().getDisplayMetrics().density);
                containerLayout.setLayoutParams(containerParams);
                final FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) checkIcon.getLayoutParams();
                iconParams.rightMargin = (int) (5 * context.getResources().getDisplayMetrics().density);
                checkIcon.setLayoutParams(iconParams);
            }
        } else {
            // The row presentation sets the container margin to zero and hides the plain tag and
            // its check icon, showing the name in tagsView instead.
            final FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
            containerParams.rightMargin = (int) (0 * context.getResources().getDisplayMetrics().density);
            containerLayout.setLayoutParams(containerParams);
            tagView.setVisibility(View.GONE);
            checkIcon.setVisibility(View.GONE);
            screenLayout.setVisibility(View.VISIBLE);

            final Screen.DetailListBean screenText = items.get(position);
            tagsView.setText(screenText.DisplayName);
            if (screenText.isCheck) {
                selectedIcon.setVisibility(View.VISIBLE);
                screenLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                selectedIcon.setVisibility(View.GONE);
                screenLayout.setBackgroundColor(Color.parseColor("#F8F8F8"));
            }
        }
        return view;
    }

    public void replaceItems(final List<Screen.DetailListBean> items) {
        this.items.clear();
        appendItems(items);
    }

    /**
     * The elements are copied into the adapter's own list, so a later change to the caller's list
     * only shows after another replace or append.
     */
    public void appendItems(final List<Screen.DetailListBean> items) {
        this.items.addAll(items);
        refresh();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Screen.DetailListBean getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so ids do not stay stable across replaceItems.
        return position;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Reports no position as initially selected to FlowTagLayout; the checked state shows only
        // through each entry's isCheck flag.
        return false;
    }
    private String type = "";

    public TextView tagView;
    public TextView tagsView;
    public LinearLayout containerLayout;
    public ImageView checkIcon;
    public View selectedIcon;
    public RelativeLayout screenLayout;
}
