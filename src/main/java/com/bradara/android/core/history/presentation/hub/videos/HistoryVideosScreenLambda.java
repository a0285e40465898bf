/*
 * Chooses what the videos history tab shows from its view model's UI state, as one Function2 class
 * with three bodies selected by lambdaId. Lambda 0 reads uiState through FlowExtKt.c and shows
 * content, loading or an error panel, building the click handler it hands to the content. Lambda 1
 * calls HistoryVideosScreen again. Lambda 2 calls HistoryVideosContent again with a data model and
 * click handler. The two Object fields change meaning with lambdaId, and invoke casts them to
 * match.
 */
package com.bradara.android.core.history.presentation.hub.videos;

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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

/**
 * Composable lambdas of the videos screen: lambda 0 renders the current UI state,
 * lambda 1 recomposes the whole screen, lambda 2 recomposes the videos content.
 */
public final class HistoryVideosScreenLambda implements Function2 {
    public final int lambdaId;
    /**
     * Holds HistoryScreenGeneralData for lambdas 0 and 1 and the Function1 click handler for
     * lambda 2. The casts in invoke rely on this pairing, so a mismatched value fails with
     * ClassCastException.
     */
    public final Object generalDataOrOnVideoClick;
    /**
     * Holds HistoryVideosViewModel for lambdas 0 and 1 and HistoryVideosScreenDataModel for lambda
     * 2.
     */
    public final Object viewModelOrDataModel;

    /**
     * Builds lambda 1; the trailing int is not stored, so any value selects the same body.
     */
    public HistoryVideosScreenLambda(HistoryScreenGeneralData generalData, HistoryVideosViewModel viewModel, int i) {
        this.lambdaId = 1;
        this.generalDataOrOnVideoClick = generalData;
        this.viewModelOrDataModel = viewModel;
    }

    /**
     * Builds lambda 2 from a data model and click handler; as with lambda 1, the trailing int is
     * not stored.
     */
    public HistoryVideosScreenLambda(HistoryVideosScreenDataModel dataModel, Function1 onVideoClick, int i) {
        this.lambdaId = 2;
        this.viewModelOrDataModel = dataModel;
        this.generalDataOrOnVideoClick = onVideoClick;
    }

    /**
     * Builds lambda 0 from the view model and general data, in that order.
     */
    public HistoryVideosScreenLambda(HistoryVideosViewModel viewModel, HistoryScreenGeneralData generalData) {
        this.lambdaId = 0;
        this.viewModelOrDataModel = viewModel;
        this.generalDataOrOnVideoClick = generalData;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.lambdaId;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (i) {
            case 0:
                HistoryVideosViewModel historyVideosViewModel = (HistoryVideosViewModel) this.viewModelOrDataModel;
                // Same guard as the other tabs: a mask of 3 passes 1 and true, a mask of 2 passes
                // 0 and false. A false result runs composer.l instead of the body.
                if (composer.A(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    UIState uiState = (UIState) FlowExtKt.c(historyVideosViewModel.uiState, null, composer, 0, 7).getValue();
                    if (uiState instanceof UIState.Success) {
                        composer.q(547935381);
                        HistoryVideosScreenDataModel historyVideosScreenDataModel = (HistoryVideosScreenDataModel) ((UIState.Success) uiState).data;
                        // A new method reference to the view model's onVideoClick is built and
                        // handed to composer.B only when composer.I returns true for the view
                        // model, or when composer.G returned Composer.Companion.a. Otherwise the
                        // object from composer.G is passed on as it is.
                        boolean viewModelChanged = composer.I(historyVideosViewModel);
                        Object onVideoClick = composer.G();
                        if (viewModelChanged || onVideoClick == Composer.Companion.a) {
                            onVideoClick = new HistoryVideosScreenKt$HistoryVideosScreen$1$1$1(1, historyVideosViewModel, HistoryVideosViewModel.class, "onVideoClick", "onVideoClick$history_release(Lcom/bradara/android/videoplayer/model/VideoParams;)V", 0);
                            composer.B(onVideoClick);
                        }
                        // The handler is cast through KFunction to Function1, so an object from
                        // composer.G of any other type fails here with ClassCastException.
                        HistoryVideosScreenKt.HistoryVideosContent(historyVideosScreenDataModel, (Function1) ((KFunction) onVideoClick), composer, 0);
                        composer.n();
                    } else if (uiState instanceof UIState.Loading) {
                        composer.q(547937882);
                        LoadingProgressKt.LoadingProgress(null, composer, 0, 1);
                        composer.n();
                    } else {
                        // Each of the three known states opens with composer.q and its own number
                        // and closes with composer.n; an unknown UIState subtype throws what k2.v
                        // returns.
                        if (!(uiState instanceof UIState.Error)) {
                            throw k2.v(composer, 547932225);
                        }
                        composer.q(547939593);
                        // The panel's errorData comes from the general data held for lambda 0, not
                        // from the Error state.
                        PkAppErrorKt.PkAppError(SizeKt.c, ((HistoryScreenGeneralData) this.generalDataOrOnVideoClick).errorData, composer, 70, 0);
                        composer.n();
                    }
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            case 1:
                // Lambda 1 passes the value RecomposeScopeImplKt.a returns for 9.
                HistoryVideosScreenKt.HistoryVideosScreen((HistoryScreenGeneralData) this.generalDataOrOnVideoClick, (HistoryVideosViewModel) this.viewModelOrDataModel, composer, RecomposeScopeImplKt.a(9));
                return Unit.INSTANCE;
            default:
                // Lambda 2 passes what RecomposeScopeImplKt.a returns for 1 instead of 9; neither
                // lambda 1 nor lambda 2 reads the change mask.
                HistoryVideosScreenKt.HistoryVideosContent((HistoryVideosScreenDataModel) this.viewModelOrDataModel, (Function1) this.generalDataOrOnVideoClick, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }
}
