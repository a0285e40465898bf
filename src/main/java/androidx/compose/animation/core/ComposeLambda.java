/*
 * Packs one composable call into a Function2 object: a constructor stores up to five captured
 * values, an int and a kind number, and invoke later receives a Composer and an Integer and uses
 * kind to choose one of 28 branches. Each branch casts the five stored values back to the types
 * its target expects and forwards them, with the composer and an int, to one function, so a wrong
 * value type surfaces as a ClassCastException only when invoke runs, never at construction. In
 * most branches the forwarded int is derived from intArg with its low bit set; in kinds 4, 14, 16,
 * 18, 19 and 20 intArg is an ordinary argument and a fixed constant supplies that int instead.
 * Kinds 21 to 24 forward obj2's value and return their target's result, while every other branch
 * returns Unit.a.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.google.accompanist.pager.PagerState;
import com.torsano.ui.compose.components.lists.row.StorytellerRowState;
import com.bradara.android.core.component.ui.compose.club.ClubSquadComponentKt;
import com.bradara.android.core.component.ui.compose.club.OverviewSquadDataModelWrapper;
import com.bradara.android.core.component.ui.compose.playerlist.ItemState;
import com.bradara.android.core.component.ui.compose.playerlist.ListItemComponentKt;
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel;
import com.bradara.feature.common.components.ComposeStringBuilder;
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel;
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel;
import com.bradara.feature.core.ads.models.IAdBannerModel;
import com.bradara.feature.core.hilt.CompetitionTheme;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.draw.ui.models.DrawBaseTeam;
import com.bradara.feature.draw.ui.pot.DrawPotCardComponentKt;
import com.bradara.feature.draw.ui.pot.DrawPotCarouselComponentKt;
import com.bradara.feature.alviro.benefits.AlviRoBenefitDetailScreenKt;
import com.bradara.feature.alviro.ui.models.AlviRoDetailBenefitData;
import com.bradara.feature.homefeed.ui.HomeFeedTopPerformersCardComponentKt;
import com.bradara.feature.homefeed.ui.models.TopPerformersCardUiModel;
import com.bradara.feature.inthezone.presentation.HeaderUIModel;
import com.bradara.feature.inthezone.presentation.InTheZoneHeaderComponentKt;
import com.bradara.feature.lineups.components.NonTacticalLineupComponentKt;
import com.bradara.feature.lineups.components.TacticalLineupComponentKt;
import com.bradara.feature.match.ui.data.GenericMatchUnitScoreData;
import com.bradara.feature.match.ui.match.matchunit.MatchSize;
import com.bradara.feature.match.ui.match.matchunit.sizeL.MatchUnitSizeLComponentKt;
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel;
import com.bradara.feature.podcast.components.AudioShowCardComponentKt;
import com.bradara.feature.podcast.components.AudioShowData;
import com.bradara.feature.standings.compose.all.model.StandingsNavigation;
import com.bradara.feature.standings.compose.league.LeagueStandingsCarouselComponentKt;
import com.bradara.feature.standings.compose.league.LeagueStandingsScrollableRowKt;
import com.bradara.feature.standings.compose.league.model.CarouselStandingsModel;
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition;
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonViewModel;
import com.bradara.feature.stats.comparison.presentation.screen.navigation.StatsComparisonNavigationScreenKt;
import com.bradara.feature.stats.comparison.presentation.screen.navigation.StatsComparisonNavigationViewModel;
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.PlayerSelectorGroupedContentKt;
import com.bradara.feature.storyteller.StorytellerMomentsCardComponentKt;
import com.bradara.feature.ticketing.ui.OnlyBuyOfficialTicketsComponentKt;
import com.bradara.feature.ticketing.ui.TicketCategoriesComponentKt;
import com.bradara.features.datacard.components.formguide.FormGuideComponentKt;
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentMatchData;
import com.bradara.calmetra.bracket.core.model.League;
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher;
import com.bradara.calmetra.bracket.core.screens.LeaderboardKt;
import com.bradara.calmetra.bracket.core.screens.LeaguesKt;
import com.bradara.calmetra.bracket.core.util.TrackingData;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;
import com.bradara.calmetra.predictor.core.model.FormGuideItem;
import com.bradara.calmetra.predictor.core.model.Team;
import com.bradara.calmetra.predictor.core.screens.dialogs.PredictionKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

import me.onebone.toolbar.AppBarConfig;
import me.onebone.toolbar.CollapsingToolbarScaffoldState;
import me.onebone.toolbar.CollapsingToolbarScope;

/**
 * Implementing the raw Function2 lets an instance be passed wherever a two-argument Kotlin
 * function taking a composer and an Integer is expected; since every field is final, one instance
 * always replays the same call with the same captured values.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke: values 0 through 26 each have their own case, and any other
     * value, negative numbers included, runs the default branch.
     */
    public final int kind;
    /**
     * The five slots are typed only as Object, so the constructors accept any value; each branch
     * restores the real type by casting when invoke runs, and a mismatch is reported there, not
     * where the instance was built.
     */
    public final Object first;
    public final Object second;
    // Either the recompose flags or an extra int argument, depending on kind
    public final int intArg;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Takes kind explicitly, with the int first; the fifth slot is declared as Function, so
     * instances built here carry a Kotlin function in that slot, while nothing checks that kind
     * fits the other values until invoke casts them.
     */
    public ComposeLambda(int intArg, int unusedArg, int kind, Object first, Object second, Object third, Object fourth, Function fifth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.intArg = intArg;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * The first argument must be the Composer and the second an Integer; the branch picked by kind
     * casts the captured values and forwards them. Kinds 0 to 20 and 25 upward return Unit.a,
     * while kinds 21 to 24 return whatever their target returns, unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Holds the last argument for branches that compute it before the call; branches that
        // build it inline in the call, or return directly, never assign it.
        int a;
        // Every case ends in a return, so control never falls through from one branch into the
        // next.
        switch(this.kind) {
            case 0:
                // Branch 0 forwards the slots in their stored order; third and fourth are passed
                // on as plain Objects, so any value type is accepted for those two here.
                Transition transition = (Transition)this.first;
                Transition.TransitionAnimationState transitionAnimationState = (Transition.TransitionAnimationState)this.second;
                Object z = this.third;
                Object z2 = this.fourth;
                FiniteAnimationSpec finiteAnimationSpec = (FiniteAnimationSpec)this.fifth;
                // The composer cast throws ClassCastException for a non-Composer argument, and the
                // second argument is cast and dereferenced, so anything other than a non-null
                // Integer throws before the target is reached.
                Composer composer = (Composer)obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 sets the lowest bit of intArg before it goes to RecomposeScopeImplKt.a:
                // intArg 6 gives 6 | 1 = 7, while 7 stays 7. The same step repeats in most
                // branches below.
                a = RecomposeScopeImplKt.a(this.intArg | 1);
                TransitionKt.a(transition, transitionAnimationState, z, z2, finiteAnimationSpec, composer, a);
                return Unit.a;
            case 1:
                // Slot order equals argument order here: the string, the colors, the modifier,
                // then the three-argument and zero-argument functions.
                String str = (String)this.first;
                ContextMenuColors contextMenuColors = (ContextMenuColors)this.second;
                Modifier modifier = (Modifier)this.third;
                Function3 function3 = (Function3)this.fourth;
                Function0 function0 = (Function0)this.fifth;
                Composer composer2 = (Composer)obj;
                ((Integer) obj2).getClass();
                a = RecomposeScopeImplKt.a(this.intArg | 1);
                ContextMenuUi_androidKt.c(str, contextMenuColors, modifier, function3, function0, composer2, a);
                return Unit.a;
            case 2:
                // The four theme values arrive as colors, motion, shapes and typography, with the
                // content function from the fifth slot passed last.
                ColorScheme colorScheme = (ColorScheme)this.first;
                MotionScheme motionScheme = (MotionScheme)this.second;
                Shapes shapes = (Shapes)this.third;
                Typography typography = (Typography)this.fourth;
                Function2 function2 = (Function2)this.fifth;
                Composer composer3 = (Composer)obj;
                ((Integer) obj2).getClass();
                a = RecomposeScopeImplKt.a(this.intArg | 1);
                MaterialThemeKt.a(colorScheme, motionScheme, shapes, typography, function2, composer3, a);
                return Unit.a;
            case 3:
                // Branch 3 forwards its slots as third, fourth, second, fifth; the constructor
                // that sets kind 3 stores its parameters under those same slot names, so its
                // second to fifth parameters reach e in exactly the order they were given.
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl)this.first;
                Object obj15 = this.third;
                Object obj16 = this.fourth;
                Object obj17 = this.second;
                Object obj18 = this.fifth;
                Composer composer4 = (Composer)obj;
                ((Integer) obj2).intValue();
                // Here the low bit is set on the value returned rather than on intArg: with intArg
                // 4, a becomes RecomposeScopeImplKt.a(4) | 1, so its lowest bit is 1 whatever that
                // call returns.
                a = RecomposeScopeImplKt.a(this.intArg) | 1;
                composableLambdaImpl.e(obj15, obj16, obj17, obj18, composer4, a);
                return Unit.a;
            case 4:
                // In this branch intArg travels as the fourth argument of ClubSquadComponentKt.b
                // rather than feeding the last argument, which is built from the constant 65.
                Modifier modifier2 = (Modifier)this.first;
                OverviewSquadDataModelWrapper overviewSquadDataModelWrapper = (OverviewSquadDataModelWrapper)this.second;
                String str2 = (String)this.third;
                Function2 function22 = (Function2)this.fourth;
                Function0 function02 = (Function0)this.fifth;
                Composer composer5 = (Composer)obj;
                ((Integer) obj2).getClass();
                ClubSquadComponentKt.b(modifier2, overviewSquadDataModelWrapper, str2, this.intArg, function22, function02, composer5, RecomposeScopeImplKt.a(65));
                return Unit.a;
            case 5:
                // The two Function1 slots keep their order, fourth before fifth, so swapping them
                // when constructing swaps which one the target receives in each position.
                Modifier modifier3 = (Modifier)this.first;
                DrawBaseTeam drawBaseTeam = (DrawBaseTeam)this.second;
                INotificationPermissionViewModel iNotificationPermissionViewModel = (INotificationPermissionViewModel)this.third;
                Function1 function1 = (Function1)this.fourth;
                Function1 function12 = (Function1)this.fifth;
                Composer composer6 = (Composer)obj;
                ((Integer) obj2).intValue();
                a = RecomposeScopeImplKt.a(this.intArg | 1);
                DrawPotCardComponentKt.c(modifier3, drawBaseTeam, iNotificationPermissionViewModel, function1, function12, composer6, a);
                return Unit.a;
            case 6:
                // Kind 6 is also set by the constructor whose first parameter is a List; its
                // parameters map one to one onto these five slots.
                List list = (List)this.first;
                Function1 function13 = (Function1)this.second;
                INotificationPermissionViewModel iNotificationPermissionViewModel2 = (INotificationPermissionViewModel)this.third;
                Function1 function14 = (Function1)this.fourth;
                PagerState pagerState = (PagerState)this.fifth;
                Composer composer7 = (Composer)obj;
                ((Integer) obj2).getClass();
                a = RecomposeScopeImplKt.a(this.intArg | 1);
                DrawPotCarouselComponentKt.a(list, function13, iNotificationPermissionViewModel2, function14, pagerState, composer7, a);
                return Unit.a;
            case 7:
                // The toolbar scope, benefit data, scaffold state and app bar config must all be
                // present in their own slots; a value of the wrong type fails the cast before the
                // target runs.
                CollapsingToolbarScope collapsingToolbarScope = (CollapsingToolbarScope)this.first;
                AlviRoDetailBenefitData alviRoDetailBenefitData = (AlviRoDetailBenefitData)this.second;
                CollapsingToolbarScaffoldState collapsingToolbarScaffoldState = (CollapsingToolbarScaffoldState)this.third;
                AppBarConfig appBarConfig = (AppBarConfig)this.fourth;
                Function0 function03 = (Function0)this.fifth;
                Composer composer8 = (Composer)obj;
                ((Integer) obj2).getClass();
                a = RecomposeScopeImplKt.a(this.intArg | 1);
                AlviRoBenefitDetailScreenKt.d(collapsingToolbarScope, alviRoDetailBenefitData, collapsingToolbarScaffoldState, appBarConfig, function03, composer8, a);
                return Unit.a;
            case 8:
                // The fourth slot must hold a six-argument function; a lambda of any other arity
                // fails the Function6 cast when invoke runs.
                Modifier modifier4 = (Modifier)this.first;
                TopPerformersCardUiModel topPerformersCardUiModel = (TopPerformersCardUiModel)this.second;
                Function1 function15 = (Function1)this.third;
                Function6 function6 = (Function6)this.fourth;
                Function2 function23 = (Function2)this.fifth;
                Composer composer9 = (Composer)obj;
                ((Integer) obj2).getClass();
                a = RecomposeScopeImplKt.a(this.intArg | 1);
                HomeFeedTopPerformersCardComponentKt.a(modifier4, topPerformersCardUiModel, function15, function6, function23, composer9, a);
                return Unit.a;
            case 9:
                // Same toolbar scope and scaffold state pairing as branch 7, but here the scaffold
                // state sits in the second slot and the header model in the third.
                CollapsingToolbarScope collapsingToolbarScope2 = (CollapsingToolbarScope)this.first;
                CollapsingToolbarScaffoldState collapsingToolbarScaffoldState2 = (CollapsingToolbarScaffoldState)this.second;
                HeaderUIModel headerUIModel = (HeaderUIModel)this.third;
                Function1 function16 = (Function1)this.fourth;
                Function0 function04 = (Function0)this.fifth;
                Composer composer10 = (Composer)obj;
                ((Integer) obj2).intValue();
                a = RecomposeScopeImplKt.a(this.intArg | 1);
                InTheZoneHeaderComponentKt.a(collapsingToolbarScope2, collapsingToolbarScaffoldState2, headerUIModel, function16, function04, composer10, a);
                return Unit.a;
            case 10:
                // Both team slots must hold LineupTeamDataModel, and their order is kept, second
                // before third, so a swap at construction swaps them in the call.
                IAdBannerModel iAdBannerModel = (IAdBannerModel)this.first;
                LineupTeamDataModel lineupTeamDataModel = (LineupTeamDataModel)this.second;
                LineupTeamDataModel lineupTeamDataModel2 = (LineupTeamDataModel)this.third;
                CompetitionTheme competitionTheme = (CompetitionTheme)this.fourth;
                Function1 function17 = (Function1)this.fifth;
                Composer composer11 = (Composer)obj;
                ((Integer) obj2).intValue();
                a = RecomposeScopeImplKt.a(this.intArg | 1);
                NonTacticalLineupComponentKt.a(iAdBannerModel, lineupTeamDataModel, lineupTeamDataModel2, competitionTheme, function17, composer11, a);
                return Unit.a;
            case 11:
                // Uses the same two lineup models as branch 10, but the theme comes first and a
                // three-argument function takes the place the ad model had.
                CompetitionTheme competitionTheme2 = (CompetitionTheme)this.first;
                LineupTeamDataModel lineupTeamDataModel3 = (LineupTeamDataModel)this.second;
                LineupTeamDataModel lineupTeamDataModel4 = (LineupTeamDataModel)this.third;
                Function3 function32 = (Function3)this.fourth;
                Function1 function18 = (Function1)this.fifth;
                Composer composer12 = (Composer)obj;
                ((Integer) obj2).intValue();
                a = RecomposeScopeImplKt.a(this.intArg | 1);
                TacticalLineupComponentKt.h(competitionTheme2, lineupTeamDataModel3, lineupTeamDataModel4, function32, function18, composer12, a);
                return Unit.a;
            case 12:
                // Both Integer slots are passed as boxed values, so null can reach the target
                // here, since casting null to Integer succeeds and nothing is unboxed.
                Modifier modifier5 = (Modifier)this.first;
                GenericMatchUnitScoreData genericMatchUnitScoreData = (GenericMatchUnitScoreData)this.second;
                MatchSize matchSize = (MatchSize)this.third;
                Integer num = (Integer)this.fourth;
                Integer n = (Integer)this.fifth;
                Composer composer13 = (Composer)obj;
                ((Integer) obj2).getClass();
                a = RecomposeScopeImplKt.a(this.intArg | 1);
                MatchUnitSizeLComponentKt.b(modifier5, genericMatchUnitScoreData, matchSize, num, n, composer13, a);
                return Unit.a;
            case 13:
                // The string from the third slot goes between the audio data and the competition
                // label, with the zero-argument function last.
                Modifier modifier6 = (Modifier)this.first;
                AudioShowData audioShowData = (AudioShowData)this.second;
                String str3 = (String)this.third;
                CompetitionLabelUiModel competitionLabelUiModel = (CompetitionLabelUiModel)this.fourth;
                Function0 function05 = (Function0)this.fifth;
                Composer composer14 = (Composer)obj;
                ((Integer) obj2).getClass();
                a = RecomposeScopeImplKt.a(this.intArg | 1);
                AudioShowCardComponentKt.a(modifier6, audioShowData, str3, competitionLabelUiModel, function05, composer14, a);
                return Unit.a;
            case 14:
                Modifier modifier7 = (Modifier)this.first;
                // As in branch 4, intArg is an ordinary argument, the third one here, and the last
                // argument comes from the constant 65.
                CarouselStandingsModel carouselStandingsModel = (CarouselStandingsModel)this.second;
                StandingsNavigation standingsNavigation = (StandingsNavigation)this.third;
                Function0 function06 = (Function0)this.fourth;
                Function2 function24 = (Function2)this.fifth;
                Composer composer15 = (Composer)obj;
                ((Integer) obj2).getClass();
                LeagueStandingsCarouselComponentKt.b(modifier7, carouselStandingsModel, this.intArg, standingsNavigation, function06, function24, composer15, RecomposeScopeImplKt.a(65));
                return Unit.a;
            case 15:
                // The fourth slot must be a ComposableLambdaImpl specifically, not just any
                // function type; another lambda class fails the cast.
                Modifier modifier8 = (Modifier)this.first;
                ScrollState scrollState = (ScrollState)this.second;
                Function2 function25 = (Function2)this.third;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl)this.fourth;
                Function3 function33 = (Function3)this.fifth;
                Composer composer16 = (Composer)obj;
                ((Integer) obj2).getClass();
                a = RecomposeScopeImplKt.a(this.intArg | 1);
                LeagueStandingsScrollableRowKt.a(modifier8, scrollState, function25, composableLambdaImpl2, function33, composer16, a);
                return Unit.a;
            case 16:
                // Both view models are read from slots two and three; intArg does not sit among
                // the slots but is inserted into the call right after the theme.
                Theme theme = (Theme)this.first;
                StatsComparisonViewModel statsComparisonViewModel = (StatsComparisonViewModel)this.second;
                StatsComparisonNavigationViewModel statsComparisonNavigationViewModel = (StatsComparisonNavigationViewModel)this.third;
                Function0 function07 = (Function0)this.fourth;
                Function1 function19 = (Function1)this.fifth;
                Composer composer17 = (Composer)obj;
                ((Integer) obj2).getClass();
                // The last argument is built from the fixed 513, independent of intArg, which
                // instead goes in as the second argument.
                a = RecomposeScopeImplKt.a(513);
                StatsComparisonNavigationScreenKt.a(theme, this.intArg, statsComparisonViewModel, statsComparisonNavigationViewModel, function07, function19, composer17, a);
                return Unit.a;
            case 17:
                NavController navController = (NavController)this.first;
                StatsComparisonItemPosition statsComparisonItemPosition = (StatsComparisonItemPosition)this.second;
                List list2 = (List)this.third;
                List list3 = (List)this.fourth;
                Function2 function26 = (Function2)this.fifth;
                Composer composer18 = (Composer)obj;
                ((Integer) obj2).getClass();
                a = RecomposeScopeImplKt.a(this.intArg | 1);
                PlayerSelectorGroupedContentKt.a(navController, statsComparisonItemPosition, list2, list3, function26, composer18, a);
                return Unit.a;
            case 18:
                // The Float from the third slot is boxed and may be null, because the cast of null
                // succeeds and no unboxing happens in this branch.
                Theme theme2 = (Theme)this.first;
                String str4 = (String)this.second;
                Float n2 = (Float)this.third;
                StorytellerRowState storytellerRowState = (StorytellerRowState)this.fourth;
                Function0 function08 = (Function0)this.fifth;
                Composer composer19 = (Composer)obj;
                ((Integer) obj2).getClass();
                // The last argument comes from the constant 262151 and intArg is passed third,
                // between the string and the Float.
                a = RecomposeScopeImplKt.a(262151);
                StorytellerMomentsCardComponentKt.a(theme2, str4, this.intArg, n2, storytellerRowState, function08, composer19, a);
                return Unit.a;
            case 19:
                // All four text slots are cast to String; intArg is placed between the third and
                // fourth string, and the last argument is built from 1.
                String str5 = (String)this.first;
                String str6 = (String)this.second;
                String str7 = (String)this.third;
                String str8 = (String)this.fourth;
                Function0 function09 = (Function0)this.fifth;
                Composer composer20 = (Composer)obj;
                ((Integer) obj2).getClass();
                OnlyBuyOfficialTicketsComponentKt.a(str5, str6, str7, this.intArg, str8, function09, composer20, RecomposeScopeImplKt.a(1));
                return Unit.a;
            case 20:
                // Same pattern as branch 19, but intArg becomes the fifth argument, after the
                // boxed Integer from the fourth slot, which may be null.
                String s = (String)this.first;
                String s2 = (String)this.second;
                String s3 = (String)this.third;
                Integer n3 = (Integer)this.fourth;
                Function0 function010 = (Function0)this.fifth;
                Composer composer21 = (Composer)obj;
                ((Integer) obj2).getClass();
                TicketCategoriesComponentKt.a(s, s2, s3, n3, this.intArg, function010, composer21, RecomposeScopeImplKt.a(1));
                return Unit.a;
            case 21:
                // Kinds 21 to 24 hand the composer and the unboxed second argument straight
                // through and return the target's result; a null second argument throws
                // NullPointerException during intValue.
                return LeaderboardKt.g((League.Type)this.first, (BottomSheetDispatcher)this.second, (TrackingData)this.third, this.intArg, (String)this.fourth, (Function1)this.fifth, (Composer)obj, ((Integer)obj2).intValue());
            case 22:
                // Here intArg follows all five values, unlike kind 21 where it sits fourth,
                // between the tracking data and the string.
                return LeaguesKt.c((MainViewModel)this.first, (Function1)this.second, (Function1)this.third, (Function1)this.fourth, (Function0)this.fifth, this.intArg, (Composer)obj, ((Integer)obj2).intValue());
            case 23:
                // Same shape as kind 21 but with the predictor package's League.Type,
                // BottomSheetDispatcher and TrackingData; the fully qualified names keep them
                // apart from the bracket types imported above, and a bracket value here fails the
                // cast.
                return com.bradara.calmetra.predictor.core.screens.LeaderboardKt.B((com.bradara.calmetra.predictor.core.model.League.Type)this.first, (com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher)this.second, (com.bradara.calmetra.predictor.core.util.TrackingData)this.third, this.intArg, (String)this.fourth, (Function1)this.fifth, (Composer)obj, ((Integer)obj2).intValue());
            case 24:
                // The row scope in the first slot is forwarded as the receiver-like first
                // argument, and intArg follows the five values, just before the composer.
                return PredictionKt.n((RowScope)this.first, (FormGuideItem.Type)this.second, (Team)this.third, (List)this.fourth, (Function1)this.fifth, this.intArg, (Composer)obj, ((Integer)obj2).intValue());
            case 25:
                // The third slot must be an ArrayList or a subclass of it; a List of any other
                // class fails this cast even though the target only receives it as a list.
                ComposeStringBuilder composeStringBuilder = (ComposeStringBuilder)this.first;
                FormGuideComponentMatchData.MainTeamData mainTeamData = (FormGuideComponentMatchData.MainTeamData)this.second;
                ArrayList list4 = (ArrayList)this.third;
                Function1 function20 = (Function1)this.fourth;
                Function1 function21 = (Function1)this.fifth;
                Composer composer22 = (Composer)obj;
                ((Integer) obj2).getClass();
                FormGuideComponentKt.g(composeStringBuilder, mainTeamData, list4, function20, function21, composer22, RecomposeScopeImplKt.a(this.intArg | 1));
                return Unit.a;
            case 26:
                // The fifth slot must be a ComposableLambdaImpl, and the MutableState from the
                // fourth slot is forwarded as the same object reference.
                Modifier modifier9 = (Modifier)this.first;
                ListItemModel listItemModel = (ListItemModel)this.second;
                ItemState itemState = (ItemState)this.third;
                MutableState mutableState = (MutableState)this.fourth;
                ComposableLambdaImpl composableLambdaImpl3 = (ComposableLambdaImpl)this.fifth;
                Composer composer23 = (Composer)obj;
                ((Integer) obj2).getClass();
                ListItemComponentKt.e(modifier9, listItemModel, itemState, mutableState, composableLambdaImpl3, composer23, RecomposeScopeImplKt.a(this.intArg | 1));
                return Unit.a;
            default:
                // Reached for kind 27 and for every value outside 0 to 26; the slots are read as
                // modifier, string, list item, item state and mutable state, so an instance built
                // for other contents fails at its first mismatching cast.
                Modifier modifier10 = (Modifier)this.first;
                String s4 = (String)this.second;
                ListItemModel listItemModel2 = (ListItemModel)this.third;
                ItemState itemState2 = (ItemState)this.fourth;
                MutableState mutableState2 = (MutableState)this.fifth;
                Composer composer24 = (Composer)obj;
                ((Integer) obj2).getClass();
                ListItemComponentKt.a(modifier10, s4, listItemModel2, itemState2, mutableState2, composer24, RecomposeScopeImplKt.a(this.intArg | 1));
                return Unit.a;
        }
    }

    /**
     * Sets kind 3; each parameter is named after the slot it lands in, so the order given here is
     * the order branch 3 forwards them to e, and intArg is kept only for deriving the last
     * argument.
     */
    public ComposeLambda(ComposableLambdaImpl first, Object third, Object fourth, Object second, Object fifth, int intArg) {
        this.kind = 3;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.intArg = intArg;
    }

    /**
     * Sets kind 16 with intArg as the second parameter, matching where branch 16 passes it to
     * StatsComparisonNavigationScreenKt.a.
     */
    public ComposeLambda(Theme first, int intArg, StatsComparisonViewModel second, StatsComparisonNavigationViewModel third, Function0 fourth, Function1 fifth,
            int unusedArg) {
        this.kind = 16;
        this.first = first;
        this.intArg = intArg;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Takes kind from the caller; its layout, with the int between the third value and the string,
     * mirrors the argument order of kinds 21 and 23, while nothing stops another kind being
     * passed.
     */
    public ComposeLambda(Enum first, Object second, Object third, int intArg, String fourth, Function1 fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.intArg = intArg;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Most general form: kind comes last, intArg just before it, and all five slots are untyped,
     * so nothing here checks that the values fit the chosen branch.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, Object fifth, int intArg, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.intArg = intArg;
    }

    /**
     * The String third slot and the int placed before the fourth value match the layout of kinds 4
     * and 19, where intArg is passed as an ordinary argument right after the third value.
     */
    public ComposeLambda(Object first, Object second, String third, int intArg, Object fourth, Function0 fifth, int unusedArg, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.intArg = intArg;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Sets kind 20; the int comes fifth, after the boxed Integer, the same position branch 20
     * passes it to TicketCategoriesComponentKt.a.
     */
    public ComposeLambda(String first, String second, String third, Integer fourth, int intArg, Function0 fifth, int unusedArg) {
        this.kind = 20;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.intArg = intArg;
        this.fifth = fifth;
    }

    /**
     * Sets kind 6, storing the list, the two callbacks, the permission view model and the
     * PagerState in the slot order branch 6 reads them, with intArg used only for the derived last
     * argument.
     */
    public ComposeLambda(List first, Function1 second, INotificationPermissionViewModel third, Function1 fourth, PagerState fifth, int intArg) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.intArg = intArg;
    }
}
