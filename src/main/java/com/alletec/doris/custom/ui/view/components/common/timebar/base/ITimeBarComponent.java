package com.alletec.doris.custom.ui.view.components.common.timebar.base;

import android.graphics.Bitmap;

import com.alletec.doris.custom.ui.entity.annotation.Annotation;

/**
 * Input carries state into a time bar, and Output reports user actions back out. Every method
 * defaults to a no-op, so implementers override only what they use.
 */
public interface ITimeBarComponent {

    interface Input {

        /** A seek by offsetMs from the shown position (kept within 0 and the duration). */
        default void updateProgress(long offsetMs) {}

        /** The player's position: the live window's start, the position, duration and buffered end. */
        default void updatePosition(long startWindowTimeMs, long positionMs, long durationMs, long bufferedPositionMs) {}

        default void setAdMarkers(long[] adGroupTimesMs, boolean[] playedAdGroups){}

        /** Whether a live stream plays at its live edge. */
        default void setLiveMode(boolean onLiveEdge) {}

        default void setFullScreen(boolean isFullScreen) {}

        /** A seek ended: the seeking position label goes. */
        default void endSeek() {}

        default void showPreview(long positionMs, Bitmap bitmap) {}

        default void showAnnotation(Annotation annotation) {}
    }

    interface Output {

        default void onPlay() {}

        default void onScrub(long positionMs) {}

        default void onSeek(long positionMs) {}

        default void onHide() {}

        default void onAnnotationClick(Annotation annotation) {}
    }
}
