package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Predicate;

/**
 * A deferred call: taskId picks the call, and target, firstArg and secondArg are its arguments,
 * which are cast only when run.
 */
public final class PreloadCallbackRunnable implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public PreloadCallbackRunnable(int taskId, Object target, Object firstArg, Object secondArg) {
        this.taskId = taskId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A mismatched argument type fails with ClassCastException at run time, not at
        // construction. Any taskId besides 0 and 1 takes the default branch.
        switch (this.taskId) {
            case 0:
                PreloadMediaSource.PreloadMediaPeriodCallback.b((PreloadMediaSource.PreloadMediaPeriodCallback) this.target, (MediaPeriod) this.firstArg, (MediaSource.MediaPeriodId) this.secondArg);
                return;
            case 1:
                BasePreloadManager.e((BasePreloadManager) this.target, (MediaItem) this.firstArg, (MediaSource) this.secondArg);
                return;
            default:
                BasePreloadManager.c((BasePreloadManager) this.target, (MediaItem) this.firstArg, (Predicate) this.secondArg);
                return;
        }
    }
}
