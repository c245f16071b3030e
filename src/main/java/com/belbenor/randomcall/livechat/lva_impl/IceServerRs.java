package com.belbenor.randomcall.livechat.lva_impl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to the "IceServer" request. Only "data" is passed on to the call screen.
 */
public class IceServerRs extends Lva_my_Statusdata implements Serializable {
    @SerializedName("data")
    @Expose
    private IceData data;

    public IceData getData() {
        return data;
    }

    public void setData(IceData data) {
        this.data = data;
    }
}
