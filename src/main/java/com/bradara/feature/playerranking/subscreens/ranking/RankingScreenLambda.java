/*
 * Packs one of five composable calls into a Kotlin function of a Composer and an Integer so it can
 * be stored and run again during recomposition: the player ranking screen, a stats tab page, nav
 * host content, core game content or a comment container. Each constructor fixes kind and spreads
 * its ten captured values over ten untyped slots. invoke switches on kind, casts the slots back
 * using that constructor's layout and forwards them together with the Composer.
 */
package com.bradara.feature.playerranking.subscreens.ranking;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.bradara.feature.eidos.ui.components.selritia.commentcontainer.CommentContainerComponentData;
import com.bradara.feature.eidos.ui.components.selritia.commentcontainer.CommentContainerComponentKt;
import com.bradara.feature.playerranking.models.PlayerRankingFilterScreenState;
import com.bradara.feature.stats.hub.StatsHubScreenComponentKt;
import com.bradara.feature.stats.hub.model.StatsHubTabType;
import com.bradara.calmetra.bracket.core.NavigationKt;
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;
import com.bradara.calmetra.bracket.core.viewmodel.TutorialViewModel;
import com.bradara.calmetra.quizcore.GameConfig;
import com.bradara.calmetra.quizcore.core.navigation.AppComposeNavigator;
import com.bradara.calmetra.quizcore.core.ui.CoreGameKt;
import com.bradara.calmetra.quizcore.core.ui.GameInset;
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModelContract;
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

import me.onebone.toolbar.CollapsingToolbarScaffoldState;

/**
 * Implements Function2 so Compose can hold an instance and call invoke again with a fresh
 * Composer; all fields are final, so every run uses the same captured values.
 */
public final class RankingScreenLambda implements Function2 {
    // Selects which composable body this lambda runs; the captured values below change meaning with it.
    public final int kind;
    /**
     * Untyped slots for captured values whose types depend on kind. Each slot must be written by a
     * constructor and read by invoke under the same kind, or the casts in invoke throw
     * ClassCastException or wire arguments to the wrong parameters.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;

    /**
     * Kind 0: function0 and function02 go into fourth and ninth, function03 into tenth and the
     * last Function1 into eighth, matching the reads in case 0.
     */
    public RankingScreenLambda(List list, PlayerRankingFilterScreenState playerRankingFilterScreenState, CollapsingToolbarScaffoldState collapsingToolbarScaffoldState, Function2 function2, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Function0 function03, Function1 function13, int i) {
        this.kind = 0;
        this.first = list;
        this.second = playerRankingFilterScreenState;
        this.third = collapsingToolbarScaffoldState;
        this.fifth = function2;
        this.sixth = function1;
        this.seventh = function12;
        this.fourth = function0;
        this.ninth = function02;
        this.tenth = function03;
        this.eighth = function13;
    }

    /**
     * Kind 1: pair2 goes into eighth and pair3 into fourth, the tab type into ninth and the
     * Function6 into tenth. Case 1 reads these same slots, so StatsTabPage receives the values in
     * the original order.
     */
    public RankingScreenLambda(String str, String str2, Pair pair, Pair pair2, Pair pair3, StatsHubTabType statsHubTabType, Function6 function6, Function2 function2, Function1 function1, Function1 function12, int i) {
        this.kind = 1;
        this.first = str;
        this.second = str2;
        this.third = pair;
        this.eighth = pair2;
        this.fourth = pair3;
        this.ninth = statsHubTabType;
        this.tenth = function6;
        this.fifth = function2;
        this.sixth = function1;
        this.seventh = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Cases 0, 1 and 4 cast the Integer argument only to check it, throwing on null or on a
        // non-Integer, and ignore its value. Their changed flags come from constants passed
        // through updateChangedFlags.
        switch (kind) {
            case 0:
                List list = (List) this.first;
                PlayerRankingFilterScreenState playerRankingFilterScreenState = (PlayerRankingFilterScreenState) this.second;
                CollapsingToolbarScaffoldState collapsingToolbarScaffoldState = (CollapsingToolbarScaffoldState) this.third;
                Function2 function2 = (Function2) this.fifth;
                Function1 function1 = (Function1) this.sixth;
                Function1 function12 = (Function1) this.seventh;
                Function0 function0 = (Function0) this.fourth;
                Function0 function02 = (Function0) this.ninth;
                Function0 function03 = (Function0) this.tenth;
                Function1 function13 = (Function1) this.eighth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Forwards every captured value in the constructor's parameter order, with the
                // Composer and a changed mask built from 1.
                PlayerRankingRankingScreenKt.PlayerRankingScreen(list, playerRankingFilterScreenState, collapsingToolbarScaffoldState, function2, function1, function12, function0, function02, function03, function13, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.first;
                String str2 = (String) this.second;
                Pair pair = (Pair) this.third;
                Pair pair2 = (Pair) this.eighth;
                Pair pair3 = (Pair) this.fourth;
                StatsHubTabType statsHubTabType = (StatsHubTabType) this.ninth;
                Function6 function6 = (Function6) this.tenth;
                Function2 function22 = (Function2) this.fifth;
                Function1 function14 = (Function1) this.sixth;
                Function1 function15 = (Function1) this.seventh;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The mask is a fixed constant run through updateChangedFlags; the caller's
                // Integer plays no part in it.
                StatsHubScreenComponentKt.StatsTabPage(str, str2, pair, pair2, pair3, statsHubTabType, function6, function22, function14, function15, composer2, RecomposeScopeImplKt.updateChangedFlags(805343233));
                return Unit.INSTANCE;
            case 2:
                // Kind 2 handles no flags itself: the Composer and the raw Integer go straight to
                // navHostContent, whose return value becomes this lambda's result.
                return NavigationKt.navHostContent((NavHostController) this.first, (BottomSheetDispatcher) this.second, (Function0) this.fourth, (MainViewModel) this.third, (TutorialViewModel) this.fifth, (Function1) this.sixth, (Function0) this.ninth, (Function0) this.tenth, (Function1) this.seventh, (Function1) this.eighth, (Composer) obj, (Integer) obj2);
            case 3:
                // Kind 3 works the same way with coreGameContent. The quizcore MainViewModel is
                // written out in full because a different MainViewModel is imported.
                return CoreGameKt.coreGameContent((GameConfig) this.first, (com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel) this.second, (Bundle) this.third, (MainViewModelContract.State) this.fifth, (GameInset) this.sixth, (NavHostController) this.seventh, (MutableState) this.eighth, (MutableState) this.fourth, (AppComposeNavigator) this.ninth, (SharedNotificationViewModel) this.tenth, (Composer) obj, (Integer) obj2);
            // The kind 4 constructor leads here, and so would any kind that no case names; the
            // slots are then read as the comment container's arguments.
            default:
                Modifier modifier = (Modifier) this.first;
                CommentContainerComponentData commentContainerComponentData = (CommentContainerComponentData) this.second;
                Function3 function3 = (Function3) this.third;
                Function0 function04 = (Function0) this.fourth;
                Function2 function23 = (Function2) this.fifth;
                Function3 function32 = (Function3) this.sixth;
                Function3 function33 = (Function3) this.seventh;
                Function2 function24 = (Function2) this.eighth;
                Function2 function25 = (Function2) this.ninth;
                Function2 function26 = (Function2) this.tenth;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Forwards the ten slots in order, first to tenth, with a changed mask built from
                // 65.
                CommentContainerComponentKt.renderCommentContainer(modifier, commentContainerComponentData, function3, function04, function23, function32, function33, function24, function25, function26, composer3, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 4 is the one layout where slot order equals parameter order.
     */
    public RankingScreenLambda(Modifier modifier, CommentContainerComponentData commentContainerComponentData, Function3 function3, Function0 function0, Function2 function2, Function3 function32, Function3 function33, Function2 function22, Function2 function23, Function2 function24, int i) {
        this.kind = 4;
        this.first = modifier;
        this.second = commentContainerComponentData;
        this.third = function3;
        this.fourth = function0;
        this.fifth = function2;
        this.sixth = function32;
        this.seventh = function33;
        this.eighth = function22;
        this.ninth = function23;
        this.tenth = function24;
    }

    /**
     * Kind 2: function0 goes into fourth and the MainViewModel into third. Like kind 3's
     * constructor, this one takes no trailing int.
     */
    public RankingScreenLambda(NavHostController navHostController, BottomSheetDispatcher bottomSheetDispatcher, Function0 function0, MainViewModel mainViewModel, TutorialViewModel tutorialViewModel, Function1 function1, Function0 function02, Function0 function03, Function1 function12, Function1 function13) {
        this.kind = 2;
        this.first = navHostController;
        this.second = bottomSheetDispatcher;
        this.fourth = function0;
        this.third = mainViewModel;
        this.fifth = tutorialViewModel;
        this.sixth = function1;
        this.ninth = function02;
        this.tenth = function03;
        this.seventh = function12;
        this.eighth = function13;
    }

    /**
     * Kind 3: mutableState2 goes into fourth and mutableState into eighth. Case 3 reads eighth
     * before fourth, so coreGameContent receives them in constructor order.
     */
    public RankingScreenLambda(GameConfig gameConfig, com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel mainViewModel, Bundle bundle, MainViewModelContract.State state, GameInset gameInset, NavHostController navHostController, MutableState mutableState, MutableState mutableState2, AppComposeNavigator appComposeNavigator, SharedNotificationViewModel sharedNotificationViewModel) {
        this.kind = 3;
        this.first = gameConfig;
        this.second = mainViewModel;
        this.third = bundle;
        this.fifth = state;
        this.sixth = gameInset;
        this.seventh = navHostController;
        this.eighth = mutableState;
        this.fourth = mutableState2;
        this.ninth = appComposeNavigator;
        this.tenth = sharedNotificationViewModel;
    }
}
