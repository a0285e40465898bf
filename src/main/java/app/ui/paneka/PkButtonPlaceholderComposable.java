/*
 * Repeats one PkButtonKt.PkButtonIcon call with its captured modifier, icon, tint and flags, as a
 * function of (Composer, Integer) that returns Unit.
 */
package app.ui.paneka;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.components.paneka.button.PkButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PkButtonPlaceholderComposable implements Function2 {
    public final Modifier modifier;
    public final int icon;
    public final long tint;
    public final int changed;
    public final int defaults;

    public PkButtonPlaceholderComposable(Modifier modifier, int icon, long tint, int changed, int defaults) {
        this.modifier = modifier;
        this.icon = icon;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The composer goes between tint and the flags in PkButtonIcon's parameter order. The
        // saved changed value gets its lowest bit set, so 0 becomes 1, and defaults goes through
        // unchanged.
        PkButtonKt.PkButtonIcon(this.modifier, this.icon, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
