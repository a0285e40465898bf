/*
 * Chooses what the winners history tab shows from its view model's UI state, as one Function2
 * class whose lambdaId selects one of two bodies. Lambda 0 reads uiState through FlowExtKt.c. It
 * then shows the winners list, a loading indicator or an error panel. Lambda 1 calls
 * HistoryWinnersContent with the same general data and view model.
 */
package com.bradara.android.core.history.presentation.hub.winners;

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
 * Composable lambdas of the winners screen: lambda 0 renders the current UI state,
 * lambda 1 recomposes the whole screen.
 */
public final class HistoryWinnersScreenLambda implements Function2 {
    public final int lambdaId;
    public final HistoryScreenGeneralData generalData;
    public final HistoryWinnersViewModel viewModel;

    /**
     * Builds lambda 1 whatever the trailing int holds; the general data comes first, unlike the
     * two-argument constructor.
     */
    public HistoryWinnersScreenLambda(HistoryScreenGeneralData generalData, HistoryWinnersViewModel viewModel, int i) {
        this.lambdaId = 1;
        this.generalData = generalData;
        this.viewModel = viewModel;
    }

    /**
     * Builds lambda 0, the body that reads uiState and picks what to show.
     */
    public HistoryWinnersScreenLambda(HistoryWinnersViewModel viewModel, HistoryScreenGeneralData generalData) {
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
                HistoryWinnersViewModel historyWinnersViewModel = this.viewModel;
                // A mask of 3 gives the guard 1 and true, and a mask of 2 gives 0 and false. On
                // false the body is skipped and composer.l runs.
                if (composer.A(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    UIState uiState = (UIState) FlowExtKt.c(historyWinnersViewModel.uiState, null, composer, 0, 7).getValue();
                    if (uiState instanceof UIState.Success) {
                        composer.q(1232791615);
                        // The Success payload is cast to HistoryWinnersScreenDataModel, so a
                        // Success holding another type fails with ClassCastException.
                        HistoryWinnersScreenKt.HistoryWinnersList(historyWinnersViewModel, (HistoryWinnersScreenDataModel) ((UIState.Success) uiState).data, composer, 0);
                        composer.n();
                    } else if (uiState instanceof UIState.Loading) {
                        composer.q(1232793682);
                        LoadingProgressKt.LoadingProgress(null, composer, 0, 1);
                        composer.n();
                    } else {
                        // Each of the three known states opens with composer.q and its own number
                        // and ends with composer.n; an unknown UIState subtype throws what k2.v
                        // returns.
                        if (!(uiState instanceof UIState.Error)) {
                            throw k2.v(composer, 1232788459);
                        }
                        composer.q(1232795393);
                        // errorData is taken from the general data given at construction, not from
                        // the Error state.
                        PkAppErrorKt.PkAppError(SizeKt.c, this.generalData.errorData, composer, 70, 0);
                        composer.n();
                    }
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            default:
                num.intValue();
                // Reached for lambda 1, the only other id the constructors set; the last argument
                // is what RecomposeScopeImplKt.a returns for 9.
                HistoryWinnersScreenKt.HistoryWinnersContent(this.generalData, this.viewModel, composer, RecomposeScopeImplKt.a(9));
                return Unit.INSTANCE;
        }
    }
}
