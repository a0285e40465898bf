/*
 * Dismiss actions for two home feed prompts, chosen by $factoryId. Id 0 sets the login-card-hidden
 * setting in the preferences and runs filterSignupCards(cards, true) over the current cards. It
 * then passes the result to a hideLoginCard block on the view model scope. Any other id passes a
 * hideCompetitionInfoPrompt block with the view model's dispatcher.
 */
package com.bradara.feature.homefeed.presentation;

import androidx.lifecycle.ViewModelKt;

import com.bradara.feature.core.utils.UIState;
import com.bradara.feature.homefeed.presentation.utils.HomefeedExtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class HomeFeedDismissHandler implements Function0 {
    public final int $factoryId;
    public final HomeFeedV2ViewModel $viewModel;

    public HomeFeedDismissHandler(HomeFeedV2ViewModel viewModel, int factoryId) {
        this.$factoryId = factoryId;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int factoryId = this.$factoryId;
        switch (factoryId) {
            case 0: {
                HomeFeedV2ViewModel viewModel = this.$viewModel;
                // Done before the state is read, so the setting is written even when the UI state
                // is not a Success.
                viewModel.homeFeedPreferences.settings.setLoginCardHidden(true);

                Object value = viewModel.mutableUiState.getValue();
                // Each step yields null when the one before it does, so a Loading or Error state
                // leaves cards null and the hideLoginCard block receives null.
                UIState.Success success = value instanceof UIState.Success ? (UIState.Success) value : null;
                HomeFeedUiState homeFeedUiState = success != null ? (HomeFeedUiState) success.data : null;
                List cards = homeFeedUiState != null ? homeFeedUiState.cards : null;

                if (cards != null) {
                    cards = HomefeedExtKt.filterSignupCards(cards, true);
                }

                BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new HomeFeedV2ViewModel$hideLoginCard$1(viewModel, cards, null), 3);
                return Unit.INSTANCE;
            }

            default:
                // Every id other than 0 lands here; InfoPromptSheetLambda builds this handler with
                // id 1.
                HomeFeedV2ViewModel viewModel = this.$viewModel;
                BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, null,
                        new HomeFeedV2ViewModel$hideCompetitionInfoPrompt$1(viewModel, null), 2);
                return Unit.INSTANCE;
        }
    }
}
