package com.belbenor.randomcall.livechat.lva_impl;

import org.json.JSONObject;

/**
 * What Lva_my_UtilsNotification shows. Type 1 is a plain push whose text is under "msg"; type 2 is
 * a chat message (json holds the message, user its sender).
 */
public class NotificationModel {
    private JSONObject json;
    private int type;
    private int numberOfMessage;
    private Lva_my_User user;

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNumberOfMessage() {
        return numberOfMessage;
    }

    public void setNumberOfMessage(int numberOfMessage) {
        this.numberOfMessage = numberOfMessage;
    }

    public Lva_my_User getUser() {
        return user;
    }

    public void setUser(Lva_my_User user) {
        this.user = user;
    }
}
