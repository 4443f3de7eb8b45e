package com.zennevan.dsgroupandroid.ui.fragment;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * The 1:1 chat page hosted by ChatActivity; the chat itself is EaseUI's.
 */
public class ChatFragment extends EaseChatFragment {
}
