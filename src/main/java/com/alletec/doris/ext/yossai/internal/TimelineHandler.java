package com.alletec.doris.ext.yossai.internal;

import android.annotation.SuppressLint;

import es.lorretec.media3.common.Timeline;

/**
 * The player timeline as the yossai extension sees it: the offset of the window start that
 * {@link YoTimeManager#addOffset} applies, the content duration, the first window start that live
 * offsets are measured from, and a label for the log lines. Written from its callers: the player
 * adapter fills it on each timeline change, the extension clears it when a session starts.
 */
@SuppressLint("DefaultLocale")
public final class TimelineHandler {

    public final YoTimeManager timeManager;
    public final Timeline.Window window = new Timeline.Window();
    public final Timeline.Period period = new Timeline.Period();

    /** The first window start seen since the session started; 0 until one is recorded. */
    public long firstWindowStartMs;
    public long offset;
    public long contentDuration;
    public String timelineLabel = "";

    public TimelineHandler(YoTimeManager timeManager) {
        this.timeManager = timeManager;
    }

    /** Stores the offset and duration of the current window; all values are in milliseconds. */
    public void update(long offset, long duration, long position) {
        this.offset = offset;
        this.contentDuration = duration;
        timelineLabel = String.format("timeline [offset %.3f, dur %.3f, pos %.3f]",
                offset / 1000.0F, duration / 1000.0F, position / 1000.0F);
    }
}
