/*
 * Shows option strings as chips, sizing each chip by text length and colouring all of them by the
 * single lookResult given at construction.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import app.adapter.holder.ImageTextViewHolder;

public class LookChooseAdapter extends BaseQuickAdapter<String, ImageTextViewHolder> {

    public String lookResult;

    /**
     * Multiplies dp by screen density and truncates, e.g. 82 dp at density 2.75 gives 225.5,
     * returned as 225.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    public LookChooseAdapter(String lookResult) {
        super(R.layout.item_band_look_choose_list);
        this.lookResult = lookResult;
    }

    @Override
    public void convert(ImageTextViewHolder helper, String item) {
        helper.setText(R.id.tv_pro, item);
        LinearLayout linearLayout = helper.getView(R.id.lin_pro);
        // Texts of up to six characters get an 82 dp chip and longer ones 94 dp. Both branches
        // write the width because recycled rows keep their old params.
        if (item.length() <= 6) {
            int width = dpToPx(mContext, 82);
            ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
            params.width = width;
            linearLayout.setLayoutParams(params);
        } else {
            int width = dpToPx(mContext, 94);
            ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
            params.width = width;
            linearLayout.setLayoutParams(params);
        }
        // lookResult is shared by every item and must not be null; values other than the three
        // listed set no background.
        if (lookResult.equals("意向不明")) {
            helper.setBackgroundRes(R.id.tv_pro, R.drawable.round_look_choose2);
        } else if (lookResult.equals("无意向")) {
            helper.setBackgroundRes(R.id.tv_pro, R.drawable.round_look_choose1);
        } else if (lookResult.equals("有意向")) {
            helper.setBackgroundRes(R.id.tv_pro, R.drawable.round_look_choose3);
        }


    }
}
