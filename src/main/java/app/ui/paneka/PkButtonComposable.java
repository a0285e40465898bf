/*
 * Captures every argument of one PkButtonKt.PkButton call so the same button can be composed again
 * with a fresh Composer, as a function of (Composer, Integer) that returns Unit. The arguments are
 * positional, so their order in invoke must match PkButton's parameter list exactly. Swapping two
 * of the long colors, for example, would still compile and draw the wrong colors.
 */
package app.ui.paneka;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import com.bradara.android.core.component.ui.compose.buttons.ButtonIconPosition;
import com.bradara.feature.common.components.paneka.button.PkButtonKt;
import com.bradara.feature.common.components.paneka.button.PkButtonShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PkButtonComposable implements Function2 {
    public final Modifier modifier;
    public final Modifier iconModifier;
    public final String text;
    public final PkButtonShape pkShape;
    public final ButtonIconPosition iconPosition;
    /**
     * contentColor, backgroundColor and borderColor are Compose color values held as raw longs, so
     * the compiler cannot tell them apart in the call below.
     */
    public final long contentColor;
    public final long backgroundColor;
    public final TextStyle textStyle;
    public final long borderColor;
    public final PaddingValues contentPadding;
    public final Shape shape;
    public final float borderWidth;
    public final Integer icon;
    public final boolean enabled;
    public final boolean loading;
    public final Function0 onClick;

    public PkButtonComposable(Modifier modifier, Modifier iconModifier, String text, PkButtonShape pkShape, ButtonIconPosition iconPosition, long contentColor, long backgroundColor, TextStyle textStyle, long borderColor, PaddingValues contentPadding, Shape shape, float borderWidth, Integer icon, boolean enabled, boolean loading, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.iconModifier = iconModifier;
        this.text = text;
        this.pkShape = pkShape;
        this.iconPosition = iconPosition;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.borderColor = borderColor;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.borderWidth = borderWidth;
        this.icon = icon;
        this.enabled = enabled;
        this.loading = loading;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Passes the fixed value 3073 through updateChangedFlags instead of a value captured at
        // construction. Every re-run therefore starts from the same flags, whatever the original
        // call's flags were.
        PkButtonKt.PkButton(this.modifier, this.iconModifier, this.text, this.pkShape, this.iconPosition, this.contentColor, this.backgroundColor, this.textStyle, this.borderColor, this.contentPadding, this.shape, this.borderWidth, this.icon, this.enabled, this.loading, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
