/*
 * Implements a Guava supplier whose result depends on an integer selector fixed at construction.
 * Selectors 0, 2 and 5 each hand a brand-new single-thread executor to MoreExecutors.b. Selector 3
 * returns a random string, and 4 always throws. Selector 1 and every unlisted value delegate to
 * static methods elsewhere.
 */
package androidx.media3.datasource;

import android.util.Base64;

import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

/**
 * Returns a value chosen by selector. Each selector yields its own kind of result.
 */
public final class SwitchingSupplier implements Supplier {
    public final int selector;

    public SwitchingSupplier(int selector) {
        this.selector = selector;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.selector) {
            case 0:
                Supplier supplier = DataSourceBitmapLoader.e;
                // Each get call creates a new executor and thread, so callers that call get
                // repeatedly receive separate executors.
                return MoreExecutors.b(Executors.newSingleThreadExecutor());
            case 1:
                return DefaultPlaybackSessionManager.a();
            case 2:
                Supplier supplier2 = com.getstoryteller.media3.datasource.DataSourceBitmapLoader.a;
                return MoreExecutors.b(Executors.newSingleThreadExecutor());
            case 3:
                // 12 random bytes, encoded as URL-safe Base64 without wrapping
                byte[] bytes = new byte[12];
                // The random source is a static field shared with the session manager, so every
                // supplier draws from the same generator.
                com.getstoryteller.media3.exoplayer.analytics.DefaultPlaybackSessionManager.i.nextBytes(bytes);
                // 12 bytes are a multiple of 3, so the encoding is exactly 16 characters with no
                // padding.
                return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
            case 4:
                // Any code that calls get on a selector-4 instance fails every time.
                throw new IllegalStateException();
            case 5:
                Supplier supplier3 = es.lorretec.media3.datasource.DataSourceBitmapLoader.a;
                return MoreExecutors.b(Executors.newSingleThreadExecutor());
            default:
                return es.lorretec.media3.exoplayer.analytics.DefaultPlaybackSessionManager.a();
        }
    }
}
