/*
 * Captures the arguments of an outline-style button call so invoke can repeat it with a new
 * composer. It chooses between OutlineButton and OutlinePrimaryButton by the variant fixed at
 * construction, and the order of arguments at a call site decides which constructor, and so which
 * target, applies. Both branches pass the same fields in the same order: the first flag word with
 * bit 0x1 set, the second word updated as stored, and the defaults mask unchanged.
 */
package app.ui.buttons;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import com.bradara.android.core.component.ui.compose.buttons.ButtonShape;
import com.bradara.android.core.component.ui.compose.buttons.OutlineButtonKt;
import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OutlineButtonComposable implements Function2 {
    // 0 restarts the outline button, any other value the outline primary button
    public final int variant;
    public final Modifier modifier;
    public final String text;
    public final TextStyle textStyle;
    public final long contentColor;
    public final long backgroundColor;
    public final ButtonShape shape;
    public final Shape borderShape;
    public final Integer iconRes;
    public final boolean enabled;
    public final PaddingValues padding;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Sets variant 1, which selects OutlinePrimaryButton. Here shape, border shape, icon and
     * enabled come before the two colors, and that order alone tells this overload apart from the
     * next one.
     */
    public OutlineButtonComposable(
            final Modifier modifier, final String text, final TextStyle textStyle,
            final ButtonShape shape, final Shape borderShape, final Integer iconRes,
            final boolean enabled, final long contentColor, final long backgroundColor,
            final PaddingValues padding, final Function0 onClick,
            final int changed, final int changed1, final int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.text = text;
        this.textStyle = textStyle;
        this.shape = shape;
        this.borderShape = borderShape;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.padding = padding;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Sets variant 0, which selects OutlineButton. The two colors follow the text style directly,
     * so swapping these argument groups at a call site makes the other overload compile and
     * rebuilds the other button.
     */
    public OutlineButtonComposable(
            final Modifier modifier, final String text, final TextStyle textStyle,
            final long contentColor, final long backgroundColor, final ButtonShape shape,
            final Shape borderShape, final Integer iconRes,
            final boolean enabled, final PaddingValues padding,
            final Function0 onClick, final int changed, final int changed1, final int defaults) {
        this.variant = 0;

        this.modifier = modifier;
        this.text = text;
        this.textStyle = textStyle;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.borderShape = borderShape;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.padding = padding;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int variant = this.variant;
        final Composer composer = (Composer) composerArg;
        // Only the two constructors set variant, so it is 0 or 1. Case 0 comes only from the
        // second constructor, and the default branch covers 1.
        switch (variant) {
            case 0: {
                ((Integer) changedArg).getClass();
                // Flags, defaults, colors and padding lead the argument list, and the modifier and
                // content follow the composer. For example, stored changed 0x10 and changed1 0x4
                // go in as the updates of 0x11 and 0x4.
                OutlineButtonKt.OutlineButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults, this.contentColor, this.backgroundColor, this.padding,
                        composer, this.modifier, this.borderShape, this.textStyle, this.shape, this.iconRes, this.text, this.onClick, this.enabled);
                return Unit.INSTANCE;
            }

            default: {
                ((Integer) changedArg).getClass();
                // Mirrors case 0 argument for argument, so a signature change in either target has
                // to be made in both branches.
                OutlinePrimaryButtonKt.OutlinePrimaryButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults, this.contentColor, this.backgroundColor, this.padding,
                        composer, this.modifier, this.borderShape, this.textStyle, this.shape, this.iconRes, this.text, this.onClick, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
