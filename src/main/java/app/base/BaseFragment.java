package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.login.LoginAct;
import com.zennevan.emtandroid.base.BaseActivity;

import app.di.component.FragmentComponent;
import app.di.component.FragmentComponentImpl;
import app.di.module.FragmentModule;
import app.image.NetworkUtils;
import app.image.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the fragments. Once the view exists and is bound the hooks run in this order:
 * injectDependencies(), then the presenter is attached, initView() and initData().
 */
public abstract class BaseFragment<T extends BasePresenter> extends SupportFragment implements BaseView {

    @Inject
    public T presenter;
    protected Context context;
    /**
     * Same as context, under the name some fragments use.
     */
    protected Context mContext;
    protected Activity activity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * Injection hook: fragments with a presenter call buildComponent().inject(this); older
     * fragments do so in initInject().
     */
    public void injectDependencies() {
        initInject();
    }

    public void initInject() {
    }

    public void initView() {
    }

    /**
     * Fills the fragment; older fragments name it initEventAndData().
     */
    public void initData() {
        initEventAndData();
    }

    public void initEventAndData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Set first, so that subclasses overriding onAttach(Activity) can use them.
        this.context = context;
        this.mContext = context;
        this.activity = getActivity();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        injectDependencies();
        if (presenter != null) presenter.attachView(this);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public FragmentComponent buildComponent() {
        return FragmentComponentImpl.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    public FragmentComponent getFragmentComponent() {
        return buildComponent();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(View parent, int id) {
        return (V) parent.findViewById(id);
    }

    public <V extends View> V findViewIn(View parent, int id) {
        return findView(parent, id);
    }

    /**
     * Shows the "no data" view in the adapter, with the message when one is given.
     */
    public void showEmptyMessage(BaseQuickAdapter adapter, String message) {
        if (adapter == null) return;
        adapter.setEmptyView(createEmptyView(null, message));
    }

    /**
     * Same as showEmptyMessage, with the empty view laid out for the given list.
     */
    public void showEmptyView(BaseQuickAdapter adapter, RecyclerView recyclerView, String message) {
        if (adapter == null) return;
        ViewGroup parent = recyclerView != null && recyclerView.getParent() instanceof ViewGroup
                ? (ViewGroup) recyclerView.getParent() : null;
        adapter.setEmptyView(createEmptyView(parent, message));
    }

    private View createEmptyView(ViewGroup parent, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_no_data, parent, false);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(message)) {
            tvMsg.setText(message);
        }
        return view;
    }

    /**
     * Hands over to the host activity's check (BaseActivity.checkLogin); without one, no user info
     * or no token counts as a missing login, which with tip set is reported and opens login.
     */
    public boolean checkLogin(boolean tip) {
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).checkLogin(tip);
        }
        UserInfo userInfo = App.getAppComponent().getUserPrefs().getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.token)) {
            if (tip) {
                ToastUtils.showShortToast("该功能需登录");
                startActivity(new Intent(context, LoginAct.class));
            }
            return false;
        }
        return true;
    }

    public boolean checkNetwork(boolean tip) {
        boolean connected = NetworkUtils.isNetworkConnected();
        if (!connected && tip) {
            ToastUtils.showShortToast("网络不可用，请检查网络设置");
        }
        return connected;
    }

    @Override
    public void stateMain() {
    }

    @Override
    public void stateError() {
        hideLoading();
    }

    /**
     * The loading dialog belongs to the host activity.
     */
    @Override
    public void stateLoading(boolean cancelAble) {
        if (activity instanceof BaseView) {
            ((BaseView) activity).stateLoading(cancelAble);
        }
    }

    @Override
    public void hideLoading() {
        if (activity instanceof BaseView) {
            ((BaseView) activity).hideLoading();
        }
    }

    @Override
    public void finishRefresh() {
    }

    /**
     * Handled by the host activity, which also signs out on code 2114 (token expired).
     */
    @Override
    public void showErrorMsg(int code, String msg) {
        if (activity instanceof BaseView) {
            ((BaseView) activity).showErrorMsg(code, msg);
        } else {
            ToastUtils.showShortToast(msg);
        }
    }
}
