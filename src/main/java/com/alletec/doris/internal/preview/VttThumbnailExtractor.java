/*
 * Supplies preview bitmaps for playback positions from HLS media playlists whose segments are
 * WebVTT files pointing at images. start wraps the given URIs as variants of a synthetic
 * multivariant playlist, makes one MediaPlaylistBundle per URL and begins loading the first one on
 * a dedicated handler thread. Each completed load merges timing into the bundle's playlist and
 * schedules the next refresh. For the main URI, the merged playlist is handed to a
 * VttThumbnailLoader. getThumbnail reads that loader's playlist and cache, and posts load requests
 * for missing VTT files or images. Load errors and stalled playlists go through
 * switchToAvailableVariant, which excludes a variant for 60 s and may move the main URI.
 */
package com.alletec.doris.internal.preview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;


import es.lorretec.media3.common.C;
import es.lorretec.media3.common.util.Log;
import es.lorretec.media3.common.util.UriUtil;
import es.lorretec.media3.common.util.Util;
import es.lorretec.media3.datasource.DataSource;
import es.lorretec.media3.exoplayer.hls.playlist.DefaultHlsPlaylistParserFactory;
import es.lorretec.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import es.lorretec.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import es.lorretec.media3.exoplayer.hls.playlist.HlsPlaylist;
import es.lorretec.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import es.lorretec.media3.exoplayer.source.LoadEventInfo;
import es.lorretec.media3.exoplayer.source.MediaLoadData;
import es.lorretec.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import es.lorretec.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import es.lorretec.media3.exoplayer.upstream.Loader;
import es.lorretec.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Holds shared state that the inner bundles read and write directly: the handler, mainPlaylistUri,
 * mediaPlaylist and thumbnailLoader.
 */
public final class VttThumbnailExtractor implements PreviewProvider {
    public final DataSource.Factory dataSourceFactory;
    public final DefaultHlsPlaylistParserFactory playlistParserFactory;
    public final DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy;
    /**
     * Multiplied by the target duration in ms to get the stuck limit; a 6 s target gives 15000 ms
     * without a change.
     */
    public final double stuckThresholdMultiplier;
    /**
     * Keyed by media playlist URL; filled by start and emptied by close.
     */
    public final HashMap<Uri, MediaPlaylistBundle> bundles;

    public HlsMultivariantPlaylist multivariantPlaylist;
    public HlsMediaPlaylist mediaPlaylist;
    /**
     * The variant whose playlist feeds thumbnailLoader; it starts as the first URI and may be
     * moved by switchToAvailableVariant.
     */
    public Uri mainPlaylistUri;
    /**
     * Created on the first completed load of the main playlist; until then getThumbnail returns
     * null.
     */
    public VttThumbnailLoader thumbnailLoader;

    public HandlerThread handlerThread;
    /**
     * Runs on handlerThread's looper and carries delayed refresh tasks; it is null before start
     * and after close.
     */
    public Handler handler;

    public VttThumbnailExtractor(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
        playlistParserFactory = new DefaultHlsPlaylistParserFactory();
        loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        stuckThresholdMultiplier = 2.5;
        bundles = new HashMap<>();
    }

    /**
     * With reset set, returns false at once and excludes nothing.
     */
    public static boolean switchToAvailableVariant(VttThumbnailExtractor extractor, Uri uri, boolean reset) {
        if (reset)
            return false;
        HashMap<Uri, MediaPlaylistBundle> bundles = extractor.bundles;
        int excludedCount = 0;
        long currentTime = SystemClock.elapsedRealtime();
        // Example: with 3 bundles and 1 excluded, 2 remain usable and the method goes on; with 2
        // excluded, only 1 remains and it returns false.
        long totalCount = bundles.size();
        for (MediaPlaylistBundle bundle : bundles.values())
            if (bundle.excludeUntilMs > currentTime)
                excludedCount++;
        if (totalCount - excludedCount <= 1)
            return false;

        boolean allExcluded = true;
        MediaPlaylistBundle currentBundle = bundles.get(uri);
        if (currentBundle != null) {
            currentTime = SystemClock.elapsedRealtime();
            // True if the current bundle is already excluded or any other bundle is usable; an
            // unknown uri leaves it true, but the next check then fails.
            allExcluded = currentBundle.excludeUntilMs > currentTime;
            for (MediaPlaylistBundle bundle : bundles.values())
                allExcluded = allExcluded || (bundle != currentBundle && bundle.excludeUntilMs <= currentTime);
        }
        // currentBundle is looked up again inside the condition, so a null lookup ends in false.
        if (allExcluded && (currentBundle = bundles.get(uri)) != null) {
            // Excludes this variant for 60 s of elapsed realtime.
            currentBundle.excludeUntilMs = SystemClock.elapsedRealtime() + 60_000;
            // A bundle that is not the main one is only excluded, and true is returned without
            // moving the main URI.
            if (currentBundle.uri.equals(extractor.mainPlaylistUri)) {
                List<HlsMultivariantPlaylist.Variant> variants = extractor.multivariantPlaylist.variants;
                int variantCount = variants.size();
                currentTime = SystemClock.elapsedRealtime();
                // Variants are scanned in list order, so the first one not excluded becomes main;
                // the one just excluded is skipped because its excludeUntilMs lies 60 s ahead.
                for (int i = 0; i < variantCount; i++) {
                    MediaPlaylistBundle bundle = bundles.get(variants.get(i).url);
                    if (bundle.excludeUntilMs <= currentTime) {
                        extractor.mainPlaylistUri = bundle.uri;
                        // scheduleRefresh clears the new main bundle's exclusion and loads it now
                        // or after its refresh time.
                        bundle.scheduleRefresh(extractor.mainPlaylistUri);
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The offset is new mediaSequence minus old mediaSequence, so this yields the old segment with
     * the new playlist's first sequence number. Example: old 100, new 103 gives index 3. Returns
     * null when that index is past the old list.
     */
    private static HlsMediaPlaylist.Segment findMatchingSegment(HlsMediaPlaylist oldPlaylist, long mediaSequenceOffset) {
        int segmentIndex = (int) mediaSequenceOffset;
        List<HlsMediaPlaylist.Segment> segments = oldPlaylist.segments;
        return segmentIndex < segments.size() ? segments.get(segmentIndex) : null;
    }

    @Override public Bitmap getThumbnail(long positionMs) {
        if (thumbnailLoader == null)
            return null;
        HlsMediaPlaylist playlist = thumbnailLoader.playlist;
        if (playlist == null)
            return null;
        // Segment times accumulate from playlist.startTimeUs, so positionMs is treated on that
        // same timeline. Example: start 0, 10 s segments, 25000 ms falls in the third segment at
        // 5,000,000 us into it.
        long relativePositionUs = Util.msToUs(positionMs);
        long segmentEndTimeUs = playlist.startTimeUs;
        for (HlsMediaPlaylist.Segment segment : playlist.segments) {
            segmentEndTimeUs += segment.durationUs;
            if (relativePositionUs < segmentEndTimeUs) {
                long segmentRelativePositionUs = relativePositionUs - (segmentEndTimeUs - segment.durationUs);
                // The segment URL as written in the playlist is the cache key; only the resolved
                // form is used for loading.
                String vttTempUrl = segment.url;

                VttThumbnailLoader.ThumbnailInfo thumbnailInfo =
                    thumbnailLoader.thumbnailCache.get(vttTempUrl);
                if (thumbnailInfo == null) {
                    String vttUrl = UriUtil.resolveToUri(playlist.baseUri, vttTempUrl).toString();
                    VttThumbnailLoader.VttInfo vttInfo = new VttThumbnailLoader.VttInfo(segmentEndTimeUs,
                        segment.durationUs, vttTempUrl, vttUrl);
                    // Message 2 carries the VTT request; this call returns null, so callers must
                    // ask again once the file is cached.
                    thumbnailLoader.obtainMessage(2, vttInfo).sendToTarget();
                    return null;
                }
                else {
                    List<VttThumbnailCueInfo> infoList = thumbnailInfo.cues;
                    VttThumbnailCueInfo thumbCueInfo = null;
                    // This keeps the last cue starting at or before the position, or the first cue
                    // if none does. An empty list leaves it null.
                    for (VttThumbnailCueInfo info : infoList) {
                        if (thumbCueInfo != null && segmentRelativePositionUs < info.startTimeUs)
                            break;
                        thumbCueInfo = info;
                    }
                    // Null only when the cue list is empty.
                    if (thumbCueInfo == null)
                        return null;
                    else if (thumbCueInfo.bitmap != null)
                        return thumbCueInfo.bitmap;
                    else {
                        String imageTempUrl = thumbCueInfo.uri;
                        // imageUrl starts as the absolute VTT URL and serves as the base for a
                        // relative image path.
                        String imageUrl = UriUtil.resolveToUri(playlist.baseUri, vttTempUrl).toString();
                        VttThumbnailLoader.ImageInfo imageInfo;
                        // A cue with no image URI passes the resolved VTT URL as the image URL.
                        if (imageTempUrl == null)
                            imageInfo = new VttThumbnailLoader.ImageInfo(vttTempUrl, imageTempUrl, imageUrl);
                        else if (imageUrl == null
                            || imageTempUrl.startsWith("https://") || imageTempUrl.startsWith("http://"))
                            imageInfo = new VttThumbnailLoader.ImageInfo(vttTempUrl, imageTempUrl, imageTempUrl);
                        else {
                            String relativeUrl = VttThumbnailUtil.toRelativeUrl(imageTempUrl);
                            String baseUrlPath = null;

                            if (!TextUtils.isEmpty(imageUrl)) {
                                Uri baseUrlUri = Uri.parse(imageUrl);
                                StringBuilder baseUrlPathBuilder = new StringBuilder();
                                if (!TextUtils.isEmpty(baseUrlUri.getScheme()))
                                    baseUrlPathBuilder.append(baseUrlUri.getScheme()).append("://");
                                else
                                    baseUrlPathBuilder.append("http://");
                                baseUrlPathBuilder.append(baseUrlUri.getAuthority()).append("/");
                                if (!TextUtils.isEmpty(baseUrlUri.getPath())) {
                                    String pathAppend = baseUrlUri.getPath().replace(baseUrlUri.getLastPathSegment(), "");
                                    if (pathAppend.startsWith("/"))
                                        baseUrlPathBuilder.append(pathAppend, 1, pathAppend.length());
                                    else
                                        baseUrlPathBuilder.append(pathAppend);
                                    // Guarantees the base ends with a slash before a relative path
                                    // is appended.
                                    if (!pathAppend.endsWith("/"))
                                        baseUrlPathBuilder.append("/");
                                }
                                baseUrlPath = baseUrlPathBuilder.toString();
                            }
                            String[] baseUrlPaths = baseUrlPath == null ? new String[0] : baseUrlPath.split("/");
                            String[] relativeUrls = relativeUrl.split("/");

                            StringBuilder urlStringBuilder = new StringBuilder(baseUrlPath != null ? baseUrlPath : "");
                            // Overlap removal runs only when the base has a directory and the
                            // relative path has at least two parts; otherwise they are simply
                            // concatenated.
                            if (baseUrlPaths.length > 3 && relativeUrls.length > 1) {
                                boolean matched = false;
                                for (int i = 0; i < baseUrlPaths.length; i++) {
                                    // Each base part equal to the first relative part is tried as
                                    // a start of overlap until one matches.
                                    if (baseUrlPaths[i].equals(relativeUrls[0])) {
                                        // Skip the leading part of the relative url that the base path already contains.
                                        int k = i;
                                        int j = 0;
                                        int matchedLen = 0;
                                        while (j < relativeUrls.length && k < baseUrlPaths.length) {
                                            // Empty relative parts are skipped without adding to
                                            // matchedLen.
                                            if (TextUtils.isEmpty(relativeUrls[j])) {
                                                j++;
                                                continue;
                                            }
                                            // Empty base parts advance k only; any mismatch resets
                                            // matchedLen and abandons this start.
                                            if (!TextUtils.isEmpty(baseUrlPaths[k])) {
                                                if (!relativeUrls[j].equals(baseUrlPaths[k])) {
                                                    matchedLen = 0;
                                                    break;
                                                }
                                                // The +1 counts the slash after the part, so
                                                // substring(matchedLen) starts at the next part.
                                                matchedLen += relativeUrls[j].length() + 1;
                                                j++;
                                            }
                                            k++;
                                        }
                                        if (matchedLen > 0) {
                                            matched = true;
                                            imageUrl = urlStringBuilder.append(relativeUrl.substring(matchedLen)).toString();
                                            break;
                                        }
                                    }
                                }
                                if (!matched)
                                    imageUrl = urlStringBuilder.append(relativeUrl).toString();
                            }
                            else
                                imageUrl = urlStringBuilder.append(relativeUrl).toString();

                            imageInfo = new VttThumbnailLoader.ImageInfo(vttTempUrl, imageTempUrl, imageUrl);
                        }
                        // Message 4 carries the image request; null is returned until the bitmap
                        // is present on the cue.
                        thumbnailLoader.obtainMessage(4, imageInfo).sendToTarget();
                        return null;
                    }
                }
            }
        }
        // Also reached when the position lies past the last segment's end.
        return null;
    }

    /**
     * uriList must not be empty, since the first variant becomes main.
     */
    public void start(List<Uri> uriList) {
        if (handlerThread == null)
            handlerThread = new HandlerThread("ThumbnailManager");
        // A thread can be started only once, so start must not run again before close clears
        // handlerThread.
        handlerThread.start();
        // handler must exist before any bundle calls scheduleRefresh, which posts delayed tasks to
        // it.
        handler = new Handler(handlerThread.getLooper(), null);


        ArrayList<HlsMultivariantPlaylist.Variant> variants = new ArrayList<>(uriList.size());
        for (Uri uri : uriList)
            variants.add(HlsMultivariantPlaylist.Variant.createMediaPlaylistVariantUrl(uri));

        // The synthetic playlist holds only the variants; it is passed to every media playlist
        // parser the bundles create.
        multivariantPlaylist = new HlsMultivariantPlaylist("", Collections.emptyList(), variants,
            Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
            null, null, false, Collections.emptyMap(), Collections.emptyList());
        mainPlaylistUri = multivariantPlaylist.variants.get(0).url;

        // Every URL gets a bundle, but only the main one is loaded here; others load only when
        // switchToAvailableVariant picks them.
        for (Uri url : multivariantPlaylist.mediaPlaylistUrls)
            bundles.put(url, new MediaPlaylistBundle(url));
        MediaPlaylistBundle primaryBundle = bundles.get(mainPlaylistUri);
        primaryBundle.scheduleRefresh(primaryBundle.uri);
    }

    @Override public void close() {
        if (thumbnailLoader != null) {
            // Releases the VTT and image loaders before the queues and cache are emptied.
            thumbnailLoader.vttLoader.loader.release();
            thumbnailLoader.vttQueue.clear();
            for (VttThumbnailLoader.DataLoader imageLoader : thumbnailLoader.imageLoaders)
                imageLoader.loader.release();
            thumbnailLoader.imageQueue.clear();
            thumbnailLoader.thumbnailCache.evictAll();
            thumbnailLoader = null;
        }
        mainPlaylistUri = null;
        mediaPlaylist = null;
        multivariantPlaylist = null;
        for (MediaPlaylistBundle bundle : bundles.values())
            bundle.loader.release();
        // Drops delayed refresh tasks still pending; handler must be non-null here, so start must
        // have run.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
        // Cleared last so a later start builds fresh bundles.
        bundles.clear();
    }

    /**
     * One per media playlist URL, each with its own Loader and DataSource. As an inner class it
     * reads and updates the outer handler, mainPlaylistUri, mediaPlaylist and thumbnailLoader.
     */
    public final class MediaPlaylistBundle implements Loader.Callback<ParsingLoadable<HlsPlaylist>> {
        public final Uri uri;
        public final Loader loader;
        public final DataSource dataSource;

        /**
         * The merged playlist with derived start time and discontinuity sequence; null until the
         * first load succeeds.
         */
        public HlsMediaPlaylist playlist;
        /**
         * Elapsed realtime of the last load that changed playlist; the stuck check measures from
         * it.
         */
        public long lastUpdateTimeMs;

        /**
         * Earliest elapsed realtime for the next load; scheduleRefresh delays until then.
         */
        public long nextRefreshTimeMs;
        public boolean loadScheduled;
        /**
         * Elapsed realtime until which the bundle counts as excluded; 0 means usable.
         */
        public long excludeUntilMs;

        public MediaPlaylistBundle(Uri playlistUri) {
            uri = playlistUri;
            loader = new Loader("ThumbnailM3ULoader");
            dataSource = dataSourceFactory.createDataSource();
        }

        public void loadPlaylist(Uri uri) {
            // The current playlist goes to the parser as the previous one, and results come back
            // to this bundle's callbacks.
            ParsingLoadable<HlsPlaylist> m3uResolvingLoadable =
                new ParsingLoadable<>(dataSource, uri, 4,
                    playlistParserFactory.createPlaylistParser(multivariantPlaylist, playlist));
            loader.startLoading(m3uResolvingLoadable, this, loadErrorHandlingPolicy
                .getMinimumLoadableRetryCount(m3uResolvingLoadable.type));
        }

        public void scheduleRefresh(Uri uri) {
            // Any request to refresh also lifts the exclusion.
            excludeUntilMs = 0;
            // Prevents a second load while one is running or already posted.
            if (loadScheduled || loader.isLoading())
                return;
            long currentTimeMs = SystemClock.elapsedRealtime();
            if (currentTimeMs < nextRefreshTimeMs) {
                loadScheduled = true;
                // Example: nextRefreshTimeMs 5000 and now 3000 posts the task with a 2000 ms
                // delay.
                handler.postDelayed(new PreviewTask(this, uri, 0), nextRefreshTimeMs - currentTimeMs);
            }
            else
                loadPlaylist(uri);
        }

        @Override public void onLoadCompleted(ParsingLoadable<HlsPlaylist> loadable,
                                              long elapsedRealtimeMs, long loadDurationMs) {
            HlsPlaylist result = loadable.getResult();

            // Only media playlists are handled; other results are ignored and schedule no refresh.
            if (result instanceof HlsMediaPlaylist) {
                HlsMediaPlaylist newPlaylist = (HlsMediaPlaylist) result;
                long loadFinishTimeMs = SystemClock.elapsedRealtime();
                boolean processSuccess = true;

                HlsMediaPlaylist oldPlaylist = playlist;
                // With no old playlist, isNewerThan treats any new one as newer.
                if (newPlaylist.isNewerThan(oldPlaylist)) {
                    long startTimeUs;
                    if (newPlaylist.hasProgramDateTime)
                        startTimeUs = newPlaylist.startTimeUs;
                    else {
                        // Without program date time, the start is carried over from the old
                        // playlist's timeline.
                        startTimeUs = mediaPlaylist != null ? mediaPlaylist.startTimeUs : 0;
                        if (oldPlaylist != null) {
                            HlsMediaPlaylist.Segment oldSegment
                                = findMatchingSegment(oldPlaylist,
                                newPlaylist.mediaSequence - oldPlaylist.mediaSequence);
                            // Example: old sequence 100 starting at 0 with 6 s segments, new
                            // sequence 102 maps to old segment 2, so the start is 12,000,000 us.
                            if (oldSegment != null)
                                startTimeUs = oldPlaylist.startTimeUs + oldSegment.relativeStartTimeUs;
                            else if (oldPlaylist.segments.size()
                                == newPlaylist.mediaSequence - oldPlaylist.mediaSequence)
                                startTimeUs = oldPlaylist.getEndTimeUs();
                        }
                    }

                    int discontinuitySequence;
                    if (newPlaylist.hasDiscontinuitySequence)
                        discontinuitySequence = newPlaylist.discontinuitySequence;
                    else {
                        discontinuitySequence = mediaPlaylist != null ? mediaPlaylist.discontinuitySequence : 0;
                        if (oldPlaylist != null) {
                            HlsMediaPlaylist.Segment oldSegment
                                = findMatchingSegment(oldPlaylist,
                                newPlaylist.mediaSequence - oldPlaylist.mediaSequence);
                            if (oldSegment != null) {
                                int oldDiscontinuitySequence = oldPlaylist.discontinuitySequence
                                    + oldSegment.relativeDiscontinuitySequence;
                                int newDiscontinuitySequence = newPlaylist.segments.get(0)
                                    .relativeDiscontinuitySequence;
                                // Subtracting the first new segment's relative value makes the
                                // absolute value of that segment match the old segment's.
                                discontinuitySequence = oldDiscontinuitySequence - newDiscontinuitySequence;
                            }
                        }
                    }
                    playlist = newPlaylist.copyWith(startTimeUs, discontinuitySequence);
                } else if (newPlaylist.hasEndTag)
                    playlist = oldPlaylist.copyWithEndTag();

                // A reference compare: a new object means the playlist changed.
                if (playlist != oldPlaylist) {
                    lastUpdateTimeMs = loadFinishTimeMs;
                    if (uri.equals(mainPlaylistUri)) {
                        mediaPlaylist = playlist;
                        if (thumbnailLoader == null) {
                            thumbnailLoader = new VttThumbnailLoader(playlist, handlerThread.getLooper(),
                                dataSourceFactory, loadErrorHandlingPolicy);
                        }
                        else if (playlist.isNewerThan(thumbnailLoader.playlist)
                            && playlist.segments.size() > 0)
                            thumbnailLoader.obtainMessage(1, playlist).sendToTarget();
                    }
                }
                else {
                    if (!playlist.hasEndTag) {
                        IOException playlistError = null;
                        // One past the new playlist's last sequence number; if that falls below
                        // the stored mediaSequence, the server has restarted the list.
                        long seq = newPlaylist.mediaSequence + newPlaylist.segments.size();
                        if (seq < playlist.mediaSequence) {
                            playlistError = new HlsPlaylistTracker.PlaylistResetException(uri);
                            // This makes switchToAvailableVariant return false at once, so a reset
                            // excludes nothing.
                            processSuccess = false;
                        }
                        else {
                            double maxPlaylistDurationToWhenWeCanConsiderItStuckMs =
                                Util.usToMs(playlist.targetDurationUs) * stuckThresholdMultiplier;
                            // Example: a 6 s target with the 2.5 multiplier flags a playlist
                            // unchanged for over 15000 ms.
                            if (loadFinishTimeMs - lastUpdateTimeMs > maxPlaylistDurationToWhenWeCanConsiderItStuckMs)
                                playlistError = new HlsPlaylistTracker.PlaylistStuckException(uri);
                        }
                        // The exceptions are only tested for null; neither is thrown or passed on.
                        if (playlistError != null)
                            switchToAvailableVariant(VttThumbnailExtractor.this, uri, !processSuccess);
                    }
                }

                // Blocking reload refreshes at once; otherwise a changed playlist waits a full
                // target duration and an unchanged one half. Example: 6 s target gives 6000 or
                // 3000 ms.
                nextRefreshTimeMs = loadFinishTimeMs
                    + Util.usToMs(
                    playlist.serverControl.canBlockReload
                        ? 0
                        : playlist != oldPlaylist
                        ? playlist.targetDurationUs
                        : playlist.targetDurationUs / 2);
                // Only the main playlist or one with parts keeps refreshing; an end tag stops it.
                if ((playlist.partTargetDurationUs != C.TIME_UNSET
                    || uri.equals(mainPlaylistUri))
                    && !playlist.hasEndTag)
                    scheduleRefresh(uri);
            }
        }

        @Override public void onLoadCanceled(ParsingLoadable<HlsPlaylist> loadable,
                                             long elapsedRealtimeMs, long loadDurationMs, boolean released) {

        }

        @Override public Loader.LoadErrorAction onLoadError(ParsingLoadable<HlsPlaylist> loadable,
                                                            long elapsedRealtimeMs, long loadDurationMs,
                                                            IOException error, int errorCount) {
            LoadEventInfo loadEventInfo =
                new LoadEventInfo(
                    loadable.loadTaskId,
                    loadable.dataSpec,
                    loadable.getUri(),
                    loadable.getResponseHeaders(),
                    elapsedRealtimeMs,
                    loadDurationMs,
                    loadable.bytesLoaded());
            MediaLoadData mediaLoadData = new MediaLoadData(loadable.type);
            LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo =
                new LoadErrorHandlingPolicy.LoadErrorInfo(loadEventInfo, mediaLoadData, error, errorCount);

            Loader.LoadErrorAction loadErrorAction;
            // Any error first tries to exclude this bundle; if that succeeds, this URL is not
            // retried.
            if (switchToAvailableVariant(VttThumbnailExtractor.this, uri, false))
                loadErrorAction = Loader.DONT_RETRY;
            else {
                long retryDelayMs = loadErrorHandlingPolicy.getRetryDelayMsFor(loadErrorInfo);
                // The policy's delay sets the retry; C.TIME_UNSET makes the error fatal for this
                // load.
                loadErrorAction = retryDelayMs != C.TIME_UNSET
                    ? Loader.createRetryAction(/* resetErrorCount= */ false, retryDelayMs)
                    : Loader.DONT_RETRY_FATAL;
            }

            // Logs at info level with the duration in seconds and whether the load will be
            // retried.
            Log.i("VttThumbnailExtractor", String.format("M3U loadError [%.3f s], will %s, url %s",
                loadDurationMs / 1000f, loadErrorAction.isRetry() ? "retry" : "stop", loadable.getUri().toString()),
                error);
            return loadErrorAction;
        }
    }
}
