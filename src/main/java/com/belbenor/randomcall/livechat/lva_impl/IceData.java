package com.belbenor.randomcall.livechat.lva_impl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The STUN/TURN servers for one call. It travels as an Intent extra, so it and its servers stay
 * Serializable; Gson fills the list with an ArrayList.
 */
public class IceData implements Serializable {
    @SerializedName("iceServers")
    @Expose
    private List<IceServer> iceServers = null;

    public List<IceServer> getIceServers() {
        return iceServers;
    }
}
