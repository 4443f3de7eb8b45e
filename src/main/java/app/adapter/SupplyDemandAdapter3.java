/*
 * Binds demand posts, each carrying a nested list of matched entries, using two row layouts keyed
 * by item types 1 and 2; only type 1 loads an avatar. Each bind builds the icon-prefixed title,
 * area and price ranges, praise state, a fresh inner SupplyDemandAdapter2 for MatchedList, the
 * expand state and a detail link. Praise taps on an outer row go to the external listener with
 * that row's position. Praise taps inside the nested list go through praiseItem, which sends the
 * request and then updates that inner item and redraws its row.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.SupplyAndDemand;
import com.zennevan.dsgroupandroid.model.body.SupplyBody;
import com.zennevan.dsgroupandroid.ui.MarketRequireDetailAct;
import com.zennevan.dsgroupandroid.widget.CenterAlignImageSpan;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.progresslayout.ShapeLoadingDialog;

import app.core.sdk.util.AppUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.network.exception.ApiException;
import app.adapter.holder.ImageTextViewHolder;

/**
 * describe:需求对接 匹配到客户 列表适配器
 */
public class SupplyDemandAdapter3 extends BaseMultiItemQuickAdapter<SupplyAndDemand, ImageTextViewHolder> {
	/**
	 * Receives praise taps on outer rows; while it is null those taps do nothing.
	 */
	private SupplyDemandAdapter2.PraiseClickListener clickListener;
	public SupplyDemandAdapter3(List<SupplyAndDemand> data) {
		super(data);
		// The item type reported by each SupplyAndDemand selects one of these two layouts.
		addItemType(1, R.layout.item_match_supply);
		addItemType(2, R.layout.item_match_customer);
	}
	
	@Override
	public void convert(ImageTextViewHolder helper, final SupplyAndDemand item) {
		//设置需求主题
		TextView tv_theme = helper.getView(R.id.tv_theme);
		Drawable icon = mContext.getResources().getDrawable(R.mipmap.require);
		icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
		CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(icon);
		// The two leading spaces give the span room: the first character is replaced by the
		// centred icon, and the second stays as a gap before the subject.
		SpannableString theme = new SpannableString("  " + item.Subject);
		theme.setSpan(imageSpan, 0, 1, 1);
		tv_theme.setText(theme);
		helper.setText(R.id.tv_province,item.District);
		helper.setText(R.id.tv_house_type,item.HouseScope);
		helper.setText(R.id.tv_time,item.PublishTime);
		helper.setText(R.id.tv_comment_num,""+item.CommentCount);
		helper.setText(R.id.tv_praise_num,""+item.PriseCount);

		LinearLayout ll_area = helper.getView(R.id.ll_area);
		// With both bounds present, each is parsed with Double.valueOf, so both must be numeric,
		// and they show as min~max rounded to two decimals. With neither present, the block turns
		// INVISIBLE and still takes space. With only one present, that raw string is shown
		// unformatted.
		if (!TextUtils.isEmpty(item.AreaMin) && !TextUtils.isEmpty(item.AreaMax)) {
			ll_area.setVisibility(View.VISIBLE);
			helper.setText(R.id.tv_area,AppUtils.formatDecimalRounded(Double.valueOf(item.AreaMin),2,true)+"~"+AppUtils.formatDecimalRounded(Double.valueOf(item.AreaMax),2,true));
		} else if (TextUtils.isEmpty(item.AreaMin) && TextUtils.isEmpty(item.AreaMax)) {
			ll_area.setVisibility(View.INVISIBLE);
		} else {
			ll_area.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(item.AreaMin)) {
				helper.setText(R.id.tv_area,item.AreaMin);
			}
			if (!TextUtils.isEmpty(item.AreaMax)) {
				helper.setText(R.id.tv_area,item.AreaMax);
			}
		}

		LinearLayout ll_unit_price = helper.getView(R.id.ll_unit_price);
		// Unit price follows the same three cases as area.
		if (!TextUtils.isEmpty(item.UnitPriceMin) && !TextUtils.isEmpty(item.UnitPriceMax)) {
			ll_unit_price.setVisibility(View.VISIBLE);
			helper.setText(R.id.tv_unit_price,AppUtils.formatDecimalRounded(Double.valueOf(item.UnitPriceMin),2,true)+"~"+AppUtils.formatDecimalRounded(Double.valueOf(item.UnitPriceMax),2,true));
		} else if (TextUtils.isEmpty(item.UnitPriceMin) && TextUtils.isEmpty(item.UnitPriceMax)) {
			ll_unit_price.setVisibility(View.INVISIBLE);
		} else {
			ll_unit_price.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(item.UnitPriceMin)) {
				helper.setText(R.id.tv_unit_price,item.UnitPriceMin);
			}
			if (!TextUtils.isEmpty(item.UnitPriceMax)) {
				helper.setText(R.id.tv_unit_price,item.UnitPriceMax);
			}
		}

		if (helper.getItemViewType() == 1) {
			helper.loadCircleImage(R.id.iv_pic, item.Pic);
		}
		// An already praised post gets the grey icon and loses its click handler. Otherwise only
		// the first tap in any 3-second window passes, and the praised flag is checked again
		// before the listener is called.
		if (item.WetherPraise) {
			helper.setImageResource(R.id.iv_praise,R.mipmap.praise_gray);
			helper.getView(R.id.ll_praise).setOnClickListener(null);
		} else {
			helper.setImageResource(R.id.iv_praise,R.mipmap.praise);
			//3秒内只响应第一次事件
			RxView.clicks(helper.getView(R.id.ll_praise))
					.throttleFirst(3L, TimeUnit.SECONDS)
					.subscribe(new Consumer<Object>() {
						@Override
						public void accept(@NonNull Object o) throws Exception {
							if (clickListener != null && !item.WetherPraise) {
								clickListener.onPraise(helper.getLayoutPosition());
							}
						}
					});
		}
		// A new inner adapter is created on every bind, so the nested list always reflects the
		// current MatchedList; nested scrolling is off so the outer list handles scrolling.
		final SupplyDemandAdapter2 supplyAdapter = new SupplyDemandAdapter2(item.MatchedList);
		RecyclerView rv_supply = helper.getView(R.id.rv_supply);
		supplyAdapter.setHideLastTag(true);
		rv_supply.setLayoutManager(new FullyLinearLayoutManager(mContext));
		rv_supply.setAdapter(supplyAdapter);
		rv_supply.setNestedScrollingEnabled(false);
		supplyAdapter.setPraiseListener(new SupplyDemandAdapter2.PraiseClickListener() {
			@Override
			public void onPraise(int position) {
				praiseItem(position,supplyAdapter);
			}
		});
		// The expanded state lives on the item, so a rebound or recycled row restores it. The
		// click handler below toggles both the views and this flag without notifying the adapter.
		if (item.isExpand == false) {
			helper.setImageResource(R.id.iv_expand,R.mipmap.expand);
			rv_supply.setVisibility(View.GONE);
			helper.getView(R.id.ll_hint).setVisibility(View.VISIBLE);
		} else {
			helper.setImageResource(R.id.iv_expand,R.mipmap.collapse);
			rv_supply.setVisibility(View.VISIBLE);
			helper.getView(R.id.ll_hint).setVisibility(View.GONE);
		}
		// With an empty or missing list, tv_num shows 0.
		if (AppUtils.isNotEmpty(item.MatchedList)) {
			helper.setText(R.id.tv_num,""+item.MatchedList.size());
		} else {
			helper.setText(R.id.tv_num,"0");
		}
		final LinearLayout ll_hint = helper.getView(R.id.ll_hint);
		helper.getView(R.id.ll_expand).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.isExpand == false) {
					helper.setImageResource(R.id.iv_expand,R.mipmap.collapse);
					rv_supply.setVisibility(View.VISIBLE);
					ll_hint.setVisibility(View.GONE);
					item.isExpand = true;
				} else {
					helper.setImageResource(R.id.iv_expand,R.mipmap.expand);
					rv_supply.setVisibility(View.GONE);
					ll_hint.setVisibility(View.VISIBLE);
					item.isExpand = false;
				}
			}
		});
		// Opens the detail screen for this post by its SupplyAndDemandId.
		helper.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MarketRequireDetailAct.startLunch(mContext,item.SupplyAndDemandId);
			}
		});
	}
	
	/**
	 * Sends a praise for the inner item at position in supplyAdapter; a null item sends nothing
	 * and never shows the dialog. On success the dialog closes, a toast appears, the item is
	 * marked praised and its count goes up by one, and only that inner row is redrawn so its icon
	 * turns grey. On failure only ApiException messages are shown before the dialog closes.
	 */
	private void praiseItem(final int position, final SupplyDemandAdapter2 supplyAdapter) {
		SupplyBody body = new SupplyBody();
		final SupplyAndDemand item = supplyAdapter.getItem(position);
		/**
		 * loading
		 */
		final ShapeLoadingDialog dialog = new ShapeLoadingDialog(mContext);
		dialog.setLoadingText("请稍候...");
		// Neither a touch outside nor the back key can dismiss the dialog, so it stays until the
		// request ends.
		dialog.setCanceledOnTouchOutside(false);//外部是否可以点击
		dialog.setCancelable(false);//后退键取消
		if (item != null) {
			body.Id = item.SupplyAndDemandId;
			App.getAppComponent().getApiHelper().publishAgentPraise(body)
					.compose(RxUtils.ioToMainSingleTransformer())
					.compose(RxUtils.handleHttpResponseSingle())
					.subscribeWith(new DisposableObserver<Void>() {
						@Override
						public void onStart() {
							super.onStart();
							dialog.show();
						}
						
						@Override
						public void onNext(Void value) {
						
						}
						
						@Override
						public void onError(Throwable e) {
							if (e instanceof ApiException) {
								ToastUtils.showShortToast(((ApiException) e).message);
							}
							dialog.dismiss();
						}
						
						@Override
						public void onComplete() {
							dialog.dismiss();
							ToastUtils.showShortToast("赞+1");
							item.WetherPraise = true;
							item.PriseCount++;
							supplyAdapter.notifyItemChanged(position);
						}
					});
		}
	}
	public SupplyDemandAdapter2.PraiseClickListener getClickListener() {
		return clickListener;
	}

	public void setClickListener(SupplyDemandAdapter2.PraiseClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
