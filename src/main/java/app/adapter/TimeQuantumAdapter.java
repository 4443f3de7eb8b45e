/*
 * Shows a day's time slots as selectable ranges: each row joins one CoWorkOrder's timeSlot to the
 * next one's and is coloured by its SelectType. toggleSelect grows or shrinks a single contiguous
 * selection held in startPosition, endPosition and hasSelection, and refuses taps that would leave
 * a gap. It writes SELECTED or CAN_SELECT back into the tapped item. The getters read that range
 * to give start and end times, a row count, and a summary in which each row counts as half an
 * hour.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CoWorkOrder;
import com.zennevan.dsgroupandroid.model.CoWorkOrder.SelectType;
import com.zennevan.dsgroupandroid.model.CoWorkSchedule;

import app.adapter.holder.ImageTextViewHolder;
import app.image.ToastUtils;
import com.orhanobut.logger.Logger;

public class TimeQuantumAdapter extends BaseQuickAdapter<CoWorkOrder, ImageTextViewHolder> {

    /**
     * startPosition and endPosition are inclusive row indexes. Both are 0 when nothing is
     * selected, so hasSelection is what tells an empty selection apart from one holding only row
     * 0.
     */
    private int startPosition = 0;
    private int endPosition = 0;

    public boolean hasSelection = false;

    private CoWorkSchedule schedule;

    public TimeQuantumAdapter() {
        super(R.layout.item_time_quantum);
    }

    // each row spans from one item's time slot to the next one's, so the last item has no row
    @Override
    public int getItemCount() {
        return mData.size() - 1;
    }

    @Override
    public void convert(ImageTextViewHolder viewHolder, CoWorkOrder bean) {

        // The row's end time comes from the following item, which always exists for a shown row
        // because getItemCount leaves the last item without a row.
        CoWorkOrder next = getItem(viewHolder.getLayoutPosition() +1);

        viewHolder.setText(R.id.tv_time_quantum, bean.timeSlot + "-" + next.timeSlot);

        if(bean.type == SelectType.SELECTED) {

            viewHolder.setBackgroundColor(R.id.tv_time_quantum, mContext.getResources().getColor(R.color.color_1495EB));
            viewHolder.setTextColor(R.id.tv_time_quantum, mContext.getResources().getColor(R.color.white));

        }else if(bean.type == SelectType.CAN_SELECT) {

            viewHolder.setBackgroundColor(R.id.tv_time_quantum, mContext.getResources().getColor(R.color.white));
            viewHolder.setTextColor(R.id.tv_time_quantum, mContext.getResources().getColor(R.color.color_323232));

        }else {

            viewHolder.setBackgroundColor(R.id.tv_time_quantum, mContext.getResources().getColor(R.color.color_E3E3E3));
            viewHolder.setTextColor(R.id.tv_time_quantum, mContext.getResources().getColor(R.color.color_B4B4B4));
        }
    }


    public String getEndTimeSlot() {

        // Reads the item after endPosition, because a row ends at its successor's time slot.
        return getItem(endPosition +1).timeSlot;

    }


    public String getSelectionSummary(int currentPosition) {



        StringBuilder summary = new StringBuilder();

        if (hasSelection) {

            summary.append(getItem(currentPosition).useDate);
            summary.append("—");

            summary.append(getItem(startPosition).timeSlot);
            summary.append("-");
            summary.append(getItem(endPosition + 1).timeSlot);
            // Each selected row counts as half an hour: rows 3 to 6 are 4 rows, shown as 2.0
            // hours.
            summary.append(" 共" + getSelectedCount() / (double)2 + "小时");
        } else {
            summary.append("请选择");
        }

        return summary.toString();
    }

    public int getSelectedCount() {

        if (!hasSelection) {
            return 0;
        }

        return endPosition - startPosition + 1;
    }

    public String getStartTimeSlot() {

        return getItem(startPosition).timeSlot;

    }


    public SelectType getSelectType(int position) {

        return getItem(position).type;

    }


    public void toggleSelect(int position) {

        if (getSelectType(position) == SelectType.CAN_NOT_SELECT) {
            return;
        }

        if (getSelectType(position) == SelectType.CAN_SELECT) {
            // With nothing selected, the tapped row becomes both the start and the end.
            if(startPosition == 0 && endPosition == 0 && !hasSelection) {

                endPosition = position;
                startPosition = position;

            }else {

                // A tap before the start may only extend it by one row: with start 5, a tap on 4
                // makes 4 the new start, while a tap on 3 only shows a toast. Any other tap is
                // checked against the end: with end 7, a tap on 8 extends to 8, while a tap on 9
                // is refused.
                if (startPosition > position) {

                    if (Math.abs(startPosition - position) > 1) {
                        ToastUtils.showShortToast("不可跳时段选择");
                        return;
                    }

                    startPosition = position;

                } else {

                    if (Math.abs(endPosition - position) > 1) {
                        ToastUtils.showShortToast("不可跳时段选择");
                        return;
                    }

                    endPosition = position;
                }


            }




            Logger.d("startPos=" + startPosition);
            Logger.d("endPos=" + endPosition);

            hasSelection = true;

            setSelectType(position, SelectType.SELECTED);

        } else {

          // Removing a row whose neighbours on both sides are SELECTED would split the range, so
          // it is refused with a toast; row 0 skips this check.
          if(position > 0) {

              if(getSelectType(position -1) == SelectType.SELECTED && getSelectType(position +1) == SelectType.SELECTED) {

                  ToastUtils.showShortToast("不可跳时段取消");
                  return;
              }

          }


            // A single-row range is reset to empty here; with hasSelection false and endPosition
            // 0, neither shift below applies.
            if(startPosition == endPosition) {

                startPosition = 0;
                endPosition = 0;
                hasSelection = false;
            }

            // Removing the first row moves the start forward by one, and removing the last row
            // moves the end back by one: range 3 to 6 without row 3 becomes 4 to 6.
            if(startPosition == position && hasSelection) {
                startPosition += 1;
            }


            if(endPosition == position && endPosition != 0) {
                endPosition -= 1;
            }

            Logger.d("startPos=" + startPosition);
            Logger.d("endPos=" + endPosition);

            setSelectType(position, SelectType.CAN_SELECT);
        }

        notifyDataSetChanged();
    }

    public void clearSelection() {

        // Only the range fields are reset; the types already written into the items stay as they
        // are.
        hasSelection = false;
        startPosition = 0;
        endPosition = 0;
        notifyDataSetChanged();
    }

    public void setSelectType(int position, SelectType type) {

        // The state is written into the item object itself, so it lives in the data list and
        // convert reads it back on the next bind.
        getItem(position).type = type;

    }

}
