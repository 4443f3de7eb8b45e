/*
 * Binds date cells showing a day and a weekday. One selected position, starting at the first item,
 * is drawn with both text views disabled, and every other cell is enabled.
 */
package app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.OrderDate;

import java.util.List;
import app.adapter.holder.ImageTextViewHolder;

public class OrderDateAdapter extends BaseQuickAdapter<OrderDate, ImageTextViewHolder> {
	private int selectedPosition = 0;//初始状态默认选中第0项
	
	public OrderDateAdapter(@Nullable List<OrderDate> data) {
		super(R.layout.itme_date, data);
	}
	
	@Override
	public void convert(ImageTextViewHolder helper, OrderDate item) {

		// Both branches set the enabled state because row views are reused and would otherwise
		// keep a previous row's state.
		if (helper.getLayoutPosition() == selectedPosition) {
			helper.getView(R.id.tv_day).setEnabled(false);
			helper.getView(R.id.tv_week).setEnabled(false);
		} else {
			helper.getView(R.id.tv_day).setEnabled(true);
			helper.getView(R.id.tv_week).setEnabled(true);
		}
		helper.setText(R.id.tv_day, item.day);
		helper.setText(R.id.tv_week, item.week);
	}
	
	public void setSelectedPosition(int selectPosition) {
		// Skips the full-list refresh when the selection is unchanged.
		if (selectedPosition == selectPosition)  return;
		selectedPosition = selectPosition;
		notifyDataSetChanged();
	}
}
