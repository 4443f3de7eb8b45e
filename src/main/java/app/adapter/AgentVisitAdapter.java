/*
 * Lists agent visits as single-choice rows, each showing the customer name and mobile phone joined
 * by a pipe. The chosen row is held as one layout position. convert checks only the radio button
 * whose row matches that position, and -1 leaves every button unchecked.
 */
package app.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AgentVisit;

import app.adapter.holder.ImageTextViewHolder;
import com.afollestad.materialdialogs.internal.MDTintHelper;

public class AgentVisitAdapter extends BaseQuickAdapter<AgentVisit, ImageTextViewHolder> {

    private int selectedPosition = -1;

    public AgentVisitAdapter() {
        super(R.layout.dialog_choose);
    }

    @Override
    public void convert(ImageTextViewHolder helper, AgentVisit item) {
        final RadioButton radioButton = helper.getView(R.id.md_control);
        helper.setText(R.id.md_title, item.CustomerName + " | " + item.CustomerMobilePhone);
        final boolean checked = (selectedPosition == helper.getLayoutPosition());
        MDTintHelper.setTint(radioButton, mContext.getResources().getColor(R.color.colorAccent));
        radioButton.setChecked(checked);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed because the old selection is not kept, and both the previously
        // checked row and the new one must redraw.
        notifyDataSetChanged();
    }
}
