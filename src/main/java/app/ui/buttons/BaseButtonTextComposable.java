/*
 * Captures every argument of a BaseButtonText call so that invoke can repeat that call with a new
 * composer and return Unit. The caller's flag argument is only type-checked, and the stored
 * changed flags are dropped. Each repeat sends flags built from the constant 0x1 together with the
 * kept defaults mask, so the original call's flags never reach the repeat.
 */
package app.ui.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.bradara.android.core.component.ui.compose.buttons.BaseButtonTextKt;
import com.bradara.android.core.component.ui.compose.buttons.ButtonIconPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BaseButtonTextComposable implements Function2 {
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final Integer iconRes;
    public final String text;
    public final long color;
    public final boolean enabled;
    public final float iconSpacing;
    public final ButtonIconPosition iconPosition;
    public final boolean loading;
    public final TextStyle textStyle;
    /**
     * Passed through untouched as the last argument of BaseButtonText on every repeat.
     */
    public final int defaults;

    // The passed changed flags are not kept; the restart only forces recomposition.
    public BaseButtonTextComposable(
            final Modifier modifier, final Modifier contentModifier,
            final Integer iconRes, final String text, final long color,
            final boolean enabled, final float iconSpacing,
            final ButtonIconPosition iconPosition, final boolean loading,
            final TextStyle textStyle, final int changed, final int defaults) {

        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.iconRes = iconRes;
        this.text = text;
        this.color = color;
        this.enabled = enabled;
        this.iconSpacing = iconSpacing;
        this.iconPosition = iconPosition;
        this.loading = loading;
        this.textStyle = textStyle;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        final Modifier modifier = this.modifier;
        final Modifier contentModifier = this.contentModifier;
        final Integer iconRes = this.iconRes;
        final String text = this.text;
        final long color = this.color;
        final boolean enabled = this.enabled;
        final float iconSpacing = this.iconSpacing;
        final ButtonIconPosition iconPosition = this.iconPosition;
        final boolean loading = this.loading;
        final TextStyle textStyle = this.textStyle;
        // Built from 0x1 alone, so every repeat sends the same flags whatever the first call
        // carried.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(0x1);
        BaseButtonTextKt.BaseButtonText(modifier, contentModifier, iconRes, text, color, enabled, iconSpacing,
                iconPosition, loading, textStyle, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
