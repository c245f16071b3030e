package com.belbenor.randomcall.livechat.videochat_adconstant.videochat_AdsCodeCustom;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.belbenor.randomcall.livechat.lva_screen.Lva_my_ActivitySplash;
import com.belbenor.randomcall.livechat.syncjob.databse.ConstantKt;
import com.belbenor.randomcall.livechat.syncjob.databse.api.StoreDataKt;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started by the splash. It waits until the startup sync has stored the ad settings (the JSON of
 * version_table.ad_master, kept as config row ID_ADS_RESPONSE), copies them into
 * videochat_AdsPrefs, tells the splash once through Lva_my_ActivitySplash.dataFetchedListener and
 * stops itself.
 *
 * Keys read from the JSON, each stored under the same name and returned by the prefs getter
 * "get" + key:
 * AppOpen, Videochat_BannerAdsType, Videochat_BG_BANNER_ON_HOME, Videochat_AM_BANNER_ON_HOME,
 * Videochat_ADX1_AM_BANNER_ON_HOME, Videochat_AM_NATIVE_BIG_HOME,
 * Videochat_ADX1_AM_NATIVE_BIG_HOME, videochat_NativeAlternetAds, Videochat_AM_INTERSTITIAL,
 * Videochat_FB_NATIVE, ironsourcekey, Videochat_VideoCallAdsCounter, Backpressads,
 * backpressadcounter, videochat_ExitDialogFlag, logindetailsflag, guestloginflag, googleloginflag,
 * RealVideocallflag, Videocallflag, freelivedatingflag, nearbylivechatflag, adviceforcoupleflag,
 * latestvideocallflag, videocallwithgirlsflag, joinroomflag, rateappflag, privacyflag,
 * shareappflag.
 * A key missing from the JSON keeps the value stored before (or the getter's default).
 */
public class videochat_RootClass extends Service {

    private static final long POLL_INTERVAL_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isPolling = false;

    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            String adsResponse = ReadAdsResponse();
            JSONObject settings = null;
            if (adsResponse != null && !adsResponse.equals("null") && !adsResponse.equals(ConstantKt.NO_DATA_FOUND)
                    && !adsResponse.trim().isEmpty()) {
                try {
                    settings = new JSONObject(adsResponse);
                } catch (JSONException e) {
                    // Not a complete object yet; the sync may still rewrite the row.
                    e.printStackTrace();
                }
            }
            if (settings == null) {
                handler.postDelayed(this, POLL_INTERVAL_MS);
                return;
            }
            StoreSettings(settings);
            isPolling = false;
            try {
                Lva_my_ActivitySplash.dataFetchedListener.onDataFetched();
            } catch (Exception e) {
                e.printStackTrace();
            }
            stopSelf();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while waiting does not start a second poll.
        if (!isPolling) {
            isPolling = true;
            handler.post(pollRunnable);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(pollRunnable);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private String ReadAdsResponse() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return StoreDataKt.retrieveConfigData(realm, ConstantKt.ID_ADS_RESPONSE);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void StoreSettings(JSONObject json) {
        videochat_AdsPrefs prefs = new videochat_AdsPrefs(this);
        prefs.setAppOpen(json.optString("AppOpen", prefs.getAppOpen()));
        prefs.setVideochat_BannerAdsType(json.optString("Videochat_BannerAdsType", prefs.getVideochat_BannerAdsType()));
        prefs.setVideochat_BG_BANNER_ON_HOME(json.optString("Videochat_BG_BANNER_ON_HOME", prefs.getVideochat_BG_BANNER_ON_HOME()));
        prefs.setVideochat_AM_BANNER_ON_HOME(json.optString("Videochat_AM_BANNER_ON_HOME", prefs.getVideochat_AM_BANNER_ON_HOME()));
        prefs.setVideochat_ADX1_AM_BANNER_ON_HOME(json.optString("Videochat_ADX1_AM_BANNER_ON_HOME", prefs.getVideochat_ADX1_AM_BANNER_ON_HOME()));
        prefs.setVideochat_AM_NATIVE_BIG_HOME(json.optString("Videochat_AM_NATIVE_BIG_HOME", prefs.getVideochat_AM_NATIVE_BIG_HOME()));
        prefs.setVideochat_ADX1_AM_NATIVE_BIG_HOME(json.optString("Videochat_ADX1_AM_NATIVE_BIG_HOME", prefs.getVideochat_ADX1_AM_NATIVE_BIG_HOME()));
        prefs.setvideochat_NativeAlternetAds(json.optString("videochat_NativeAlternetAds", prefs.getvideochat_NativeAlternetAds()));
        prefs.setVideochat_AM_INTERSTITIAL(json.optString("Videochat_AM_INTERSTITIAL", prefs.getVideochat_AM_INTERSTITIAL()));
        prefs.setVideochat_FB_NATIVE(json.optString("Videochat_FB_NATIVE", prefs.getVideochat_FB_NATIVE()));
        prefs.setironsourcekey(json.optString("ironsourcekey", prefs.getironsourcekey()));
        prefs.setVideochat_VideoCallAdsCounter(json.optString("Videochat_VideoCallAdsCounter", prefs.getVideochat_VideoCallAdsCounter()));
        prefs.setBackpressads(json.optString("Backpressads", prefs.getBackpressads()));
        prefs.setbackpressadcounter(json.optString("backpressadcounter", prefs.getbackpressadcounter()));
        prefs.setvideochat_ExitDialogFlag(json.optString("videochat_ExitDialogFlag", prefs.getvideochat_ExitDialogFlag()));
        prefs.setlogindetailsflag(json.optString("logindetailsflag", prefs.getlogindetailsflag()));
        prefs.setguestloginflag(json.optString("guestloginflag", prefs.getguestloginflag()));
        prefs.setgoogleloginflag(json.optString("googleloginflag", prefs.getgoogleloginflag()));
        prefs.setRealVideocallflag(json.optString("RealVideocallflag", prefs.getRealVideocallflag()));
        prefs.setVideocallflag(json.optString("Videocallflag", prefs.getVideocallflag()));
        prefs.setfreelivedatingflag(json.optString("freelivedatingflag", prefs.getfreelivedatingflag()));
        prefs.setnearbylivechatflag(json.optString("nearbylivechatflag", prefs.getnearbylivechatflag()));
        prefs.setadviceforcoupleflag(json.optString("adviceforcoupleflag", prefs.getadviceforcoupleflag()));
        prefs.setlatestvideocallflag(json.optString("latestvideocallflag", prefs.getlatestvideocallflag()));
        prefs.setvideocallwithgirlsflag(json.optString("videocallwithgirlsflag", prefs.getvideocallwithgirlsflag()));
        prefs.setjoinroomflag(json.optString("joinroomflag", prefs.getjoinroomflag()));
        prefs.setrateappflag(json.optString("rateappflag", prefs.getrateappflag()));
        prefs.setprivacyflag(json.optString("privacyflag", prefs.getprivacyflag()));
        prefs.setshareappflag(json.optString("shareappflag", prefs.getshareappflag()));

        // The native chains pick Audience Network placements from this list in turn.
        videochat_AllAdsKeyPlace.strFBNative = prefs.getVideochat_FB_NATIVE().split(",");
    }
}
