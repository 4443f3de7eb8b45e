/*
 * Shows whether an exchange succeeded. startLunch passes a name and a success flag as the "name"
 * and "isSuccess" extras. From the flag, initData picks the text, colour, image and button label,
 * and it shows the name as the description. On success the button just closes the screen; on
 * failure it opens GoodsTypeAct and then closes.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.BaseActivity;

import app.util2.TextViewUtils;

public class ExchangeResultAct extends BaseActivity {


    @BindView(R.id.tv_result)
    public TextView tvResult;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.tv_turn)
    public CornerTextView tvTurn;
    @BindView(R.id.iv_result)
    public ImageView ivResult;
    /**
     * Read from the Intent in initData and read again by onViewClicked, so the screen's look and
     * the button's action always match.
     */
    private boolean isSuccess;
    private String resultName;


    @Override
    public void injectDependencies() {

    }

    public static void startLunch(Context context, String resultName, boolean isSuccess) {
        Intent intent = new Intent(context, ExchangeResultAct.class);
        intent.putExtra("name", resultName);
        intent.putExtra("isSuccess", isSuccess);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

        resultName = getIntent().getStringExtra("name");
        // The field's own value, false until set, serves as the fallback, so a missing extra
        // produces the failure layout.
        isSuccess = getIntent().getBooleanExtra("isSuccess", isSuccess);
        if (isSuccess) {
            tvResult.setText("兑换成功");
            tvResult.setTextColor(getResources().getColor(R.color.color_009cff));
            ivResult.setImageResource(R.mipmap.exchange_success);
            tvTurn.setText("我知道了");
        } else {
            tvResult.setText("兑换失败");
            tvResult.setTextColor(getResources().getColor(R.color.red));
            ivResult.setImageResource(R.mipmap.exchange_fail);
            tvTurn.setText("看看其他");
        }
        TextViewUtils.setText(tvDescription, resultName);

    }


    @Override
    public int getLayoutId() {
        return R.layout.act_exchange_result;
    }

    @OnClick(R.id.tv_turn)
    public void onViewClicked() {
        if (isSuccess) {
            finish();
        } else {
            startActivity(new Intent(activity, GoodsTypeAct.class));
            finish();
        }

    }
}
