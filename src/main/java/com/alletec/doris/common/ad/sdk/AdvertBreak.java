package com.alletec.doris.common.ad.sdk;

import java.util.Map;

/**
 * One ad break on the timeline: its clips, where it starts and how long it lasts. The break is
 * found by its key, the decimal text of its start time; breakId is the id that the ad server gave
 * it (null when it gave none).
 */
public final class AdvertBreak {
    public final String breakId;
    public final long startTime;
    public final long duration;
    public final Map extensions;
    public final AdvertBreakClip[] clips;
    public final String key;

    public AdvertBreak(String breakId, long startTime, long duration, Map extensions, AdvertBreakClip[] clips) {
        this.breakId = breakId;
        this.startTime = startTime;
        this.duration = duration;
        this.extensions = extensions;
        this.clips = clips != null ? clips : new AdvertBreakClip[0];
        this.key = String.valueOf(startTime);
    }
}
