/*
 * Shows a title and a message supplied by the caller. startLunch packs both strings into the
 * Intent extras "title" and "msg" and starts the activity. initData reads them back, puts the
 * title on the toolbar and writes the message into tvMsg.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity;

import app.util2.TextViewUtils;

public class ErrorAct extends SimpleActivity {

    public String message = "";
    private String title = "";
    @BindView(R.id.tv_msg)
    public TextView tvMsg;

    /**
     * 传递参数方法
     *
     * @param context
     */
    public static void startLunch(Context context, String title, String msg) {
        Intent intent = new Intent(context, ErrorAct.class);
        intent.putExtra("title", title);
        intent.putExtra("msg", msg);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        // getStringExtra returns null when the launching Intent lacks "msg", which replaces the
        // empty default.
        message = getIntent().getStringExtra("msg");
        setToolBar(toolBar, title);
        TextViewUtils.setText(tvMsg,message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_error;
    }
}
