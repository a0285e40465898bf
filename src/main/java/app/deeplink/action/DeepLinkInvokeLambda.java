/*
 * Wraps a DeepLinkResolver in a no-argument Kotlin function, so it can be passed wherever a
 * Function0 is expected; invoking it resolves the deep link once and returns Unit.
 */
package app.deeplink.action;

import com.bradara.ucl.ui.helper.deeplink.DeepLinkResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeepLinkInvokeLambda implements Function0 {
    public final int variant;
    public final DeepLinkResolver resolver;

    public DeepLinkInvokeLambda(DeepLinkResolver deepLinkResolver, int i) {
        this.variant = i;
        this.resolver = deepLinkResolver;
    }

    @Override
    public final Object invoke() {
        // Every variant takes the same path, including any value outside 0 to 2: one resolve call,
        // then Unit.INSTANCE.
        switch (this.variant) {
            case 0:
                this.resolver.resolve();
                return Unit.INSTANCE;
            case 1:
                this.resolver.resolve();
                return Unit.INSTANCE;
            case 2:
                this.resolver.resolve();
                return Unit.INSTANCE;
            default:
                this.resolver.resolve();
                return Unit.INSTANCE;
        }
    }
}
