// Stand-in for ExoPlayer 2's PlaybackParameters: only a type in Player.EventListener; speed never
// changes here.
package com.google.android.exoplayer2;

public final class PlaybackParameters {

    private PlaybackParameters() {
    }
}
