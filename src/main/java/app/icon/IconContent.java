/*
 * Draws the icon composable again on demand. The constructor captures all of its arguments plus a
 * change mask, and each invoke call passes them back to IconComponent with the Composer it is
 * given, then returns Unit.
 */
package app.icon;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import com.bradara.feature.common.components.paneka.common.IconComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final Object icon;
    /**
     * Compose change mask: invoke sets its lowest bit and runs it through updateChangedFlags
     * before passing it on.
     */
    public final int changed;
    public final Modifier modifier;
    public final PaddingValuesImpl padding;
    public final Shape shape;
    public final float tonalElevation;
    public final long tonalColor;
    public final Color iconTint;

    public IconContent(final Modifier modifier, final Object icon, final PaddingValuesImpl padding, final Shape shape, final float tonalElevation, final long tonalColor, final Color iconTint, final int changed) {
        this.modifier = modifier;
        this.icon = icon;
        this.padding = padding;
        this.shape = shape;
        this.tonalElevation = tonalElevation;
        this.tonalColor = tonalColor;
        this.iconTint = iconTint;
        this.changed = changed;
    }

    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer)p1;
        ((Integer)p2).getClass();
        // The second argument is only cast to Integer to check its type, and its value is ignored
        // in favour of the stored mask. For example, a stored 6 becomes 7 before
        // updateChangedFlags.
        IconComponentKt.IconComponent(this.modifier, this.icon, this.padding, this.shape, this.tonalElevation, this.tonalColor, this.iconTint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
