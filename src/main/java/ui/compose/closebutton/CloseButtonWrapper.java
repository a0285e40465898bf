/*
 * Recreates a call to IconCloseButton with the arguments captured at construction, so Compose can
 * run it again when the enclosing scope recomposes; the second invoke argument is ignored and the
 * result is always Unit.
 */
package ui.compose.closebutton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.buttons.close.CloseButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CloseButtonWrapper implements Function2 {

    public final Modifier modifier;

    public final long backgroundColor;

    public final long iconColor;

    public final Function0 onClick;

    public final int changedFlags;

    public final int defaultFlags;

    public CloseButtonWrapper(Modifier modifier, long backgroundColor, long iconColor, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Bit 0 is set on the stored mask before RecomposeScopeImplKt.a, while defaultFlags goes
        // through unchanged, so the same defaults apply on every rerun.
        int changed = RecomposeScopeImplKt.a(changedFlags | 1);
        CloseButtonKt.IconCloseButton(modifier, backgroundColor, iconColor, onClick, composer, changed, defaultFlags);
        return Unit.a;
    }
}
