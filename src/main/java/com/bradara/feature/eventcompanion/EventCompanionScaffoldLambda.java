/*
 * Holds everything the event companion screen needs and, when invoked with a Composer and change
 * flags, builds three composable lambdas and hands them, with a FillElement modifier and the
 * scaffold state, to CollapsingToolbarScaffoldKt.a. The screen and sheet values and most callbacks
 * go into EventCompanionScaffoldContent. The item list, page index and page-change callback go
 * into CollapsingToolbarViewLambda. The screen state plus bottomContent go into
 * AudioDescriptiveComposableLambda. When composer.A returns false, nothing is built and composer.l
 * runs instead.
 */
package com.bradara.feature.eventcompanion;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.bradara.feature.audiodescriptive.AudioDescriptiveComposableLambda;
import com.bradara.feature.common.components.paneka.toolbar.CollapsingToolbarViewLambda;
import com.bradara.feature.core.hilt.CoreUiResources;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import me.onebone.toolbar.CollapsingToolbarScaffoldKt;
import me.onebone.toolbar.CollapsingToolbarScaffoldState;

/** Lays out the event companion screen in a collapsing toolbar scaffold. */
public final class EventCompanionScaffoldLambda implements Function2 {
    /**
     * Shared by the screen content and the scaffold call itself, so both work on the same scaffold
     * state.
     */
    public final CollapsingToolbarScaffoldState $scaffoldState;
    public final EventCompanionScreenStateModel $screenState;
    public final State $companionState;
    public final CoreUiResources $uiResources;
    public final Function0 $onBackClick;
    public final Function0 $onShareClick;
    public final Function2 $onSheetContent;
    public final Function1 $onItemClick;
    public final Function0 $onDismiss;
    public final ModalBottomSheetState $bottomSheetState;
    /**
     * Both flags reach only EventCompanionScaffoldContent.
     */
    public final boolean $isOverviewExists;
    public final boolean $isReadOnly;
    /**
     * Reaches the scaffold only through AudioDescriptiveComposableLambda, built with mode 17 and
     * $screenState.
     */
    public final ComposableLambdaImpl $bottomContent;
    /**
     * Together with $items and $onPageChange, used only for the CollapsingToolbarViewLambda built
     * in mode 2.
     */
    public final int $pageIndex;
    public final ArrayList $items;
    public final Function1 $onPageChange;

    /**
     * Parameter order differs from field order; for example, bottomSheetState is fifth here but
     * tenth among the fields, so callers must follow this signature.
     */
    public EventCompanionScaffoldLambda(CollapsingToolbarScaffoldState scaffoldState,
            EventCompanionScreenStateModel screenState, State companionState, CoreUiResources uiResources,
            ModalBottomSheetState bottomSheetState, boolean isOverviewExists, boolean isReadOnly,
            Function0 onBackClick, Function0 onShareClick, Function2 onSheetContent, Function1 onItemClick,
            Function0 onDismiss, ArrayList items, int pageIndex, Function1 onPageChange,
            ComposableLambdaImpl bottomContent) {
        this.$scaffoldState = scaffoldState;
        this.$screenState = screenState;
        this.$companionState = companionState;
        this.$uiResources = uiResources;
        this.$bottomSheetState = bottomSheetState;
        this.$isOverviewExists = isOverviewExists;
        this.$isReadOnly = isReadOnly;
        this.$onBackClick = onBackClick;
        this.$onShareClick = onShareClick;
        this.$onSheetContent = onSheetContent;
        this.$onItemClick = onItemClick;
        this.$onDismiss = onDismiss;
        this.$items = items;
        this.$pageIndex = pageIndex;
        this.$onPageChange = onPageChange;
        this.$bottomContent = bottomContent;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Unboxing a null flag argument throws NullPointerException before any composition work.
        int changed = (Integer) p1;
        // Skips the content when nothing changed since the last composition
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            FillElement fillModifier = SizeKt.c;
            // Each of the three ComposableLambdaKt.c calls gets its own integer constant together
            // with the composer and the wrapped lambda.
            ComposableLambdaImpl screenContent = ComposableLambdaKt.c(716514620, composer,
                    new EventCompanionScaffoldContent(this.$screenState, this.$companionState, this.$scaffoldState,
                            this.$uiResources, this.$bottomSheetState, this.$isOverviewExists, this.$isReadOnly,
                            this.$onBackClick, this.$onShareClick, this.$onSheetContent, this.$onItemClick,
                            this.$onDismiss));
            ComposableLambdaImpl pageContent = ComposableLambdaKt.c(-774724739, composer,
                    new CollapsingToolbarViewLambda(this.$items, this.$pageIndex, this.$onPageChange, 2));
            // The composable arguments go in as screenContent, then pageContent, a null, and the
            // audio-descriptive lambda, followed by the composer and three fixed int constants.
            CollapsingToolbarScaffoldKt.a(fillModifier, this.$scaffoldState, null, false, null, null, false, 0, null,
                    screenContent, pageContent, null,
                    ComposableLambdaKt.c(-1496513136, composer,
                            new AudioDescriptiveComposableLambda(17, this.$screenState, this.$bottomContent)),
                    composer, 6, 3126, 5116);
        } else {
            // Only reached when composer.A returns false; no lambdas are created on this path.
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
