/*
 * Models one ad clip inside a break and tracks how far its playback has reached. The constructor
 * fixes the clip data and precomputes the quarter, half, three-quarter and end positions from the
 * duration. As the player reports playheads, advanceTo uses quartileEventIndexAt to map the old
 * and new positions to event ordinals and returns the events crossed in between. The mutable
 * lastPlayhead and snapToEnd are the only state that changes after construction. isSameAs compares
 * two clips field by field, including that state and the nested icon, fallback image and
 * click-through.
 */
package com.alletec.doris.common.ad.sdk;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class AdvertBreakClip {

    /**
     * Ordinals of the four progress events, one per entry of quartilePositions at the same index;
     * quartileEventIndexAt reads both arrays by the same index.
     */
    public static final int[] quartileEventIndexes = {
            AdvertSessionManager.AnalyticEvent.firstQuartile.ordinal(),
            AdvertSessionManager.AnalyticEvent.midpoint.ordinal(),
            AdvertSessionManager.AnalyticEvent.thirdQuartile.ordinal(),
            AdvertSessionManager.AnalyticEvent.complete.ordinal()
    };

    /**
     * Positions in the clip's own time base, counted from zero up to the duration, not from
     * startTime.
     */
    public final long[] quartilePositions;

    public final String adId;
    public final int sequence;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final long skipOffset;
    public final VastIcon icon;
    public final ClickThrough clickThrough;
    public final Map extensions;
    public final String key;

    /**
     * Last position passed to advanceTo after snapping; -1 means nothing has been reported yet,
     * which quartileEventIndexAt maps to -1.
     */
    public long lastPlayhead = -1L;
    /**
     * When true, advanceTo may jump the playhead to the end of the clip once little time is left.
     */
    public boolean snapToEnd = true;

    public AdvertBreakClip(
            String adId,
            int sequence,
            long startTime,
            long endTime,
            long duration,
            long skipOffset,
            VastIcon icon,
            ClickThrough clickThrough,
            HashMap extensions
    ) {
        this.adId = adId;
        this.sequence = sequence;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        // Any negative skip offset is stored as -1, so every negative input compares equal in
        // isSameAs.
        this.skipOffset = skipOffset >= 0L ? skipOffset : -1L;
        this.icon = icon;
        this.clickThrough = clickThrough;
        this.extensions = extensions != null ? extensions : new HashMap(0);
        long duration1 = duration;
        // Example: duration 10000 gives quartile positions 2500, 5000, 7500 and 10000; Math.round
        // keeps an odd duration such as 10001 at 2500, 5001 (from 5000.5) and 7501.
        this.quartilePositions = new long[]{
                Math.round(((double) duration1) * 0.25d),
                Math.round(((double) duration1) * 0.5d),
                Math.round(((double) duration1) * 0.75d),
                duration1
        };
        // Example: startTime 0 and endTime 15000 give the key "0-15000", so two clips with the
        // same bounds share a key whatever their adId.
        this.key = startTime + "-" + endTime;
    }

    // compares everything but the extensions
    public static boolean isSameAs(AdvertBreakClip clip, AdvertBreakClip other) {
        if (clip == null) {
            return other == null;
        }
        // Playback state counts as well, so a clip that has advanced no longer matches a fresh
        // copy of itself.
        if (other == null
                || clip.lastPlayhead != other.lastPlayhead
                || clip.snapToEnd != other.snapToEnd
                || !Objects.equals(clip.adId, other.adId)
                || clip.sequence != other.sequence
                || clip.startTime != other.startTime
                || clip.endTime != other.endTime
                || clip.duration != other.duration
                || clip.skipOffset != other.skipOffset) {
            return false;
        }
        VastIcon icon = clip.icon;
        VastIcon otherIcon = other.icon;
        if (icon == null) {
            if (otherIcon != null) {
                return false;
            }
        } else {
            if (otherIcon == null
                    || icon.width != otherIcon.width
                    || icon.height != otherIcon.height
                    || !Objects.equals(icon.program, otherIcon.program)
                    || !Objects.equals(icon.resourceUrl, otherIcon.resourceUrl)
                    || !Objects.equals(icon.creativeType, otherIcon.creativeType)
                    || icon.xPosition != otherIcon.xPosition
                    || icon.yPosition != otherIcon.yPosition
                    || !Objects.equals(icon.apiFramework, otherIcon.apiFramework)
                    || !ClickThrough.isSameAs(icon.clickThrough, otherIcon.clickThrough)) {
                return false;
            }
            ClickFallbackImage image = icon.fallbackImage;
            ClickFallbackImage otherImage = otherIcon.fallbackImage;
            // The fallback image matches only if both are null, or if both are present with equal
            // size, URL, MIME type and alt text.
            if (image == null ? otherImage != null
                    : otherImage == null
                    || image.width != otherImage.width
                    || image.height != otherImage.height
                    || !Objects.equals(image.resourceUrl, otherImage.resourceUrl)
                    || !Objects.equals(image.mimeType, otherImage.mimeType)
                    || !Objects.equals(image.altText, otherImage.altText)) {
                return false;
            }
        }
        // The clip's own click-through is checked last, after the icon and its nested
        // click-through.
        return ClickThrough.isSameAs(clip.clickThrough, other.clickThrough);
    }

    /**
     * Returns null when the playhead does not move forward, an empty array when it moves without
     * crossing a new quartile, and otherwise the events newly crossed in ordinal order. It updates
     * lastPlayhead as a side effect, so the same event is never returned twice.
     */
    public final AdvertSessionManager.AnalyticEvent[] advanceTo(long playhead) {
        if (this.lastPlayhead >= playhead) {
            return null;
        }

        // shortly before the end the clip counts as finished
        long remaining = this.duration - this.lastPlayhead;
        // The remaining time comes from the previous playhead, not the new one. Example: duration
        // 10000 and lastPlayhead 9500 leave 500, which is under 600, so any later playhead is
        // treated as 10000 and complete fires.
        long effectivePlayhead = (!this.snapToEnd || remaining <= 0 || remaining >= 600) ?
                playhead : this.duration;

        int oldEventIndex = quartileEventIndexAt(this.lastPlayhead);
        int newEventIndex = quartileEventIndexAt(effectivePlayhead);
        // The snapped value is stored, so after a snap any later playhead up to the duration
        // returns null.
        this.lastPlayhead = effectivePlayhead;

        if (newEventIndex > oldEventIndex) {
            int count = newEventIndex - oldEventIndex;
            AdvertSessionManager.AnalyticEvent[] events = new AdvertSessionManager.AnalyticEvent[count];
            if (count > 0) {
                // Copies the enum constants whose ordinals run from oldEventIndex + 1 up to
                // newEventIndex. Example: old -1 and new midpoint's ordinal return every constant
                // from ordinal 0 up to midpoint.
                System.arraycopy(AdvertSessionManager.AnalyticEvent.values(), oldEventIndex + 1, events, 0, count);
            }
            return events;
        }
        return new AdvertSessionManager.AnalyticEvent[0];
    }

    /**
     * Finds the first quartile position still ahead of the given position. If it is less than 200
     * ahead, the function returns that quartile's ordinal, and otherwise the ordinal one below it.
     * Example with duration 10000: 2350 is 150 short of 2500 and gives firstQuartile; 1000 is 1500
     * short and gives firstQuartile minus one; exactly 2500 skips that quartile and gives midpoint
     * minus one.
     */
    public final int quartileEventIndexAt(long position) {
        if (position <= -1) {
            return -1;
        }

        for (int quartileIndex = 0; quartileIndex < this.quartilePositions.length; ++quartileIndex) {
            long timeToQuartile = this.quartilePositions[quartileIndex] - position;
            if (timeToQuartile > 0) {
                // a quartile less than 200 ms away counts as reached
                return quartileEventIndexes[quartileIndex] + (timeToQuartile < 200 ? 0 : -1);
            }
        }

        // Reached only when the position is at or past the duration.
        return AdvertSessionManager.AnalyticEvent.complete.ordinal();
    }

    public static class VastIcon {
        public final int width;
        public final int height;
        public final String program;
        public final String resourceUrl;
        public final String creativeType;
        public final long xPosition;
        public final long yPosition;
        public final String apiFramework;
        public final ClickThrough clickThrough;
        public final ClickFallbackImage fallbackImage;

        public VastIcon(
                int width,
                int height,
                String program,
                String resourceUrl,
                String creativeType,
                long xPosition,
                long yPosition,
                String apiFramework,
                ClickThrough clickThrough,
                ClickFallbackImage fallbackImage
        ) {
            this.width = width;
            this.height = height;
            this.program = program;
            this.resourceUrl = resourceUrl;
            this.creativeType = creativeType;
            this.xPosition = xPosition;
            this.yPosition = yPosition;
            this.apiFramework = apiFramework;
            this.clickThrough = clickThrough;
            this.fallbackImage = fallbackImage;
        }
    }

    public static class ClickFallbackImage {
        public final int width;
        public final int height;
        public final String resourceUrl;
        public final String mimeType;
        public final String altText;

        public ClickFallbackImage(int width, int height, String resourceUrl, String mimeType, String altText) {
            this.width = width;
            this.height = height;
            this.resourceUrl = resourceUrl;
            this.mimeType = mimeType;
            this.altText = altText;
        }
    }

    public static class ClickThrough {
        public final String url;

        public ClickThrough(String url) {
            this.url = url;
        }

        /**
         * Two nulls match, one null does not, otherwise only the URL decides.
         */
        public static boolean isSameAs(ClickThrough a, ClickThrough b) {
            if (a == null && b == null) {
                return true;
            }
            if (a == null || b == null) {
                return false;
            }
            return Objects.equals(a.url, b.url) &&
                    Arrays.deepEquals(null, null) &&
                    Arrays.deepEquals(null, null);
        }
    }
}
