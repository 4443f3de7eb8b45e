/*
 * Error screen that shows a fixed permission notice and image instead of the message it is given.
 * startLunch sends "title" and "msg" extras. initData uses the title for the toolbar, sets the
 * mipmap image on imageicon, makes tvMsg visible and writes the fixed text into it.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity;

import app.util2.TextViewUtils;

public class ErrorAct2 extends SimpleActivity {

    public String message = "";
    private String title = "";
    @BindView(R.id.tv_msg)
    public TextView tvMsg;

    @BindView(R.id.imageicon)
    public ImageView imageicon;
    /**
     * 传递参数方法
     *
     * @param context
     */
    public static void startLunch(Context context, String title, String msg) {
        Intent intent = new Intent(context, ErrorAct2.class);

        intent.putExtra("title", title);
        intent.putExtra("msg", msg);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        // Stored in the field, but the text shown below stays the same whatever the caller passed.
        message = getIntent().getStringExtra("msg");
        setToolBar(toolBar, title);
        imageicon.setImageResource(R.mipmap.mouse2);
        // Set explicitly before filling the text, so the notice shows regardless of the view's
        // visibility in the layout.
        tvMsg.setVisibility(View.VISIBLE);

        TextViewUtils.setText(tvMsg,"您没有录入带看信息的权限，如需开通，请电话联系集团客服（400-000-0000）开通权限");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_error2;
    }
}
