// Stand-in for ExoPlayer 2's TrackGroupArray: only a type in Player.EventListener; no tracks are
// reported.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {

    private TrackGroupArray() {
    }
}
