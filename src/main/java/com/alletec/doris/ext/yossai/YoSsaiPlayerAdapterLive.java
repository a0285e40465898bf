/*
 * Live adapter that gathers ad metadata fields from timed metadata in the stream and hands them to
 * the event handler as TimedMetadata. The fields come from ID3 binary frames with ids YMID, YSEQ,
 * YTYP and YDUR, or from event messages of one scheme that carry the same keys as key=value text.
 * They accumulate in a MetadataHelper across calls. Once all four are set, each onMetadata call
 * parses a TimedMetadata at the current position and either sends it while playing or queues it,
 * and onPlayWhenReadyChanged flushes the queue once playing.
 */
package com.alletec.doris.ext.yossai;

import com.alletec.doris.ext.yossai.internal.YoTimeManager;
import com.velnodex.admanagement.TimedMetadata;

import es.lorretec.media3.common.Metadata;
import es.lorretec.media3.common.util.Log;
import es.lorretec.media3.exoplayer.metadata.MetadataOutput;
import es.lorretec.media3.extractor.metadata.emsg.EventMessage;
import es.lorretec.media3.extractor.metadata.id3.BinaryFrame;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Live variant that never polls and instead turns ID3 frames and Velnodex emsg events into
 * TimedMetadata.
 */
public class YoSsaiPlayerAdapterLive extends YoSsaiPlayerAdapter implements MetadataOutput {

    /**
     * Fields are never cleared, so once all four have been seen, every later onMetadata call
     * parses again using the latest values.
     */
    public final MetadataHelper metadataHelper = new MetadataHelper();
    /**
     * Parsed metadata that arrived while the player was not playing, kept in arrival order.
     */
    public final ArrayList<TimedMetadata> pendingMetadata = new ArrayList<>();

    public YoSsaiPlayerAdapterLive(YoTimeManager timeManager) {
        // Passing false means no handler is created, so this adapter never polls.
        super(false, timeManager);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        super.onPlayWhenReadyChanged(playWhenReady, reason);

        final YoTimeManager timeManager = this.timeManager;
        if (timeManager.getPlayer().isPlaying() && !pendingMetadata.isEmpty()) {
            for (TimedMetadata tm : pendingMetadata) {
                // If the handler is missing, the method returns before the clear, so the queue is
                // kept for a later flush.
                if (hasNoEventHandler()) return;
                eventHandler.onTimedMetadata(tm);
            }
            pendingMetadata.clear();
        }
    }

    // The `TimedMetadata` is created as soon as the metadata is received,
    // using the current position.
    @Override
    public final void onMetadata(Metadata metadata) {
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof BinaryFrame) {
                BinaryFrame frame = (BinaryFrame) entry;
                String id = frame.id;

                // Pre-processed
                byte[] bytes = frame.data;
                // The bytes are decoded with the platform default charset, and frames with other
                // ids are ignored.
                String value = new String(bytes);
                switch (id) {
                    case "YMID":
                        metadataHelper.mediaId = value;
                        break;
                    case "YSEQ":
                        metadataHelper.sequence = value;
                        break;
                    case "YTYP":
                        metadataHelper.type = value;
                        break;
                    case "YDUR":
                        metadataHelper.duration = value;
                        break;
                }
            } else if (entry instanceof EventMessage) {
                EventMessage message = (EventMessage) entry;
                byte[] bytes = message.messageData;
                // The scheme is compared ignoring case; event messages with any other scheme are
                // ignored.
                if (message.schemeIdUri.equalsIgnoreCase("urn:velnodex:a:id3:2016")) {
                    // Pre-processed
                    String payload = new String(bytes);
                    // The payload is comma-separated key=value pairs, and keys are upper-cased
                    // with Locale.ROOT, so "ymid=x" sets mediaId. A pair without "=" and a
                    // non-empty value is skipped.
                    String[] strs = payload.split(",");
                    for (String half : strs) {
                        String[] quarters = half.split("=");
                        // A value containing a further "=" keeps only the text before it, so
                        // "ymid=a=b" sets mediaId to "a".
                        if (quarters.length < 2) continue;
                        String key = quarters[0].toUpperCase(Locale.ROOT);
                        switch (key) {
                            case "YMID":
                                metadataHelper.mediaId = quarters[1];
                                break;
                            case "YSEQ":
                                metadataHelper.sequence = quarters[1];
                                break;
                            case "YTYP":
                                metadataHelper.type = quarters[1];
                                break;
                            case "YDUR":
                                metadataHelper.duration = quarters[1];
                                break;
                        }
                    }
                }
            }
        }

        // Pre-processing done
        Log.getLogLevel();

        TimedMetadata yoMetadata = null;
        // All four fields must be set; the position is read only then.
        if (metadataHelper.mediaId != null
                && metadataHelper.sequence != null
                && metadataHelper.type != null
                && metadataHelper.duration != null) {
            long pos = timeManager.currentPosition();
            yoMetadata = TimedMetadata.parse(
                    metadataHelper.mediaId,
                    metadataHelper.sequence,
                    metadataHelper.type,
                    metadataHelper.duration,
                    pos);
        }

        if (yoMetadata != null) {
            if (timeManager.getPlayer().isPlaying()) {
                // While playing without a handler the metadata is dropped rather than queued.
                if (hasNoEventHandler()) return;
                eventHandler.onTimedMetadata(yoMetadata);
            } else {
                // Queue metadata until playback is running.
                pendingMetadata.add(yoMetadata);
            }
        }
    }

    /**
     * Holds the latest raw string for each field, shared across onMetadata calls.
     */
    public static class MetadataHelper {
        public String mediaId, sequence, type, duration;
    }

}
