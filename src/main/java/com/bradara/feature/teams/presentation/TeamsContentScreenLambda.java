/*
 * Stores every argument of one TeamsContentScreen call so that Compose can re-run that call later
 * as a two-argument function of a Composer and a changed mask. The constructor copies each
 * parameter into a final field. invoke then passes those same fields, in the same order, back to
 * TeamsContentScreenKt.TeamsContentScreen together with the Composer it receives.
 */
package com.bradara.feature.teams.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.core.utils.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TeamsContentScreenLambda implements Function2 {
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function0 onRetryAction;
    public final Function1 onSortChange;
    public final int selectedIndex;
    public final boolean isEnabled;
    public final boolean isRefreshing;
    public final String label;
    public final Modifier modifier;
    public final String subtitle;
    public final UIState uiState;
    public final Function1 onFilterChange;
    public final Function1 onTeamClick;

    /**
     * The last parameter, changed, is taken in but not kept in any field, so it plays no part in
     * the later call.
     */
    public TeamsContentScreenLambda(Modifier modifier, String label, String subtitle, int selectedIndex, UIState uiState, boolean isRefreshing, boolean isEnabled, Function1 onSortChange, Function1 onFilterChange, Function1 onTeamClick, Function0 onBack, Function0 onRefresh, Function0 onRetryAction, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.subtitle = subtitle;
        this.selectedIndex = selectedIndex;
        this.uiState = uiState;
        this.isRefreshing = isRefreshing;
        this.isEnabled = isEnabled;
        this.onSortChange = onSortChange;
        this.onFilterChange = onFilterChange;
        this.onTeamClick = onTeamClick;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onRetryAction = onRetryAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed mask passed on is always updateChangedFlags(1), built from the constant 1
        // rather than from changedArg.
        TeamsContentScreenKt.TeamsContentScreen(this.modifier, this.label, this.subtitle, this.selectedIndex, this.uiState, this.isRefreshing, this.isEnabled, this.onSortChange, this.onFilterChange, this.onTeamClick, this.onBack, this.onRefresh, this.onRetryAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
