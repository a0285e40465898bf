/*
 * Serves two composables through one Function2, picked by $kind, which each constructor fixes.
 * Kind 0 renders DrawResultContent again with the captured result data, list, ad banner model,
 * string, permission view model, callbacks and expanded state. Kind 1 lays out a collapsing
 * toolbar scaffold using the ExitUntilCollapsed strategy, a remembered positioning callback over
 * an int state, and two composable lambdas built from CollapsingToolbarContent and
 * HomeFeedComposableLambda. The generic fields are cast back in invoke, so each must hold the type
 * that the matching constructor stored.
 */
package com.bradara.feature.draw.result;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.navigation.NavController;

import app.ui.lambdas.IntStateUpdateFunction;

import com.bradara.feature.core.ads.models.IAdBannerModel;
import com.bradara.feature.draw.ui.models.DrawResultData;
import com.bradara.feature.homefeed.ui.HomeFeedComposableLambda;
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel;
import com.bradara.feature.stats.comparison.presentation.screen.home.CollapsingToolbarContent;
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import me.onebone.toolbar.AppBarConfig;
import me.onebone.toolbar.CollapsingToolbarScaffoldKt;
import me.onebone.toolbar.CollapsingToolbarScaffoldState;
import me.onebone.toolbar.ScrollStrategy;

public final class DrawResultComposeLambda implements Function2 {
    // Selects which composable this shared lambda class renders; the Object fields hold kind-specific values.
    public final int $kind;
    public final Object primaryState;
    public final Object secondaryState;
    /**
     * Holds the IAdBannerModel in kind 0 and the NavController in kind 1.
     */
    public final Object navController;
    /**
     * Holds the String in kind 0 and the StatsComparisonViewModel in kind 1.
     */
    public final Object viewModel;
    /**
     * Holds the INotificationPermissionViewModel in kind 0 and, in kind 1, a MutableIntState
     * forwarded to CollapsingToolbarContent.
     */
    public final Object selectedIndexState;
    public final Function1 onItemClick;
    /**
     * Holds a Function1 callback in kind 0; in kind 1 it holds the Flow handed to
     * HomeFeedComposableLambda.
     */
    public final Object flow;
    public final Function0 onCollapse;
    public final MutableState expandedState;
    /**
     * Holds a Function1 callback in kind 0; in kind 1 it holds a MutableState that is read as
     * State and handed to HomeFeedComposableLambda.
     */
    public final Object scrollState;
    /**
     * Holds the caller's changed flags in kind 0; in kind 1 it holds an int forwarded to
     * CollapsingToolbarContent.
     */
    public final int itemCount;

    /**
     * Always builds kind 0. Parameters land in fields by position, not by name, and invoke casts
     * them back in the same order for DrawResultContent.
     */
    public DrawResultComposeLambda(DrawResultData drawResultData, List list, IAdBannerModel iAdBannerModel, String str, INotificationPermissionViewModel iNotificationPermissionViewModel, Function1 onItemClick, Function1 secondaryCallback, Function0 onCollapse, MutableState expandedState, Function1 tertiaryCallback, int changed) {
        this.$kind = 0;
        this.primaryState = drawResultData;
        this.secondaryState = list;
        this.navController = iAdBannerModel;
        this.viewModel = str;
        this.selectedIndexState = iNotificationPermissionViewModel;
        this.onItemClick = onItemClick;
        this.flow = secondaryCallback;
        this.onCollapse = onCollapse;
        this.expandedState = expandedState;
        this.scrollState = tertiaryCallback;
        this.itemCount = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$kind) {
            case 0: {
                DrawResultData drawResultData = (DrawResultData) this.primaryState;
                List list = (List) this.secondaryState;
                IAdBannerModel iAdBannerModel = (IAdBannerModel) this.navController;
                String str = (String) this.viewModel;
                INotificationPermissionViewModel iNotificationPermissionViewModel = (INotificationPermissionViewModel) this.selectedIndexState;
                Function1 secondaryCallback = (Function1) this.flow;
                Function1 tertiaryCallback = (Function1) this.scrollState;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The stored flags are ORed with 1 before updateChangedFlags, so a stored 4 is
                // passed as 5.
                DrawResultScreenKt.DrawResultContent(drawResultData, list, iAdBannerModel, str, iNotificationPermissionViewModel, this.onItemClick, secondaryCallback, this.onCollapse, this.expandedState, tertiaryCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.itemCount | 1));
                return Unit.INSTANCE;
            }
            default: {
                CollapsingToolbarScaffoldState collapsingToolbarScaffoldState = (CollapsingToolbarScaffoldState) this.primaryState;
                MutableIntState mutableIntState = (MutableIntState) this.secondaryState;
                NavController navController = (NavController) this.navController;
                StatsComparisonViewModel statsComparisonViewModel = (StatsComparisonViewModel) this.viewModel;
                MutableIntState selectedIndexState = (MutableIntState) this.selectedIndexState;
                Flow flow = (Flow) this.flow;
                State state = (State) this.scrollState;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                int i = intValue & 1;
                // Bit 0 of the changed value goes to the composer, together with whether its low
                // two bits equal 2; when the call returns false, the scaffold is skipped.
                if (composer.A(i, (intValue & 3) != 2)) {
                    FillElement fillElement = SizeKt.c;
                    Object remembered = composer.rememberedValue();
                    // Created on the first composition only and then reused, so the callback given
                    // to onGloballyPositioned stays the same object across recompositions.
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new IntStateUpdateFunction(mutableIntState, 7);
                        composer.updateRememberedValue(remembered);
                    }
                    // The scaffold state is also passed to CollapsingToolbarContent, so both work
                    // on the same object; secondaryState is used only through the remembered
                    // callback.
                    CollapsingToolbarScaffoldKt.a(OnGloballyPositionedModifierKt.onGloballyPositioned(fillElement, (Function1) remembered), collapsingToolbarScaffoldState, ScrollStrategy.ExitUntilCollapsed, false, AppBarConfig.n, null, false, 0, null, ComposableLambdaKt.c(-474860166, composer, new CollapsingToolbarContent(collapsingToolbarScaffoldState, this.itemCount, this.expandedState, this.onCollapse, this.onItemClick, navController, statsComparisonViewModel, selectedIndexState)), null, null, ComposableLambdaKt.c(112404430, composer, new HomeFeedComposableLambda(26, flow, state, statsComparisonViewModel)), composer, 390, 3078, 7144);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always builds kind 1; scrollState is stored as a MutableState and read back only as State.
     */
    public DrawResultComposeLambda(CollapsingToolbarScaffoldState collapsingToolbarScaffoldState, MutableIntState mutableIntState, int itemCount, MutableState expandedState, Function0 onCollapse, Function1 onItemClick, NavController navController, StatsComparisonViewModel statsComparisonViewModel, MutableIntState selectedIndexState, Flow flow, MutableState scrollState) {
        this.$kind = 1;
        this.primaryState = collapsingToolbarScaffoldState;
        this.secondaryState = mutableIntState;
        this.itemCount = itemCount;
        this.expandedState = expandedState;
        this.onCollapse = onCollapse;
        this.onItemClick = onItemClick;
        this.navController = navController;
        this.viewModel = statsComparisonViewModel;
        this.selectedIndexState = selectedIndexState;
        this.flow = flow;
        this.scrollState = scrollState;
    }
}
