/*
 * Keeps the arguments of a VerticalActionButton call, including its size and click handler, so
 * invoke can repeat the call with a new composer. The repeat sends the stored flags with bit 0x1
 * set and returns Unit.
 */
package app.ui.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.buttons.VerticalActionButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VerticalActionButtonComposable implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int iconRes;
    public final boolean enabled;
    public final float width;
    public final float height;
    public final Function0 onClick;
    public final int changed;

    public VerticalActionButtonComposable(
            final Modifier modifier, final String text, final int iconRes, final boolean enabled,
            final float width, final float height,
            final Function0 onClick, final int changed) {

        this.modifier = modifier;
        this.text = text;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        final Modifier modifier = this.modifier;
        final String text = this.text;
        final int iconRes = this.iconRes;
        final boolean enabled = this.enabled;
        final float width = this.width;
        final float height = this.height;
        final Function0 onClick = this.onClick;
        // ORing in 0x1 turns a stored 0x30 into 0x31 before the update.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        VerticalActionButtonKt.VerticalActionButton(modifier, text, iconRes, enabled, width, height, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
