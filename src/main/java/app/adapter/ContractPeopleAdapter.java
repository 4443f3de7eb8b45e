/*
 * Shows contact people as radio rows in a chooser. Each row's title is a role label chosen from
 * the person's Type, followed by the name and the phone, and only the row whose layout position
 * equals selectedPosition has its radio checked.
 */
package app.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ContractPeople;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import app.adapter.holder.ImageTextViewHolder;

public class ContractPeopleAdapter extends BaseQuickAdapter<ContractPeople, ImageTextViewHolder> {

    public ContractPeopleAdapter() {
        super(R.layout.dialog_choose);
    }

    @Override
    public void convert(ImageTextViewHolder helper, ContractPeople item) {
        RadioButton radioButton = helper.getView(R.id.md_control);

        StringBuilder builder = new StringBuilder();

        // Type is compared without regard to case and must not be null; any value other than the
        // two named ones gets the third label.
        if (item.Type.equalsIgnoreCase("InvestmentConsultant")) {
            builder.append("招商顾问，");
        } else if (item.Type.equalsIgnoreCase("Operator")) {
            builder.append("运营人员，");
        } else {
            builder.append("客服人员，");
        }

        helper.setText(R.id.md_title, builder.append(item.Name + "| " + item.Phone).toString());


        boolean isCurrent = selectedPosition == helper.getLayoutPosition();
        MDTintHelper.setTint(radioButton, mContext.getResources().getColor(R.color.colorAccent));
        // Every row is set checked or unchecked explicitly so a recycled radio does not keep a
        // stale state; setSelectedPosition rebinds all rows to move the check.
        radioButton.setChecked(isCurrent);
    }

    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
