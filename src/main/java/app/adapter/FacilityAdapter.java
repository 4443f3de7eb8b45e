package app.adapter;

import a.b.q0;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CoWorking;

import java.util.List;

/**
 * One row per facility, showing its Name text and its Icon image in iv_img.
 */
public class FacilityAdapter extends BaseQuickAdapter<CoWorking.CoWorkDetail.Facility, AdapterViewHolders.ImageTextViewHolder> {

    public FacilityAdapter(@q0 List<CoWorking.CoWorkDetail.Facility> data) {
        super(R.layout.item_base, data);
    }

    @Override
    public void convert(AdapterViewHolders.ImageTextViewHolder helper, CoWorking.CoWorkDetail.Facility item) {


        helper.setText(R.id.tv_name,item.Name);
        helper.loadCircleImage(R.id.iv_img,item.Icon);


    }


}
