/*
 * Picks the coefficients screen content from the UIState read out of uiState on each run. Loading
 * shows LoadingPage, Error shows PkAppError with the generic error message, and Success assembles
 * pager state and three composable lambdas for CollapsingToolbarScaffoldKt.a. In the Success path,
 * the CoefficientsScreenState sets the initial page, and a MutableIntState stored beside the pager
 * holds the selected page. Two objects passed to EffectsKt.e tie that value to the pager's page.
 * The caller-owned measuredSize is shared between the IntStateUpdateFunction attached to the outer
 * modifier and the ScreenContentLambda2 content.
 */
package com.bradara.feature.coefficients.presentation;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.material.k2;
import androidx.compose.material3.carousel.TwoValueComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavController;

import com.bradara.android.core.history.components.HistoryScreenActionLambda;
import com.bradara.android.core.history.presentation.season.ComposeLambdaDispatcher;
import com.bradara.feature.coefficients.presentation.model.CoefficientsScreenState;
import com.bradara.feature.common.components.ComposeStringBuilder;
import com.bradara.feature.common.components.base.LoadingPageKt;
import com.bradara.feature.common.components.paneka.error.PkAppErrorData;
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt;
import com.bradara.feature.core.hilt.CoreUiResources;
import com.bradara.feature.core.utils.UIState;

import app.ui.lambdas.IntStateUpdateFunction;
import app.compose.bracket.ScreenContentLambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import me.onebone.toolbar.AppBarConfig;
import me.onebone.toolbar.CollapsingToolbarScaffoldKt;
import me.onebone.toolbar.CollapsingToolbarScaffoldState;
import me.onebone.toolbar.ScrollStrategy;

public final class CoefficientsScreenContentLambda implements Function2 {
    /**
     * Read through getValue on every invoke; the value must be Loading, Error or Success, or the
     * final branch throws.
     */
    public final State uiState;
    public final CoreUiResources resources;
    public final CoefficientsScreenViewModel viewModel;
    /**
     * Supplied by the caller and never read in this class: one IntStateUpdateFunction and the
     * content lambda receive the same instance.
     */
    public final MutableIntState measuredSize;
    public final NavController navController;
    public final ScrollState scrollState;

    public CoefficientsScreenContentLambda(MutableState uiState, CoreUiResources resources, CoefficientsScreenViewModel viewModel, MutableIntState measuredSize, NavController navController, ScrollState scrollState) {
        this.uiState = uiState;
        this.resources = resources;
        this.viewModel = viewModel;
        this.measuredSize = measuredSize;
        this.navController = navController;
        this.scrollState = scrollState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            UIState currentState = (UIState) this.uiState.getValue();
            if (currentState instanceof UIState.Loading) {
                composer.q(465875822);
                LoadingPageKt.LoadingPage(composer, 0);
                composer.n();
            } else {
                CoreUiResources coreUiResources = this.resources;
                CoefficientsScreenViewModel viewModel = this.viewModel;
                if (currentState instanceof UIState.Error) {
                    composer.q(465877595);
                    PkAppErrorKt.PkAppError(SizeKt.c, new PkAppErrorData(new ComposeStringBuilder(StringResources_androidKt.c(composer, com.bradara.euro2016.R.string.something_went_wrong_error_message)), Integer.valueOf(coreUiResources.getEmptyGoal()), null, 12), composer, 70, 0);
                    composer.n();
                } else if (currentState instanceof UIState.Success) {
                    composer.q(1557776898);
                    CollapsingToolbarScaffoldState toolbarState = CollapsingToolbarScaffoldKt.b(composer);
                    UIState.Success success = (UIState.Success) currentState;
                    CoefficientsScreenState screenState = (CoefficientsScreenState) success.data;
                    // indexOf gives the tab's position, so tabs [A, B, C] with B selected give 1;
                    // a selected tab missing from availableTabs gives -1, which is passed on
                    // unchanged.
                    int initialPage = screenState.availableTabs.indexOf(screenState.selectedTab);
                    boolean stateChanged = composer.I(currentState);
                    Object pageCountProvider = composer.G();
                    Object empty = Composer.Companion.a;
                    // The HistoryScreenActionLambda over success is rebuilt and stored when
                    // composer.I(currentState) returns true or the read value equals empty;
                    // otherwise the stored one is reused.
                    if (stateChanged || pageCountProvider == empty) {
                        pageCountProvider = new HistoryScreenActionLambda(success, 9);
                        composer.B(pageCountProvider);
                    }
                    PagerState pagerState = PagerStateKt.b(initialPage, (Function0) pageCountProvider, 0, composer, 2);
                    // Page selection kept apart from the pager, seeded with its current page.
                    Object rememberedPage = composer.G();
                    // Unlike the other stored values, this one is checked only against empty, so
                    // it is not reseeded when pagerState or the data changes.
                    if (rememberedPage == empty) {
                        rememberedPage = SnapshotIntStateKt.a(pagerState.f());
                        composer.B(rememberedPage);
                    }
                    MutableIntState selectedPage = (MutableIntState) rememberedPage;
                    String shareTitle = StringResources_androidKt.c(composer, com.bradara.euro2016.R.string.core_lib_share_app_chooser);
                    Integer selectedPageValue = selectedPage.c();
                    // The non-short-circuit | evaluates both composer.I(viewModel) and
                    // composer.p(pagerState), so neither call is skipped; if either returns true,
                    // a new selection object is stored.
                    boolean selectionChanged = composer.I(viewModel) | composer.p(pagerState);
                    Object selectionEffect = composer.G();
                    if (selectionChanged || selectionEffect == empty) {
                        selectionEffect = new CoefficientsScreenKt$CoefficientsScreen$1$1$1(viewModel, selectedPage, pagerState, null);
                        composer.B(selectionEffect);
                    }
                    // The selected page value and the pager's current page are the second
                    // arguments of the two EffectsKt.e calls; the first object receives viewModel,
                    // selectedPage and pagerState, and the second receives only pagerState and
                    // selectedPage.
                    EffectsKt.e(composer, selectedPageValue, (Function2) selectionEffect);
                    Integer currentPage = pagerState.f();
                    boolean pagerChanged = composer.p(pagerState);
                    Object pageEffect = composer.G();
                    if (pagerChanged || pageEffect == empty) {
                        pageEffect = new CoefficientsScreenKt$CoefficientsScreen$1$2$1(pagerState, selectedPage, null);
                        composer.B(pageEffect);
                    }
                    EffectsKt.e(composer, currentPage, (Function2) pageEffect);
                    FillElement fillElement = SizeKt.c;
                    Object onPositioned = composer.G();
                    MutableIntState measuredSize = this.measuredSize;
                    if (onPositioned == empty) {
                        // Created once, on the empty check only, around measuredSize with variant
                        // 3, and attached to the FillElement through
                        // OnGloballyPositionedModifierKt.a.
                        onPositioned = new IntStateUpdateFunction(measuredSize, 3);
                        composer.B(onPositioned);
                    }
                    // toolbarState feeds both the CollapsingToolbarScaffoldKt.a call and the
                    // ComposeLambdaDispatcher lambda. selectedPage goes to
                    // TwoValueComposableLambda, while pagerState, navController, scrollState and
                    // measuredSize go to ScreenContentLambda2.
                    CollapsingToolbarScaffoldKt.a(OnGloballyPositionedModifierKt.a(fillElement, (Function1) onPositioned), toolbarState, ScrollStrategy.ExitUntilCollapsed, false, AppBarConfig.l, null, false, 0, null, ComposableLambdaKt.c(-1672951765, composer, new ComposeLambdaDispatcher(3, success, coreUiResources, toolbarState, viewModel, shareTitle, false)), ComposableLambdaKt.c(-1503700180, composer, new TwoValueComposableLambda(8, success, selectedPage)), null, ComposableLambdaKt.c(-1042434177, composer, new ScreenContentLambda2(pagerState, success, this.navController, this.scrollState, measuredSize, coreUiResources, viewModel, 2)), composer, 390, 3126, 5096);
                    composer.n();
                } else {
                    // Reached for any UIState that is none of Loading, Error or Success; the
                    // result of k2.v is thrown, so composition fails rather than drawing nothing.
                    throw k2.v(composer, 465878335);
                }
            }
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
