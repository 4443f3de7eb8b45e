package com.zennevan.dsgroupandroid.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.internal.Utils;
import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ChangePassWordAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ChangePassWordAct target;

  @UiThread
  public ChangePassWordAct_ViewBinding(ChangePassWordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassWordAct_ViewBinding(final ChangePassWordAct target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPwd'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    ChangePassWordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etAgainPwd = null;
    target.btnCommit = null;

    super.unbind();
  }
}
