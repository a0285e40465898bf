/*
 * Chooses what the seasons history tab shows from its view model's UI state, as one Function2
 * class whose lambdaId selects one of two bodies. Lambda 0 reads uiState through FlowExtKt.c. It
 * then shows the seasons content, a loading indicator or an error panel. Lambda 1 calls
 * HistorySeasonsScreen again with the same general data and view model. Both bodies take the
 * Composer and an Integer change mask as their two arguments.
 */
package com.bradara.android.core.history.presentation.hub.seasons;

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

/**
 * Composable lambdas of the seasons screen: lambda 0 renders the current UI state,
 * lambda 1 recomposes the whole screen.
 */
public final class HistorySeasonsScreenLambda implements Function2 {
    public final int lambdaId;
    public final HistoryScreenGeneralData generalData;
    public final HistorySeasonsViewModel viewModel;

    /**
     * Builds lambda 1 whatever the trailing int holds; the general data comes first here, the
     * reverse of the two-argument constructor.
     */
    public HistorySeasonsScreenLambda(HistoryScreenGeneralData generalData, HistorySeasonsViewModel viewModel, int i) {
        this.lambdaId = 1;
        this.generalData = generalData;
        this.viewModel = viewModel;
    }

    /**
     * Builds lambda 0, the state-driven body that reads the view model's uiState.
     */
    public HistorySeasonsScreenLambda(HistorySeasonsViewModel viewModel, HistoryScreenGeneralData generalData) {
        this.lambdaId = 0;
        this.viewModel = viewModel;
        this.generalData = generalData;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.lambdaId;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (i) {
            case 0:
                HistorySeasonsViewModel historySeasonsViewModel = this.viewModel;
                // The guard gets bit 0 of the mask and whether its low two bits differ from 2: a
                // mask of 3 passes 1 and true, a mask of 2 passes 0 and false. When the call
                // returns false, composer.l runs instead of the body.
                if (composer.A(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    UIState uiState = (UIState) FlowExtKt.c(historySeasonsViewModel.uiState, null, composer, 0, 7).getValue();
                    if (uiState instanceof UIState.Success) {
                        composer.q(933196351);
                        // The Success payload is cast to HistorySeasonsScreenDataModel, so a
                        // Success holding any other type fails with ClassCastException.
                        HistorySeasonsScreenKt.HistorySeasonsContent(historySeasonsViewModel, (HistorySeasonsScreenDataModel) ((UIState.Success) uiState).data, composer, 0);
                        composer.n();
                    } else if (uiState instanceof UIState.Loading) {
                        composer.q(933198418);
                        LoadingProgressKt.LoadingProgress(null, composer, 0, 1);
                        composer.n();
                    } else {
                        // Success, Loading and Error each open with composer.q and their own
                        // number and close with composer.n; any other UIState subtype throws what
                        // k2.v returns.
                        if (!(uiState instanceof UIState.Error)) {
                            throw k2.v(composer, 933193195);
                        }
                        composer.q(933200129);
                        // The panel's errorData comes from the general data given at construction,
                        // not from the Error state itself.
                        PkAppErrorKt.PkAppError(SizeKt.c, this.generalData.errorData, composer, 70, 0);
                        composer.n();
                    }
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            default:
                num.intValue();
                // Any lambdaId other than 0 lands here, which with these constructors means 1; the
                // last argument is what RecomposeScopeImplKt.a returns for 9.
                HistorySeasonsScreenKt.HistorySeasonsScreen(this.generalData, this.viewModel, composer, RecomposeScopeImplKt.a(9));
                return Unit.INSTANCE;
        }
    }
}
