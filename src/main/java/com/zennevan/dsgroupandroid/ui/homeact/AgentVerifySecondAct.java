/*
 * Second step of agent verification: it collects name, phone, company, main business, region, work
 * start date and a self introduction, and hands them on to AgentVerifyThirdAct inside an
 * AgentVerifyBody. Name, company and phone are prefilled from the AgentVerify passed in the
 * intent. Regions load once at start, and again from a region tap if the list is still empty. The
 * pendingShowPicker flag lets that later load open the dialog once it arrives. The activity closes
 * itself when an AutoVerify event comes through RxBus, and the subscriptions are disposed in
 * onDestroy.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentVerify;
import com.zennevan.dsgroupandroid.model.AutoVerify;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.body.AgentVerifyBody;
import com.zennevan.emtandroid.base.BaseActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.RxUtils;
import app.image.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AgentVerifySecondAct extends BaseActivity {

  @BindView(R.id.et_name)
  public EditText etName;
  @BindView(R.id.et_phone)
  public EditText etPhone;
  @BindView(R.id.et_agent_company)
  public EditText etAgentCompany;
  @BindView(R.id.tv_supply)
  public TextView tvSupply;
  @BindView(R.id.tv_require)
  public TextView tvRequire;
  @BindView(R.id.tv_province)
  public TextView tvProvince;
  @BindView(R.id.tv_work_time)
  public TextView tvWorkTime;
  @BindView(R.id.et_my_self)
  public EditText etMySelf;

  /**
   * Filled by loadProvinces and read by showDistrictDialog, where a dialog row index maps straight
   * to the same index here.
   */
  private List<Province> provinces = new ArrayList<>();

  private TextView[] tabViews;
  private AgentVerifyBody verifyBody = new AgentVerifyBody();
  /**
   * -1 means no main business picked; otherwise an index into tabViews (0 for supply, 1 for
   * require).
   */
  public int selectedTab = -1;
  /**
   * Holds the last chosen dialog row so the dialog reopens with it checked; -1 opens with nothing
   * checked.
   */
  public final int[] selectedProvinceIndex = new int[]{-1};

  /**
   * Set only when the user taps the region while the list is empty, so a load started from
   * initData alone never pops the dialog up.
   */
  private boolean pendingShowPicker;

  private AgentVerify agentVerify;
  private CompositeDisposable disposables = new CompositeDisposable();
  private TimePickerView timePicker;

  /**
   * Replaces the whole list on success, so a repeated load does not duplicate entries; the request
   * is added to disposables so it is cancelled on destroy.
   */
  private void loadProvinces(int parentId) {
    disposables.add(App.getAppComponent().apiHelper().getProvinces(parentId)
        .compose(RxUtils.ioToMainSingleTransformer())
        .compose(RxUtils.handleHttpResponseSingle())
        .subscribeWith(new BaseObserver<List<Province>>(this, false, false) {
          @Override
          public void onNext(List<Province> provinceList) {
            provinces.clear();
            provinces.addAll(provinceList);
            if (pendingShowPicker) {
              pendingShowPicker = false;
              showDistrictDialog();
            }
          }

          @Override
          public void onError(Throwable e) {
            // No retry here: a later tap on the region loads again.
            pendingShowPicker = false;
            super.onError(e);
          }
        }));
  }

  /**
   * Builds the picker once and keeps it in timePicker, which the custom layout's buttons and the
   * work-time click both use.
   */
  private void showTimePicker(Calendar selectedDate, Calendar startDate, Calendar endDate) {
    timePicker = new TimePickerView.Builder(this,
        new TimePickerView.OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {

            // The same yyyy-MM-dd text goes to the screen and to the body, so the later empty
            // check on tvWorkTime also means WorkStartDate is set.
            tvWorkTime.setText(AppUtils.formatDate(date, "yyyy-MM-dd"));
            verifyBody.WorkStartDate = AppUtils.formatDate(date, "yyyy-MM-dd");
          }
        })
        .setDate(selectedDate)
        .setRangDate(startDate, endDate)
        .setLayoutRes(R.layout.pickerview_custom_time,
            new CustomListener() {
              @Override
              public void customLayout(View v) {

                TextView tvFinish = v.findViewById(R.id.tv_finish);
                ImageView ivCancel = v.findViewById(R.id.iv_cancel);

                tvFinish.setOnClickListener(view -> {
                  // returnData fires onTimeSelect with the wheel's current date; dismissing first
                  // would close the picker without saving the choice.
                  timePicker.returnData();
                  timePicker.dismiss();
                });

                ivCancel.setOnClickListener(view -> timePicker.dismiss());
              }
            })
        .setType(new boolean[]{true, true, true, false, false, false})
        .setLabel("年", "月", "日", "时", "分", "秒")
        .isCenterLabel(false)
        .setDividerColor(0xFF24AD9D)
        .build();
  }

  @Override
  public void setStatusBar() {
    super.setStatusBar();
    // Lets the layout move up with the soft keyboard so the lower text fields stay visible.
    immersionBar.keyboardEnable(true).init();
  }

  @Override
  public void injectDependencies() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.act_agent_verify_second;
  }

  public static void startLunch(Context context, AgentVerify agentVerify) {
    Intent intent = new Intent(context, AgentVerifySecondAct.class);
    intent.putExtra("verify", agentVerify);
    context.startActivity(intent);
  }

  @Override
  public void initData() {
    setToolBar(toolBar, "经纪人认证");

    // May be null when the screen is opened without an AgentVerify; every later use checks for
    // that.
    agentVerify = getIntent().getParcelableExtra("verify");

    if (agentVerify != null) {
      if (!TextUtils.isEmpty(agentVerify.AgentName)) {
        etName.setText(agentVerify.AgentName);
      }
      if (!TextUtils.isEmpty(agentVerify.Company)) {
        etAgentCompany.setText(agentVerify.Company);
      }
      if (!TextUtils.isEmpty(agentVerify.Phone)) {
        etPhone.setText(agentVerify.Phone);
      }
    }

    // Order matters: selectTab(0) marks tvSupply and selectTab(1) marks tvRequire.
    tabViews = new TextView[]{tvSupply, tvRequire};

    // The date range runs from fifty years ago up to now, and now is selected first; for example,
    // a run in 2024 allows 1974 through today.
    Calendar selectedDate = Calendar.getInstance();// 系统当前时间
    Calendar startDate = Calendar.getInstance();
    startDate.add(Calendar.YEAR, -50);
    showTimePicker(selectedDate, startDate, selectedDate);

    // Parent id 0 loads the top level list ahead of time, so the first region tap can usually open
    // the dialog at once.
    loadProvinces(0);

    disposables.add(RxBus.getInstance()
        .toObservable(AutoVerify.class)
        .subscribe(new io.reactivex.functions.Consumer<AutoVerify>() {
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

  @OnClick({R.id.tv_supply, R.id.tv_require, R.id.tv_province, R.id.tv_work_time, R.id.btn_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_supply:
        selectTab(0);
        break;
      case R.id.tv_require:
        selectTab(1);
        break;
      case R.id.tv_province:
        // When the list is empty, the tap is remembered and a new load opens the dialog on
        // success; a failed load clears the flag.
        if (AppUtils.isNotEmpty(provinces)) {
          showDistrictDialog();
        } else {
          pendingShowPicker = true;
          loadProvinces(0);
        }
        break;
      case R.id.tv_work_time:
        timePicker.show();
        break;
      case R.id.btn_next:
        if (TextUtils.isEmpty(etName.getText().toString())) {
          ToastUtils.showShortToast("请输入姓名");
          return;
        }
        // Rejects names whose trimmed length is over six; "  abcdef  " trims to six and passes,
        // "abcdefg" fails.
        if (etName.getText().toString().trim().length() > 6) {
          ToastUtils.showShortToast("输入姓名过长");
          return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
          ToastUtils.showShortToast("请输入手机号");
          return;
        }
        if (TextUtils.isEmpty(etAgentCompany.getText().toString())) {
          ToastUtils.showShortToast("请输入经济公司名称");
          return;
        }
        // The checks run in the order the fields appear on screen, and the first failing one shows
        // a toast and stops.
        if (selectedTab == -1) {
          ToastUtils.showShortToast("请选择主营业务");
          return;
        }
        if (TextUtils.isEmpty(tvProvince.getText().toString())) {
          ToastUtils.showShortToast("请选择负责区域");
          return;
        }
        if (TextUtils.isEmpty(tvWorkTime.getText().toString())) {
          ToastUtils.showShortToast("请选择从业开始时间");
          return;
        }
        verifyBody.AgentName = etName.getText().toString();
        verifyBody.AgentCompanyName = etAgentCompany.getText().toString();
        verifyBody.AgentPhone = etPhone.getText().toString();
        verifyBody.SelfIntroduction = etMySelf.getText().toString();
        // The business card from the earlier step is carried through unchanged; without an
        // AgentVerify it keeps whatever verifyBody held.
        if (agentVerify != null) {
          verifyBody.BusinessCard = agentVerify.BusinessCard;
        }
        // Tab 0 sends code 1171 and tab 1 sends 1172; selectedTab cannot be -1 here because of the
        // check above.
        if (selectedTab == 0) {
          verifyBody.MainBusiness = 1171;
        } else {
          verifyBody.MainBusiness = 1172;
        }
        AgentVerifyThirdAct.startLunch(activity, verifyBody);
        break;
    }
  }

  /**
   * Marks the new tab blue and turns the old one white; tapping the marked tab again (pos ==
   * selectedTab) just redraws it blue.
   */
  private void selectTab(int pos) {
    tabViews[pos].setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_circle_blue), null, null, null);
    if (selectedTab != -1 && selectedTab != pos) tabViews[selectedTab].setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_circle_white), null, null, null);
    selectedTab = pos;
  }

  private void showDistrictDialog() {
    List<String> districts = new ArrayList<>();
    // Dialog rows are built in list order, so which in the callback indexes provinces directly.
    for (Province province : provinces) {
      districts.add(province.District);
    }

    new MaterialDialog.Builder(activity)
        .items(districts)
        .positiveText("确定")
        .widgetColor(getResources().getColor(R.color.colorAccent))
        .itemsCallbackSingleChoice(selectedProvinceIndex[0], (dialog, itemView, which, text) -> {
          // Nothing is stored when no row is chosen, leaving the region text and DistrictId as
          // they were.
          if (which == -1) {
            return false;
          }
          selectedProvinceIndex[0] = which;
          tvProvince.setText(provinces.get(which).District);
          verifyBody.District = provinces.get(which).DistrictId;
          return true;
        })
        .show();
  }
}
