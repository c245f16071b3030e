// Stand-in for Audience Network's Ad: what every ad object (banner, interstitial, native) offers.
package com.facebook.ads;

public interface Ad {

    String getPlacementId();

    boolean isAdInvalidated();

    void destroy();
}
