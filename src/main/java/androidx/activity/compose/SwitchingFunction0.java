/*
 * Wraps several small zero-argument actions in one Function0, with the int variant fixed at
 * construction choosing which action invoke runs. Each action casts the stored target to the type
 * its variant expects and uses the boolean flag. A variant paired with a target of the wrong type
 * fails with ClassCastException when invoke runs.
 */
package androidx.activity.compose;

import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchingFunction0 implements Function0 {
    public final int variant;
    public final boolean flag;
    public final Object target;

    /**
     * Always builds variant 0, so the callback's enabled state is set to enabled on each invoke.
     */
    public SwitchingFunction0(BackHandlerKt$BackHandler$backCallback$1$1 callback, boolean enabled) {
        this.variant = 0;
        this.target = callback;
        this.flag = enabled;
    }

    public SwitchingFunction0(boolean flag, Object target, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        boolean flag = this.flag;
        Object target = this.target;
        switch (variant) {
            case 0:
                ((BackHandlerKt$BackHandler$backCallback$1$1) target).setEnabled(flag);
                return Unit.INSTANCE;
            case 1: {
                LegacyPlatformTextInputServiceAdapter adapter = (LegacyPlatformTextInputServiceAdapter) target;
                // A false flag makes this variant a no-op that still returns Unit.
                if (flag) {
                    adapter.i();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PullRefreshState state = (PullRefreshState) target;
                float indicatorValue = PullRefreshIndicatorKt.a;
                // Unlike the other variants this returns a boxed Boolean: true when flag is set,
                // otherwise whether the float read from state.e exceeds 0.5, so 0.5 itself gives
                // false.
                return flag || ((SnapshotMutableFloatStateImpl) state.e).a() > 0.5f;
            }
            // Any variant other than 0, 1 or 2 lands here, and target must then be a Function0
            // that runs only when flag is true.
            default:
                Function0 function0 = (Function0) target;
                if (flag) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
