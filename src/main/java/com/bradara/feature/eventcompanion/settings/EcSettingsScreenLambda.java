/*
 * Compose content lambda for the event companion settings screen, with three bodies picked by
 * caseIndex. Case 0 reads the current UIState from uiState and shows the error, loading or success
 * content, passing along the screen state held in stateOrPage. Case 1 draws one settings page, and
 * any other case redraws the success content. stateOrPage and uiState change meaning with the
 * case, so the constructor used must fit the body that will run.
 */
package com.bradara.feature.eventcompanion.settings;

import androidx.compose.material.k2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import com.bradara.feature.core.utils.UIState;
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EcSettingsScreenLambda implements Function2 {
    // Selects which composable body this lambda runs.
    public final int caseIndex;
    public final Function0 onRetry;
    /**
     * Holds a State of screen state for case 0, an AllEcSettingsPages for case 1 and a
     * UIState.Success for any other case; each body casts it, so a mismatch throws
     * ClassCastException on invoke.
     */
    public final Object stateOrPage;
    public final EventCompanionSettingsViewModel viewModel;
    /**
     * Only case 0 reads its value; the other cases forward the State unread to the composable they
     * call.
     */
    public final State uiState;

    /**
     * caseIndex is stored as given: 0 expects a State in stateOrPage, 1 an AllEcSettingsPages, and
     * any other value a UIState.Success.
     */
    public EcSettingsScreenLambda(Object stateOrPage, EventCompanionSettingsViewModel viewModel, State uiState, Function0 onRetry, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.stateOrPage = stateOrPage;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                State screenState = (State) this.stateOrPage;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Example: changed = 2 passes 0 and false to composer.A, and changed = 3 passes 1
                // and true; content is drawn only when composer.A returns true, and composer.l is
                // called otherwise.
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    UIState value = (UIState) this.uiState.getValue();
                    // Error and loading content both get onRetry and the screen state; only the
                    // success branch also gets the view model.
                    if (value instanceof UIState.Error) {
                        composer.q(194510676);
                        EventCompanionSettingsScreenKt.SettingsErrorContent(this.onRetry, screenState, composer, 0);
                        composer.n();
                    } else if (value instanceof UIState.Loading) {
                        composer.q(194512950);
                        EventCompanionSettingsScreenKt.SettingsLoadingContent(this.onRetry, screenState, composer, 0);
                        composer.n();
                    } else {
                        // A value that is none of Error, Loading or Success ends by throwing what
                        // k2.v returns for the composer.
                        if (!(value instanceof UIState.Success)) {
                            throw k2.v(composer, 194508766);
                        }
                        composer.q(194515297);
                        EventCompanionSettingsScreenKt.SettingsSuccessContent((UIState.Success) value, this.viewModel, screenState, this.onRetry, composer, 0);
                        composer.n();
                    }
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AllEcSettingsPages page = (AllEcSettingsPages) this.stateOrPage;
                Composer composer = (Composer) composerArg;
                // changedArg is ignored here; the flags come from the fixed 9 passed through
                // updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(9);
                EventCompanionSettingsScreenKt.SettingsPageContent(page, this.viewModel, this.uiState, this.onRetry, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                UIState.Success success = (UIState.Success) this.stateOrPage;
                Composer composer = (Composer) composerArg;
                // As in case 1, changedArg is ignored and the flags come from the fixed 1 passed
                // through updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                EventCompanionSettingsScreenKt.SettingsSuccessContent(success, this.viewModel, this.uiState, this.onRetry, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }


    /**
     * Always selects case 0, taking the UI state and the screen state as MutableState.
     */
    public EcSettingsScreenLambda(MutableState uiState, MutableState screenState, Function0 onRetry, EventCompanionSettingsViewModel viewModel) {
        this.caseIndex = 0;
        this.uiState = uiState;
        this.stateOrPage = screenState;
        this.onRetry = onRetry;
        this.viewModel = viewModel;
    }
}
