/*
 * Shows each facility of a co-working room as a name beside an icon loaded through the holder's
 * loadCircleImage.
 */
package app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CoWorking;

import java.util.List;
import app.adapter.holder.ImageTextViewHolder;

public class FacilityAdapter extends BaseQuickAdapter<CoWorking.CoWorkDetail.Facility, ImageTextViewHolder> {

    public FacilityAdapter(@Nullable List<CoWorking.CoWorkDetail.Facility> data) {
        super(R.layout.item_base, data);
    }

    @Override
    public void convert(ImageTextViewHolder helper, CoWorking.CoWorkDetail.Facility item) {


        // Name and Icon are passed to the holder as they are, with no null checks here.
        helper.setText(R.id.tv_name,item.Name);
        helper.loadCircleImage(R.id.iv_img,item.Icon);


    }


}
