/*
 * Gathers taps into one seek, adding a seek interval per tap and reporting start, progress and
 * finish to a listener. Each tap re-arms a 300 ms reset task, whose firing ends the seek and
 * clears the counters.
 */
package com.alletec.doris.custom.ui.view.plugin.gesture;

import android.os.Handler;

import com.alletec.doris.entity.SeekInterval;

public class TapToSeekGestureHelper {

    public final Handler handler;
    public final Listener listener;
    public final Runnable resetTask;
    public final boolean continuousSeek;

    public long seekOffset;
    public int tapCount;
    public boolean seekStarted;
    public SeekInterval seekInterval;
    public long lastTapTime;

    public TapToSeekGestureHelper(Listener listener, SeekInterval seekInterval, boolean continuousSeek) {
        this.listener = listener;
        this.seekInterval = seekInterval;
        this.continuousSeek = continuousSeek;
        // The no-argument Handler binds to the constructing thread's looper, so this must be built
        // on a looper thread.
        this.handler = new Handler();
        // The listener hears about the seek only if one started; the counters are reset in every case.
        this.resetTask = () -> {
            if (seekStarted) {
                listener.onSeekFinished(seekOffset);
            }
            tapCount = 0;
            seekOffset = 0;
            seekStarted = false;
        };
    }

    public void handleTap(int way, long timeStamp) {
        // Without continuousSeek the first tap only records its time and starts no seek.
        if (tapCount == 0 && !continuousSeek) {
            lastTapTime = timeStamp;
            seekOffset = 0;
            tapCount++;
        } else {
            long tapDiff = timeStamp - lastTapTime;
            if (tapDiff > 300 && !continuousSeek) {
                tapCount = 0;
                return;
            }

            handler.removeCallbacks(resetTask);
            lastTapTime = timeStamp;

            // With a forward interval of 10000 ms, the second and third taps give offsets 10000
            // and 20000; way -1 uses the backward interval and gives a negative shift.
            long skipInterval = (way == -1) ? seekInterval.getSeekBackwardIntervalMs() : seekInterval.getSeekForwardIntervalMs();
            long newPosition = skipInterval * way;
            seekOffset += newPosition;

            if (!seekStarted) {
                listener.onSeekStarted();
                seekStarted = true;
            }
            listener.onSeekProgress(seekOffset, newPosition);
        }

        // Reposting after every tap means the seek finishes 300 ms after the last tap.
        handler.postDelayed(resetTask, 300);
    }

    public interface Listener {
        void onSeekStarted();

        void onSeekProgress(long offset, long shift);

        void onSeekFinished(long seekOffset);
    }

}
