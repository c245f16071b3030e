// Stand-in for ExoPlayer 2's TrackSelectionArray: only a type in Player.EventListener.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {

    private TrackSelectionArray() {
    }
}
