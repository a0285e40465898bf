/*
 * Wraps a Function0 that runs the captured card data's onCtaClick callback and returns Unit.
 */
package m5;

import com.bradara.feature.common.components.informativecard.InformativeCardData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InformativeCardAction implements Function0 {
    public final int variant;
    public final InformativeCardData data;

    public InformativeCardAction(InformativeCardData data, int variant) {
        this.variant = variant;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches call onCtaClick in the same way, so every variant value gives the same
        // result.
        switch (this.variant) {
            case 0:
                this.data.onCtaClick.invoke();
                return Unit.INSTANCE;
            default:
                this.data.onCtaClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
