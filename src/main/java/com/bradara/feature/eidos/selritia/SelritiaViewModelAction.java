/*
 * Runs one of two actions on a SelritiaScreenViewModel chosen by variant: 0 rewrites a successful
 * UI state with a copied SelritiaUiState, and any other value builds a competition theme from the
 * screen args and returns it.
 */
package com.bradara.feature.eidos.selritia;

import com.bradara.feature.core.hilt.CompetitionTheme;
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase;
import com.bradara.feature.core.utils.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelritiaViewModelAction implements Function0 {
    public final int variant;
    public final SelritiaScreenViewModel viewModel;

    public SelritiaViewModelAction(SelritiaScreenViewModel selritiaScreenViewModel, int i2) {
        this.variant = i2;
        this.viewModel = selritiaScreenViewModel;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                SelritiaScreenViewModel selritiaScreenViewModel = this.viewModel;
                Object obj = selritiaScreenViewModel.uiState.getValue();
                UIState.Success success = null;
                // A state that is not UIState.Success leaves success null, so nothing is written
                // and Unit is returned.
                if (obj instanceof UIState.Success) {
                    success = (UIState.Success) obj;
                }
                if (success != null) {
                    SelritiaUiState selritiaUiState = (SelritiaUiState) success.data;
                    if (selritiaUiState != null) {
                        // The copy takes the current data with false and the mask 255 through
                        // copy$default; the value is read from uiState, but the new Success goes
                        // to mutableState.c.
                        selritiaScreenViewModel.mutableState.c(new UIState.Success(SelritiaUiState.copy$default(selritiaUiState, null, null, false, 255)));
                    }
                }
                return Unit.INSTANCE;
            // This branch returns whatever factory.create gives back rather than Unit, and the
            // competition id goes to the factory unchanged.
            default:
                SelritiaScreenViewModel selritiaScreenViewModel2 = this.viewModel;
                CompetitionTheme.Factory factory = selritiaScreenViewModel2.themeFactory;
                SelritiaScreenArgs selritiaScreenArgs = selritiaScreenViewModel2.screenArgs;
                String competitionId = selritiaScreenArgs.getCompetitionId();
                // The season goes to the factory as its string form, and the phase is resolved
                // through ThemeCompetitionPhase.fromName.
                String valueOf = String.valueOf(selritiaScreenArgs.getSeason());
                ThemeCompetitionPhase.Companion companion = ThemeCompetitionPhase.Companion;
                String phase = selritiaScreenArgs.getPhase();
                return factory.create(competitionId, valueOf, companion.fromName(phase));
        }
    }
}
