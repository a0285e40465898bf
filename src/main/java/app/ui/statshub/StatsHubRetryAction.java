/*
 * Retry callback for the stats hub detail screen: each invoke asks the fragment for its view model
 * and calls retry on it, then returns Unit.
 */
package app.ui.statshub;

import com.bradara.ucl.ui.statshub.StatsHubDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatsHubRetryAction implements Function0 {

    public final StatsHubDetailFragment fragment;
    public final int kind;

    public StatsHubRetryAction(StatsHubDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        // Both branches are the same, so kind never changes the outcome.
        switch (kind) {
            case 0:
                this.fragment.getViewModel().retry();
                return Unit.INSTANCE;
            default:
                this.fragment.getViewModel().retry();
                return Unit.INSTANCE;
        }
    }
}
