/*
 * Compose content function that draws a player icon, the backward drawable for kind 0 and the
 * forward drawable for any other kind, tinted by streaming type. Compose passes the Composer and
 * an Integer mask; composer.A, given two values derived from that mask, decides whether the icon
 * is built or composer.l runs instead. The tint is picked from the two stored long values on every
 * call.
 */
package com.bradara.feature.podcast.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import coil.compose.AsyncImagePainter;

import com.bradara.android.core.component.ui.compose.drawable.PainterKt;
import com.bradara.feature.podcast.components.AudioStreamingType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerIconLambda implements Function2 {

    public final AudioStreamingType streamingType;
    /**
     * Used only when the streaming type is PODCAST; defaultTint covers every other type, and a
     * null type too, since the comparison is by reference.
     */
    public final long podcastTint;
    public final long defaultTint;

    public PlayerIconLambda(AudioStreamingType audioStreamingType, long j, long j2, int type) {
        this.kind = type;
        this.streamingType = audioStreamingType;
        this.podcastTint = j;
        this.defaultTint = j2;
    }

    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Worked example: a mask of 3 gives bit value 1 and a true second argument, while
                // a mask of 2 gives 0 and false; only bits 0 and 1 are read.
                int i = intValue & 1;
                if (composer.A(i, (intValue & 3) != 2)) {
                    Modifier modifier = SizeKt.p(Modifier.Companion.$$INSTANCE, 40);
                    AsyncImagePainter asyncImagePainterLoadPainter = PainterKt.loadPainter(composer, com.bradara.euro2016.R.drawable.ic_backward);
                    AudioStreamingType audioStreamingType = this.streamingType;
                    AudioStreamingType audioStreamingType2 = AudioStreamingType.PODCAST;
                    IconKt.a(asyncImagePainterLoadPainter, "", modifier, audioStreamingType == audioStreamingType2 ? this.podcastTint : this.defaultTint, composer, 432, 0);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i2 = intValue2 & 1;
                // Same mask test, size and tint choice as kind 0; only the drawable differs,
                // forward instead of backward.
                if (composer2.A(i2, (intValue2 & 3) != 2)) {
                    Modifier modifier2 = SizeKt.p(Modifier.Companion.$$INSTANCE, 40);
                    AsyncImagePainter asyncImagePainterLoadPainter2 = PainterKt.loadPainter(composer2, com.bradara.euro2016.R.drawable.ic_forward_audio_player);
                    AudioStreamingType audioStreamingType3 = this.streamingType;
                    AudioStreamingType audioStreamingType4 = AudioStreamingType.PODCAST;
                    IconKt.a(asyncImagePainterLoadPainter2, "", modifier2, audioStreamingType3 == audioStreamingType4 ? this.podcastTint : this.defaultTint, composer2, 432, 0);
                } else {
                    composer2.l();
                }
                return Unit.INSTANCE;
        }
    }
}
