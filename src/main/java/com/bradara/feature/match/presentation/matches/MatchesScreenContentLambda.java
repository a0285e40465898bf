/*
 * Stores the arguments of one composable call so that call can be repeated when Compose restarts
 * it. Three constructors each fix kind and put their arguments into the same generic fields, in
 * different slot orders. invoke casts the fields back in the matching order and forwards the
 * Composer it receives as its first argument. The second argument is never read; each case passes
 * a fixed value through updateChangedFlags.
 */
package com.bradara.feature.match.presentation.matches;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel;
import com.bradara.feature.core.ads.models.IAdBannerModel;
import com.bradara.feature.core.hilt.CompetitionTheme;
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase;
import com.bradara.feature.lineups.components.share.LineupShareComponentKt;
import com.bradara.feature.uefatv.components.UefaTvRowComponentKt;
import com.bradara.feature.uefatv.components.model.UefaTvRowDataModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Restarts one of three composables; kind selects which one and how the captured values are read.
public final class MatchesScreenContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds a Modifier for kinds 0 and 1 and a CompetitionTheme for kind 2.
     */
    public final Object first;
    public final boolean flag;
    /**
     * Holds the text for kinds 0 and 2 and the click action for kind 1.
     */
    public final Object second;
    /**
     * Holds a ThemeCompetitionPhase, UefaTvRowDataModel or IAdBannerModel for kinds 0, 1 and 2.
     */
    public final Object third;
    /**
     * Holds the view model for kind 0, the first slot for kind 1 and the first team for kind 2.
     */
    public final Object fourth;
    /**
     * Holds a Function1 callback for kinds 0 and 2 and the second slot lambda for kind 1.
     */
    public final Function callback;
    /**
     * Holds the first content lambda for kind 0, the third slot for kind 1 and the second team for
     * kind 2.
     */
    public final Object extra;
    /**
     * Holds the second content lambda for kind 0, the fourth slot for kind 1 and the team content
     * Function3 for kind 2.
     */
    public final Function content;

    /**
     * Sets kind 0, which replays MatchesScreenComponent.
     */
    public MatchesScreenContentLambda(Modifier modifier, String text, ThemeCompetitionPhase themeCompetitionPhase, MatchesScreenViewModel matchesScreenViewModel, boolean flag, Function1 callback, ComposableLambdaImpl firstContent, ComposableLambdaImpl secondContent, int changed) {
        this.kind = 0;
        this.first = modifier;
        this.second = text;
        this.third = themeCompetitionPhase;
        this.fourth = matchesScreenViewModel;
        this.flag = flag;
        this.callback = callback;
        this.extra = firstContent;
        this.content = secondContent;
    }

    /**
     * Sets kind 1, which replays UefaTvRowComponent. The action goes into second so that the
     * Modifier stays in first, as it does for kind 0.
     */
    public MatchesScreenContentLambda(Function0 action, Modifier modifier, UefaTvRowDataModel uefaTvRowDataModel, boolean flag, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, int changed) {
        this.kind = 1;
        this.second = action;
        this.first = modifier;
        this.third = uefaTvRowDataModel;
        this.flag = flag;
        this.fourth = firstSlot;
        this.callback = secondSlot;
        this.extra = thirdSlot;
        this.content = fourthSlot;
    }

    /**
     * Sets kind 2, which replays LineupShareComponent.
     */
    public MatchesScreenContentLambda(CompetitionTheme competitionTheme, boolean flag, IAdBannerModel iAdBannerModel, String text, LineupTeamDataModel firstTeam, LineupTeamDataModel secondTeam, Function3 teamContent, Function1 callback, int changed) {
        this.kind = 2;
        this.first = competitionTheme;
        this.flag = flag;
        this.third = iAdBannerModel;
        this.second = text;
        this.fourth = firstTeam;
        this.extra = secondTeam;
        this.content = teamContent;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case must read its fields from the same slots its constructor filled. Moving an
        // argument to another field in only one place makes the cast fail during recomposition.
        switch (this.kind) {
            case 0:
                MatchesScreenComponentKt.MatchesScreenComponent((Modifier) this.first, (String) this.second, (ThemeCompetitionPhase) this.third, (MatchesScreenViewModel) this.fourth, this.flag, (Function1) this.callback, (ComposableLambdaImpl) this.extra, (ComposableLambdaImpl) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(14159873));
                return Unit.INSTANCE;
            case 1:
                UefaTvRowComponentKt.UefaTvRowComponent((Function0) this.second, (Modifier) this.first, (UefaTvRowDataModel) this.third, this.flag, (Function2) this.fourth, (Function2) this.callback, (Function2) this.extra, (Function2) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                LineupShareComponentKt.LineupShareComponent((CompetitionTheme) this.first, this.flag, (IAdBannerModel) this.third, (String) this.second, (LineupTeamDataModel) this.fourth, (LineupTeamDataModel) this.extra, (Function3) this.content, (Function1) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
        }
    }
}
