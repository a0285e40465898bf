package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Predicate;

/**
 * A deferred call: a picks the target, and b, c and d are its arguments, which are cast only when
 * run.
 */
public final class s implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public s(int i, Object obj, Object obj2, Object obj3) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A mismatched argument type fails with ClassCastException at run time, not at
        // construction. Any a besides 0 and 1 takes the default branch.
        switch (this.a) {
            case 0:
                PreloadMediaSource.PreloadMediaPeriodCallback.b((PreloadMediaSource.PreloadMediaPeriodCallback) this.b, (MediaPeriod) this.c, (MediaSource.MediaPeriodId) this.d);
                return;
            case 1:
                BasePreloadManager.e((BasePreloadManager) this.b, (MediaItem) this.c, (MediaSource) this.d);
                return;
            default:
                BasePreloadManager.c((BasePreloadManager) this.b, (MediaItem) this.c, (Predicate) this.d);
                return;
        }
    }
}
