/*
 * Inflates one item_form row for each FuncEntity item in the adapter's data list.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.FuncEntity;

import app.adapter.holder.ImageTextViewHolder;

public class FormAdapter extends BaseQuickAdapter<FuncEntity, ImageTextViewHolder> {

    public FormAdapter() {
        super(R.layout.item_form);
    }

    @Override
    public void convert(ImageTextViewHolder viewHolder, FuncEntity bean) {


    }
}
