/*
 * Binds visited-house rows: a picture with a fallback image, the house name, and a result label
 * whose background and text color follow the result text. When the house has unsatisfactory
 * reasons, they appear in a nested horizontal list. A divider line is shown under each row except
 * the last.
 */
package app.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageDetail;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.NoScrollRecyclerView;

import app.image.ImageLoader2;

import java.util.List;
import app.adapter.holder.ImageTextViewHolder;

public class HousingChooseAdapter extends BaseQuickAdapter<HousingWithSeeManageDetail.HousesBean, ImageTextViewHolder> {


    public HousingChooseAdapter() {
        super(R.layout.item_band_look_choose);
    }

    @Override
    public void convert(ImageTextViewHolder helper, HousingWithSeeManageDetail.HousesBean item) {

        ImageView imageView = helper.getView(R.id.iv_pic);
        // The same no-house picture serves as the placeholder while loading and as the image on
        // failure.
        ImageLoader2.loadUrlWithPlaceholder(mContext,imageView, item.houseImageUrl, R.mipmap.no_house_pic, R.mipmap.no_house_pic);

        helper.setText(R.id.tv_name, item.houseName);
        helper.setText(R.id.tv_purpose, item.withSeeResultName);

        List<String> lookResonData = item.unsatisfactoryReasonNames;
        // Null and empty reason lists are treated alike: the reason block is hidden.
        if (lookResonData == null || lookResonData.size() == 0) {
            helper.setGone(R.id.lin_reson, false);
        } else {
            helper.setVisible(R.id.lin_reson, true);

            NoScrollRecyclerView recyclerView = helper.getView(R.id.rv_reson);
            // A new layout manager and LookChooseAdapter are built on each bind, so a recycled row
            // never shows reasons from the house it displayed before.
            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);

            BaseQuickAdapter<String, ImageTextViewHolder> adapter = new LookChooseAdapter(item.withSeeResultName);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.unsatisfactoryReasonNames);
        }

        // withSeeResultName must be non-null, since equals is called on it; each of the three
        // known result texts gets its own background and color.
        if (item.withSeeResultName.equals("意向不明")) {

            helper.setBackgroundRes(R.id.tv_purpose, R.drawable.round_text_yixiang1);

            helper.setTextColor(R.id.tv_purpose, Color.parseColor("#F1913D"));
        } else if (item.withSeeResultName.equals("无意向")) {

            helper.setBackgroundRes(R.id.tv_purpose, R.drawable.round_text_yixiang2);

            helper.setTextColor(R.id.tv_purpose, Color.parseColor("#626366"));
        } else if (item.withSeeResultName.equals("有意向")) {

            helper.setBackgroundRes(R.id.tv_purpose, R.drawable.round_text_yixiang3);

            helper.setTextColor(R.id.tv_purpose, Color.parseColor("#00A26C"));
        }

        // Compares the layout position with the last index; with four rows, only position 3 hides
        // the divider.
        boolean isLast = helper.getLayoutPosition() == getItemCount() - 1;
        if (!isLast) {
            helper.setVisible(R.id.view_lin, true);
        } else {
            helper.setGone(R.id.view_lin, false);
        }
    }
}
