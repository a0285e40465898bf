/*
 * Packs one of many deferred UI calls into a single two-argument function object. A constructor
 * stores a case number, two captured values and an int. Later, invoke(first, second) switches on
 * that number, casts the captured values back to their types and calls the matching target. In
 * most cases first is the Compose Composer and second is a boxed changed int; case 20 instead
 * receives two view bindings. The fields are final and set once, so each instance always
 * dispatches to the same target, and the case number must agree with the stored argument types or
 * a cast throws ClassCastException.
 */
package com.bradara.calmetra.predictor.core.screens;

import android.os.Bundle;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.bradara.android.core.ui.profile.models.ProfileHeaderUiModel;
import com.bradara.feature.match.ui.data.MatchUnitUiModel;
import com.bradara.feature.match.ui.data.ResultPenaltiesScoreData;
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData;
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitMPostFooterComponentsKt;
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitSizeMVerticalComponentKt;
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitVerticalPenaltiesComponentKt;
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking;
import com.bradara.calmetra.predictor.core.model.FormGuideItem;
import com.bradara.calmetra.predictor.core.model.League;
import com.bradara.calmetra.predictor.core.model.MatchFriends;
import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.model.RuleWithData;
import com.bradara.calmetra.predictor.core.screens.dialogs.ScoringSystemKt;
import com.bradara.calmetra.predictor.core.screens.dialogs.ShareData;
import com.bradara.calmetra.predictor.core.screens.friends_predictions.MatchDayKt;
import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideDialogKt;
import com.bradara.calmetra.predictor.core.screens.predictions.MatchHeaderKt;
import com.bradara.calmetra.predictor.core.ui.ActionKt;
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;
import com.bradara.calmetra.quizcore.ObserveLifecycleEventsKt;
import com.bradara.calmetra.quizcore.core.ui.ToastState;
import com.bradara.calmetra.quizcore.core.ui.ToastTypeKt;
import com.bradara.calmetra.quizcore.core.ui.calmetra.CoreCardKt;
import com.bradara.calmetra.quizcore.gamemol.presentation.game.MOLCardItemWithAnimationKt;
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizGameScreenKt;
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserRankLeaderBoardModel;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardBaseScreenKt;
import com.bradara.calmetra.quizcore.overview.presentation.OverviewKt;
import com.bradara.calmetra.uclfantasy.CardKt;
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard;
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMyTeamBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragmentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.common.InviteFriendComposeTheme;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.LiveTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.MDTopPerformerCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.MyTopPerformerCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.MyTeamFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewJoineeMessageCardData;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.PlayerAddedNoticeFragmentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.splash.compose.SplashScreenKt;
import com.bradara.calmetra.ui.shared.editorial.ArticleVideoScreenKt;
import com.bradara.calmetra.ui.shared.editorial.ArticleVideoScreenParams;
import com.bradara.hospitality.predictor.core.ui.ButtonCloseKt;
import com.bradara.ucl.ui.profile.ProfileScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.KoinApplication;

/**
 * Implements the untyped Function2, so invoke takes and returns Object, and callers must pass
 * arguments that match whichever case the instance was built for.
 */
public final class ComposeSwitchLambda implements Function2 {
    /**
     * Selects the switch branch in invoke: 0 through 28 pick a named case, and any other value
     * falls through to the Koin branch.
     */
    public final int caseIndex;
    /**
     * First captured value, whose runtime type depends on caseIndex, for example a MainViewModel
     * for cases 0 and 7 and a MutableInteractionSource for case 24.
     */
    public final Object firstArg;
    /**
     * Int forwarded to the target; for the Compose cases it is the captured changed mask, but the
     * case-20 constructor stores a list position here instead.
     */
    public final int changedFlags;
    /**
     * Second captured value, cast per case; for case 24 it holds the close callback rather than
     * the interaction source.
     */
    public final Object secondArg;

    /**
     * Fixes caseIndex at 20, so invoke calls MyTeamFragment.bindMatchDay with this fragment, the
     * position kept in changedFlags and the match day.
     */
    public ComposeSwitchLambda(MyTeamFragment fragment, int position, MatchDayUiModel matchDay) {
        this.caseIndex = 20;
        this.firstArg = fragment;
        this.changedFlags = position;
        this.secondArg = matchDay;
    }

    /**
     * General constructor for the remaining cases; its parameter order (first, second, flags,
     * case) differs from the field order, so swapping the two ints selects a different branch and
     * makes the casts fail.
     */
    public ComposeSwitchLambda(Object first, Object second, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = first;
        this.secondArg = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Dedicated constructor for case 24; it puts onClose in secondArg and the interaction source
     * in firstArg, which are the same slots case 24 reads back.
     */
    public ComposeSwitchLambda(Function0 onClose, MutableInteractionSource interactionSource, int changedFlags) {
        this.caseIndex = 24;
        this.secondArg = onClose;
        this.firstArg = interactionSource;
        this.changedFlags = changedFlags;
    }

    /**
     * Dispatches on caseIndex and casts the caller's two arguments here, so an argument of the
     * wrong type fails at the cast rather than inside the target.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        Object result;
        Object unit;
        switch(this.caseIndex) {
            // Cases 0 to 23 delegate to helper functions that receive both captured values, the
            // stored flags and the caller's two arguments, and they return the helper's result
            // unchanged.
            case 0:
                result = SplashKt.splashRecompose((MainViewModel)this.firstArg, (Function0)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 1:
                // Unlike the other delegating cases, the second captured value here is a boxed
                // Integer rather than a callback or a list.
                result = ScoringSystemKt.scoringRuleRecompose((RuleWithData)this.firstArg, (Integer)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 2:
                result = MatchDayKt.leagueRecompose((League)this.firstArg, (Function0)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 3:
                result = FormGuideDialogKt.formGuideDialogRecompose((FormGuideItem.Type)this.firstArg, (List)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 4:
                // Written fully qualified because the imported MatchDayKt, used by case 2, is a
                // different class from the friends_predictions package.
                result = com.bradara.calmetra.predictor.core.screens.predictions.MatchDayKt.shareRecompose((String)this.firstArg, (ShareData)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 5:
                result = MatchHeaderKt.matchHeaderRecompose((MatchWithData)this.firstArg, (Function0)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 6:
                result = com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.FriendsPredictionsKt.friendsPredictionsRecompose((MatchFriends)this.firstArg, (Function0)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 7:
                result = ActionKt.actionRecompose((MainViewModel)this.firstArg, (Function1)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 8:
                // The observer and the Lifecycle it is paired with both come from the captured
                // slots, so the same pair is used on every call.
                result = ObserveLifecycleEventsKt.observeLifecycleEventsRecompose((LifecycleObserver)this.firstArg, (Lifecycle)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 9:
                result = ToastTypeKt.toastRecompose((ToastState)this.firstArg, (Function0)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 10:
                result = CoreCardKt.bannerCardRecompose((CalmeTraTracking.BannerCreativeSlot)this.firstArg, (Bundle)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 11:
                result = MOLCardItemWithAnimationKt.molCardItemsRecompose((List)this.firstArg, (Function2)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 12:
                result = QuizGameScreenKt.questionAnswerRecompose((QuestionAnswerModel)this.firstArg, (Function1)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 13:
                result = LeaderBoardBaseScreenKt.userRankRecompose((UserRankLeaderBoardModel)this.firstArg, (Function1)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 14:
                result = OverviewKt.overviewFlowRecompose((Flow)this.firstArg, (Function1)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 15:
                result = CardKt.featureCardRecompose((FeatureCard)this.firstArg, (Function1)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 16:
                result = ComposableFragmentKt.inviteFriendThemeRecompose((InviteFriendComposeTheme)this.firstArg, (Function2)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 17:
                result = LiveTeamCardKt.liveTeamCardRecompose((FeatureCard.LivePoints)this.firstArg, (Function0)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 18:
                result = MDTopPerformerCardKt.mdTopPerformerCardRecompose((FeatureCard.TopPerformer)this.firstArg, (Function0)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 19:
                result = MyTopPerformerCardKt.myTopPerformerCardRecompose((FeatureCard.MatchDayScore)this.firstArg, (Function0)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 20:
                // This is the only case whose caller arguments are not a Composer and a changed
                // int: both are cast to UclfantasyFragmentMyTeamBinding, and changedFlags carries
                // the position given to the dedicated constructor.
                result = MyTeamFragment.bindMatchDay((MyTeamFragment)this.firstArg, this.changedFlags, (MatchDayUiModel)this.secondArg, (UclfantasyFragmentMyTeamBinding)first, (UclfantasyFragmentMyTeamBinding)second);
                return result;
            case 21:
                result = PlayerAddedNoticeFragmentKt.newJoineeMessageCardRecompose((NewJoineeMessageCardData)this.firstArg, (Function0)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 22:
                result = SplashScreenKt.sponsorSplashRecompose((Sponsor)this.firstArg, (Function0)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            case 23:
                result = ArticleVideoScreenKt.articleVideoScreenRecompose((ArticleVideoScreenParams)this.firstArg, (Function0)this.secondArg, this.changedFlags, (Composer)first, (Integer)second);
                return result;
            // Cases 24 onward call a composable directly and return Unit.INSTANCE instead of a
            // helper's result.
            case 24:
                Function0 onClose = (Function0)this.secondArg;
                MutableInteractionSource interactionSource = (MutableInteractionSource)this.firstArg;
                unit = Unit.INSTANCE;
                // Sets bit 0 of the stored mask, which the Compose changed-mask convention treats
                // as forcing a recomposition, then normalises it with updateChangedFlags; these
                // branches ignore the caller's second argument.
                ButtonCloseKt.ButtonClose(onClose, interactionSource, (Composer)first, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            case 25:
                // Follows the same pattern as case 24, with a Modifier in firstArg and the header
                // model in secondArg.
                Modifier profileModifier = (Modifier)this.firstArg;
                ProfileHeaderUiModel header = (ProfileHeaderUiModel)this.secondArg;
                unit = Unit.INSTANCE;
                ProfileScreenKt.ProfileHeader(profileModifier, header, (Composer)first, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            case 26:
                WatchHighlightsFooterData footerData = (WatchHighlightsFooterData)this.firstArg;
                String footerText = (String)this.secondArg;
                unit = Unit.INSTANCE;
                MatchUnitMPostFooterComponentsKt.WatchHighlightsFooter(footerData, footerText, (Composer)first, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            case 27:
                // Here the Modifier sits in firstArg and the match unit model in secondArg; the
                // constructor that built this instance must use that same order.
                Modifier matchUnitModifier = (Modifier)this.firstArg;
                MatchUnitUiModel matchUnit = (MatchUnitUiModel)this.secondArg;
                unit = Unit.INSTANCE;
                MatchUnitSizeMVerticalComponentKt.MatchUnitSizeMVertical(matchUnitModifier, matchUnit, (Composer)first, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            case 28:
                Modifier penaltiesModifier = (Modifier)this.firstArg;
                ResultPenaltiesScoreData penalties = (ResultPenaltiesScoreData)this.secondArg;
                unit = Unit.INSTANCE;
                MatchUnitVerticalPenaltiesComponentKt.ResultPenaltiesScore(penaltiesModifier, penalties, (Composer)first, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            // Catches every caseIndex not listed, including negative ones, so an out-of-range
            // value is not rejected; it is treated as a Koin isolated context, and firstArg must
            // then be a KoinApplication.
            default:
                KoinApplication application = (KoinApplication)this.firstArg;
                Function2 content = (Function2)this.secondArg;
                unit = Unit.INSTANCE;
                // Runs the captured content lambda inside the given KoinApplication's isolated
                // context and passes it the caller's Composer.
                KoinApplicationKt.KoinIsolatedContext(application, content, (Composer)first, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
        }
    }
}
