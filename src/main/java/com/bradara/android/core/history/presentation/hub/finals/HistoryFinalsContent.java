/*
 * Composable body for the history finals screen, packed into one Function2 that takes a Composer
 * and an Integer of change flags. The constructor's parameter order fixes a mode. Mode 0 reads the
 * view model's UI state and shows the finals content, a loading indicator or an error panel. Mode
 * 1 calls HistoryFinalsScreen again with the same general data and view model.
 */
package com.bradara.android.core.history.presentation.hub.finals;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.k2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.compose.FlowExtKt;

import com.bradara.android.core.history.presentation.hub.model.HistoryScreenGeneralData;
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt;
import com.bradara.feature.common.components.paneka.loading.LoadingProgressKt;
import com.bradara.feature.core.utils.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HistoryFinalsContent implements Function2 {
    // 0: renders the finals state, otherwise restarts the enclosing screen composable
    public final int index;
    /**
     * The view model and general data fields are shared by both modes. Only mode 0 reads the view
     * model's state.
     */
    public final HistoryFinalsViewModel viewModel;
    public final HistoryScreenGeneralData generalData;

    /**
     * Passing the view model first selects mode 0, the state-rendering body.
     */
    public HistoryFinalsContent(HistoryFinalsViewModel historyFinalsViewModel, HistoryScreenGeneralData historyScreenGeneralData) {
        index = 0;
        this.viewModel = historyFinalsViewModel;
        this.generalData = historyScreenGeneralData;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = index;
        // The arguments must be a Composer and an Integer, or the casts throw ClassCastException.
        // A null flags value would throw NullPointerException when it is unboxed in mode 0.
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    int intValue = changed;
                    // Only the low two bits of the flags are used. For example, flags 2 give
                    // arguments 0 and false, while flags 3 give 1 and true. Only a true result
                    // renders the state; otherwise composer.l() runs instead.
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        HistoryFinalsViewModel viewModel = this.viewModel;
                        // The state is read once per call, and only its runtime type picks the
                        // branch.
                        UIState value = (UIState) FlowExtKt.c(viewModel.uiState, null, composer, 0, 7).getValue();
                        if (value instanceof UIState.Success) {
                            composer.q(-696689465);
                            HistoryFinalsScreenKt.FinalsContent(viewModel,
                                    (HistoryFinalsScreenDataModel) ((UIState.Success) value).data, composer, 0);
                            composer.n();
                        } else if (value instanceof UIState.Loading) {
                            composer.q(-696687398);
                            LoadingProgressKt.LoadingProgress(null, composer, 0, 1);
                            composer.n();
                        } else {
                            if (!(value instanceof UIState.Error)) {
                                // A UIState that is neither Success, Loading nor Error ends here,
                                // and the call throws whatever k2.v returns.
                                throw k2.v(composer, -696692621);
                            }
                            composer.q(-696685687);
                            // The error panel takes its data from the shared general data, not
                            // from the view model.
                            PkAppErrorKt.PkAppError(SizeKt.c, generalData.errorData, composer, 70, 0);
                            composer.n();
                        }
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The incoming flags are not read in this mode. The value passed on comes from
                    // the constant 9.
                    int changedFlags = RecomposeScopeImplKt.a(9);
                    HistoryFinalsScreenKt.HistoryFinalsScreen(generalData, this.viewModel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Passing the general data first, together with the int, selects mode 1, which calls the
     * screen function again.
     */
    public HistoryFinalsContent(HistoryScreenGeneralData historyScreenGeneralData, HistoryFinalsViewModel historyFinalsViewModel, int i) {
        index = 1;
        this.generalData = historyScreenGeneralData;
        this.viewModel = historyFinalsViewModel;
    }
}
