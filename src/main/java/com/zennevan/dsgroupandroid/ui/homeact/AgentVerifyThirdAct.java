/*
 * Third step of agent verification: it takes the AgentVerifyBody from the intent and shows
 * AgentSelectFrag in the content frame. On next, it copies the chosen recommender's CustomerId
 * into the body, if any row is selected, and opens AgentVerifyFourAct. Like the earlier step, it
 * finishes itself on an AutoVerify event, and the subscriptions are disposed on destroy.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AutoVerify;
import com.zennevan.dsgroupandroid.model.body.AgentVerifyBody;
import com.zennevan.emtandroid.base.BaseActivity;

import app.base.RxBus;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * des 经纪人认证第三页，推荐经纪人
 */
public class AgentVerifyThirdAct extends BaseActivity {

  @BindView(R.id.btn_next)
  public Button btnNext;
  @BindView(R.id.fl_content)
  public FrameLayout flContent;

  private AgentSelectFrag agentSelectFrag;

  private AgentVerifyBody verifyBody;
  private CompositeDisposable disposables = new CompositeDisposable();

  @Override
  public void injectDependencies() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.act_agent_verify_third;
  }

  public static void startLunch(Context context, AgentVerifyBody verifyBody) {
    Intent intent = new Intent(context, AgentVerifyThirdAct.class);
    intent.putExtra("verifyBody", verifyBody);
    context.startActivity(intent);
  }

  @Override
  public void initData() {
    setToolBar(toolBar, "经纪人认证");

    // The key must match the one startLunch writes.
    verifyBody = getIntent().getParcelableExtra("verifyBody");

    // The fragment is kept so the next click can read its adapter's selection.
    loadRootFragment(R.id.fl_content, agentSelectFrag = new AgentSelectFrag());

    disposables.add(RxView.clicks(btnNext)
        .throttleFirst(2L, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object view) throws Exception {
            saveRecommenderAndProceed();
          }
        }));

    disposables.add(RxBus.getInstance()
        .toObservable(AutoVerify.class)
        .subscribe(new Consumer<AutoVerify>() {
          @Override
          public void accept(AutoVerify verify) throws Exception {
            finish();
          }
        }));
  }

  @Override
  public void onDestroy() {
    if (disposables != null) {
      disposables.dispose();
    }
    super.onDestroy();
  }

  private void saveRecommenderAndProceed() {
    // -1 means no row is selected; Recommender then keeps what the body already held, and the flow
    // goes on without a recommender.
    if (agentSelectFrag.adapter.getSelectedPosition() != -1) {
      verifyBody.Recommender = agentSelectFrag.adapter.getItem(agentSelectFrag.adapter.getSelectedPosition()).CustomerId;
    }
    AgentVerifyFourAct.startLunch(activity, verifyBody);
  }
}
