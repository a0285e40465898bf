/*
 * Handles a pager page change. invoke unboxes the incoming page index and either hands it, with
 * the view model, into a new LeagueStandingsViewModel$onPageSelected$1 passed to BuildersKt.c on
 * viewModelScope, or forwards it to a callback. Either way it then calls the haptic feedback.
 * target is cast according to kind, so the constructor's kind must match the object supplied or a
 * ClassCastException follows.
 */
package com.bradara.feature.standings.presentation.league;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * Page-selection handler: kind 0 tells the view model, any other kind calls a callback;
 * both then perform haptic feedback.
 */
public final class LeagueStandingsPageSelectedLambda implements Function1 {

    public final int kind;
    public final java.lang.Object target;
    public final HapticFeedback hapticFeedback;

    public LeagueStandingsPageSelectedLambda(java.lang.Object target,
                                             HapticFeedback hapticFeedback,
                                             int kind) {
        this.kind = kind;
        this.target = target;
        this.hapticFeedback = hapticFeedback;
    }

    @Override
    public Object invoke(Object page) {
        switch (kind) {
            case 0: {
                LeagueStandingsViewModel viewModel = (LeagueStandingsViewModel) target;
                // Unboxing requires a non-null Integer page; any other value throws before the
                // view model is reached.
                int pageInt = ((Integer) page).intValue();
                BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new LeagueStandingsViewModel$onPageSelected$1(viewModel, pageInt, null), 3);
                hapticFeedback.a(0);
                break;
            }
            default: {
                Function1 callback = (Function1) target;
                int pageInt = ((Integer) (Integer) page).intValue();
                // The index is boxed again with Integer.valueOf, so the callback receives an
                // Integer equal to the incoming page.
                callback.invoke(Integer.valueOf(pageInt));
                hapticFeedback.a(0);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
