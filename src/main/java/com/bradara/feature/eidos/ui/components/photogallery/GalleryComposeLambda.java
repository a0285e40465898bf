/*
 * Stores a modifier and two ints, and when invoked with a Composer and a boxed int forwards all of
 * them to one of twelve composable functions picked by mode. Modes 0, 1, 2 and the default case
 * discard the passed int after its cast, derive the flag argument from a fixed constant through
 * RecomposeScopeImplKt.updateChangedFlags, and return Unit. Modes 3 to 10 pass the unboxed int
 * straight through and return whatever their target returns. Because mode is final, a given
 * instance always calls the same target.
 */
package com.bradara.feature.eidos.ui.components.photogallery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.headtohead.HeadToHeadComponentKt;
import com.bradara.feature.lineups.components.BenchLineupComponentKt;
import com.bradara.feature.match.ui.match.center.MatchHeaderVideoPagerKt;
import com.bradara.calmetra.bracket.core.screens.BottomSheetsKt;
import com.bradara.calmetra.bracket.core.ui.CheckedKt;
import com.bradara.calmetra.quizcore.core.ui.screens.BottomAdViewKt;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardBaseScreenKt;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardRankingScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Shared composable lambda for composables taking a modifier and two ints; {@code mode} selects the target. */
public final class GalleryComposeLambda implements Function2 {
    /**
     * Chooses the target in invoke; 0 to 10 each have their own case, and any other value, such as
     * 11 or -1, reaches GoalsRow.
     */
    public final int mode;
    /**
     * Passed unchanged as the second argument to every target; $changed1 likewise always goes
     * third.
     */
    public final int $changed;
    public final int $changed1;
    /**
     * Forwarded as the first argument of every target.
     */
    public final Modifier $modifier;

    public GalleryComposeLambda(Modifier modifier, int changed, int changed1, int mode) {
        this.mode = mode;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    /**
     * Sets the same four fields as the four-argument constructor, so invoke cannot tell the two
     * apart.
     */
    public GalleryComposeLambda(Modifier modifier, int changed, int changed1, int unused, int mode) {
        this.mode = mode;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            // The getClass call only forces the Integer cast, so a non-Integer second argument
            // throws ClassCastException and null throws NullPointerException before anything
            // renders; the number itself is ignored.
            case 0: {
                ((Integer) p1).getClass();
                // The flags come from the constant 1 rather than from p1, so the caller's int has
                // no effect here, nor in cases 1 and 2.
                int changed =
                        RecomposeScopeImplKt.updateChangedFlags(1);
                GalleryCardComponentKt.renderPageCounter(this.$modifier, this.$changed, this.$changed1, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) p1).getClass();
                int changed =
                        RecomposeScopeImplKt.updateChangedFlags(1);
                BenchLineupComponentKt.JerseyNumberBadge(this.$modifier, this.$changed, this.$changed1, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) p1).getClass();
                int changed =
                        RecomposeScopeImplKt.updateChangedFlags(1);
                MatchHeaderVideoPagerKt.PageIndicators(this.$modifier, this.$changed, this.$changed1, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            // From here to case 10 the incoming int is unboxed and passed on as is, and the
            // target's return value, not Unit, is handed back to the caller.
            case 3: {
                int changed = (
                        (Integer) p1).intValue();
                return BottomSheetsKt.handleInternal(this.$modifier, this.$changed, this.$changed1, (Composer) p0, changed);
            }
            case 4: {
                int changed = (
                        (Integer) p1).intValue();
                return CheckedKt.invokeChecked(this.$modifier, this.$changed, this.$changed1, (Composer) p0, changed);
            }
            case 5: {
                int changed = (
                        (Integer) p1).intValue();
                return com.bradara.calmetra.predictor.core.screens.BottomSheetsKt.invokeHandle(this.$modifier, this.$changed, this.$changed1, (Composer) p0, changed);
            }
            case 6: {
                int changed = (
                        (Integer) p1).intValue();
                return com.bradara.calmetra.predictor.core.ui.CheckedKt.Checked2(this.$modifier, this.$changed, this.$changed1, (Composer) p0, changed);
            }
            case 7: {
                int changed = (
                        (Integer) p1).intValue();
                return BottomAdViewKt.bottomAdViewRestart(this.$modifier, this.$changed, this.$changed1, (Composer) p0, changed);
            }
            case 8: {
                int changed = (
                        (Integer) p1).intValue();
                return LeaderBoardBaseScreenKt.renderNotLoginState(this.$modifier, this.$changed, this.$changed1, (Composer) p0, changed);
            }
            case 9: {
                int changed = (
                        (Integer) p1).intValue();
                return LeaderBoardRankingScreenKt.tabBarContent(this.$modifier, this.$changed, this.$changed1, (Composer) p0, changed);
            }
            case 10: {
                int changed = (
                        (Integer) p1).intValue();
                return LeagueDashboardKt.renderLeagueDashboardShimmer(this.$modifier, this.$changed, this.$changed1, (Composer) p0, changed);
            }
            // Unlike cases 0 to 2, the flags come from the constant 7, and the modifier and both
            // ints go to GoalsRow.
            default: {
                ((Integer) p1).getClass();
                int changed =
                        RecomposeScopeImplKt.updateChangedFlags(7);
                HeadToHeadComponentKt.GoalsRow(this.$modifier, this.$changed, this.$changed1, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
