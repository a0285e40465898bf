/*
 * Holds one pending resume position and seeks the player to it once no ad is playing. The
 * extension may translate the stored value first. Otherwise small values are clamped content
 * positions, and very large ones are wall-clock times made relative to the window start. A
 * position beyond the duration is dropped without seeking, and one that cannot be resolved yet is
 * kept for a later call.
 */
package com.alletec.doris.internal;

import com.alletec.doris.ExoDoris;

import es.lorretec.media3.common.Timeline;
import es.lorretec.media3.common.util.Log;
import es.lorretec.media3.exoplayer.ExoPlayer;

public final class ResumePositionHandler {
    /**
     * Treated as the value getAdjustedPosition returns when it leaves a position unadjusted.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    // No resume position is stored.
    private static final long NO_POSITION = -1L;
    // Resume position lies beyond the duration.
    private static final long POSITION_END = -2L;
    // Resume position cannot be resolved yet.
    private static final long POSITION_ABORT = -3L;
    // The extension left the position unadjusted.
    private static final long POSITION_NONE = -4L;

    public final ExoDoris doris;
    public long resumePosition;

    public ResumePositionHandler(ExoDoris doris) {
        this.resumePosition = NO_POSITION;
        this.doris = doris;
    }

    public final boolean hasNoPosition() {
        return resumePosition == NO_POSITION;
    }

    public final void resumePlayback() {
        final ExoPlayer player = doris.exoPlayer;
        if (hasNoPosition() || doris.isPlayingAd()) {
            return;
        }

        long resumeX = resumePosition;
        resumeX = doris.extension.getAdjustedPosition(resumeX);
        if (resumeX == TIME_UNSET) {
            resumeX = POSITION_NONE;
        }

        if (resumeX == POSITION_NONE) {
            resumeX = resumePosition;
            if (resumeX == TIME_UNSET) {
                // none
            } else if (resumeX > 864000000L) {
                // Positions beyond ten days are taken as wall-clock times.
                final Timeline timeline = player.getCurrentTimeline();
                if (!timeline.isEmpty()) {
                    final int latestWindow = player.getCurrentMediaItemIndex();
                    final Timeline.Window window = timeline.getWindow(latestWindow, new Timeline.Window());
                    if (window.windowStartTimeMs != TIME_UNSET) {
                        // E.g. a stored 900,000,000 with a window start of 899,940,000 becomes
                        // 60,000 ms into the window.
                        resumeX = resumeX - window.windowStartTimeMs;
                        long duration = player.getDuration();
                        if (resumeX < 0) {
                            resumeX = 0L;
                        }

                        if (duration != TIME_UNSET && resumeX > duration) {
                            resumeX = POSITION_END;
                        }
                    } else {
                        // Without a window start time, the value stays stored for a later call.
                        resumeX = POSITION_ABORT;
                    }
                } else {
                    resumeX = POSITION_ABORT;
                }
            } else {
                long duration = player.getDuration();
                // Negative positions are clamped to the start, e.g. -500 seeks to 0.
                if (resumeX < 0) {
                    resumeX = 0L;
                }

                if (duration != TIME_UNSET && resumeX > duration) {
                    resumeX = POSITION_END;
                }
            }
        }

        // Abort skips both the seek and the clearing, so the same position is tried again on the
        // next call.
        if (resumeX == POSITION_END) {
            setResumePosition(NO_POSITION);

        } else if (resumeX != POSITION_ABORT) {
            player.seekTo(resumeX);
            setResumePosition(NO_POSITION);
        }
    }

    public final void setResumePosition(long position) {
        if (hasNoPosition() && position == NO_POSITION) {
            return;
        }

        this.resumePosition = position;
    }
}
