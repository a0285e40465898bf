/*
 * Keeps the arguments of a BaseButtonTextIcon call and repeats that call in invoke with a new
 * composer, sending the stored flags with bit 0x1 set and returning Unit.
 */
package app.ui.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.buttons.BaseButtonTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BaseButtonTextIconComposable implements Function2 {
    public final Modifier modifier;
    public final int labelRes;
    public final boolean enabled;
    public final long backgroundColor;
    public final int changed;

    public BaseButtonTextIconComposable(
            final Modifier modifier, final int labelRes, final boolean enabled,
            final long backgroundColor, final int changed) {

        this.modifier = modifier;
        this.labelRes = labelRes;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        final Modifier modifier = this.modifier;
        final int labelRes = this.labelRes;
        final boolean enabled = this.enabled;
        final long backgroundColor = this.backgroundColor;
        // Sets the lowest bit before updating, so a stored 0x6 goes in as the update of 0x7; the
        // caller's flag plays no part.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        BaseButtonTextKt.BaseButtonTextIcon(modifier, labelRes, enabled, backgroundColor, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
