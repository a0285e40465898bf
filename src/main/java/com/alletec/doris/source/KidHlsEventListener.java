package com.alletec.doris.source;

import android.net.Uri;

import es.lorretec.media3.common.C;
import es.lorretec.media3.common.util.Log;
import es.lorretec.media3.exoplayer.drm.HttpMediaDrmCallback;
import es.lorretec.media3.exoplayer.drm.WidevineUtil;
import es.lorretec.media3.exoplayer.hls.playlist.HlsPlaylist;
import es.lorretec.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import es.lorretec.media3.exoplayer.offline.FilterableManifest;
import es.lorretec.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens for HLS playlist changes and passes the Widevine key ID found in the primary media
 * playlist to the DRM callback as an X-DRM-INFO key request header.
 */
public class KidHlsEventListener<T extends FilterableManifest<T>> implements HlsPlaylistTracker.PlaylistEventListener {
    /**
     * The KEYFORMAT match keeps the attribute name and any quotes, and is compared in lowercase
     * against C.d's string.
     */
    public static final Pattern keyFormatPattern = Pattern.compile("(KEYFORMAT=([-:\"\\w])+)");
    public static final Pattern keyIdPattern = Pattern.compile("(KEYID=\\w+)");
    public boolean keyRequestSet;

    public HlsPlaylistTracker playlistTracker;

    public HttpMediaDrmCallback drmCallback;

    @Override
    public final void onPlaylistChanged() {

        // The header is set at most once per source. Later playlist refreshes do nothing until the
        // factory resets keyRequestSet.
        if (playlistTracker == null || drmCallback == null || keyRequestSet) {
            return;
        }

        HlsPlaylist playlist = playlistTracker.getPrimaryMediaPlaylist();
        // With no primary media playlist yet, nothing is set and the next change tries again.
        if (playlist == null) {
            Log.b();
            return;
        }

        var keyIds = "";
        for (String tag : playlist.tags) {
            if (tag.startsWith("#EXT-X-KEY:")) {
                Matcher formatMatcher = keyFormatPattern.matcher(tag);
                String format = formatMatcher.find() ? formatMatcher.group() : "";
                format = format.toLowerCase();
                if (format.contains(C.d.toString())) {
                    Matcher keyMatcher = keyIdPattern.matcher(tag);
                    if (keyMatcher.find()) {
                        // The "0x" prefix is stripped, so KEYID=0x1A2B gives "1A2B".
                        var keyId = keyMatcher.group().replace("KEYID=0x", "");
                        var keyIdList = new ArrayList<String>();
                        keyIdList.add(keyId);
                        keyIds = keyIds + ((keyIds.isEmpty() ? "" : ", ") + keyId);
                        // Each matching key tag replaces the header, so the last such tag in the
                        // playlist decides the sent value.
                        String drmInfoHeader = WidevineUtil.createXDrmInfoHeader(WidevineUtil.getSystem(C.d), keyIdList);
                        drmCallback.setKeyRequestProperty("X-DRM-INFO", drmInfoHeader);
                        keyRequestSet = true;
                    }
                }
            }
        }
    }

    @Override
    public final boolean onPlaylistError(Uri url, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo, boolean forceRetry) {
        // Errors are never handled here. Returning false leaves retries to the tracker.
        return false;
    }
}
