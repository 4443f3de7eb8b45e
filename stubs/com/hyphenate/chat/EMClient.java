// Stand-in for the Easemob IM SDK 3.x (com.hyphenate.chat.EMClient): the chat service's client. The
// service cannot be had here: nobody is ever logged in.
package com.hyphenate.chat;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
