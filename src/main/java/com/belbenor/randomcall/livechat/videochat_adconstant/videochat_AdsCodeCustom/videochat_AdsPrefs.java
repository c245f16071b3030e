package com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad settings and screen flags, kept in SharedPreferences. videochat_RootClass fills them from the
 * ad_master settings of the sync; each value is stored under the same key as in that JSON (the
 * getter's name without "get"). Every getter returns a non-null String. The flags are the texts
 * "true"/"false", and the counters are numbers as text, so their defaults are numbers too.
 */
public class videochat_AdsPrefs {

    private static final String PREFS_NAME = "videochat_AdsPrefs";

    private final SharedPreferences sharedPreferences;

    public videochat_AdsPrefs(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String get(String key, String defValue) {
        String value = sharedPreferences.getString(key, defValue);
        return value != null ? value : defValue;
    }

    private void put(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * AdMob app-open unit shown by AppOpenManager from the splash. Empty means no ad
     * manager is built, and the splash goes on at once.
     */
    public String getAppOpen() {
        return get("AppOpen", "");
    }

    public void setAppOpen(String value) {
        put("AppOpen", value);
    }

    /**
     * Banner network: "FB", "AM", "CUSTOM" or "ironsource"; anything else shows none.
     */
    public String getVideochat_BannerAdsType() {
        return get("Videochat_BannerAdsType", "");
    }

    public void setVideochat_BannerAdsType(String value) {
        put("Videochat_BannerAdsType", value);
    }

    /**
     * Audience Network banner placement.
     */
    public String getVideochat_BG_BANNER_ON_HOME() {
        return get("Videochat_BG_BANNER_ON_HOME", "");
    }

    public void setVideochat_BG_BANNER_ON_HOME(String value) {
        put("Videochat_BG_BANNER_ON_HOME", value);
    }

    /**
     * AdMob banner unit.
     */
    public String getVideochat_AM_BANNER_ON_HOME() {
        return get("Videochat_AM_BANNER_ON_HOME", "");
    }

    public void setVideochat_AM_BANNER_ON_HOME(String value) {
        put("Videochat_AM_BANNER_ON_HOME", value);
    }

    /**
     * AdMob banner unit tried after the first one failed.
     */
    public String getVideochat_ADX1_AM_BANNER_ON_HOME() {
        return get("Videochat_ADX1_AM_BANNER_ON_HOME", "");
    }

    public void setVideochat_ADX1_AM_BANNER_ON_HOME(String value) {
        put("Videochat_ADX1_AM_BANNER_ON_HOME", value);
    }

    /**
     * AdMob native unit.
     */
    public String getVideochat_AM_NATIVE_BIG_HOME() {
        return get("Videochat_AM_NATIVE_BIG_HOME", "");
    }

    public void setVideochat_AM_NATIVE_BIG_HOME(String value) {
        put("Videochat_AM_NATIVE_BIG_HOME", value);
    }

    /**
     * AdMob native unit tried after the first one failed.
     */
    public String getVideochat_ADX1_AM_NATIVE_BIG_HOME() {
        return get("Videochat_ADX1_AM_NATIVE_BIG_HOME", "");
    }

    public void setVideochat_ADX1_AM_NATIVE_BIG_HOME(String value) {
        put("Videochat_ADX1_AM_NATIVE_BIG_HOME", value);
    }

    /**
     * Native keyword ("FB", "AM", "AM MEDIUM RECTANGLE", "CUSTOM", "ST") or a
     * list of screen class names that take the counter path.
     */
    public String getvideochat_NativeAlternetAds() {
        return get("videochat_NativeAlternetAds", "");
    }

    public void setvideochat_NativeAlternetAds(String value) {
        put("videochat_NativeAlternetAds", value);
    }

    /**
     * AdMob interstitial unit used by AdUtils.
     */
    public String getVideochat_AM_INTERSTITIAL() {
        return get("Videochat_AM_INTERSTITIAL", "");
    }

    public void setVideochat_AM_INTERSTITIAL(String value) {
        put("Videochat_AM_INTERSTITIAL", value);
    }

    /**
     * Audience Network native placements, separated by commas.
     */
    public String getVideochat_FB_NATIVE() {
        return get("Videochat_FB_NATIVE", "");
    }

    public void setVideochat_FB_NATIVE(String value) {
        put("Videochat_FB_NATIVE", value);
    }

    /**
     * ironSource app key.
     */
    public String getironsourcekey() {
        return get("ironsourcekey", "");
    }

    public void setironsourcekey(String value) {
        put("ironsourcekey", value);
    }

    /**
     * Every Nth tap on a screen button goes through an interstitial. Callers parse it
     * as a number and divide by it, so an empty, non-numeric or zero setting gives the default,
     * and the tap still opens its screen.
     */
    public String getVideochat_VideoCallAdsCounter() {
        String value = get("Videochat_VideoCallAdsCounter", "3");
        return value.matches("[1-9][0-9]{0,8}") ? value : "3";
    }

    public void setVideochat_VideoCallAdsCounter(String value) {
        put("Videochat_VideoCallAdsCounter", value);
    }

    /**
     * "true" lets back presses go through an interstitial.
     */
    public String getBackpressads() {
        return get("Backpressads", "");
    }

    public void setBackpressads(String value) {
        put("Backpressads", value);
    }

    /**
     * Every Nth back press shows the interstitial. Callers parse it as a number.
     */
    public String getbackpressadcounter() {
        return get("backpressadcounter", "3");
    }

    public void setbackpressadcounter(String value) {
        put("backpressadcounter", value);
    }

    /**
     * "true" shows the exit dialog on the start screen.
     */
    public String getvideochat_ExitDialogFlag() {
        return get("videochat_ExitDialogFlag", "");
    }

    public void setvideochat_ExitDialogFlag(String value) {
        put("videochat_ExitDialogFlag", value);
    }

    /**
     * "true" opens StartActivity after login instead of the start menu.
     */
    public String getlogindetailsflag() {
        return get("logindetailsflag", "");
    }

    public void setlogindetailsflag(String value) {
        put("logindetailsflag", value);
    }

    /**
     * "true" shows the guest login button.
     */
    public String getguestloginflag() {
        return get("guestloginflag", "");
    }

    public void setguestloginflag(String value) {
        put("guestloginflag", value);
    }

    /**
     * "true" shows the Google login row.
     */
    public String getgoogleloginflag() {
        return get("googleloginflag", "");
    }

    public void setgoogleloginflag(String value) {
        put("googleloginflag", value);
    }

    // Menu entries of the start screen: each one is shown only when its flag is "true".
    public String getRealVideocallflag() {
        return get("RealVideocallflag", "");
    }

    public void setRealVideocallflag(String value) {
        put("RealVideocallflag", value);
    }

    public String getVideocallflag() {
        return get("Videocallflag", "");
    }

    public void setVideocallflag(String value) {
        put("Videocallflag", value);
    }

    public String getfreelivedatingflag() {
        return get("freelivedatingflag", "");
    }

    public void setfreelivedatingflag(String value) {
        put("freelivedatingflag", value);
    }

    public String getnearbylivechatflag() {
        return get("nearbylivechatflag", "");
    }

    public void setnearbylivechatflag(String value) {
        put("nearbylivechatflag", value);
    }

    public String getadviceforcoupleflag() {
        return get("adviceforcoupleflag", "");
    }

    public void setadviceforcoupleflag(String value) {
        put("adviceforcoupleflag", value);
    }

    public String getlatestvideocallflag() {
        return get("latestvideocallflag", "");
    }

    public void setlatestvideocallflag(String value) {
        put("latestvideocallflag", value);
    }

    public String getvideocallwithgirlsflag() {
        return get("videocallwithgirlsflag", "");
    }

    public void setvideocallwithgirlsflag(String value) {
        put("videocallwithgirlsflag", value);
    }

    public String getjoinroomflag() {
        return get("joinroomflag", "");
    }

    public void setjoinroomflag(String value) {
        put("joinroomflag", value);
    }

    public String getrateappflag() {
        return get("rateappflag", "");
    }

    public void setrateappflag(String value) {
        put("rateappflag", value);
    }

    public String getprivacyflag() {
        return get("privacyflag", "");
    }

    public void setprivacyflag(String value) {
        put("privacyflag", value);
    }

    public String getshareappflag() {
        return get("shareappflag", "");
    }

    public void setshareappflag(String value) {
        put("shareappflag", value);
    }
}
