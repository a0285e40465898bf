/*
 * Adapts a timeline event model and a one-argument callback into a zero-argument function. Id 0
 * forwards the model's primary text and any other id forwards the secondary text, read when invoke
 * runs rather than at construction. A null text skips the callback, and invoke returns Unit either
 * way.
 */
package app.timeline;

import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes one of the event's two texts to the callback when it is present.
public final class TimelineTextCallback implements Function0 {
    public final int id;
    public final RegularEventUiModel model;
    public final Function1 callback;

    /**
     * The id comes last here although it is the first field; passing 1 or any other nonzero value
     * selects the secondary-text branch.
     */
    public TimelineTextCallback(RegularEventUiModel regularEventUiModel, Function1 callback, int id) {
        this.id = id;
        this.model = regularEventUiModel;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        switch (this.id) {
            case 0:
                String primary = this.model.primaryText;
                if (primary != null) {
                    this.callback.invoke(primary);
                }
                result = Unit.INSTANCE;
                break;
            default:
                String secondary = this.model.secondaryText;
                if (secondary != null) {
                    this.callback.invoke(secondary);
                }
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
