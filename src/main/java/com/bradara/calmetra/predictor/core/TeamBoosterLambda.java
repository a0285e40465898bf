/*
 * Defers a team composable, either the logo on a game card or the team content in the booster
 * dialog, for the same Team and stored change bits.
 */
package com.bradara.calmetra.predictor.core;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.model.Team;
import com.bradara.calmetra.predictor.core.screens.dialogs.BoosterKt;

import kotlin.jvm.functions.Function2;

public final class TeamBoosterLambda implements Function2 {
    public final Team team;
    public final int changed;
    // Selects which composable this lambda forwards to.
    public final int kind;
    /**
     * 0 selects the game card logo, and any other value selects the booster dialog content.
     */
    public TeamBoosterLambda(Team team, int changed, int kind) {
        this.kind = kind;
        this.team = team;
        this.changed = changed;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
        // p2 is unboxed to int by the cast, so it must be a non-null Integer.
        return GameCardKt.showLogo(team, this.changed, (Composer) p1, (int) p2);
                default:
        return BoosterKt.teamContent(team, this.changed, (Composer) p1, (int) p2);
        }
    }
}
