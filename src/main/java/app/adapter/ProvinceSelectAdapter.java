/*
 * Lists Province entries in a popup picker, showing each District and colouring the selected row
 * with color_3ABDE5 and every other row with color_8C8C8C.
 */
package app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Province;

import app.adapter.holder.ImageTextViewHolder;

import java.util.List;

public class ProvinceSelectAdapter extends BaseQuickAdapter<Province, ImageTextViewHolder> {

    /**
     * -1 means no row is selected; in convert it is compared with each row's layout position.
     */
    private int selectedPosition = -1;


    public ProvinceSelectAdapter(@Nullable List<Province> data) {
        super(R.layout.item_pop_select, data);
    }

    @Override
    public void convert(ImageTextViewHolder helper, Province item) {

        // Colour is set in both branches so a recycled row loses any earlier highlight.
        if (this.selectedPosition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.name, this.mContext.getResources().getColor(R.color.color_3ABDE5));
        } else {
            helper.setTextColor(R.id.name, this.mContext.getResources().getColor(R.color.color_8C8C8C));
        }
        helper.setText(R.id.name, item.District);
    }



    /**
     * 获取当前选中的位置
     *
     * @return 选中的位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 设置当前选中的位置
     *
     * @param selectedPosition 选中的位置
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh recolours both the previously selected row and the new one.
        this.notifyDataSetChanged();

    }

}
