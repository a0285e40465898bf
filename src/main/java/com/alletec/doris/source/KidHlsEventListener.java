package com.alletec.doris.source;

import android.net.Uri;

import es.lorretec.media3.common.C;
import es.lorretec.media3.exoplayer.drm.HttpMediaDrmCallback;
import es.lorretec.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import es.lorretec.media3.exoplayer.hls.playlist.HlsPlaylist;
import es.lorretec.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import es.lorretec.media3.exoplayer.offline.FilterableManifest;
import es.lorretec.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens for HLS playlist changes and finds the Widevine key IDs in the primary media playlist.
 * The X-DRM-INFO key request header that would carry them has no format here (the modified Media3's
 * WidevineUtil builds it), so no header is sent.
 */
public class KidHlsEventListener<T extends FilterableManifest<T>> implements HlsPlaylistTracker.PlaylistEventListener {
    /**
     * The KEYFORMAT match keeps the attribute name and any quotes, and is compared in lowercase
     * against the Widevine UUID's string.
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

        // The primary media playlist: the multivariant playlist's first variant.
        HlsMultivariantPlaylist multivariantPlaylist = playlistTracker.getMultivariantPlaylist();
        HlsPlaylist playlist = multivariantPlaylist == null || multivariantPlaylist.mediaPlaylistUrls.isEmpty()
                ? null : playlistTracker.getPlaylistSnapshot(multivariantPlaylist.mediaPlaylistUrls.get(0), false);
        // With no primary media playlist yet, nothing is set and the next change tries again.
        if (playlist == null) {
            return;
        }

        var keyIds = "";
        for (String tag : playlist.tags) {
            if (tag.startsWith("#EXT-X-KEY:")) {
                Matcher formatMatcher = keyFormatPattern.matcher(tag);
                String format = formatMatcher.find() ? formatMatcher.group() : "";
                format = format.toLowerCase();
                if (format.contains(C.WIDEVINE_UUID.toString())) {
                    Matcher keyMatcher = keyIdPattern.matcher(tag);
                    if (keyMatcher.find()) {
                        // The "0x" prefix is stripped, so KEYID=0x1A2B gives "1A2B".
                        var keyId = keyMatcher.group().replace("KEYID=0x", "");
                        var keyIdList = new ArrayList<String>();
                        keyIdList.add(keyId);
                        keyIds = keyIds + ((keyIds.isEmpty() ? "" : ", ") + keyId);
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
