/*
 * Wraps one of two EventCompanionScreenViewModel actions as a no-argument Kotlin function chosen
 * by actionId. Id 0 opens settings and then rewrites the UI state; any other id returns a welcome
 * string picked by the current hour.
 */
package com.bradara.ucl.ui.eventCompanion.hub;

import com.bradara.feature.eventcompanion.EventCompanionScreenStateModel;
import com.bradara.feature.eventcompanion.utils.ECLanguageService;
import com.bradara.feature.eventcompanion.utils.ECStrings;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class EventCompanionScreenAction implements Function0 {
    public final int actionId;
    public final EventCompanionScreenViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                EventCompanionScreenViewModel eventCompanionScreenViewModel = this.viewModel;
                eventCompanionScreenViewModel.settingsOpener.open();
                MutableStateFlow mutableStateFlow = eventCompanionScreenViewModel.uiState;
                // Builds a copy of the current uiState value through copy$default with the listed
                // arguments and 12287, then passes that copy to the flow's c method; settings have
                // already been opened by this point.
                mutableStateFlow.c(EventCompanionScreenStateModel.copy$default((EventCompanionScreenStateModel) mutableStateFlow.getValue(),
                        null, 0, null, null, false,
                        false, false, null, null,
                        null, 12287));
                return Unit.a;
            default:
                EventCompanionScreenViewModel eventCompanionScreenViewModel2 = this.viewModel;
                String str = eventCompanionScreenViewModel2.competitionId;
                ECLanguageService eCLanguageService = eventCompanionScreenViewModel2.languageService;
                int i = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // HOUR_OF_DAY runs 0–23: hours 0–11 give the morning string, 12–16 the afternoon
                // string and 17–23 the evening string. For example, at 14 the first test fails
                // because 14 >= 12, and the second passes, so WELCOME_MESSAGE_AFTERNOON is looked
                // up for competitionId. The empty string is only reached for an hour outside 0–23.
                return (i < 0 || i >= 12) ? (12 > i || i >= 17) ? (17 > i || i >= 24) ? "" : ECLanguageService.getString(eCLanguageService, str, ECStrings.WELCOME_MESSAGE_EVENING) : ECLanguageService.getString(eCLanguageService, str, ECStrings.WELCOME_MESSAGE_AFTERNOON) : ECLanguageService.getString(eCLanguageService, str, ECStrings.WELCOME_MESSAGE_MORNING);
        }
    }

    public EventCompanionScreenAction(EventCompanionScreenViewModel eventCompanionScreenViewModel, int i) {
        this.actionId = i;
        this.viewModel = eventCompanionScreenViewModel;
    }
}
