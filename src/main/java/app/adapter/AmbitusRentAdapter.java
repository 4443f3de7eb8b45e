/*
 * Binds each surrounding rental building to an item_ambitus_list row, showing its name, its price
 * range and its address.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AmbitusRentList;

import app.adapter.holder.ImageTextViewHolder;

public class AmbitusRentAdapter extends BaseQuickAdapter<AmbitusRentList.RentList, ImageTextViewHolder> {
    public AmbitusRentAdapter() {
        super(R.layout.item_ambitus_list);
    }

    @Override
    public void convert(ImageTextViewHolder helper, AmbitusRentList.RentList item) {
        // The price range joins the two unit prices with a tilde, so a minimum of 3.5 and a
        // maximum of 6 show as "3.5~6".
        helper.setText(R.id.tv_build_name,item.BuildingName)//楼宇名称
        .setText(R.id.tv_build_price,item.MinUnitPrice+"~"+item.MaxUnitPrice)//楼宇价格
        .setText(R.id.tv_build_address,item.Address);//楼宇位置
    }
}
