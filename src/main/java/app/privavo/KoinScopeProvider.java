/*
 * Zero-argument lookup bound to one KoinApplication. Kind 0 returns that application's field a,
 * and any other kind follows a.c.d from it, the same path KoinLookupProvider takes from
 * GlobalContext. Each call reads the fields again, so nothing is cached between calls.
 */
package app.privavo;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.KoinApplication;

public final class KoinScopeProvider implements Function0 {
    public final int kind;
    public final KoinApplication application;

    public KoinScopeProvider(KoinApplication application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        KoinApplication koinApplication = this.application;
        switch (kind) {
            case 0: {
                DynamicProvidableCompositionLocal compositionLocal = KoinApplicationKt.a;
                return koinApplication.a;
            }
            default: {
                DynamicProvidableCompositionLocal compositionLocal = KoinApplicationKt.a;
                // Reached for every kind other than 0.
                return koinApplication.a.c.d;
            }
        }
    }
}
