/*
 * Lists the services of a CoWork record by name in the shared item_base layout; the constructor's
 * data list is annotated as nullable.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CoWork;

import java.util.List;

import androidx.annotation.Nullable;
import app.adapter.holder.ImageTextViewHolder;

public class ServiceAdapter extends BaseQuickAdapter<CoWork.Service, ImageTextViewHolder> {
    public ServiceAdapter(@Nullable List<CoWork.Service> data) {
        super(R.layout.item_base, data);
    }

    @Override
    public void convert(ImageTextViewHolder helper, CoWork.Service item) {
        helper.setText(R.id.tv_name, item.Name);
    }
}
