/*
 * Captures every argument of LiveNowComponent, including the nullable boxed showCount and count,
 * so the component can be drawn again later. Invoke hands them back in the same order together
 * with the Composer it receives.
 */
package app.livenow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.bradara.android.core.component.ui.compose.misc.LiveNowComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LiveNowContent implements Function2 {
    public final boolean compact;
    public final long contentColor;
    public final Integer count;
    public final float diameter;
    public final int changed;
    public final boolean showIndicator;
    public final Modifier modifier;
    public final Boolean showCount;
    public final float spacing;
    public final TextStyle textStyle;
    /**
     * Defaults bit mask, passed on unchanged, unlike changed, which gets its low bit set.
     */
    public final int defaults;

    public LiveNowContent(final Modifier modifier, final float diameter, final long contentColor, final float spacing, final boolean showIndicator, final Boolean showCount, final boolean compact, final Integer count, final TextStyle textStyle, final int changed, final int defaults) {
        this.modifier = modifier;
        this.diameter = diameter;
        this.contentColor = contentColor;
        this.spacing = spacing;
        this.showIndicator = showIndicator;
        this.showCount = showCount;
        this.compact = compact;
        this.count = count;
        this.textStyle = textStyle;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer)p1;
        ((Integer)p2).getClass();
        // The int argument is ignored after its Integer cast. Changed is or'ed with 1, so a stored
        // 0 goes in as 1 before updateChangedFlags, and Unit is always returned.
        LiveNowComponentKt.LiveNowComponent(this.modifier, this.diameter, this.contentColor, this.spacing, this.showIndicator, this.showCount, this.compact, this.count, this.textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaults);
        return Unit.INSTANCE;
    }
}
