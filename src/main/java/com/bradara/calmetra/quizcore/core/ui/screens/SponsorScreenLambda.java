/*
 * Stores a Bundle, a Modifier and the two composable flag masks, then replays one of two
 * SponsorViewKt calls when invoked with a Composer and a changed integer. Kind 0 picks the splash
 * sponsor and any other value picks the horizontal strip, and both get the same stored arguments
 * in the same order.
 */
package com.bradara.calmetra.quizcore.core.ui.screens;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class SponsorScreenLambda implements Function2 {
    public final int kind;
    public final Bundle bundle;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public SponsorScreenLambda(Bundle bundle, Modifier modifier, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.bundle = bundle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The fields are read into locals once, so both branches pass the same values.
        int selector = this.kind;
        int defaults = this.defaultFlags;
        int changedMask = this.changedFlags;
        Modifier modifier = this.modifier;
        Bundle bundle = this.bundle;
        switch (selector) {
            case 0:
                // changed must be a non-null Integer, or the cast or unboxing throws before any
                // sponsor code runs.
                return SponsorViewKt.replaySplashSponsor(bundle, modifier, changedMask, defaults, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SponsorViewKt.replayHorizontalSponsorStrip(bundle, modifier, changedMask, defaults, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
