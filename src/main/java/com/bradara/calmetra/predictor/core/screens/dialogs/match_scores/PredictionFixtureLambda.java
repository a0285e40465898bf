/*
 * Captures what a prediction row needs and, when invoked with predicted data, two boolean flags, a
 * composer and int flags, unboxes those and forwards everything to
 * FixtureKt.renderFixturePrediction or PlayerKt.renderPlayerPrediction. The constructor chosen
 * decides the target: the MatchWithData one sets variant 0, the Player one variant 1.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs.match_scores;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.model.Player;
import com.bradara.calmetra.predictor.core.model.PredictedData;
import com.bradara.calmetra.predictor.core.model.PredictionStruct;

import kotlin.jvm.functions.Function5;

public final class PredictionFixtureLambda implements Function5 {
    // 0 renders a fixture prediction, 1 a player prediction.
    public final int variant;
    /**
     * Holds the MatchWithData or the Player; invoke casts it according to variant, so the two must
     * stay in step.
     */
    public final Object subject;
    public final PredictionStruct struct;
    public final Integer number;

    public PredictionFixtureLambda(PredictionStruct predictionStruct, Integer num, MatchWithData match) {
        this.variant = 0;
        this.struct = predictionStruct;
        this.number = num;
        this.subject = match;
    }

    public PredictionFixtureLambda(Player player, PredictionStruct predictionStruct, Integer num) {
        this.variant = 1;
        this.subject = player;
        this.struct = predictionStruct;
        this.number = num;
    }

    @Override
    public final Object invoke(Object data, Object firstFlag, Object secondFlag, Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                // The two flag arguments must be Boolean and flags an Integer; a null in any of
                // them throws NullPointerException on unboxing.
                return FixtureKt.renderFixturePrediction(this.struct, this.number, (MatchWithData) this.subject, (PredictedData) data, ((Boolean) firstFlag).booleanValue(), ((Boolean) secondFlag).booleanValue(), (Composer) composer, ((Integer) flags).intValue());
            default:
                return PlayerKt.renderPlayerPrediction((Player) this.subject, this.struct, this.number, (PredictedData) data, ((Boolean) firstFlag).booleanValue(), ((Boolean) secondFlag).booleanValue(), (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
