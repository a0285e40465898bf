/*
 * Repeats one PkButtonKt.PkButtonWithIcon call with its eight captured arguments, as a function of
 * (Composer, Integer) that returns Unit.
 */
package app.ui.paneka;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.bradara.android.core.component.ui.compose.buttons.ButtonIconPosition;
import com.bradara.feature.common.components.paneka.button.PkButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PkTextButtonComposable implements Function2 {
    /**
     * A boxed Integer that may be null, passed to PkButtonWithIcon as is, so a null reaches the
     * callee unchanged.
     */
    public final Integer icon;
    public final String text;
    public final long color;
    public final float iconSize;
    public final ButtonIconPosition iconPosition;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final Modifier modifier;

    public PkTextButtonComposable(Integer icon, String text, long color, float iconSize, ButtonIconPosition iconPosition, boolean enabled, TextStyle textStyle, Modifier modifier, int changed) {
        this.icon = icon;
        this.text = text;
        this.color = color;
        this.iconSize = iconSize;
        this.iconPosition = iconPosition;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Uses the fixed value 1 rather than a captured mask, so only the lowest bit is set on
        // each re-run. The Integer argument above is cast only for its type check and is otherwise
        // unused.
        PkButtonKt.PkButtonWithIcon(this.icon, this.text, this.color, this.iconSize, this.iconPosition, this.enabled, this.textStyle, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
