/*
 * Renders the season matches UI through one Function2 class whose $arity field selects between a
 * whole-screen branch and a single-card branch. For the screen, the view model's uiState is read
 * on each call and mapped to one of three outputs: a list with a click callback on success, a
 * loading indicator while loading, or an error view built from HistorySeasonScreenGeneralData on
 * error. The card branch forwards a HistorySeasonMatchesCard and an already-built three-argument
 * callback to the card item. The two Object fields change meaning with $arity, so each constructor
 * must pair them the way invoke later casts them.
 */
package com.bradara.android.core.history.presentation.season.matches;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.k2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.compose.FlowExtKt;

import com.bradara.android.core.history.presentation.season.model.HistorySeasonScreenGeneralData;
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySeasonMatchesCard;
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt;
import com.bradara.feature.common.components.paneka.loading.LoadingProgressKt;
import com.bradara.feature.core.utils.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

public final class HistorySeasonMatchesContent implements Function2 {
    // 0: matches screen for a view model, 1: a single match card
    public final int $arity;
    /**
     * Holds the HistorySeasonMatchesViewModel for $arity 0, or the HistorySeasonMatchesCard for
     * $arity 1.
     */
    public final Object $viewModel;
    /**
     * Holds HistorySeasonScreenGeneralData for $arity 0, or the Function3 click callback for
     * $arity 1; a wrong pairing surfaces as ClassCastException in invoke.
     */
    public final Object $generalData;

    public HistorySeasonMatchesContent(HistorySeasonMatchesViewModel historySeasonMatchesViewModel, HistorySeasonScreenGeneralData historySeasonScreenGeneralData) {
        this.$arity = 0;
        this.$viewModel = historySeasonMatchesViewModel;
        this.$generalData = historySeasonScreenGeneralData;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$arity) {
            case 0:
                {
                    HistorySeasonMatchesViewModel historySeasonMatchesViewModel = (HistorySeasonMatchesViewModel) this.$viewModel;
                    HistorySeasonScreenGeneralData historySeasonScreenGeneralData = (HistorySeasonScreenGeneralData) this.$generalData;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The gate reads bit 0 of the flag word and whether its low two bits are not
                    // 2: flags 3 give 1 and true, flags 2 give 0 and false, and a false result
                    // leads only to composer.l.
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        // The state is read through the value holder FlowExtKt.c returns for
                        // uiState, and the branch below is chosen from its runtime subtype.
                        UIState uIState = (UIState) FlowExtKt.c(historySeasonMatchesViewModel.uiState, null, composer, 0, 7).getValue();
                        // Success is tested first, then Loading, and anything else must be Error;
                        // each branch opens with composer.q under its own constant and closes with
                        // composer.n.
                        if (uIState instanceof UIState.Success) {
                            composer.q(125556273);
                            HistorySeasonMatchesScreenDataModel historySeasonMatchesScreenDataModel = (HistorySeasonMatchesScreenDataModel) ((UIState.Success) uIState).data;
                            boolean changed = composer.I(historySeasonMatchesViewModel);
                            Object onMatchClick = composer.G();
                            // The three-argument onMatchClick reference, taking two Strings and an
                            // int per its signature, is rebuilt only when composer.I flagged the
                            // view model or composer.G returned Composer.Companion.a, then stored
                            // with composer.B.
                            if (changed || onMatchClick == Composer.Companion.a) {
                                onMatchClick = new HistorySeasonMatchesScreenKt$HistorySeasonMatchesScreen$2$1$1(3, historySeasonMatchesViewModel, HistorySeasonMatchesViewModel.class, "onMatchClick", "onMatchClick$history_release(Ljava/lang/String;Ljava/lang/String;I)V", 0);
                                composer.B(onMatchClick);
                            }
                            // The cast through KFunction to Function3 needs the reference class to
                            // implement both.
                            HistorySeasonMatchesScreenKt.HistorySeasonMatchesList(historySeasonMatchesViewModel, historySeasonMatchesScreenDataModel, (Function3) ((KFunction) onMatchClick), composer, 0);
                            composer.n();
                        } else if (uIState instanceof UIState.Loading) {
                            composer.q(125559115);
                            LoadingProgressKt.LoadingProgress(null, composer, 0, 1);
                            composer.n();
                        } else {
                            // A UIState subtype other than Success, Loading or Error throws
                            // whatever k2.v returns, so a new subtype needs its own branch here.
                            if (!(uIState instanceof UIState.Error)) {
                                throw k2.v(composer, 125553117);
                            }
                            composer.q(125560826);
                            // The error view takes only the general data's errorData, not the view
                            // model, so it shows whatever that shared data carries.
                            PkAppErrorKt.PkAppError(SizeKt.c, historySeasonScreenGeneralData.errorData, composer, 70, 0);
                            composer.n();
                        }
                    } else {
                        composer.l();
                    }
                    return Unit.a;
                }
            default:
                {
                    HistorySeasonMatchesCard historySeasonMatchesCard = (HistorySeasonMatchesCard) this.$viewModel;
                    Function3 onMatchClick = (Function3) this.$generalData;
                    Composer composer = (Composer) obj;
                    // Unlike the screen branch, this one skips the flag-word gate and ignores the
                    // second argument, passing RecomposeScopeImplKt.a(1) instead.
                    HistorySeasonMatchesScreenKt.HistorySeasonMatchesCardItem(historySeasonMatchesCard, onMatchClick, composer, RecomposeScopeImplKt.a(1));
                    return Unit.a;
                }
        }
    }

    /**
     * Builds the card variant with $arity 1.
     */
    public HistorySeasonMatchesContent(HistorySeasonMatchesCard historySeasonMatchesCard, Function3 onMatchClick, int i) {
        this.$arity = 1;
        this.$viewModel = historySeasonMatchesCard;
        this.$generalData = onMatchClick;
    }
}
