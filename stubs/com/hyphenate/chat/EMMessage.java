// Stand-in for the Easemob IM SDK 3.x (com.hyphenate.chat.EMMessage): a chat message (never made
// here: the chat service cannot be had).
package com.hyphenate.chat;

public class EMMessage {

    private EMMessage() {
    }
}
