/*
 * Wraps a call to TicketingTeamDetailScreenKt.TicketingTeamDetailScreen as a Function2 taking a
 * Composer and an integer, in one of two modes fixed by the constructor. Kind 0 holds a UIState.
 * When composer.A accepts the flags, it unwraps the success data as an ArticleDetailUIState and
 * calls the screen with flag value 448; otherwise it calls composer.l. Kind 1 already holds the
 * ArticleDetailUIState and calls the screen directly, with flags from RecomposeScopeImplKt.a(449).
 */
package com.bradara.feature.ticketing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.api.competition.models.team.Team;
import com.bradara.feature.core.utils.UIState;
import com.bradara.feature.eidos.article.ArticleDetailUIState;
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TicketingTeamDetailContent implements Function2 {
    public final Function0 callback;
    public final int kind;
    public final TicketingViewModel viewModel;
    public final Object state;
    public final Team team;
    public final String key;

    public TicketingTeamDetailContent(UIState uiState, TicketingViewModel ticketingViewModel, String key, Team team, Function0 function0) {
        this.kind = 0;
        this.state = uiState;
        this.viewModel = ticketingViewModel;
        this.key = key;
        this.team = team;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                UIState uiState = (UIState) this.state;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer.A(flags & 1, (flags & 3) != 2)) {
                    // The cast to UIState.Success is a precondition of this kind: it must be built
                    // with a success state, because any other UIState makes the cast throw
                    // ClassCastException.
                    ArticleDetailUIState articleDetailUIState = (ArticleDetailUIState) ((UIState.Success) uiState).getData();
                    TicketingTeamDetailScreenKt.TicketingTeamDetailScreen(this.viewModel, articleDetailUIState, this.key, this.team, this.callback, composer, 448);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            default:
                // In this kind the state field holds the ArticleDetailUIState itself, set by the
                // six-argument constructor, so no unwrapping is needed.
                ArticleDetailUIState detailState = (ArticleDetailUIState) this.state;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.a(449);
                TicketingTeamDetailScreenKt.TicketingTeamDetailScreen(this.viewModel, detailState, this.key, this.team, this.callback, (Composer) obj, changedFlags);
                return Unit.INSTANCE;
        }
    }

    public TicketingTeamDetailContent(TicketingViewModel ticketingViewModel, ArticleDetailUIState articleDetailUIState, String key, Team team, Function0 function0, int i) {
        this.kind = 1;
        this.viewModel = ticketingViewModel;
        this.state = articleDetailUIState;
        this.key = key;
        this.team = team;
        this.callback = function0;
    }
}
