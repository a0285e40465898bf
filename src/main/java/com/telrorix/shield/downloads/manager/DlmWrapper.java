/*
 * Holds the app context and user agent for downloads and lazily creates a single download cache,
 * kept in a downloads folder.
 */
package com.telrorix.shield.downloads.manager;

import android.content.Context;

import com.bradara.euro2016.R;

import es.lorretec.media3.common.util.Util;
import es.lorretec.media3.database.ExoDatabaseProvider;
import es.lorretec.media3.datasource.cache.Cache;
import es.lorretec.media3.datasource.cache.NoOpCacheEvictor;
import es.lorretec.media3.datasource.cache.SimpleCache;
import es.lorretec.media3.exoplayer.offline.DownloadManager;

import java.io.File;

public class DlmWrapper {
    public static DlmWrapper instance;
    public final String userAgent;
    public final Context appContext;
    public ExoDatabaseProvider databaseProvider;
    public File cacheDir;
    public SimpleCache cache;

    public DownloadManager downloadManager;

    public DlmWrapper(Context ctx) {
        appContext = ctx.getApplicationContext();
        String appName = ctx.getResources().getString(R.string.app_name);
        userAgent = Util.getUserAgent(appContext, appName);
    }

    /**
     * Synchronized so that concurrent first calls create only one cache, and later calls return
     * that same instance; databaseProvider is read only on the first call, so setting it
     * afterwards has no effect.
     */
    public final synchronized Cache getCache() {
        if (cache == null) {
            Context ctx = appContext;
            if (cacheDir == null) {
                // Prefers app-specific external storage; when that returns null because it is
                // unavailable, internal files storage is used instead.
                cacheDir = ctx.getExternalFilesDir(/* type= */ null);
                if (cacheDir == null) {
                    cacheDir = ctx.getFilesDir();
                }
            }
            File dir = new File(cacheDir, "downloads");
            // The no-op evictor keeps every entry, so downloaded media are never removed to free
            // space.
            cache = new SimpleCache(dir, new NoOpCacheEvictor(), databaseProvider);
        }
        return cache;
    }
}
