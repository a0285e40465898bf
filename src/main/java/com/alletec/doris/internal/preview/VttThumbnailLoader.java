/*
 * Loads preview thumbnails for an HLS stream. VTT segments listed in a media playlist are
 * downloaded and decoded into cues, which are cached per segment. The sprite images those cues
 * name are then downloaded and cut into per-cue bitmaps. All coordination goes through Handler
 * messages: 1 applies a playlist, 2 and 4 request a VTT or image load, and 3 and 5 deliver a
 * finished VTT or image load. One VTT loader and two image loaders each take an item from their
 * queue only when they have no item in flight. Each request or delivery message restarts the
 * matching loaders.
 */
package com.alletec.doris.internal.preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.collection.LruCache;

import es.lorretec.media3.common.ParserException;
import es.lorretec.media3.common.util.Log;
import es.lorretec.media3.common.util.UriUtil;
import es.lorretec.media3.datasource.DataSource;
import es.lorretec.media3.datasource.DataSourceException;
import es.lorretec.media3.datasource.DataSourceUtil;
import es.lorretec.media3.datasource.DataSpec;
import es.lorretec.media3.datasource.cache.CacheDataSink;
import es.lorretec.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import es.lorretec.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import es.lorretec.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import es.lorretec.media3.exoplayer.upstream.Loader;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Queue and cache changes made in handleMessage run on the looper passed to the constructor; the
 * LinkedList queues have no locking of their own.
 */
public class VttThumbnailLoader extends Handler {
    public static final int DEBUG_LEVEL = 0;
    public final DataSource.Factory dataSourceFactory;
    /**
     * Pending VttInfo items in playlist order, read only by vttLoader; updatePlaylist may also
     * drop its head.
     */
    public final LinkedList vttQueue = new LinkedList<>();
    /**
     * Pending ImageInfo items shared by both image loaders, so whichever loader polls first takes
     * the next item.
     */
    public final LinkedList imageQueue = new LinkedList<>();
    public final VttLoader vttLoader;
    public final DataLoader[] imageLoaders;
    public final ThumbnailCache thumbnailCache;
    public final LoadErrorHandlingPolicy loadErrorPolicy;
    /**
     * Last applied playlist; while it is null, the next update treats every segment as new.
     */
    public HlsMediaPlaylist playlist;

    public VttThumbnailLoader(
            HlsMediaPlaylist newPlaylist,
            Looper playbackLooper,
            DataSource.Factory dataSourceFactory,
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        super(playbackLooper);
        this.dataSourceFactory = dataSourceFactory;
        loadErrorPolicy = loadErrorHandlingPolicy;
        int segmentCount = newPlaylist.segments.size();
        // Ids above zero are appended to the name, so the loaders are named VTT, IMG1 and IMG2,
        // with threads such as ThumbnailIMG1Loader.
        vttLoader = new VttLoader(0, "VTT", vttQueue);
        imageLoaders = new DataLoader[2];
        for (int i = 0; i < imageLoaders.length; i++) {
            int id = i + 1;
            imageLoaders[i] = new ImageLoader(id, "IMG", imageQueue);
        }
        // Three more entries than the playlist has segments, capped at 128: 10 segments give 13,
        // and 200 give 128.
        int capacity = Math.min(segmentCount + 3, 128);
        thumbnailCache = new ThumbnailCache(capacity);
        // The playlist is not applied here but sent as a type-1 message, so updatePlaylist and the
        // first VTT load run on the looper; an empty playlist schedules nothing.
        if (newPlaylist.isNewerThan(this.playlist) && newPlaylist.segments.size() > 0) {
            obtainMessage(1, newPlaylist).sendToTarget();
        }
    }

    /**
     * Appends loadInfo unless an item with the same key and URL is already queued. An item with
     * the same key but a different URL is removed, and the new one goes to the tail. Only the
     * first key match is considered.
     */
    public static void enqueueUnique(LoadInfo loadInfo, LinkedList queue) {
        String key = loadInfo.getKey();
        Iterator iterator = queue.iterator();
        while (iterator.hasNext()) {
            LoadInfo existing = (LoadInfo) iterator.next();
            if (existing.getKey().equals(key)) {
                String url = loadInfo.getUrl();
                if (existing.getUrl().equals(url)) {
                    return;
                }
                iterator.remove();
                break;
            }
        }
        queue.offer(loadInfo);
    }

    public final void updatePlaylist(HlsMediaPlaylist newPlaylist) {
        HlsMediaPlaylist oldPlaylist = playlist;
        // Identity check only: a distinct playlist object with equal contents is processed again.
        if (newPlaylist == oldPlaylist) {
            return;
        }
        playlist = newPlaylist;
        long startTimeUs = newPlaylist.startTimeUs;
        LinkedList queue = vttQueue;
        VttInfo peek = (VttInfo) queue.peek();
        // Drop the oldest pending entry once it lies more than 30 s before the playlist start.
        long oldInfoTimeMargin = 30_000_000;
        // Only the head is checked, so at most one stale entry is dropped per update, and its
        // cached cues go with it. With a playlist start of 100 s, a head starting at 60 s is
        // dropped (60 < 70), while one at 75 s stays.
        if (peek != null && peek.startTimeUs < (startTimeUs - oldInfoTimeMargin)) {
            queue.poll();
            String removedKey = peek.key;
            thumbnailCache.remove(removedKey);
        }
        int uniqueEnd = newPlaylist.segments.size();
        // Only segments that were not part of the previous playlist are queued.
        int uniqueStart;
        if (oldPlaylist == null) {
            uniqueStart = 0;
        } else {
            // Counts how many leading segments the old playlist already covered. For example, an
            // old sequence of 100 with 6 segments and a new sequence of 102 gives 6 + 100 - 102 =
            // 4, so indices 4 and up are queued. A negative result queues every segment.
            uniqueStart =
                    (int) (oldPlaylist.segments.size() + oldPlaylist.mediaSequence - newPlaylist.mediaSequence);
        }
        HlsMediaPlaylist.SegmentBase currentSegment;
        long currentSegmentDurationUs;
        for (int i = 0; i < uniqueEnd; i++) {
            currentSegment = (HlsMediaPlaylist.Segment) newPlaylist.segments.get(i);
            currentSegmentDurationUs = currentSegment.durationUs;
            // Advanced before the VttInfo is built, so it holds this segment's end time; VttInfo
            // subtracts the duration to recover the start.
            startTimeUs += currentSegmentDurationUs;
            if (i >= uniqueStart) {
                String url = currentSegment.url;
                // The unresolved segment URL is kept as the key and the resolved one is fetched,
                // so the key does not depend on the base URI.
                Uri vttUri = UriUtil.resolveToUri(playlist.baseUri, url);
                String urlString = vttUri.toString();
                VttInfo loadInfo = new VttInfo(startTimeUs, currentSegmentDurationUs, url, urlString);
                queue.offer(loadInfo);
            }
        }
    }

    /**
     * Stores the decoded cues under the segment key. A decode failure is logged and an empty
     * ThumbnailInfo is cached in its place, so the key is still present.
     */
    public final void onVttLoaded(DataLoadable dataLoadable) {
        VttInfo loadInfo = (VttInfo) dataLoadable.info;
        byte[] rawVtt = dataLoadable.data;
        // Throws NullPointerException when the load left no data; handleMessage catches and logs
        // it.
        rawVtt.getClass();
        VttThumbnailDecoder decoder = new VttThumbnailDecoder();
        List infoList = Collections.EMPTY_LIST;
        try {
            infoList = decoder.decode(rawVtt);
        } catch (Exception e) {
            Log.e("VttThumbnailLoader", "VTT decode error.", e);
        }
        String key = loadInfo.key;
        ThumbnailInfo thumbnailInfo = new ThumbnailInfo(infoList);
        thumbnailCache.put(key, thumbnailInfo);
    }

    public final void onImageLoaded(DataLoadable dataLoadable) {
        ImageInfo loadInfo = (ImageInfo) dataLoadable.info;
        byte[] rawImage = dataLoadable.data;
        rawImage.getClass();
        ThumbnailCache cache = thumbnailCache;
        String thumbnailKey = loadInfo.thumbnailKey;
        ThumbnailInfo thumbnailInfo = cache.get(thumbnailKey);
        // An image whose segment entry was evicted or never cached is discarded.
        if (thumbnailInfo == null) {
            return;
        }
        try {
            SystemClock.elapsedRealtime();
            Bitmap sourceBitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);
            String key = loadInfo.key;
            // The image key is matched against each cue's uri, so one sprite can fill several
            // cues.
            thumbnailInfo.attachBitmap(key, sourceBitmap);
        } catch (Exception e) {
            Log.e("VttThumbnailLoader", "Create source bitmap error.", e);
        }
    }

    /**
     * Dispatches on msg.what: 1 applies a playlist, 2 queues a VTT load, 3 handles a finished VTT,
     * 4 queues an image load and 5 handles a finished image. Any other code is ignored.
     */
    @Override
    public final void handleMessage(Message msg) {
        try {
            int type = msg.what;
            LinkedList queue;
            boolean isInProgress;
            String key;
            String url;
            DataLoader vttLoader2 = vttLoader;
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        DataLoader[] imageLoaders2 = imageLoaders;
                        if (type != 4) {
                            // The image loaders are restarted before decoding, so the next
                            // download can begin while this bitmap is being cut.
                            if (type == 5) {
                                int count = imageLoaders2.length;
                                for (int n = 0; n < count; n++) {
                                    DataLoader thumbLoader = imageLoaders2[n];
                                    thumbLoader.startNextLoad();
                                }
                                DataLoadable dataLoadable = (DataLoadable) msg.obj;
                                onImageLoaded(dataLoadable);
                            }
                        } else {
                            // A key that either image loader is already downloading is not queued
                            // again; otherwise enqueueUnique merges it with any queued item that
                            // has the same key.
                            LoadInfo loadInfo = (LoadInfo) msg.obj;
                            key = loadInfo.getKey();
                            int n2 = imageLoaders2.length;
                            isInProgress = false;
                            for (int n = 0; n < n2; n++) {
                                DataLoader loader2 = imageLoaders2[n];
                                if (!isInProgress) {
                                    LoadInfo imageInfo = loader2.currentInfo;
                                    if (imageInfo != null) {
                                        String imageKey = imageInfo.getKey();
                                        if (imageKey.equals(key)) {
                                            isInProgress = true;
                                        }
                                    }
                                }
                            }
                            if (!isInProgress) {
                                LinkedList imageQueue2 = imageQueue;
                                enqueueUnique(loadInfo, imageQueue2);
                            }
                            n2 = imageLoaders2.length;
                            for (int n = 0; n < n2; n++) {
                                DataLoader thumbLoader2 = imageLoaders2[n];
                                thumbLoader2.startNextLoad();
                            }
                        }
                    } else {
                        // The VTT loader is restarted before decoding, so the next segment
                        // download starts first.
                        vttLoader2.startNextLoad();
                        DataLoadable dataLoadable = (DataLoadable) msg.obj;
                        onVttLoaded(dataLoadable);
                    }
                } else {
                    LoadInfo loadInfo2 = (LoadInfo) msg.obj;
                    key = loadInfo2.getKey();
                    // Only the single in-flight VTT item is compared; queued duplicates are
                    // handled by enqueueUnique.
                    LoadInfo currentInfo = vttLoader2.currentInfo;
                    if (currentInfo != null) {
                        url = currentInfo.getKey();
                        isInProgress = url.equals(key);
                    } else {
                        isInProgress = false;
                    }
                    if (!isInProgress) {
                        queue = vttQueue;
                        enqueueUnique(loadInfo2, queue);
                    }
                    vttLoader2.startNextLoad();
                }
            } else {
                HlsMediaPlaylist playlist2 = (HlsMediaPlaylist) msg.obj;
                updatePlaylist(playlist2);
                vttLoader2.startNextLoad();
            }
        } catch (Exception e) {
            Log.e("VttThumbnailLoader", "Handle message error.", e);
        }
    }

    /**
     * LruCache counts entries here, because the default sizeOf is 1, so each segment costs one
     * slot regardless of its bitmap sizes.
     */
    public static final class ThumbnailCache extends LruCache<String, ThumbnailInfo> {
        public ThumbnailCache(int capacity) {
            super(capacity);
        }

        /**
         * Nothing is released on eviction; cue bitmaps stay reachable only through any remaining
         * references.
         */
        @Override
        public final void entryRemoved(boolean evicted, String key, ThumbnailInfo oldValue, ThumbnailInfo newValue) {
        }
    }

    /**
     * Runs one download at a time on its own Loader thread. currentInfo marks the in-flight item
     * and is cleared on completion or error, which is what lets startNextLoad take another item.
     */
    public abstract class DataLoader implements Loader.Callback {
        public final DataSource dataSource;
        public final Loader loader;
        public final Queue queue;
        public final String name;
        public LoadInfo currentInfo;

        public DataLoader(int id, String name, LinkedList queue) {
            if (id > 0) {
                name += id;
            }
            this.name = name;
            this.queue = queue;
            // One DataSource per loader, reused for every loadable it starts; DataLoadable.load
            // closes it after each use.
            dataSource = dataSourceFactory.createDataSource();
            String loaderThreadName = "Thumbnail" + name + "Loader";
            loader = new Loader(loaderThreadName);
        }

        public final void startNextLoad() {
            LoadInfo next = null;
            // Nothing is polled while an item is in flight, so calling this early leaves the queue
            // untouched.
            if (currentInfo == null) {
                Loader loader2 = loader;
                if (!loader2.isLoading()) {
                    Queue queue = this.queue;
                    Object data = queue.poll();
                    next = (LoadInfo) data;
                }
            }
            if (next == null) {
                return;
            }
            currentInfo = next;
            DataLoadable loadable = new DataLoadable(next, dataSource);
            // Only the Loader's own default; onLoadError always returns DONT_RETRY, so repeated
            // attempts come from re-queued messages.
            int minAttempts = loadErrorPolicy.getMinimumLoadableRetryCount(1);
            Loader loader2 = loader;
            loader2.startLoading(loadable, this, minAttempts);
        }

        @Override
        public final void onLoadCanceled(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
            DataLoadable dataLoadable = (DataLoadable) loadable;
        }

        @Override
        public final void onLoadCompleted(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
            DataLoadable dataLoadable = (DataLoadable) loadable;
            // Cleared before the completion message is sent, so the startNextLoad it triggers
            // finds this loader free.
            currentInfo = null;
            obtainMessage(getMessageType(true), dataLoadable).sendToTarget();
        }

        @Override
        public final Loader.LoadErrorAction onLoadError(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
            DataLoadable dataLoadable = (DataLoadable) loadable;
            LoadInfo loadInfo = dataLoadable.info;
            currentInfo = null;
            // The count lives on the LoadInfo, so it survives being re-queued. With a minimum of
            // 3, errors one and two re-queue the item and error three stops.
            int retryCount = loadInfo.retryCount + 1;
            loadInfo.retryCount = retryCount;
            int minAttempts = loadErrorPolicy.getMinimumLoadableRetryCount(1);
            int shouldRetry = retryCount < minAttempts ? 1 : 0;

            // Retries are scheduled as a new message rather than through the Loader.
            if (shouldRetry != 0) {
                // The request message passes back through handleMessage, which puts the item at
                // the tail of its queue unless it is already in flight.
                obtainMessage(getMessageType(false), loadInfo).sendToTarget();
            } else {
                // Posted rather than called directly, so the next item is taken after this
                // callback returns.
                post(this::startNextLoad);
            }

            // A 1234 ms load logs as "IMG1 loadError [1.234 s], will retry, url …".
            float durationSec = loadDurationMs / 1000.0F;

            String stopLabel;
            if (shouldRetry != 0) {
                stopLabel = "retry";
            } else {
                stopLabel = "stop";
            }
            String url = dataLoadable.info.getUrl();
            Object[] args = {name, durationSec, stopLabel, url};
            String fmt = "%s loadError [%.3f s], will %s, url %s";
            String message = String.format(fmt, args);
            String tag = "VttThumbnailLoader";
            Log.i(tag, message, error);

            return Loader.DONT_RETRY;
        }

        /** Returns the message type to post when a load completed or should be retried. */
        public abstract int getMessageType(boolean completed);
    }

    /**
     * Reports 3 for a finished segment and 2 to request it again.
     */
    public final class VttLoader extends DataLoader {
        public VttLoader(int id, String name, LinkedList queue) {
            super(id, name, queue);
        }

        @Override
        public final int getMessageType(boolean completed) {
            if (completed) {
                return 3;
            }
            return 2;
        }
    }

    /**
     * Reports 5 for a finished sprite and 4 to request it again.
     */
    public final class ImageLoader extends DataLoader {
        public ImageLoader(int id, String name, LinkedList queue) {
            super(id, name, queue);
        }

        @Override
        public final int getMessageType(boolean completed) {
            if (completed) {
                return 5;
            }
            return 4;
        }
    }

    /**
     * Downloads the whole resource at info's URL into data. It shares its loader's DataSource, so
     * only one loadable per loader may be loading at once, which currentInfo ensures.
     */
    public static final class DataLoadable implements Loader.Loadable {
        public final LoadInfo info;
        public final DataSpec dataSpec;
        public final DataSource dataSource;

        public byte[] data;

        public DataLoadable(LoadInfo info, DataSource dataSource) {
            this.info = info;
            this.dataSource = dataSource;
            DataSpec.Builder builder = new DataSpec.Builder();
            String url = info.getUrl();
            Uri uri = Uri.parse(url);
            builder.setUri(uri);
            builder.setFlags(DataSpec.FLAG_ALLOW_GZIP);
            DataSpec dataSpec = builder.build();
            this.dataSpec = dataSpec;
        }

        @Override
        public final void cancelLoad() {
        }

        @Override
        public final void load() throws IOException {
            DataSource dataSource2 = dataSource;
            try {
                dataSource2.open(dataSpec);
                int len = 0;
                int read = 0;
                // The buffer starts at 4096 bytes and doubles whenever it is full, then is trimmed
                // to the bytes read. For example, a 10000-byte body grows the buffer 4096 → 8192 →
                // 16384 and ends as 10000.
                while (read != -1) {
                    len += read;
                    byte[] data2 = data;
                    if (data2 == null) {
                        data = new byte[4096];
                    } else if (len == data2.length) {
                        data = Arrays.copyOf(data2, data2.length * 2);
                    }
                    data2 = data;
                    read = dataSource2.read(data2, len, data2.length - len);
                }
                byte[] copy = Arrays.copyOf(data, len);
                data = copy;
            } finally {
                // Runs even when open or read throws, and the exception still reaches the Loader's
                // error callback.
                DataSourceUtil.closeQuietly(dataSource2);
            }
        }
    }

    /**
     * getKey identifies an item for de-duplication and getUrl is what gets fetched.
     */
    public abstract static class LoadInfo {
        public int retryCount;

        public abstract String getUrl();

        public abstract String getKey();
    }

    /**
     * Holds the cues of one VTT segment; ready turns true once every cue has a bitmap.
     */
    public static final class ThumbnailInfo {
        public final List cues;
        public boolean ready = false;

        public ThumbnailInfo(List cues) {
            this.cues = Collections.unmodifiableList(cues);
        }

        public final void attachBitmap(String key, Bitmap sourceBitmap) {
            // After ready is set, later sprites are ignored, as is a null bitmap from a failed
            // decode.
            if (!ready) {
                if (sourceBitmap == null) {
                    return;
                }
                List list = this.cues;
                Iterator iterator = list.iterator();
                boolean allReady = true;
                while (iterator.hasNext()) {
                    VttThumbnailCueInfo cue = (VttThumbnailCueInfo) iterator.next();
                    String uri = cue.uri;
                    if (key.equals(uri)) {
                        try {
                            int x = cue.x;
                            int y = cue.y;
                            int width = cue.width;
                            int height = cue.height;
                            // Throws if the rectangle extends past the sprite; that cue then keeps
                            // no bitmap, so ready stays false.
                            Bitmap dest = Bitmap.createBitmap(sourceBitmap, x, y, width, height);
                            cue.bitmap = dest;
                        } catch (Exception e) {
                            Log.e("VttThumbnailLoader", "Create subset bitmap error.", e);
                        }
                    }
                    // Checked for every cue, including those from other sprites, so ready waits
                    // for every sprite. An empty cue list becomes ready on the first non-null
                    // bitmap.
                    allReady &= cue.bitmap != null;
                }
                if (allReady) {
                    this.ready = true;
                }
            }
        }
    }

    public static final class ImageInfo extends LoadInfo {
        /**
         * Key of the cache entry whose cues use this image; key itself is compared with the cues'
         * uri.
         */
        public final String thumbnailKey;
        public final String key;
        public final String url;

        public ImageInfo(String thumbnailKey, String key, String url) {
            this.thumbnailKey = thumbnailKey;
            this.key = key;
            this.url = url;
        }

        @Override
        public final String getUrl() {
            return url;
        }

        @Override
        public final String getKey() {
            return key;
        }
    }

    public static final class VttInfo extends LoadInfo {
        public final long startTimeUs;
        public final String key;
        public final String url;

        /**
         * Takes the segment's end time: an end of 12 s with a duration of 4 s stores a start of 8
         * s.
         */
        public VttInfo(long endTimeUs, long durationUs, String key, String url) {
            this.startTimeUs = endTimeUs - durationUs;
            this.key = key;
            this.url = url;
        }

        @Override
        public final String getUrl() {
            return url;
        }

        @Override
        public final String getKey() {
            return key;
        }
    }

    public static final class LoadTimeStats {

    }
}
