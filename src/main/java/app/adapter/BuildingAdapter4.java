/*
 * Binds one building row per Building2.RealEstatesBean: cover image, name, district line, address,
 * price without its unit, a rentable-count badge, a type tag, a super-office tag and up to two
 * house labels. Each bind writes both the shown and the hidden state of every optional view,
 * because rows are recycled and an untouched view would keep the previous building's state. The
 * first label also depends on the login user, token and role type read from App's data manager on
 * each bind.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Building2;

import app.image.ImageLoader2;
import app.core.sdk.util.AppUtils;

import java.util.List;

import javax.annotation.Nullable;
import app.adapter.holder.ImageTextViewHolder;

public class BuildingAdapter4 extends BaseQuickAdapter<Building2.RealEstatesBean, ImageTextViewHolder> {

    public BuildingAdapter4(@Nullable List<Building2.RealEstatesBean> data) {
        super(R.layout.item_agent_buildings, data);

    }

    /**
     * Cuts the price at the first 元 and drops it and everything after, so "35元/㎡·月" gives "35". A
     * price without 元 comes back unchanged, and null or "" gives "".
     */
    public static String removeUnit(String price) {
        if (price == null || price.equals("")) {
            return "";
        }

        int index = price.indexOf("元");
        if (index != -1) {
            return price.substring(0, index);
        } else {
            return price;
        }
    }

    @Override
    public void convert(ImageTextViewHolder helper, Building2.RealEstatesBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageLoader2.loadRoundedCornersDefault(mContext, iv_img, item.coverPic);
        helper.setText(R.id.tv_building_name, item.name);

        // District and circle are joined by a dash, and the area follows after two spaces, e.g.
        // "D-C  120".
        helper.setText(R.id.tv_province, item.districtName + "-" + item.circleName + "  " + item.area);

        helper.setText(R.id.tv_address, item.realEstateAddress);
        helper.setText(R.id.tv_price, removeUnit(item.unitPriceNum));
        //可租房源
        if (String.valueOf(item.waittingRentCount).equals("null") || item.waittingRentCount == 0) {
            helper.setText(R.id.tv_for_rent, "已租罄");
            helper.setGone(R.id.ts0,false);
            helper.setGone(R.id.ts1,false);
            helper.setBackgroundRes(R.id.lin_rent, R.mipmap.yizuqing);
        } else {
            helper.setText(R.id.tv_for_rent, item.waittingRentCount + "");
            // setVisible here undoes the setGone of the other branch when a recycled row moves to
            // a building that has rooms to rent.
            helper.setVisible(R.id.ts0,true);
            helper.setVisible(R.id.ts1,true);
            helper.setBackgroundRes(R.id.lin_rent, R.mipmap.kezuyem);
        }
        helper.setText(R.id.tv_type, item.buildingsType.get(0));
        ImageView type_tag_icon = helper.getView(R.id.type_tag_icon);

        // Only the first entry of buildingsType is used; an empty entry hides the type text and
        // removes its icon tag.
        if (TextUtils.isEmpty(item.buildingsType.get(0))) {
            helper.setVisible(R.id.tv_type, false);
            helper.setGone(R.id.type_tag_icon_lin, false);
        } else {
            helper.setVisible(R.id.tv_type, true);
            helper.setGone(R.id.type_tag_icon_lin, true);
            helper.setText(R.id.tv_type, item.buildingsType.get(0));
            // Each of the four known types sets a matching text background, tag background and
            // icon; any other non-empty type sets only the text and visibility.
            if (item.buildingsType.get(0).equals("自营")) {
                helper.setBackgroundRes(R.id.tv_type, R.drawable.round_text_support1);
                helper.setBackgroundRes(R.id.type_tag_icon_lin, R.drawable.round_tag_support1);
                type_tag_icon.setImageResource(R.mipmap.icon_self_support);
            } else if (item.buildingsType.get(0).equals("代理")) {
                helper.setBackgroundRes(R.id.tv_type, R.drawable.round_text_support2);
                helper.setBackgroundRes(R.id.type_tag_icon_lin, R.drawable.round_tag_support2);
                type_tag_icon.setImageResource(R.mipmap.icon_agent_support);
            } else if (item.buildingsType.get(0).equals("托管")) {
                helper.setBackgroundRes(R.id.tv_type, R.drawable.round_text_support3);
                helper.setBackgroundRes(R.id.type_tag_icon_lin, R.drawable.round_tag_support3);
                type_tag_icon.setImageResource(R.mipmap.icon_hosting_support);
            } else if (item.buildingsType.get(0).equals("其他")) {
                helper.setBackgroundRes(R.id.tv_type, R.drawable.round_text_support4);
                helper.setBackgroundRes(R.id.type_tag_icon_lin, R.drawable.round_tag_support4);
                type_tag_icon.setImageResource(R.mipmap.icon_other_support);
            }
        }
        // A null or empty supperOffice removes tv_super from the layout; otherwise its text is
        // shown.
        if (TextUtils.isEmpty(item.supperOffice)) {
            helper.setGone(R.id.tv_super, false);
        } else {
            helper.setText(R.id.tv_super, item.supperOffice);
            helper.setGone(R.id.tv_super, true);
        }
            // This branch needs exactly two labels and a rent count whose text is not "0"; a null
            // count gives the text "null", so it can still enter. Any other size, or a count of 0,
            // removes both labels.
            if(AppUtils.isNotEmpty(item.houseLabels)&&(item.houseLabels.size()==2)&&!TextUtils.equals("0", item.waittingRentCount + "")){
                if(!item.houseLabels.get(0).equals("")) {
                    // Gives the login user's token when a user exists and the token is non-empty,
                    // otherwise "", so a missing user and an empty token both hide the first
                    // label.
                    String token = App.getAppComponent().getDataManager().getLoginUser() != null
                            && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getLoginUser().token)
                            ? App.getAppComponent().getDataManager().getLoginUser().token : "";
                    if ((token.equals(""))) {
                        helper.setGone(R.id.tv_label1,false);
                    } else {
                        // The first label becomes visible only with a non-empty token, isLoggedIn
                        // true and a role type of 1 or 4; every other combination removes it.
                        if (App.getAppComponent().getDataManager().isLoggedIn()) {
                            if (App.getAppComponent().getDataManager().getRoleType() == 1 || App.getAppComponent().getDataManager().getRoleType() == 4) {
                                if (App.getAppComponent().getDataManager().isLoggedIn()){
                                    //当其有token，有登陆过并且是有权限的角色才显示
                                    helper.setVisible(R.id.tv_label1, true);

                                } else {
                                    helper.setGone(R.id.tv_label1, false);
                                }
                            } else {
                                helper.setGone(R.id.tv_label1, false);
                            }
                        } else {
                            helper.setGone(R.id.tv_label1, false);
                        }

                    }


                    helper.setText(R.id.tv_label1, item.houseLabels.get(0));
                }else {

                    helper.setGone(R.id.tv_label1,false);
                }
                // The second label has no login check and shows whenever its entry is non-empty.
                if(!item.houseLabels.get(1).equals("")){
                    helper.setText(R.id.tv_label2,item.houseLabels.get(1));
                    helper.setVisible(R.id.tv_label2,true);
                }else {

                    helper.setGone(R.id.tv_label2,false);
                }


            }else if(AppUtils.isNotEmpty(item.houseLabels)&&(item.houseLabels.size()==1)&&!TextUtils.equals("0", item.waittingRentCount + "")){
                // With a single label, the same token, login and role 1 or 4 rules decide the
                // first label, with the role tested first, and tv_label2 is always removed.
                helper.setText(R.id.tv_label1,item.houseLabels.get(0));
                if ((App.getAppComponent().getDataManager().getRoleType() == 1 || App.getAppComponent().getDataManager().getRoleType() == 4)) {
                    //当其有token，有登陆过并且是有权限的角色才显示
                    String token = App.getAppComponent().getDataManager().getLoginUser() != null
                            && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getLoginUser().token)
                            ? App.getAppComponent().getDataManager().getLoginUser().token : "";
                    if (token.equals("")) {
                        helper.setGone(R.id.tv_label1, false);

                    } else {
                        if (App.getAppComponent().getDataManager().isLoggedIn()) {
                            if (App.getAppComponent().getDataManager().getRoleType() == 1 || App.getAppComponent().getDataManager().getRoleType() == 4) {
                                helper.setVisible(R.id.tv_label1, true);

                            } else {
                                helper.setGone(R.id.tv_label1, false);
                            }
                        } else {
                            helper.setGone(R.id.tv_label1, false);
                        }

                    }
                } else {
                    helper.setGone(R.id.tv_label1, false);

                }
                helper.setGone(R.id.tv_label2,false);
            }else {
                helper.setGone(R.id.tv_label1,false);
                helper.setGone(R.id.tv_label2,false);
            }




    }


}
