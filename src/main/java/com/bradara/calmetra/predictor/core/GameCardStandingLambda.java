/*
 * Defers one of two card composables, a game card or a standing card, until Compose invokes it
 * with a Composer and a change mask. Each constructor fixes kind and stores its arguments in
 * shared fields whose meaning depends on the kind. invoke casts them back and forwards them.
 */
package com.bradara.calmetra.predictor.core;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.model.PredictedData;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.standing.StandingCardKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GameCardStandingLambda implements Function2 {
    public final int number;
    /**
     * A MatchWithData for kind 0 and a List for kind 1.
     */
    public final Object data;
    public final boolean flag;
    public final Function1 onSelect;
    /**
     * A PredictedData for kind 0 and a Function0 callback for kind 1.
     */
    public final Object extra;
    /**
     * Typed as the common Function supertype because kind 0 stores a Function2 here and kind 1 a
     * Function0.
     */
    public final Function onFirst;
    public final int changed;
    public final int defaults;
    // Selects which composable this lambda forwards to.
    public final int kind;
    /**
     * Kind 0: the game card, whose arguments keep the order data, extra, flag, number, onSelect,
     * onFirst.
     */
    public GameCardStandingLambda(MatchWithData data, PredictedData extra, boolean flag, int number, Function1 onSelect, Function2 onFirst, int changed, int defaults) {
        this.kind = 0;
        this.data = data;
        this.extra = extra;
        this.flag = flag;
        this.number = number;
        this.onSelect = onSelect;
        this.onFirst = onFirst;
        this.changed = changed;
        this.defaults = defaults;
    }
    /**
     * Kind 1: the standing card, which takes number first, then the list, the flag and three
     * callbacks.
     */
    public GameCardStandingLambda(int number, List data, boolean flag, Function1 onSelect, Function0 extra, Function0 onFirst, int changed, int defaults) {
        this.kind = 1;
        this.number = number;
        this.data = data;
        this.flag = flag;
        this.onSelect = onSelect;
        this.extra = extra;
        this.onFirst = onFirst;
        this.changed = changed;
        this.defaults = defaults;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every kind other than 0 goes to the standing card branch.
        switch (kind) {
            case 0: {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        return GameCardKt.showGameCardComponent((MatchWithData) this.data, (PredictedData) this.extra, this.flag, this.number, this.onSelect, (Function2) this.onFirst, this.changed, this.defaults, $composer, $changed);
            }
                default: {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        return StandingCardKt.recomposeStandingCard(this.number, (List) this.data, this.flag, this.onSelect, (Function0) this.extra, (Function0) this.onFirst, this.changed, this.defaults, $composer, $changed);
                }
        }
    }
}
