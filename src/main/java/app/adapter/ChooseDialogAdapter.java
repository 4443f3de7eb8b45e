/*
 * Renders a single-choice dialog list of visit records as radio rows, building each row's title
 * from agent fields or own-customer fields. The checked row is tracked by selectedPosition, which
 * convert reads and setSelectedPosition changes; the setter redraws the whole list so the
 * previously checked row clears.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AgentVisit;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import app.adapter.holder.ImageTextViewHolder;

/**
 * @Description: 单选
 */

public class ChooseDialogAdapter extends BaseQuickAdapter<AgentVisit, ImageTextViewHolder> {
	private int selectedPosition = -1;//初始状态默认-1 即不选中
	
	public ChooseDialogAdapter() {
		super(R.layout.dialog_choose);
	}
	
	@Override
	public void convert(ImageTextViewHolder helper, AgentVisit item) {
		RadioButton btn_choose = helper.getView(R.id.md_control);
		StringBuilder content=new StringBuilder();
		// CustomerType 0 gives the agent form: the agent name, then the customer phone after a
		// separator. Any other value gives the own-customer form, where name, phone and company
		// each get a trailing space when present.
		if(item.CustomerType == 0){
			content.append("经纪人 ");
			if(!TextUtils.isEmpty(item.AgentName))
				content.append(item.AgentName);
			if(!TextUtils.isEmpty(item.CustomerMobilePhone)){
				content.append(" | 客户 ");
				content.append(item.CustomerMobilePhone);
			}
		} else {
			content.append("自有客户 | ");
			if(!TextUtils.isEmpty(item.CustomerName)){
				content.append(item.CustomerName);
				content.append(" ");
			}
			if(!TextUtils.isEmpty(item.CustomerMobilePhone)){
				content.append(item.CustomerMobilePhone);
				content.append(" ");
			}
			if(!TextUtils.isEmpty(item.CustomerCompany)){
				content.append(item.CustomerCompany);
				content.append(" ");
			}
		}
		helper.setText(R.id.md_title, content.toString());
		boolean isSelected = selectedPosition == helper.getLayoutPosition();
		//单选框着色
		MDTintHelper.setTint(btn_choose, mContext.getResources().getColor(R.color.colorAccent));
		btn_choose.setChecked(isSelected);
	}
	
	public int getSelectedPosition() {
		return selectedPosition;
	}
	
	public void setSelectedPosition(int selectPosition) {
		selectedPosition = selectPosition;
		notifyDataSetChanged();
	}
}
