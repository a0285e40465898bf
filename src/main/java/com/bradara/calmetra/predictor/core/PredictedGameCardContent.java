/*
 * Defers one of two points composables for a game card, both fed the same match, prediction, flag
 * and index. Compose invokes it with a Composer and a change mask, and kind picks between the
 * points section and the plain points view.
 */
package com.bradara.calmetra.predictor.core;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.model.PredictedData;

import kotlin.jvm.functions.Function2;

public final class PredictedGameCardContent implements Function2 {
    public final MatchWithData match;
    public final PredictedData prediction;
    public final boolean flag;
    public final int index;
    // Selects which composable this lambda forwards to.
    public final int kind;
    /**
     * 0 selects the points section, and any other value selects the points view.
     */
    public PredictedGameCardContent(MatchWithData match, PredictedData prediction, boolean flag, int index, int kind) {
        this.kind = kind;
        this.match = match;
        this.prediction = prediction;
        this.flag = flag;
        this.index = index;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches pass the four stored values unchanged, so only kind differs between them.
        switch (kind) {
            case 0: {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        return GameCardKt.showPtsSection(this.match, this.prediction, this.flag, this.index, $composer, $changed);
            }
                default: {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        return GameCardKt.showPoints(this.match, this.prediction, this.flag, this.index, $composer, $changed);
                }
        }
    }
}
