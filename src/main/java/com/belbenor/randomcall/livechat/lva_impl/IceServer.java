package com.belbenor.randomcall.livechat.lva_impl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One ICE server entry. The call screen adds every URL; STUN URLs go without the credentials.
 */
public class IceServer implements Serializable {
    @SerializedName("urls")
    @Expose
    private List<String> urls = null;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("credential")
    @Expose
    private String credential;

    public List<String> getUrls() {
        return urls;
    }

    public String getUsername() {
        return username;
    }

    public String getCredential() {
        return credential;
    }
}
