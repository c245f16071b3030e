// Stand-in for ExoPlayer 2's SimpleExoPlayer: decodes and shows nothing. prepare() goes to
// BUFFERING and, after a short load, READY; while READY with playWhenReady the clip "plays" for a
// fixed length (the real clip's length cannot be known here) and then the player is ENDED. Every
// state change is reported on the main looper; release() stops all further callbacks.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    static final long LOAD_MS = 500;
    static final long CLIP_MS = 15_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private long positionMs;
    private long playingSinceMs = -1;
    private boolean released;

    private final Runnable loaded = () -> setState(STATE_READY);
    private final Runnable clipEnd = () -> {
        playingSinceMs = -1;
        positionMs = CLIP_MS;
        setState(STATE_ENDED);
    };

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    /** Starts from the beginning of the (pretend) clip. */
    public void prepare(ExtractorMediaSource mediaSource) {
        if (released) {
            return;
        }
        handler.removeCallbacks(loaded);
        handler.removeCallbacks(clipEnd);
        playingSinceMs = -1;
        positionMs = 0;
        setState(STATE_BUFFERING);
        handler.postDelayed(loaded, LOAD_MS);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        updateClock();
        notifyState();
    }

    /** Only REPEAT_MODE_OFF exists here: the clip plays once and ends. */
    @Override
    public void setRepeatMode(int repeatMode) {
        if (released || this.repeatMode == repeatMode) {
            return;
        }
        this.repeatMode = repeatMode;
        handler.post(() -> {
            if (!released) {
                for (EventListener listener : listeners) {
                    listener.onRepeatModeChanged(repeatMode);
                }
            }
        });
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void stop() {
        if (released) {
            return;
        }
        handler.removeCallbacks(loaded);
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    private void setState(int state) {
        if (released || playbackState == state) {
            return;
        }
        playbackState = state;
        updateClock();
        notifyState();
    }

    /** Adds the time played so far and (re)schedules the end while the clip is playing. */
    private void updateClock() {
        long now = SystemClock.elapsedRealtime();
        if (playingSinceMs >= 0) {
            positionMs += now - playingSinceMs;
            playingSinceMs = -1;
        }
        handler.removeCallbacks(clipEnd);
        if (playWhenReady && playbackState == STATE_READY) {
            playingSinceMs = now;
            handler.postDelayed(clipEnd, Math.max(0, CLIP_MS - positionMs));
        }
    }

    private void notifyState() {
        final boolean reportedPlayWhenReady = playWhenReady;
        final int reportedState = playbackState;
        handler.post(() -> {
            if (!released) {
                for (EventListener listener : listeners) {
                    listener.onPlayerStateChanged(reportedPlayWhenReady, reportedState);
                }
            }
        });
    }
}
