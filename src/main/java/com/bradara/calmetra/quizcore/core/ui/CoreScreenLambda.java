/*
 * Holds the arguments of one of two composable calls and replays them later as a two-argument
 * function of a Composer and a boxed changed mask.
 */
package com.bradara.calmetra.quizcore.core.ui;

import android.os.Bundle;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.quizcore.GameConfig;
import com.bradara.calmetra.quizcore.core.ui.calmetra.CoreCardKt;

import kotlin.jvm.functions.Function2;

public final class CoreScreenLambda implements Function2 {
    public final int kind;
    public final GameConfig gameConfig;
    public final Bundle bundle;
    public final int changedFlags;
    public final int defaultFlags;

    public CoreScreenLambda(GameConfig gameConfig, Bundle bundle, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.gameConfig = gameConfig;
        this.bundle = bundle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kind 0 replays CoreGameKt.recomposeCoreGame. Every other value, not only 1, goes to
        // CoreCardKt.renderCoreCard with the same stored arguments.
        switch (this.kind) {
            case 0:
                // The changed argument must be a non-null Integer, or the cast or the unboxing
                // throws.
                return CoreGameKt.recomposeCoreGame(this.gameConfig, this.bundle, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return CoreCardKt.renderCoreCard(this.gameConfig, this.bundle, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
