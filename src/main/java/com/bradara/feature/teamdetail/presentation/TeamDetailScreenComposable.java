/*
 * Wraps the team-detail Content call as a (Composer, Int) function. It keeps the view model, state
 * model and theme it was built with, so each invocation redraws the same content. The int argument
 * is only checked for null and throws if it is missing. The flags passed on come from
 * updateChangedFlags(1).
 */
package com.bradara.feature.teamdetail.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.teamdetail.presentation.model.TeamDetailStateModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeamDetailScreenComposable implements Function2 {
    public final TeamDetailViewModel viewModel;
    public final TeamDetailStateModel stateModel;
    public final Theme theme;

    public TeamDetailScreenComposable(TeamDetailViewModel teamDetailViewModel, TeamDetailStateModel teamDetailStateModel, Theme theme, int i) {
        this.viewModel = teamDetailViewModel;
        this.stateModel = teamDetailStateModel;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        TeamDetailScreenComponentKt.Content(this.viewModel, this.stateModel, this.theme, composer, changed);
        return Unit.INSTANCE;
    }
}
