/*
 * Captures the arguments of a league list composable so that it can be run again with a new
 * Composer. invoke unboxes the Compose arguments and passes on the list, the selectable flag, the
 * click callback and the captured flag word.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Recomposes the league list; variant 0 targets the bracket game, any other the predictor game. */
public final class LeagueListLambda implements Function2 {
    public final int variant;
    /**
     * This is a raw List, so element types are not checked here. The target LeagueList decides
     * what the items must be, and the same list can be handed to either game's function.
     */
    public final List leagues;
    public final boolean selectable;
    public final Function1 onClick;
    public final int changed;

    public LeagueListLambda(List leagues, boolean selectable, Function1 onClick, int changed, int variant) {
        this.variant = variant;
        this.leagues = leagues;
        this.selectable = selectable;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    // Throws NullPointerException when the boxed flag argument is null.
                    int intValue = (Integer) changedObj;
                    return ListKt.LeagueList(leagues, selectable, onClick, changed, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) changedObj;
                    return com.bradara.calmetra.predictor.core.screens.leagues.ListKt.LeagueList(leagues, selectable,
                            onClick, changed, composer, intValue);
                }
        }
    }
}
