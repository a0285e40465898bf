/*
 * Composable bodies for the season teams screen, folded into one Function2 whose two constructors
 * choose the branch through caseIndex. Case 0 reads the view model's uiState and draws the teams
 * grid, a loading indicator, or an app error from the general screen data; case 1 redraws
 * TeamsGrid from a stored teams data model. Since data holds a different type per case, each
 * branch casts it to the type its constructor stored.
 */
package com.bradara.android.core.history.presentation.season.teams;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.k2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.compose.FlowExtKt;

import com.bradara.android.core.history.presentation.season.model.HistorySeasonScreenGeneralData;
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt;
import com.bradara.feature.common.components.paneka.loading.LoadingProgressKt;
import com.bradara.feature.core.utils.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Case 0 renders the teams screen for the current UI state; the other case recomposes the teams grid. */
public final class HistorySeasonTeamsScreenLambda implements Function2 {
    public final int caseIndex;
    public final HistorySeasonTeamsViewModel viewModel;
    public final Object data;

    /**
     * Case 0 constructor; invoke later casts data back to HistorySeasonScreenGeneralData.
     */
    public HistorySeasonTeamsScreenLambda(HistorySeasonTeamsViewModel viewModel, HistorySeasonScreenGeneralData data) {
        caseIndex = 0;
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                {
                    HistorySeasonScreenGeneralData generalData = (HistorySeasonScreenGeneralData) this.data;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Both arguments come from the low bits of changed; for example changed = 6
                    // gives 6 & 1 = 0 and (6 & 3) != 2 false.
                    if (composer.A(changed & 1, (changed & 3) != 2)) {
                        HistorySeasonTeamsViewModel viewModel = this.viewModel;
                        // The uiState flow passes through FlowExtKt, and its value decides which
                        // of the three branches below draws.
                        UIState value = (UIState) FlowExtKt.c(viewModel.uiState, null, composer, 0, 7).getValue();
                        if (value instanceof UIState.Success) {
                            composer.q(418966796);
                            HistorySeasonTeamsScreenKt.TeamsGrid(viewModel,
                                    (HistorySeasonTeamsScreenDataModel) ((UIState.Success) value).data, composer, 0);
                            composer.n();
                        } else if (value instanceof UIState.Loading) {
                            composer.q(418968863);
                            LoadingProgressKt.LoadingProgress(null, composer, 0, 1);
                            composer.n();
                        } else {
                            if (!(value instanceof UIState.Error)) {
                                // A state outside Success, Loading and Error ends here, so a new
                                // UIState subtype needs its own branch.
                                throw k2.v(composer, 418963640);
                            }
                            composer.q(418970574);
                            PkAppErrorKt.PkAppError(SizeKt.c, generalData.appError, composer, 70, 0);
                            composer.n();
                        }
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    HistorySeasonTeamsScreenDataModel dataModel = (HistorySeasonTeamsScreenDataModel) this.data;
                    Composer composer = (Composer) obj;
                    // Change flags come from RecomposeScopeImplKt applied to 1; this case does not
                    // read obj2.
                    int changedFlags = RecomposeScopeImplKt.a(1);
                    HistorySeasonTeamsScreenKt.TeamsGrid(this.viewModel, dataModel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Case 1 constructor; data must be a teams data model for the default branch's cast to hold.
     */
    public HistorySeasonTeamsScreenLambda(HistorySeasonTeamsViewModel viewModel, HistorySeasonTeamsScreenDataModel data, int changed) {
        caseIndex = 1;
        this.viewModel = viewModel;
        this.data = data;
    }
}
