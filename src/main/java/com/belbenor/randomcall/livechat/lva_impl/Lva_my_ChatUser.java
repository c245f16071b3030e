package com.belbenor.randomcall.livechat.lva_impl;

import java.io.Serializable;

/**
 * One row of the conversation list: the other user, the last message text and the unread count.
 */
public class Lva_my_ChatUser implements Serializable {
    private Lva_my_User user;
    private String chat;
    private int count;

    public Lva_my_User getUser() {
        return user;
    }

    public void setUser(Lva_my_User user) {
        this.user = user;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
