/*
 * Composable body for the history overview screen, packed into one Function2 that takes a Composer
 * and an Integer of change flags. The constructor's parameter order fixes a mode. Mode 0 reads the
 * view model's UI state flow and shows the overview content, a loading indicator or an error
 * panel. Mode 1 calls HistoryOverviewScreen again with the same general data and view model.
 */
package com.bradara.android.core.history.presentation.hub.overview;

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

public final class HistoryOverviewContent implements Function2 {
    // 0: renders the overview state, otherwise restarts the enclosing screen composable
    public final int index;
    /**
     * The general data and view model fields are shared by both modes. The general data supplies
     * both the overview data and the error data in mode 0.
     */
    public final HistoryScreenGeneralData generalData;
    public final HistoryOverviewViewModel viewModel;

    /**
     * Passing the general data first, together with the int, selects mode 1, which calls the
     * screen function again.
     */
    public HistoryOverviewContent(HistoryScreenGeneralData historyScreenGeneralData, HistoryOverviewViewModel historyOverviewViewModel, int i) {
        index = 1;
        this.generalData = historyScreenGeneralData;
        this.viewModel = historyOverviewViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = index;
        Composer composer = (Composer) composerArg;
        // The arguments must be a Composer and an Integer, or the casts throw ClassCastException.
        // A null flags value would throw NullPointerException when it is unboxed in mode 0.
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    int intValue = changed;
                    // Only the low two bits of the flags are used. For example, flags 2 give
                    // arguments 0 and false, while flags 3 give 1 and true. Only a true result
                    // renders the state; otherwise composer.l() runs instead.
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        HistoryOverviewViewModel viewModel = this.viewModel;
                        // The state is read once per call from getUiStateFlow(), and only its
                        // runtime type picks the branch.
                        UIState value = (UIState) FlowExtKt.c(viewModel.getUiStateFlow(), null, composer, 0, 7).getValue();
                        boolean isSuccess = value instanceof UIState.Success;
                        HistoryScreenGeneralData generalData = this.generalData;
                        if (isSuccess) {
                            composer.q(1467294499);
                            // The Success payload is cast to HistoryOverviewScreenDataModel, so
                            // any other payload type throws ClassCastException. The overview data
                            // from the general data is passed alongside it.
                            HistoryOverviewScreenKt.OverviewContent(viewModel,
                                    (HistoryOverviewScreenDataModel) ((UIState.Success) value).data,
                                    generalData.overviewData, composer, 0);
                            composer.n();
                        } else if (value instanceof UIState.Loading) {
                            composer.q(1467299450);
                            LoadingProgressKt.LoadingProgress(null, composer, 0, 1);
                            composer.n();
                        } else {
                            if (!(value instanceof UIState.Error)) {
                                // A UIState that is neither Success, Loading nor Error ends here,
                                // and the call throws whatever k2.v returns.
                                throw k2.v(composer, 1467291344);
                            }
                            composer.q(1467301161);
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
                    HistoryOverviewScreenKt.HistoryOverviewScreen(this.generalData, this.viewModel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Passing the view model first selects mode 0, the state-rendering body.
     */
    public HistoryOverviewContent(HistoryOverviewViewModel historyOverviewViewModel, HistoryScreenGeneralData historyScreenGeneralData) {
        index = 0;
        this.viewModel = historyOverviewViewModel;
        this.generalData = historyScreenGeneralData;
    }
}
