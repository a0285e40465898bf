/*
 * Dispatches a one-argument call to one of five fragment callbacks by the id fixed at
 * construction, handing over the captured fragment and the argument cast to that callback's type,
 * and returns the callback's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer;

import android.view.View;

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue;
import com.bradara.calmetra.uclfantasy.framework.Event;

import kotlin.jvm.functions.Function1;

/* Dispatches the fragment's single-argument lambdas by their id. */
public final class TransferTeamFragmentFunction1 implements Function1 {
    public final int lambdaId;
    public final TransferTeamFragment fragment;

    public TransferTeamFragmentFunction1(TransferTeamFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // Ids 0 and 2 take an Event, 1 a TogglerValue, 3 and every other id a View; an argument of
        // another type throws ClassCastException.
        switch (lambdaId) {
            case 0:
                return TransferTeamFragment.onEventObserved(fragment, (Event) o);
            case 1:
                return TransferTeamFragment.onTogglerValueObserved(fragment, (TogglerValue) o);
            case 2:
                return TransferTeamFragment.onResultEventObserved(fragment, (Event) o);
            case 3:
                return TransferTeamFragment.onTransferViewClicked(fragment, (View) o);
            default:
                return TransferTeamFragment.onBudgetViewClicked(fragment, (View) o);
        }
    }
}
