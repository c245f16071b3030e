package com.belbenor.randomcall.livechat.lva_impl;

/**
 * Like AdapterCallBack, with an action code after the position.
 */
public interface FriendReqAdapterCallBack {
    public  <T> void OnClickListner(T model, int position, int action);
}
