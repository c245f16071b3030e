package com.belbenor.randomcall.livechat.videochat_adconstant;

/**
 * Runs once a full-screen ad has closed, or at once when there was none to show, so the caller can
 * move on to the next screen.
 */
public interface AdDismissedListener {
    void onAdDismissed();
}
