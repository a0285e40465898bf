/*
 * Packs many no-argument click handlers into one Function0 type. Each instance holds a
 * one-argument callback and a fixed index, and invoke() uses the index to decide what reaches that
 * callback. Indexes 0 to 12 call the callback directly with a constant argument and return
 * Unit.INSTANCE. Indexes 13 to 28, and every other value, pass the callback to helper functions in
 * the bracket and predictor screen packages and return whatever those helpers return.
 */
package com.bradara.android.core.history.components;

import com.bradara.android.core.history.presentation.season.model.HistorySeasonTab;
import com.bradara.feature.simulator.compose.panel.data.SimulatorMatchdaySelectorUiModel;
import com.bradara.calmetra.bracket.core.screens.BottomSheets;
import com.bradara.calmetra.bracket.core.screens.TutorialKt;
import com.bradara.calmetra.bracket.core.screens.dialogs.ConfirmationKt;
import com.bradara.calmetra.bracket.core.screens.home.WrapperKt;
import com.bradara.calmetra.predictor.core.GameCardKt;
import com.bradara.calmetra.predictor.core.NavigationKt;
import com.bradara.calmetra.predictor.core.screens.dialogs.ComposableSingletons$SecondaryPredictionTeamKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedClickAction implements Function0 {
    // Selects which click action this instance runs
    public final int index;
    /**
     * The one-argument target. Cases 0 to 12 call it exactly once per invoke(); for the other
     * cases the helper receiving it decides how it is used.
     */
    public final Function1 callback;

    /**
     * The callback comes first and the index second. The index is not checked, so any int is
     * accepted, and values outside 0 to 28 go to the default branch.
     */
    public IndexedClickAction(Function1 function1, int index) {
        this.index = index;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // The index is fixed for the life of the instance, so repeated invoke() calls always take
        // the same branch and repeat the same action.
        switch (this.index) {
            case 0:
                Function1 callback = this.callback;
                HistorySeasonTab selectedTab = HistorySeasonTab.MATCHES;
                callback.invoke(selectedTab);
                return Unit.INSTANCE;
            case 1:
                Function1 callback2 = this.callback;
                // The int literal is autoboxed to an Integer because Function1.invoke takes an
                // Object. For example, case 4 delivers Integer 3 to the callback.
                callback2.invoke(0);
                return Unit.INSTANCE;
            case 2:
                Function1 callback3 = this.callback;
                callback3.invoke(1);
                return Unit.INSTANCE;
            case 3:
                Function1 callback4 = this.callback;
                callback4.invoke(2);
                return Unit.INSTANCE;
            case 4:
                Function1 callback5 = this.callback;
                callback5.invoke(3);
                return Unit.INSTANCE;
            case 5:
                Function1 callback6 = this.callback;
                // Cases 1, 5, 6 and 9 all deliver 0, and cases 2, 7 and 10 all deliver 1.
                // Instances with these indexes differ only in the callback their creator supplied.
                callback6.invoke(0);
                return Unit.INSTANCE;
            case 6:
                Function1 callback7 = this.callback;
                callback7.invoke(0);
                return Unit.INSTANCE;
            case 7:
                Function1 callback8 = this.callback;
                callback8.invoke(1);
                return Unit.INSTANCE;
            case 8:
                Function1 callback9 = this.callback;
                callback9.invoke(2);
                return Unit.INSTANCE;
            case 9:
                Function1 callback10 = this.callback;
                callback10.invoke(0);
                return Unit.INSTANCE;
            case 10:
                Function1 callback11 = this.callback;
                callback11.invoke(1);
                return Unit.INSTANCE;
            case 11:
                Function1 callback12 = this.callback;
                // Cases 11 and 12 pass the matchday selector direction, PREVIOUS here and NEXT in
                // the next case, instead of a number.
                SimulatorMatchdaySelectorUiModel.Type type = SimulatorMatchdaySelectorUiModel.Type.PREVIOUS;
                callback12.invoke(type);
                return Unit.INSTANCE;
            case 12:
                Function1 callback13 = this.callback;
                SimulatorMatchdaySelectorUiModel.Type type2 = SimulatorMatchdaySelectorUiModel.Type.NEXT;
                callback13.invoke(type2);
                return Unit.INSTANCE;
            case 13:
                // From this case on, invoke() returns the helper's result unchanged rather than
                // Unit.INSTANCE.
                return BottomSheets.invokeWithDefaultArg(this.callback);
            case 14:
                return TutorialKt.onTryClicked(this.callback);
            case 15:
                return TutorialKt.onPlayClicked(this.callback);
            case 16:
                return ConfirmationKt.closeDialog(this.callback);
            case 17:
                return WrapperKt.invokeWithTrue(this.callback);
            case 18:
                return WrapperKt.invokeWithFalse(this.callback);
            case 19:
                return GameCardKt.onHomeFocus(this.callback);
            case 20:
                return GameCardKt.onAwayFocus(this.callback);
            case 21:
                return GameCardKt.emitZero(this.callback);
            case 22:
                return GameCardKt.emitNull(this.callback);
            case 23:
                return NavigationKt.selectLeaguesTab(this.callback);
            case 24:
                // These calls use fully qualified names because the simple names BottomSheets and
                // TutorialKt are already imported from the bracket package. Cases 24 to 26 reach
                // the predictor versions, while cases 13 to 15 reach the bracket ones.
                return com.bradara.calmetra.predictor.core.screens.BottomSheets.invokeWithDefaultArg(this.callback);
            case 25:
                return com.bradara.calmetra.predictor.core.screens.TutorialKt.onTryClicked(this.callback);
            case 26:
                return com.bradara.calmetra.predictor.core.screens.TutorialKt.onPlayClicked(this.callback);
            case 27:
                return ComposableSingletons$SecondaryPredictionTeamKt.selectDraw(this.callback);
            case 28:
                return ComposableSingletons$SecondaryPredictionTeamKt.selectDrawOption(this.callback);
            default:
                // This branch takes 29 and every value beyond the listed cases, including negative
                // indexes, so an unexpected index still triggers this close request.
                return com.bradara.calmetra.predictor.core.screens.dialogs.ConfirmationKt.requestClose(this.callback);
        }
    }
}
