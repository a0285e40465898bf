/*
 * Adapts two static row-content calls to Function3: invoke passes the captured receiver first,
 * then its own first argument, the Composer, and the third argument unboxed to int. Kind 0 expects
 * a SpinnerItem receiver with a RowScope argument; any other kind expects a State receiver with a
 * List.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem;

import java.util.List;

import kotlin.jvm.functions.Function3;

// Three-argument composable lambda bound to a receiver; kind selects the target.
public final class MatchRowComposable implements Function3 {
    public final int kind;
    public final Object receiver;

    public MatchRowComposable(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                // A null third argument fails at intValue with NullPointerException before the
                // target runs.
                return MatchScreenKt.spinnerItemRowContent((SpinnerItem) receiver, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return MatchesKt.matchesTabIndicator((State) receiver, (List) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
