/*
 * Shows a mixed business-card list in which item type 0 uses the "my card" layout with edit and
 * share controls and type 1 uses the ordinary card layout with job and company text. Every row
 * opens the card detail screen on tap, and the edit control opens the edit screen. The optional
 * total from setTotalCount is printed on one card row, and its position depends on whether the
 * first item is the user's own card.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CardMessage;
import com.zennevan.dsgroupandroid.model.body.CardBody;
import com.zennevan.dsgroupandroid.ui.BusinessCardDetailAct;
import com.zennevan.dsgroupandroid.ui.BusinessCardEditAct;

import app.adapter.holder.ImageTextViewHolder;

import java.util.List;

public class BusinessCardAdapter extends BaseMultiItemQuickAdapter<CardMessage,ImageTextViewHolder> {

    /**
     * Total card count supplied by the caller; while it is null the total row stays hidden on
     * every card.
     */
    private Integer totalCount;

    public BusinessCardAdapter(List<CardMessage> data) {
        super(data);
        addItemType(0, R.layout.item_my_card);
        addItemType(1, R.layout.item_business_card);
    }


    private void onEditClick(CardMessage item, View view) {
        // Item type 0 opens the editor as the user's own card and any other type as someone else's
        // card.
        BusinessCardEditAct.startLunch(mContext,item, item.getItemType() == 0 ? CardBody.Type.Me : CardBody.Type.Other);
    }
    private void onItemClick(CardMessage card, View view) {
        BusinessCardDetailAct.startLunch(mContext,card.BusinessCardInfoId);
    }
    @Override
    public void convert(ImageTextViewHolder helper, CardMessage item) {
        helper.setText(R.id.tv_name, item.ChName);
        helper.loadCircleImage(R.id.iv_pic, item.Pic);
        if (helper.getItemViewType() == 0) {//上半部分
            helper.getView(R.id.ll_edit).setOnClickListener(v -> onEditClick(item, v));

            helper.addOnClickListener(R.id.ll_share);
        } else {
            // The first item decides where the total goes. If it is the user's own card, the total
            // shows on layout position 2 and is reduced by one to leave that card out, so a total
            // of 5 prints " 4 ". Otherwise it shows on position 0 with the full count.
            CardMessage myCard = getItem(0);
            if(myCard.IsOwnCard){//如果有自己的名片
                if ( helper.getLayoutPosition() == 2 && totalCount != null) {
                    helper.setVisible(R.id.ll_total, true);
                    helper.setText(R.id.tv_total, " " + (totalCount - 1) + " ");
                } else {
                    helper.setVisible(R.id.ll_total, false);
                }
            }else {
                if ( helper.getLayoutPosition() == 0 && totalCount != null) {
                    helper.setVisible(R.id.ll_total, true);
                    helper.setText(R.id.tv_total, " " + totalCount + " ");
                } else {
                    helper.setVisible(R.id.ll_total, false);
                }
            }
            helper.setText(R.id.tv_job, item.JobTitle);
            helper.setText(R.id.tv_company_name, item.CompanyName);
        }
        helper.itemView.setOnClickListener(view -> onItemClick(item,view));
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
