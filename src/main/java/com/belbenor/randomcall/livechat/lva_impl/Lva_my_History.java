package com.belbenor.randomcall.livechat.lva_impl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

/**
 * One past call as the "GetHistory" reply lists it: the other user of the call, how long it lasted
 * and the friend-request status between the two users.
 */
public class Lva_my_History implements Serializable {
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Gender")
    @Expose
    private int Gender;
    @SerializedName("Profile")
    @Expose
    private String Profile;
    /**
     * Length of the call in seconds, as the hangup event reports it.
     */
    @SerializedName("duration")
    @Expose
    private long duration;
    /**
     * -1 none, 0 received, 1 rejected, 2 sent, 3 rejected by the user, 4 friends. A reply without
     * it keeps -1, so the row offers a request.
     */
    @SerializedName("ReqStatus")
    @Expose
    private int ReqStatus = -1;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return Name;
    }

    public int getGender() {
        return Gender;
    }

    public String getProfile() {
        return Profile;
    }

    /**
     * The picture shown in the row is the user's profile picture.
     */
    public String getImageURL() {
        return Profile;
    }

    public int getReqStatus() {
        return ReqStatus;
    }

    public void setReqStatus(int reqStatus) {
        ReqStatus = reqStatus;
    }

    /**
     * The duration as "HH:mm:ss", so 3725 seconds shows as "01:02:05".
     */
    public String GetTime() {
        long seconds = Math.max(duration, 0);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    /**
     * The label of the friend button for ReqStatus.
     */
    public String getStatus() {
        switch (ReqStatus) {
            case 0:
                return "Received";
            case 1:
            case 3:
                return "Rejected";
            case 2:
                return "Sent";
            case 4:
                return "Friend";
            default:
                return "Add friend";
        }
    }
}
