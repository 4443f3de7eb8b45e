/*
 * A full-screen popup that shows an app update's version and description, with an update button
 * wired to the caller's listener and a close button. The constructor stores the Update and then
 * calls init, which inflates and configures the whole view. When the upgrade type is 2, the close
 * button is hidden and the window is made non-focusable. The progress bar and its container start
 * hidden; callers reach them through the getters and the public lin_pro field. dismiss disposes
 * the composite disposable before closing the window.
 */
package com.zennevan.dsgroupandroid.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Update;

import io.reactivex.disposables.CompositeDisposable;

public class UpdatePop extends PopupWindow {
    private Activity mContext;
    private TextView tvUpdate;
    private View.OnClickListener itemsOnClick;
    private Update update;
    public LinearLayout lin_pro;

    /**
     * Disposed in dismiss; by RxJava's rules, anything added to a disposed CompositeDisposable is
     * disposed immediately.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private NumberProgressBar numberPb;

    /**
     * update must be non-null; init reads it at once.
     */
    public UpdatePop(Activity context, Update update, View.OnClickListener itemsOnClick) {
        super();
        mContext = context;
        this.update = update;
        this.itemsOnClick = itemsOnClick;
        init();
    }

    private void init() {

        View view = View.inflate(mContext, R.layout.pop_update, null);

        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);

        // A non-focusable PopupWindow does not receive key events such as back, so type 2 removes
        // both the close button and back-key dismissal from this window.
        boolean focusable;
        // 升级类型为2时隐藏关闭按钮且弹窗不可获取焦点
        if (update.UpgradeType == 2) {
            iv_cancel.setVisibility(View.GONE);
            focusable = false;
        } else {
            iv_cancel.setVisibility(View.VISIBLE);
            focusable = true;
        }

        // Closing goes through the overridden dismiss, so subscriptions are released first.
        iv_cancel.setOnClickListener(v -> {
            dismiss();
        });


        TextView tv_version = view.findViewById(R.id.tv_version);
        tvUpdate = view.findViewById(R.id.tv_update);
        TextView tv_content = view.findViewById(R.id.tv_update_msg);
        numberPb = view.findViewById(R.id.number_pb);
        lin_pro = view.findViewById(R.id.lin_pro);


        // The label is "v" followed by VersionCode, for example 12 becomes "v12".
        tv_version.setText("v" + update.VersionCode);
        tv_content.setText(update.Description);

        // The popup does not dismiss itself on update clicks; the caller's listener decides what
        // happens next.
        tvUpdate.setOnClickListener(itemsOnClick);


        // MATCH_PARENT on both axes makes the popup cover the screen. The background drawable
        // below has a zero alpha byte, so it draws nothing visible.
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体是否可获取焦点
        this.setFocusable(focusable);

        // 实例化一个ColorDrawable作为背景
        ColorDrawable dw = new ColorDrawable(0x00B00000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 拦截内容视图上的所有触摸事件
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes touches on the root that no child handled, so taps on
                // empty areas neither pass through nor reach anything behind the popup.
                return true;
            }
        });


        // Both stay hidden until a caller reveals them, for example while showing download
        // progress through getNumberPb.
        lin_pro.setVisibility(View.GONE);
        numberPb.setVisibility(View.GONE);

    }

    /**
     * 释放订阅后关闭弹窗
     */
    @Override
    public void dismiss() {

        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }

        super.dismiss();

    }

    public NumberProgressBar getNumberPb() {
        return numberPb;
    }

    public TextView getTvUpdate() {
        return tvUpdate;
    }
}
