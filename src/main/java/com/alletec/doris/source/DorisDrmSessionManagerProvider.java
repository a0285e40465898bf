/*
 * Gives the player a DrmSessionManager for each MediaItem, reusing one DefaultDrmSessionManager
 * while items keep carrying an equal DrmConfiguration. get and the cached fields share one lock,
 * and on a configuration change the HTTP license callback and the manager are rebuilt under it.
 * offlineKey, when set before a manager is built, switches that manager to query a stored offline
 * license instead of playing.
 */
package com.alletec.doris.source;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.google.common.primitives.Ints;

import es.lorretec.media3.common.MediaItem;
import es.lorretec.media3.common.util.Util;
import es.lorretec.media3.datasource.DefaultHttpDataSource;
import es.lorretec.media3.exoplayer.drm.DefaultDrmSessionManager;
import es.lorretec.media3.exoplayer.drm.DrmSessionManager;
import es.lorretec.media3.exoplayer.drm.DrmSessionManagerProvider;
import es.lorretec.media3.exoplayer.drm.FrameworkMediaDrm;
import es.lorretec.media3.exoplayer.drm.HttpMediaDrmCallback;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class DorisDrmSessionManagerProvider implements DrmSessionManagerProvider {

    /**
     * Guards drmConfiguration, mediaDrmCallback and drmSessionManager as one unit inside get.
     */
    public final Object lock = new Object();
    /**
     * Base64 of a stored key set id, read only while a manager is built, so changing it does not
     * affect a manager already cached for the current configuration.
     */
    public String offlineKey = null;
    public final String userAgent;
    public MediaItem.DrmConfiguration drmConfiguration = null;
    public HttpMediaDrmCallback mediaDrmCallback = null;
    public DefaultDrmSessionManager drmSessionManager = null;

    public DorisDrmSessionManagerProvider(Context context) {
        this.userAgent = Util.getUserAgent(context, "Dice Shield");
    }

    @Override
    public final DrmSessionManager get(MediaItem mediaItem) {
        DrmSessionManager drmSessionManager;
        // Fails with a NullPointerException when mediaItem.localConfiguration is null.
        Objects.requireNonNull(mediaItem.localConfiguration);
        MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
        // Items without DRM, and platforms below API 18, get the shared DRM_UNSUPPORTED manager
        // and never touch the cache.
        if (drmConfiguration == null || Util.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return DrmSessionManager.DRM_UNSUPPORTED;
        }
        synchronized (lock) {
            // The cached value starts null, so the first DRM item always builds a manager; later
            // items with an equal configuration reuse it.
            if (!drmConfiguration.equals(this.drmConfiguration)) {
                this.drmConfiguration = drmConfiguration;
                this.mediaDrmCallback = null;
                this.drmSessionManager = createDrmSessionManager(drmConfiguration);
            }
            drmSessionManager = this.drmSessionManager;
            Objects.requireNonNull(drmSessionManager);
        }

        return drmSessionManager;
    }

    public final DefaultDrmSessionManager createDrmSessionManager(MediaItem.DrmConfiguration drmConfiguration) {
        byte[] keySetId;
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        httpDataSourceFactory.setUserAgent(this.userAgent);

        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(drmConfiguration.licenseUri ==
            null ? null : drmConfiguration.licenseUri.toString(), drmConfiguration.forceDefaultLicenseUri, httpDataSourceFactory);
        // Each license request header from the configuration is copied onto the callback so it
        // goes with every key request.
        Iterator iterator = drmConfiguration.licenseRequestHeaders.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            drmCallback.setKeyRequestProperty((String) entry.getKey(), (String) entry.getValue());
        }
        // Kept on the provider so the callback for the current configuration stays reachable; get
        // clears it just before calling here.
        mediaDrmCallback = drmCallback;

        // Builder settings map directly from the configuration: scheme UUID, multi-session,
        // clear-sample playback without keys, and the track types that use DRM sessions even for
        // clear content.
        DefaultDrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(drmConfiguration.scheme, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .setMultiSession(drmConfiguration.multiSession)
            .setPlayClearSamplesWithoutKeys(drmConfiguration.playClearContentWithoutKey)
            .setUseDrmSessionsForClearContent(Ints.toArray(drmConfiguration.forcedSessionTrackTypes))
            .build(drmCallback);
        if (this.offlineKey != null) {
            // The offline key wins over any key set id in the configuration; MODE_QUERY lets the
            // manager query that stored license rather than play.
            keySetId = Base64.decode(this.offlineKey, Base64.NO_WRAP);
            drmSessionManager.setMode(DefaultDrmSessionManager.MODE_QUERY, keySetId);
        } else {
            // A copy of the configuration's key set id is passed, or null, in which case playback
            // fetches licenses from the license server.
            keySetId =
                drmConfiguration.getKeySetId() == null
                    ? null
                    : Arrays.copyOf(drmConfiguration.getKeySetId(), drmConfiguration.getKeySetId().length);
            drmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, keySetId);
        }
        return drmSessionManager;
    }
}
