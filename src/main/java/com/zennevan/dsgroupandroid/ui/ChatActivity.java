/*
 * Chat screen for a single conversation. startLunch opens it only when the chat client has a
 * logged-in session, passing the peer's id, avatar and name as extras. initData records the
 * instance, titles the toolbar with the name or else the id, and hands every extra to a new
 * ChatFragment. Two hundred milliseconds later it requests audio, location and phone-state,
 * storage, and camera permissions. onNewIntent keeps one chat screen: the same id reuses it, while
 * a different id finishes it and starts a new one. Back presses go to the fragment.
 */
package com.zennevan.dsgroupandroid.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.ui.fragment.ChatFragment;
import app.core.sdk.util.AppUtils;
import com.zennevan.emtandroid.base.BaseActivity;
import app.image.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseActivity {

    /**
     * Points to the live chat screen: set in initData and cleared in onDestroy, so it is null
     * when none exists.
     */
    public static ChatActivity activityInstance;
    @BindView(R.id.conversation_container)
    FrameLayout conversationContainer;

    String toChatUsername;
    private EaseChatFragment chatFragment;

    /**
     * 聊天页面即时聊天功能入口
     *
     * @param context
     * @param userId         环信账户
     * @param headPortrait   头像
     * @param userName       用户名
     *
     */
    public static void startLunch(Context context, String userId, String headPortrait, String userName) {
        // Without a previous login no activity is started; the user only sees the dialog.
        if (!EMClient.getInstance().isLoggedInBefore()) {
            AppUtils.showOkDialog(context, "亲，即时聊天功能暂时失效了，请重新登录后再试哦。");
        } else {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("to_user_id", userId);
            intent.putExtra("to_headportrait", headPortrait);
            intent.putExtra("to_username", userName);
            // userId repeats to_user_id under the key that initData and onNewIntent read as the
            // conversation id.
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check matters when a replacement exists. For example, onNewIntent finishes
        // this screen and starts another, and if the new instance's initData sets activityInstance
        // first, this later onDestroy must not clear it.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_chat;
    }

    @Override
    public void initData() {
        activityInstance = this;
        toChatUsername = getIntent().getExtras().getString("userId");
        String userName = getIntent().getExtras().getString("to_username");
        // isEmpty treats both a missing and an empty name as absent, so the toolbar then shows the
        // conversation id.
        if (TextUtils.isEmpty(userName)) {
            setToolBar(toolBar, toChatUsername);
        } else {
            setToolBar(toolBar, userName);
        }
        chatFragment = new ChatFragment();
        // The fragment gets the whole bundle, including userId, to_username, to_user_id and
        // to_headportrait.
        chatFragment.setArguments(getIntent().getExtras());
        final com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
        // Permission requests run 200 ms after initData, while the fragment is added right away
        // below.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Each of the four requests is subscribed on its own. Only the storage request
                // reacts to its result; the other three ignore both outcomes.
                rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(new io.reactivex.functions.Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleResult((Boolean) o);
                            }

                            public void handleResult(Boolean granted) throws Exception {
                                if (granted) {
                                }
                            }
                        });

                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                        .subscribe(new io.reactivex.functions.Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleResult((Boolean) o);
                            }

                            public void handleResult(Boolean granted) throws Exception {
                                if (granted) {
                                }
                            }
                        });


                // RxPermissions emits one Boolean for a multi-permission request, and it is true
                // only if every listed permission is granted. Denying either storage permission
                // therefore shows the toast.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new io.reactivex.functions.Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleResult((Boolean) o);
                            }

                            public void handleResult(Boolean granted) throws Exception {
                                if (granted) {

                                } else {
                                    ToastUtils.showShortToast("下载应用需要文件写入权限哦~");
                                }
                            }
                        });

                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(new io.reactivex.functions.Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleResult((Boolean) o);
                            }

                            public void handleResult(Boolean granted) throws Exception {
                                if (granted) {
                                }
                            }
                        });

            }
        }, 200);
        // The fragment is added right away and does not wait for the delayed permission requests.
        getSupportFragmentManager().beginTransaction().add(R.id.conversation_container, chatFragment).commit();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // The base status-bar setup runs first, then this enables keyboard handling on the shared
        // immersionBar and applies it with init.
        immersionBar.keyboardEnable(true)
                .init();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // make sure only one chat activity: another conversation restarts this activity
        String username = intent.getStringExtra("userId");
        // For example, if this screen is chatting with "a" and the new intent carries "b", the ids
        // differ, so this screen finishes and the same intent launches a fresh ChatActivity for
        // "b".
        if (toChatUsername.equals(username)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressedSupport() {
        // The default back handling is replaced, so closing the screen is left to the fragment.
        chatFragment.onBackPressed();
    }

    /**
     * Returns the conversation id read from the "userId" extra in initData, which is null before
     * initData runs.
     */
    public String getToChatUsername() {
        return toChatUsername;
    }


}
