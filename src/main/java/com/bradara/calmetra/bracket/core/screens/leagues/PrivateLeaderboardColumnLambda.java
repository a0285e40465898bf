/*
 * Provides the Column content for one league, either the private leaderboard or the share screen,
 * built from the league, an action callback and a share composable. The two constructors differ
 * only in the order of their Function1 and Function3 parameters, and that order alone fixes the
 * variant. invoke passes the same three values on with the scope, the Composer and the flags.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.model.LeagueWithLeaderboard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/* Column content of a league; variant 0 is the private leaderboard, any other the share screen. */
public final class PrivateLeaderboardColumnLambda implements Function3 {
    public final int variant;
    public final LeagueWithLeaderboard league;
    public final Function1 onAction;
    public final Function3 share;

    /**
     * Taking onAction before share gives variant 1, the share screen. Swapping the arguments at a
     * call site selects the other constructor and therefore the other screen.
     */
    public PrivateLeaderboardColumnLambda(LeagueWithLeaderboard league, Function1 onAction, Function3 share) {
        variant = 1;
        this.league = league;
        this.onAction = onAction;
        this.share = share;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) scopeObj;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) changedObj;
                    return PrivateLeaderboardKt.leaderboardColumnContent(league, onAction, share, scope, composer,
                            intValue);
                }
            default:
                {
                    ColumnScope scope = (ColumnScope) scopeObj;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) changedObj;
                    return PrivateShareKt.shareColumnContent(league, onAction, share, scope, composer, intValue);
                }
        }
    }

    /**
     * Taking share before onAction gives variant 0, the private leaderboard.
     */
    public PrivateLeaderboardColumnLambda(LeagueWithLeaderboard league, Function3 share, Function1 onAction) {
        variant = 0;
        this.league = league;
        this.share = share;
        this.onAction = onAction;
    }
}
