// Stand-in for ExoPlayer 2's DefaultBandwidthMeter: nothing is downloaded, so nothing is measured.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {

    public DefaultBandwidthMeter() {
    }
}
