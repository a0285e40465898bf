package com.alletec.doris.custom.ui.view.components.common.timebar.base;

import android.graphics.Bitmap;

import com.alletec.doris.custom.ui.entity.annotation.Annotation;

/**
 * Input carries state into a time bar, and Output reports user actions back out. Every method
 * defaults to a no-op, so implementers override only what they use.
 */
public interface ITimeBarComponent {

    interface Input {

        default void setPosition(long positionMs) {}

        default void setBuffered(long bufferedPositionMs, long durationMs, long bufferedTargetMs, long bufferedCurrentMs) {}

        default void setSegments(long[] segRanges, boolean[] segmentsAnnotationMarker){}

        default void setPlaying(boolean playing) {}

        default void hide2() {}

        default void setThumbnail(long positionMs, Bitmap bitmap) {}

        default void setAnnotation(Annotation annotation) {}
    }

    interface Output {

        default void onPlay() {}

        default void onScrub(long positionMs) {}

        default void onSeek(long positionMs) {}

        default void onHide() {}

        default void onAnnotationClick(Annotation annotation) {}
    }
}
