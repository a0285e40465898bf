/*
 * Turns one captured value into a two-argument callback whose invoke chooses among 30 branches by
 * selector. Each branch casts the captured subject to its own type and forwards it to a function
 * elsewhere in the program, in most branches with a Composer taken from the first argument.
 * Selectors 0 through 28 each have their own case, and any other value lands in the default
 * branch, which expects a Team. Most branches ignore the Integer second argument and return Unit,
 * and the branches with an inline body test that argument first. Six branches return whatever the
 * called function returns instead of Unit.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import com.bradara.android.core.component.ui.compose.drawable.PainterKt;
import com.bradara.feature.common.datamodels.team.TeamRankInfoDataModel;
import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.match.ui.data.LineupsFooterData;
import com.bradara.feature.match.ui.data.LiveUpdatesFooterData;
import com.bradara.feature.match.ui.data.UpcomingFooterData;
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel;
import com.bradara.feature.match.ui.match.matchunit.MatchSize;
import com.bradara.feature.playerpages.ui.overview.compose.PlayerDetailsPlayerInfoComponentKt;
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsPlayerInfoUiModel;
import com.bradara.feature.playerpages.ui.stats.matchstats.PlayerDetailsMatchStatsScreenKt;
import com.bradara.feature.playerpages.ui.stats.model.PlayerStats;
import com.bradara.feature.podcast.components.EpisodeItem;
import com.bradara.feature.pollgames.ui.components.ComposableSingletons$VoteButtonKt;
import com.bradara.feature.pollgames.ui.components.SponsorViewKt;
import com.bradara.feature.pollgames.ui.components.WinnerAnimationKt;
import com.bradara.feature.pollgames.ui.models.PollInfo;
import com.bradara.feature.simulator.compose.panel.MatchTeamKt;
import com.bradara.feature.standings.compose.all.model.AllStandingsPageDataModel;
import com.bradara.feature.stats.common.models.AttakingStats;
import com.bradara.feature.stats.common.models.DefendingStats;
import com.bradara.feature.stats.common.models.DistributionStats;
import com.bradara.feature.stats.common.ui.AttackingStatsKt;
import com.bradara.feature.stats.common.ui.DefendingStatsKt;
import com.bradara.feature.stats.common.ui.DistributionStatsKt;
import com.bradara.calmetra.bracket.core.model.QuestionWithData;
import com.bradara.calmetra.bracket.core.screens.BottomSheetsKt;
import com.bradara.calmetra.bracket.core.screens.PendingBottomSheet;
import com.bradara.calmetra.bracket.core.screens.QuestionsKt;
import com.bradara.calmetra.core.library.CalmeTraComponentConfig;
import com.bradara.calmetra.core.library.CalmeTraComponentKt;
import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.model.PredictionStruct;
import com.bradara.calmetra.predictor.core.model.Team;
import com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher;
import com.bradara.calmetra.predictor.core.screens.FriendsPredictionsKt;
import com.bradara.calmetra.predictor.core.screens.dialogs.PredictionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2 so one class can serve as many different callbacks. The argument
 * types that invoke accepts depend on selector, and a wrong type fails with ClassCastException at
 * the cast inside the branch.
 */
public final class FooterContentLambda implements Function2 {
    /**
     * Picks the branch in invoke and is fixed at construction.
     */
    public final int selector;
    /**
     * Held as Object and cast per branch, so its runtime class must match what the branch for
     * selector expects.
     */
    public final Object subject;

    /**
     * Pairs a subject with the branch that will use it. Nothing here checks that the two fit
     * together, so a mismatch only shows when invoke runs.
     */
    public FooterContentLambda(Object subject, int selector) {
        this.selector = selector;
        this.subject = subject;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case reads the captured subject, casts obj and obj2 to that branch's argument types
        // and calls exactly one function.
        switch (this.selector) {
            case 0:
                // The bare getClass call on obj2 throws NullPointerException on a null flags
                // value. So this branch and the others like it still need a non-null Integer, even
                // though they ignore its value.
                MatchStatusModel subject = (MatchStatusModel) this.subject;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes the fixed value 1 through updateChangedFlags instead of anything taken
                // from obj2.
                MatchStatusHeaderComponentKt.matchStatusHeaderComponent(subject, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                MatchSize subject2 = (MatchSize) this.subject;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch sends 55 into updateChangedFlags where case 0 sends 1. The constant
                // differs from target to target, so copy it together with its own call, not from a
                // neighbouring case.
                MatchUnitScoreComponentKt.EmptyScoreBox(subject2, composer2, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
            case 2:
                LineupsFooterData subject3 = (LineupsFooterData) this.subject;
                Composer composer3 = (Composer) obj;
                // Here the Integer is used: its low bit, and whether its low two bits differ from
                // 2, both go to A. For 6, 6 & 1 is 0 and 6 & 3 is 2, so the second argument is
                // false. For 3 the values are 1 and true.
                int intValue = (Integer) obj2;
                if (composer3.A(intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier = SizeKt.z(Modifier.Companion.a, null, 3);
                    // The date text is resolved against the current composer, so it is read again
                    // each time this branch runs.
                    String resolve = subject3.matchDate.text.resolve(composer3);
                    TextStyle style = UefaTheme.getTypography(composer3).xs_130_System;
                    // Case 4 makes the identical call for UpcomingFooterData, so a style change
                    // here does not reach upcoming footers unless it is made there too.
                    TextKt.b(resolve, modifier, UefaTheme.getColors(composer3).neutral.text01, 0L, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, style, composer3, 48, 0, 65016);
                }
                else {
                    // Taken when A returns false; nothing is drawn on this path.
                    composer3.l();
                }
                return Unit.INSTANCE;
            case 3:
                LiveUpdatesFooterData subject4 = (LiveUpdatesFooterData) this.subject;
                Composer composer4 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // Tests the flags the same way as case 2.
                if (composer4.A(intValue2 & 1, (intValue2 & 3) != 2)) {
                    String resolve2 = subject4.matchDate.text.resolve(composer4);
                    TextStyle style2 = UefaTheme.getTypography(composer4).s_150_System;
                    // Differs from cases 2 and 4: there is no modifier and no alignment, the style
                    // is s_150, the first int argument is 0 and the last is 65530.
                    TextKt.b(resolve2, null, UefaTheme.getColors(composer4).neutral.text01, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style2, composer4, 0, 0, 65530);
                }
                else {
                    composer4.l();
                }
                return Unit.INSTANCE;
            case 4:
                UpcomingFooterData subject5 = (UpcomingFooterData) this.subject;
                Composer composer5 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer5.A(intValue3 & 1, (intValue3 & 3) != 2)) {
                    Modifier modifier2 = SizeKt.z(Modifier.Companion.a, null, 3);
                    String resolve3 = subject5.matchDate.text.resolve(composer5);
                    TextStyle style3 = UefaTheme.getTypography(composer5).xs_130_System;
                    // Identical to the case 2 call apart from the subject type.
                    TextKt.b(resolve3, modifier2, UefaTheme.getColors(composer5).neutral.text01, 0L, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, style3, composer5, 48, 0, 65016);
                }
                else {
                    composer5.l();
                }
                return Unit.INSTANCE;
            case 5:
                PlayerDetailsPlayerInfoUiModel subject6 = (PlayerDetailsPlayerInfoUiModel) this.subject;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                PlayerDetailsPlayerInfoComponentKt.PlayerInfoList(subject6, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                PlayerStats subject7 = (PlayerStats) this.subject;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                PlayerDetailsMatchStatsScreenKt.PlayerStatsContent(subject7, composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                EpisodeItem subject8 = (EpisodeItem) this.subject;
                Composer composer8 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if (composer8.A(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Chooses the pause drawable while isPlaying is true and the play drawable
                    // otherwise, so the icon changes whenever that flag does.
                    int iconRes = subject8.isPlaying ? com.bradara.euro2016.R.drawable.ic_pause_circle : com.bradara.euro2016.R.drawable.ic_play_circle;
                    Modifier modifier3 = SizeKt.p(Modifier.Companion.a, 72);
                    IconKt.a(PainterKt.loadPainter(composer8, iconRes), null, modifier3, UefaTheme.getColors(composer8).brand.primary01, composer8, 432, 0);
                }
                else {
                    composer8.l();
                }
                return Unit.INSTANCE;
            case 8:
                PollInfo.PollgameSponsorModel subject9 = (PollInfo.PollgameSponsorModel) this.subject;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                SponsorViewKt.SponsorView(subject9, composer9, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                // Expects a MutableTransitionState whose c field holds a SnapshotMutableStateImpl
                // of Boolean. Any other shape throws ClassCastException in the call below.
                MutableTransitionState subject10 = (MutableTransitionState) this.subject;
                Composer composer10 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                if (composer10.A(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Passes the negation of that Boolean as the first argument, so a stored true
                    // gives false and a stored false gives true. The content passed is the
                    // voteButtonLambda3 singleton.
                    AnimatedVisibilityKt.f(!((Boolean) ((SnapshotMutableStateImpl) subject10.c).getValue()).booleanValue(), null, EnterExitTransitionKt.e(null, 3), EnterExitTransitionKt.g(null, 3), null, ComposableSingletons$VoteButtonKt.voteButtonLambda3, composer10, 200064, 18);
                }
                else {
                    composer10.l();
                }
                return Unit.INSTANCE;
            case 10:
                Integer subject11 = (Integer) this.subject;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer subject is forwarded unchanged.
                WinnerAnimationKt.WinnerAnimation(subject11, composer11, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                TeamRankInfoDataModel subject12 = (TeamRankInfoDataModel) this.subject;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Uses the constant 7 here, where neighbouring branches use 1 or 9.
                MatchTeamKt.MatchTeam(subject12, composer12, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 12:
                AllStandingsPageDataModel subject13 = (AllStandingsPageDataModel) this.subject;
                Composer composer13 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                if (composer13.A(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // A pageLogoResId of -1 means no image is drawn. That path still calls q with
                    // its own constant, and both outcomes then reach the shared n call below.
                    if (subject13.pageLogoResId != -1) {
                        // Each branch passes a different constant to q, so keep every q on these
                        // paths matched by the single n after the if/else.
                        composer13.q(1708077566);
                        ImageKt.a(PainterKt.loadPainter(composer13, subject13.pageLogoResId), null, SizeKt.p(Modifier.Companion.a, 20), null, null, 0.0f, null, composer13, 432, 120);
                    }
                    else {
                        composer13.q(1704336796);
                    }
                    composer13.n();
                }
                else {
                    composer13.l();
                }
                return Unit.INSTANCE;
            case 13:
                // Cases 13 to 23 differ only in subject type and target function. Each passes the
                // fixed value 9 through updateChangedFlags, except cases 19 and 22, which pass 1.
                AttakingStats.RunIntoAreaStats subject14 = (AttakingStats.RunIntoAreaStats) this.subject;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                AttackingStatsKt.runIntoAreaStats(subject14, composer14, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 14:
                AttakingStats.GoalsStats subject15 = (AttakingStats.GoalsStats) this.subject;
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                AttackingStatsKt.goalsStats(subject15, composer15, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 15:
                AttakingStats.PenaltyCornersOffsidesStats subject16 = (AttakingStats.PenaltyCornersOffsidesStats) this.subject;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).getClass();
                AttackingStatsKt.penaltyCornersOffsidesStats(subject16, composer16, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 16:
                AttakingStats.AssistAttackBigChancesStats subject17 = (AttakingStats.AssistAttackBigChancesStats) this.subject;
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                AttackingStatsKt.assistAttackBigChancesStats(subject17, composer17, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 17:
                AttakingStats.AttemptsStats subject18 = (AttakingStats.AttemptsStats) this.subject;
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).getClass();
                AttackingStatsKt.attemptsStats(subject18, composer18, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 18:
                // Defending sections: AttemptsConcededSection and TacklesSection receive 9, and
                // ClearanceSection receives 1.
                DefendingStats.AttemptsConcededStats subject19 = (DefendingStats.AttemptsConcededStats) this.subject;
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).getClass();
                DefendingStatsKt.AttemptsConcededSection(subject19, composer19, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 19:
                DefendingStats.ClearanceStats subject20 = (DefendingStats.ClearanceStats) this.subject;
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).getClass();
                DefendingStatsKt.ClearanceSection(subject20, composer20, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20:
                DefendingStats.TacklesStats subject21 = (DefendingStats.TacklesStats) this.subject;
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).getClass();
                DefendingStatsKt.TacklesSection(subject21, composer21, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 21:
                // Distribution sections: renderPassesStats and renderDeliveryStats receive 9, and
                // renderCrossStats receives 1.
                DistributionStats.PassesStats subject22 = (DistributionStats.PassesStats) this.subject;
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).getClass();
                DistributionStatsKt.renderPassesStats(subject22, composer22, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 22:
                DistributionStats.CrossStats subject23 = (DistributionStats.CrossStats) this.subject;
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).getClass();
                DistributionStatsKt.renderCrossStats(subject23, composer23, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 23:
                DistributionStats.DeliveryStats subject24 = (DistributionStats.DeliveryStats) this.subject;
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).getClass();
                DistributionStatsKt.renderDeliveryStats(subject24, composer24, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 24:
                PendingBottomSheet subject25 = (PendingBottomSheet) this.subject;
                // From this case on, each branch returns the target's result instead of Unit.
                // Branches that pass obj2 along cast it to Integer without the getClass check, so
                // a null value is handed on as is.
                Composer composer25 = (Composer) obj;
                Integer num3 = (Integer) obj2;
                return BottomSheetsKt.sheetInsets(subject25, composer25, num3);
            case 25:
                QuestionWithData.Phase subject26 = (QuestionWithData.Phase) this.subject;
                // The arguments here are an Integer and a QuestionWithData, with no Composer, and
                // the branch returns what questionItemKey produces.
                Integer num2 = (Integer) obj;
                QuestionWithData it2 = (QuestionWithData) obj2;
                return QuestionsKt.questionItemKey(subject26, num2, it2);
            case 26:
                CalmeTraComponentConfig subject27 = (CalmeTraComponentConfig) this.subject;
                Composer composer26 = (Composer) obj;
                Integer intValue7 = (Integer) obj2;
                return CalmeTraComponentKt.emptyContentSlot(subject27, composer26, intValue7);
            case 27:
                // This PendingBottomSheet is the predictor package's class, not the bracket one
                // used in case 24, and it goes to that package's BottomSheetsKt.
                com.bradara.calmetra.predictor.core.screens.PendingBottomSheet subject28 = (com.bradara.calmetra.predictor.core.screens.PendingBottomSheet) this.subject;
                Composer composer27 = (Composer) obj;
                Integer num4 = (Integer) obj2;
                return com.bradara.calmetra.predictor.core.screens.BottomSheetsKt.resolveInsets(subject28, composer27, num4);
            case 28:
                BottomSheetDispatcher subject29 = (BottomSheetDispatcher) this.subject;
                // Takes a MatchWithData and a PredictionStruct instead of a Composer and flags.
                MatchWithData matchWith = (MatchWithData) obj;
                PredictionStruct predictionStruct = (PredictionStruct) obj2;
                return FriendsPredictionsKt.showMatchScores(subject29, matchWith, predictionStruct);
            default:
                // Reached for selector 29 and for any value outside 0 to 28. An unexpected
                // selector is therefore read as a Team, and the cast fails if the subject is not
                // one.
                Team subject30 = (Team) this.subject;
                Composer composer28 = (Composer) obj;
                Integer intValue8 = (Integer) obj2;
                return PredictionKt.recomposeTeamLabel(subject30, composer28, intValue8);
        }
    }

    /**
     * Sets the same two fields as the two-argument constructor, with selector taken from the last
     * argument.
     */
    public FooterContentLambda(Object subject, int changed, int selector) {
        this.selector = selector;
        this.subject = subject;
    }
}
