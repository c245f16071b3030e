package com.belbenor.randomcall.livechat.lva_impl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user, or another user as the server and the socket send it ("userObj"). It is kept
 * on disk by Java serialisation, so every field here survives a restart.
 */
public class Lva_my_User implements Serializable {
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("Name")
    @Expose
    private String Name;
    /**
     * 0 is male; any other value is shown as female.
     */
    @SerializedName("Gender")
    @Expose
    private int Gender;
    /**
     * The login type: a value below 0 marks a guest (anonymous) account.
     */
    @SerializedName("type")
    @Expose
    private int type;
    /**
     * Either a full URL or a file name under Lva_my_Constants.img_path.
     */
    @SerializedName("Profile")
    @Expose
    private String Profile;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("FreeCoin")
    @Expose
    private int FreeCoin;
    @SerializedName("Coin")
    @Expose
    private int Coin;
    @SerializedName("Lastlogin")
    @Expose
    private String Lastlogin;
    @SerializedName("Packagename")
    @Expose
    private String Packagename;
    /**
     * Set only for host accounts; null for everyone else.
     */
    @SerializedName("master_id")
    @Expose
    private String master_id;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getGender() {
        return Gender;
    }

    public int getType() {
        return type;
    }

    public String getProfile() {
        return Profile;
    }

    public void setProfile(String profile) {
        Profile = profile;
    }

    public String getMaster_id() {
        return master_id;
    }
}
