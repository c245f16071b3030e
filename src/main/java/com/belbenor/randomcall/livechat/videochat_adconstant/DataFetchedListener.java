package com.belbenor.randomcall.livechat.videochat_adconstant;

/**
 * Told by videochat_RootClass, on the main thread, once the ad settings are stored in
 * videochat_AdsPrefs.
 */
public interface DataFetchedListener {
    void onDataFetched();
}
