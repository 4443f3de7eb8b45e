/*
 * Hosts the conversation list fragment in the fl_content frame and refreshes it whenever the chat
 * client reports received messages. initData reuses a fragment already attached to that frame, or
 * adds a new one. The message listener is registered in onResume and removed in onStop, so it is
 * attached only between those two callbacks. Each received batch triggers one refresh, which is
 * posted to the UI thread.
 */
package com.zennevan.dsgroupandroid.ui;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.ui.fragment.AgentConversationListFragment;
import com.zennevan.emtandroid.base.BaseActivity;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public class AgentMessageAct extends BaseActivity {
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    private AgentConversationListFragment fragment;


    @Override
    public void initEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_agent_message;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "会话列表");
        // After the activity is recreated, the fragment manager may already hold the list in this
        // frame; reusing it avoids stacking a second list on top.
        fragment = (AgentConversationListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = new AgentConversationListFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, fragment)
                    .commit();
        }
    }

    /**
     * Posted to the UI thread because the fragment's views must only be touched there. The null
     * check covers a callback that arrives before initData.
     */
    private void refreshFragment() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragment != null)
                    fragment.refresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Only onMessageReceived acts. Commands, read receipts, delivery, recall and change events are
     * accepted and ignored.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // The whole batch leads to a single refresh, whatever the number of messages.
            refreshFragment();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // This is the counterpart of the registration in onResume, so the listener no longer holds
        // this activity once it is stopped.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }
}
