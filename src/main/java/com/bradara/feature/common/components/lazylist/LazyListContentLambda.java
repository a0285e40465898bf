/*
 * Bundles the arguments of many unrelated composables into one Function2, so that Compose can call
 * any of them again with a Composer and an int. A classId chosen at construction picks the target.
 * The two Object fields and two int fields are reused with a different meaning for each id, and
 * each case casts them back. Ids 5 to 26 go to recompose helpers that get both stored ints, the
 * Composer and the incoming int, and those helpers' results are returned. Every other id goes
 * through the typed invoke overload, which calls the composable directly and returns Unit.
 */
package com.bradara.feature.common.components.lazylist;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.components.dialog.AlertDialogComposeComponentKt;
import com.bradara.feature.common.components.dialog.AlertDialogComposeData;
import com.bradara.feature.common.components.paneka.error.PkAppErrorData;
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.eidos.ui.components.components.PlayerComparisonComponentKt;
import com.bradara.feature.eidos.ui.data.PlayerData;
import com.bradara.feature.eventcompanion.subscreens.OnboardingNotificationPermissionScreenKt;
import com.bradara.feature.match.ui.match.matchunit.MatchSize;
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitScoreComponentKt;
import com.bradara.feature.pollgames.ui.components.VoteButtonKt;
import com.bradara.calmetra.bracket.core.screens.dialogs.LeagueShareKt;
import com.bradara.calmetra.bracket.core.screens.home.WrapperKt;
import com.bradara.calmetra.bracket.core.util.Product;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesShareViewModel;
import com.bradara.calmetra.predictor.core.model.MatchFriends;
import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.screens.dialogs.MatchScoresKt;
import com.bradara.calmetra.predictor.core.screens.predictions.MatchScoreKt;
import com.bradara.calmetra.predictor.core.screens.predictions.match.BasicKt;
import com.bradara.calmetra.predictor.core.viewmodel.MatchScoreViewModel;
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserInfoRankingV6Model;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardBaseScreenKt;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardRankItemKt;
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel;
import com.bradara.calmetra.quizcore.overview.presentation.items.InviteFriendCardKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.NotificationChannelSettingsScreenKt;
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard;
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.CreateTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.EOTCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.FixtureAnnouncedCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.LiveCreateTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.SquadAnnouncedCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.SubstitutionCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.PublicLeagueItemUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewManagerAddedBottomSheetKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchItemKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchStatsUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.EventKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MOTMKt;
import com.bradara.calmetra.ui.shared.editorial.ArticleComponentKt;
import com.bradara.calmetra.ui.shared.editorial.ArticleComponentParams;
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig;
import com.bradara.hospitality.predictor.core.HospitalityPredictorCardKt;
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LazyListContentLambda implements Function2 {
    // Selects which composable this instance restarts
    public final int classId;
    /**
     * Its meaning depends on classId. It is a changed mask for id 1, id 28 and the default case.
     * It is a plain int argument for ids 0, 2, 3, 4 and 27. For the recompose helpers it is the
     * first of the two stored ints.
     */
    public final int flags;
    public final Object first;
    public final Object second;
    /**
     * Its meaning also depends on classId. For ids 0, 4 and 27 it is the changed mask, sent with
     * bit 0 forced. For ids 1 and 28 and the default case it is passed unmodified after the
     * changed flags. For ids 2 and 3 it is a plain argument.
     */
    public final int extraFlags;

    /**
     * This is the only constructor that fixes its own id, 6; every other constructor takes the id
     * as its last argument.
     */
    public LazyListContentLambda(int flags, Product product, Function3 content, int extraFlags) {
        this.classId = 6;
        this.flags = flags;
        this.first = product;
        this.second = content;
        this.extraFlags = extraFlags;
    }

    /**
     * Suits ids whose first value is a Modifier. flags and extraFlags take the second and third
     * arguments, and classId comes from the last one.
     */
    public LazyListContentLambda(Modifier modifier, int i, int i2, Object obj, int i3, int i4) {
        this.classId = i4;
        this.first = modifier;
        this.flags = i;
        this.extraFlags = i2;
        this.second = obj;
    }

    /**
     * Java picks among these overloads by the static types of the arguments. An (Object, int,
     * Object, int, int) call and an (Object, Object, int, int, int) call therefore fill the same
     * fields from different positions.
     */
    public LazyListContentLambda(Object obj, int i, Object obj2, int i2, int i3) {
        this.classId = i3;
        this.first = obj;
        this.flags = i;
        this.second = obj2;
        this.extraFlags = i2;
    }

    public LazyListContentLambda(Object obj, Object obj2, int i, int i2, int i3) {
        this.classId = i3;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
        this.extraFlags = i2;
    }

    /**
     * Takes the Function0 first but stores it in second. That is the field from which ids 0, 10,
     * 11, 13, 14 and 15 to 22 read their Function0.
     */
    public LazyListContentLambda(Function0 function, Object obj, int i, int i2, int i3) {
        this.classId = i3;
        this.second = function;
        this.first = obj;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Ids 0 to 4 make the same call so that the typed overload's own switch picks the
                // composable. The unboxed int is not read there.
                invoke((Composer) obj, ((Integer) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((Composer) obj, ((Integer) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((Composer) obj, ((Integer) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                invoke((Composer) obj, ((Integer) obj2).intValue());
                return Unit.INSTANCE;
            case 4:
                invoke((Composer) obj, ((Integer) obj2).intValue());
                return Unit.INSTANCE;
            case 5:
                // Two different LeagueShareKt classes are reached here. Id 5 uses the bracket one
                // with its LeaguesShareViewModel, and id 7 uses the predictor one with a view
                // model of the same simple name. Ids 5, 7 and 8 pass first without a cast.
                return LeagueShareKt.recomposeLeagueShare(this.first, (LeaguesShareViewModel) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                // This id is set only by the dedicated constructor, so flags, first, second and
                // extraFlags line up with that constructor's parameter order.
                return WrapperKt.recomposeWrapper(this.flags, (Product) this.first, (Function3) this.second, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return com.bradara.calmetra.predictor.core.screens.dialogs.LeagueShareKt.recomposeLeagueShare(this.first, (com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return MatchScoresKt.recomposeMatchScores(this.first, (MatchScoreViewModel) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                // Unlike the neighbouring cases, id 9 reads a Modifier rather than a callback from
                // second.
                return MatchScoreKt.recomposeMatchScore((MatchWithData) this.first, (Modifier) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return BasicKt.recomposeBasic((MatchFriends) this.first, (Function0) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                // Ids 11 and 14 pass second before first, because the helper takes the Function0
                // as its first parameter while it is stored in second.
                return LeaderBoardBaseScreenKt.recomposeLeaderBoardBaseScreen((Function0) this.second, (Function1) this.first, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return LeaderBoardRankItemKt.recomposeLeaderBoardRankItem((UserInfoRankingV6Model) this.first, (ScrollState) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return InviteFriendCardKt.recomposeInviteFriendCard((Modifier) this.first, (Function0) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return NotificationChannelSettingsScreenKt.recomposeNotificationChannelSettingsScreen((Function0) this.second, (SharedNotificationViewModel) this.first, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                // Ids 15 to 20 each cast first to a different FeatureCard subtype. If an instance
                // is built with a non-matching id, the ClassCastException is thrown at
                // recomposition, not at construction.
                return CreateTeamCardKt.recomposeCreateTeamCard((FeatureCard.CreateTeam) this.first, (Function0) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return EOTCardKt.recomposeEOTCard((FeatureCard.EndOfSeasonCard) this.first, (Function0) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return FixtureAnnouncedCardKt.recomposeFixtureAnnouncedCard((FeatureCard.FixtureAnnounced) this.first, (Function0) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return LiveCreateTeamCardKt.recomposeLiveCreateTeamCard((FeatureCard.LiveCreateTeam) this.first, (Function0) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return SquadAnnouncedCardKt.recomposeSquadAnnouncedCard((FeatureCard.FinalCard) this.first, (Function0) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return SubstitutionCardKt.recomposeSubstitutionCard((FeatureCard.Substitution) this.first, (Function0) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return LeagueCardKt.recomposeLeagueCard((PublicLeagueItemUiModel) this.first, (Function0) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return NewManagerAddedBottomSheetKt.recomposeNewManagerAddedBottomSheet((NewJoineeData) this.first, (Function0) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                // Ids 23 to 25 read a Function1 from second instead of a Function0.
                return MatchItemKt.recomposeMatchItem((MatchItemUiModel.MatchItem) this.first, (Function1) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return EventKt.recomposeEvent((MatchStatsUiModel.OtherStat) this.first, (Function1) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return MOTMKt.recomposeMOTM((MatchStatsUiModel.ManOfTheMatch) this.first, (Function1) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return ArticleComponentKt.recomposeArticleComponent((String) this.first, (ArticleComponentParams) this.second, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                // Ids 27 and 28, and any id without a case in this switch (including ids above 28
                // and negative ids), go to the typed overload.
                invoke((Composer) obj, ((Integer) obj2).intValue());
                return Unit.INSTANCE;
            case 28:
                invoke((Composer) obj, ((Integer) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Integer) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Calls the composable for ids 0 to 4, 27 and 28, and PkAppError for any other id. Most cases
     * OR bit 0 into their stored changed value before updateChangedFlags, matching the restart
     * call convention noted for bit 0.
     */
    public final void invoke(Composer composer, int i) {
        switch (this.classId) {
            case 0:
                // Here flags is an ordinary int parameter that sits between the state and the
                // callback, and extraFlags is the changed mask.
                InfiniteLoadingHandlerKt.InfiniteLoadingHandler((LazyListState) this.first, this.flags, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1));
                return;
            case 1:
                PlayerComparisonComponentKt.PlayerComparisonComponent((Modifier) this.first, (PlayerData) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return;
            case 2:
                // Ids 2 and 3 pass fixed constants to updateChangedFlags, so both stored ints go
                // in as ordinary arguments rather than as flags.
                OnboardingNotificationPermissionScreenKt.OnboardingNotificationPermissionScreen((Modifier) this.first, this.flags, this.extraFlags, (List) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return;
            case 3:
                MatchUnitScoreComponentKt.MatchUnitScoreComponent((Modifier) this.first, this.flags, this.extraFlags, (MatchSize) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return;
            case 4:
                // The first Function0 parameter is read from second and the next one from first.
                VoteButtonKt.VoteButton((Function0) this.second, (Function0) this.first, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1));
                return;
            case 27:
                HospitalityPredictorCardKt.HospitalityPredictorCard((ThemeConfig) this.first, this.flags, (MainViewModel) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1));
                return;
            case 28:
                // Ids 28 and 29 share the same layout as id 1: changed comes from flags, and
                // extraFlags follows it unmodified.
                AlertDialogComposeComponentKt.AlertDialogComposeComponent((AlertDialogComposeData) this.first, (Theme) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return;
            default:
                // Reached for every id without its own case, so this branch casts first to
                // Modifier and second to PkAppErrorData whatever the instance was built with.
                PkAppErrorKt.PkAppError((Modifier) this.first, (PkAppErrorData) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return;
        }
    }
}
