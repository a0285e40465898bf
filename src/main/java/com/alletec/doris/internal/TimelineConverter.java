/*
 * Maps times between player and content scales. toContentTime applies the optional ad adjuster and
 * then checks the result against a seek range, while toPlayerTime limits the value first and
 * applies the adjuster last.
 */
package com.alletec.doris.internal;

import com.alletec.doris.extension.ad.AdvertTimelineAdjuster;

import es.lorretec.media3.common.endeavor.LimitedSeekRange;

public final class TimelineConverter {
    /**
     * When null, both conversions skip the ad mapping.
     */
    public AdvertTimelineAdjuster adjuster;

    public final long toContentTime(long playerTime) {
        if (adjuster != null) {
            playerTime = adjuster.toContentTime(playerTime);
        }

        LimitedSeekRange range = null;

        if (!LimitedSeekRange.isInRange(playerTime, range)) {
            throw new NullPointerException();
        }

        return playerTime;
    }

    public final long toPlayerTime(long contentTime) {
        contentTime = LimitedSeekRange.limit(contentTime, null);

        if (adjuster != null) {
            contentTime = adjuster.toPlayerTime(contentTime);
        }

        return contentTime;
    }
}
