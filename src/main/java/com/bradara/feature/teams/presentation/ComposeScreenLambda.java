/*
 * Bundles the arguments of one of many composable calls into a single Function2 object, so that
 * call can be repeated later with the same inputs. A constructor stores a kind code, up to four
 * captured objects and an int. When invoke is called with a Composer and an Integer, it switches
 * on the kind, casts the four slots back to the types that target expects, and calls it. All six
 * fields are final and set once in a constructor, so one instance can be invoked any number of
 * times. Each kind must be paired with slot contents of matching types, or the casts in invoke
 * fail.
 */
package com.bradara.feature.teams.presentation;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.bradara.android.core.component.ui.compose.headtohead.HeadToHeadComponentData;
import com.bradara.android.core.component.ui.compose.headtohead.HeadToHeadComponentKt;
import com.bradara.android.core.component.ui.compose.ticketing.TicketingCardComponentKt;
import com.bradara.feature.common.components.ComposeStringBuilder;
import com.bradara.feature.common.components.appbar.ScrollableAppBarKt;
import com.bradara.feature.common.components.navigation.NavHostWithTransitionKt;
import com.bradara.feature.common.components.navigation.TransitionSlideDirections;
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel;
import com.bradara.feature.core.utils.UIState;
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel;
import com.bradara.feature.eidos.ui.components.selritia.commentcontainer.CommentContainerComponentData;
import com.bradara.feature.eidos.ui.components.selritia.commentcontainer.CommentContainerComponentKt;
import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventComponentData;
import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventComponentKt;
import com.bradara.feature.match.ui.data.BaseMatchUnitFooterData;
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel;
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations;
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitMPostFooterComponentsKt;
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitMVerticalFooterComponentKt;
import com.bradara.feature.playerpages.ui.stats.PlayerStatsComponentKt;
import com.bradara.feature.playerpages.ui.stats.model.PlayerStats;
import com.bradara.feature.playerranking.ui.card.component.PlayerRankingCardComponentKt;
import com.bradara.feature.playerranking.ui.card.data.RankIndicator;
import com.bradara.feature.ticketing.TicketingPageScreenKt;
import com.bradara.features.datacard.components.formguide.FormGuideComponentKt;
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentMatchData;
import com.bradara.calmetra.bracket.core.NavigationKt;
import com.bradara.calmetra.bracket.core.model.Answer;
import com.bradara.calmetra.bracket.core.model.Question;
import com.bradara.calmetra.bracket.core.screens.EditKt;
import com.bradara.calmetra.bracket.core.screens.HowToPlayKt;
import com.bradara.calmetra.bracket.core.screens.QuestionsKt;
import com.bradara.calmetra.bracket.core.util.DeepLinking;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;
import com.bradara.calmetra.bracket.core.viewmodel.TutorialViewModel;
import com.bradara.calmetra.predictor.core.model.LeagueWithLeaderboard;
import com.bradara.calmetra.predictor.core.model.Team;
import com.bradara.calmetra.predictor.core.screens.PredictionsKt;
import com.bradara.calmetra.predictor.core.screens.dialogs.PredictionKt;
import com.bradara.calmetra.predictor.core.screens.leagues.PrivateLeaderboardKt;
import com.bradara.calmetra.predictor.core.screens.predictions.MostPopularPredictionsAdvancedKt;
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizDifficultyCardScreenKt;
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.FeatureCardConfig;
import com.bradara.calmetra.uclfantasy.framework.helper.compose.LocalTranslationsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.NotifyCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.CreateOrJoinCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose.TransferHistoryScreenKt;
import com.bradara.ucl.ui.debug.goalcelebration.compose.GenericComponentsKt;
import com.bradara.ucl.ui.settings.DebugSettingsScreenKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

import me.onebone.toolbar.CollapsingToolbarScope;

// Shared recompose callback: "kind" selects which composable is restarted with the captured arguments.
public final class ComposeScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value,
     * negative ones included, falls through to the default translations-provider branch.
     */
    public final int kind;
    /**
     * Int captured along with the arguments. Most kinds pass it on as the Compose changed mask,
     * but kinds 16 and 27 pass it as an ordinary argument instead (see those cases).
     */
    public final int changed;
    /**
     * The four slots are untyped because their meaning depends on kind. Every branch that takes a
     * Modifier reads it from second, which is why several constructors write their Modifier
     * parameter into second rather than first.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind at 16 for the debug settings content. The list and three callbacks land in first
     * to fourth in parameter order. The final int parameter is not stored.
     */
    public ComposeScreenLambda(int changed, ArrayList first, Function0 second, Function0 third, Function0 fourth, int i) {
        this.kind = 16;
        this.changed = changed;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind at 23 for the form guide match. The Function5 goes into third and the Function1
     * into fourth, matching the casts in case 23. Swapping them would throw ClassCastException at
     * invoke time, not here.
     */
    public ComposeScreenLambda(Modifier second, FormGuideComponentMatchData first, Function1 fourth, Function5 third, int changed) {
        this.kind = 23;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
    }

    /**
     * General constructor for the Modifier-first composables (kinds 13, 14, 18, 19, 21, 23, 25,
     * 26, 28). The Modifier is stored in second and the first data argument in first, which is the
     * layout those cases unpack.
     */
    public ComposeScreenLambda(Modifier modifier, Object first, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.second = modifier;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes kind at 27 for the player ranking card. The two strings go to first and third and the
     * indicator to fourth. The trailing int is not stored.
     */
    public ComposeScreenLambda(Modifier second, String first, String third, RankIndicator fourth, int changed, int i) {
        this.kind = 27;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes kind at 3 for the edit screen. For example, new ComposeScreenLambda(vm, onSave,
     * onBack, onClose, 5) followed by invoke(composer, 0) calls restartEditScreen(vm, onSave,
     * onBack, onClose, 5, composer, 0).
     */
    public ComposeScreenLambda(MainViewModel first, Function1 fourth, Function0 second, Function0 third, int changed) {
        this.kind = 3;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fully generic constructor that stores each argument in the slot of the same name. The caller
     * chooses kind and must supply objects whose runtime types match that kind's casts in invoke.
     */
    public ComposeScreenLambda(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Same as the generic constructor but typed so that a Function1 ends up in fourth and another
     * function in third. Case 9, for instance, reads a Function3 from second, a Function2 from
     * third and a Function1 from fourth.
     */
    public ComposeScreenLambda(Object first, Object second, Function1 fourth, Function third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Implements Function2 so Compose can call this object back. obj must be the Composer for
     * every kind. obj2 must be a non-null Integer for kinds that read it; the other kinds ignore
     * it.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Branches like this one return Unit and never read obj2. They pass changed with
                // its lowest bit set, through updateChangedFlags. For example, changed 6 becomes 6
                // | 1 = 7, and 7 stays 7.
                TeamsContentScreenKt.TeamsCollapsingToolbar((CollapsingToolbarScope) this.first, (Modifier) this.second, (UIState) this.third, (Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                TicketingPageScreenKt.TicketingPageContent((String) this.first, (String) this.second, (String) this.third, (Function4) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 to 14 return whatever the target restart function returns instead of
                // Unit. They pass changed unmodified plus obj2 unboxed, so a null or non-Integer
                // obj2 throws here.
                return NavigationKt.restartNavHost((NavController) this.first, (Pair[]) this.second, (Function0) this.third, (Function2) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return EditKt.restartEditScreen((MainViewModel) this.first, (Function1) this.fourth, (Function0) this.second, (Function0) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return HowToPlayKt.restartHowToPlayScreen((MainViewModel) this.first, (TutorialViewModel) this.second, (Function1) this.fourth, (Function0) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return QuestionsKt.restartQuestionItem((Question) this.first, (Answer) this.second, (Integer) this.third, (Function0) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                // Unlike its neighbours, this branch calls an instance-style helper with the
                // DeepLinking object itself as the first argument, taken from first, and a Segment
                // array taken from third.
                return DeepLinking.runEffect((DeepLinking) this.first, (MainViewModel) this.second, (DeepLinking.Segment[]) this.third, (Function3) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return PredictionsKt.restartPredictionsScreen((com.bradara.calmetra.predictor.core.viewmodel.MainViewModel) this.first, (Function0) this.second, (Function2) this.third, (Function1) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return PredictionKt.restartPredictionDialog((Team) this.first, (Team) this.second, (List) this.third, (Function1) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return PrivateLeaderboardKt.restartPrivateLeaderboard((LeagueWithLeaderboard) this.first, (Function3) this.second, (Function1) this.fourth, (Function2) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return MostPopularPredictionsAdvancedKt.restartMostPopularPredictions((List) this.first, (Integer) this.second, (Integer) this.third, (Function2) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return QuizDifficultyCardScreenKt.restartQuizDifficultyCards((DifficultyLevel) this.first, (DifficultyLevel) this.second, (List) this.third, (Function1) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return NotifyCardKt.restartNotifyCard((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                // Kinds 13 and 14 read the Modifier from second but pass it as the first argument,
                // so the call order differs from slot order; keep the constructor's slot layout in
                // step with these casts.
                return CreateOrJoinCardKt.restartCreateOrJoinCard((Modifier) this.second, (String) this.first, (String) this.third, (Function0) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return TransferHistoryScreenKt.restartTransferHistoryHeader((Modifier) this.second, (Painter) this.first, (String) this.third, (String) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                // Both callbacks are Function1, and the cast order puts fourth before third. A
                // caller that builds kind 15 must store them in the swapped slots to get the
                // intended argument order.
                GenericComponentsKt.GenericDropdown((MutableState) this.first, (List) this.second, (Function1) this.fourth, (Function1) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                // The captured int goes in as DebugSettingsContent's first parameter, and the
                // flags argument is the constant updateChangedFlags(1) rather than a value derived
                // from changed. Changing changed alters that first argument, not the flag mask.
                DebugSettingsScreenKt.DebugSettingsContent(this.changed, (ArrayList) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 17:
                MatchUnitMPostFooterComponentsKt.MatchUnitMPostFooter((MatchStatusModel) this.first, (ComposeStringBuilder) this.second, (ComposeStringBuilder) this.third, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                MatchUnitMVerticalFooterComponentKt.MatchUnitMVerticalFooter((Modifier) this.second, (BaseMatchUnitFooterData) this.first, (MatchItemTranslations) this.third, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                TicketingCardComponentKt.TicketingCard((Modifier) this.second, (String) this.first, (CompetitionLabelUiModel) this.third, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                ScrollableAppBarKt.ScrollableAppBarToolbar((CollapsingToolbarScope) this.first, (List) this.second, (Function0) this.third, (Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                HeadToHeadComponentKt.HeadToHeadTeams((Modifier) this.second, (HeadToHeadComponentData.TeamData) this.first, (HeadToHeadComponentData.TeamData) this.third, (Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                PlayerStatsComponentKt.PlayerKeyStats((PlayerStats.KeyStats) this.first, (List) this.second, (Function0) this.third, (Function2) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                FormGuideComponentKt.FormGuideMatch((Modifier) this.second, (FormGuideComponentMatchData) this.first, (Function1) this.fourth, (Function5) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                // The navigation host branch expects first to be a NavHostController and third the
                // start route string. A plain NavController stored here, as kind 2 accepts, would
                // fail the cast.
                NavHostWithTransitionKt.NavHostWithTransition((NavHostController) this.first, (TransitionSlideDirections) this.second, (String) this.third, (Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                CommentContainerComponentKt.CommentContainerFooter((Modifier) this.second, (CommentContainerComponentData.FooterData) this.first, (Function2) this.third, (Function2) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                CommentContainerComponentKt.CommentContainerArticleCard((Modifier) this.second, (ArticleCardUiModel) this.first, (Function0) this.third, (Function3) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                // As with kind 16, changed is forwarded as a regular argument placed before the
                // Composer, and the flag mask is the fixed updateChangedFlags(7).
                PlayerRankingCardComponentKt.PlayerRankingCard((Modifier) this.second, (String) this.first, (String) this.third, (RankIndicator) this.fourth, this.changed, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 28:
                // The BoldHeader data sits in first while both Function3 callbacks come from third
                // and fourth, so this kind can be built with the Modifier-first constructor.
                MatchEventComponentKt.BoldHeaderMatchEvent((Modifier) this.second, (MatchEventComponentData.BoldHeader) this.first, (Function3) this.third, (Function3) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Catch-all for every kind not listed above. It expects a Bundle, a
                // FeatureCardConfig, a Map and a Function2 in slots one to four, so an instance
                // with a mistyped kind usually fails here with ClassCastException rather than
                // silently doing nothing.
                return LocalTranslationsKt.restartTranslationsProvider((Bundle) this.first, (FeatureCardConfig) this.second, (Map) this.third, (Function2) this.fourth, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
