// Stand-in for ExoPlayer 2's ExoPlaybackException: only a type in Player.EventListener; nothing is
// decoded here, so no playback error is raised.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    private ExoPlaybackException(String message) {
        super(message);
    }
}
