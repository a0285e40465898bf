/*
 * Wraps a TransferSummaryFragment as a one-argument Kotlin function, so one class can act as
 * twelve different callbacks. The index fixed at construction selects which static handler on the
 * fragment gets the argument. The handler's return value is passed straight back to the caller.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfersummary;

import android.view.View;

import com.bradara.calmetra.uclfantasy.framework.Event;
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.ChipButtonState;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class FragmentClickHandler implements Function1 {

    public final /* synthetic */ int index;
    public final /* synthetic */ TransferSummaryFragment fragment;

    public /* synthetic */ FragmentClickHandler(TransferSummaryFragment transferSummaryFragment, int i) {
        this.index = i;
        this.fragment = transferSummaryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the type the chosen handler expects: ChipButtonState, View,
        // Event or String. A wrong type throws ClassCastException when invoke runs, not when the
        // object is built. A null argument passes the cast and reaches the handler as null.
        switch (index) {
            case 0:
                return TransferSummaryFragment.onChipButtonStateChanged(fragment, (ChipButtonState) obj);
            case 1:
                return TransferSummaryFragment.onViewClicked(fragment, (View) obj);
            case 2:
                return TransferSummaryFragment.onViewSelected(fragment, (View) obj);
            case 3:
                return TransferSummaryFragment.updateChipButtonState(fragment, (ChipButtonState) obj);
            case 4:
                return TransferSummaryFragment.renderChipButtonState(fragment, (ChipButtonState) obj);
            case 5:
                return TransferSummaryFragment.handleEvent(fragment, (Event) obj);
            case 6:
                return TransferSummaryFragment.handleText(fragment, (String) obj);
            case 7:
                return TransferSummaryFragment.applyChipButtonState(fragment, (ChipButtonState) obj);
            case 8:
                return TransferSummaryFragment.consumeEvent(fragment, (Event) obj);
            case 9:
                return TransferSummaryFragment.processEvent(fragment, (Event) obj);
            case 10:
                return TransferSummaryFragment.observeEvent(fragment, (Event) obj);
            // Every index outside 0 to 10 ends up here, so both 11 and 42 route an Event to
            // onEvent.
            default:
                return TransferSummaryFragment.onEvent(fragment, (Event) obj);
        }
    }
}
