/*
 * Stores the full argument list of a PrimaryButton call, including the click handler, two flag
 * words and a defaults mask, so that invoke can rebuild the button with a new composer. invoke
 * checks that the caller's flag is an Integer but otherwise ignores it. It sets bit 0x1 in the
 * first stored word, updates both words, makes the call and returns Unit.
 */
package app.ui.buttons;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import com.bradara.android.core.component.ui.compose.buttons.ButtonIconPosition;
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape;
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrimaryButtonComposable implements Function2 {
    public final Modifier modifier;
    public final Modifier iconModifier;
    public final Modifier textModifier;
    public final String text;
    public final ButtonShape shape;
    public final Integer iconRes;
    public final ButtonIconPosition iconPosition;
    public final boolean outlined;
    public final long contentColor;
    public final long backgroundColor;
    public final boolean fullWidth;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final long iconTint;
    public final PaddingValues padding;
    public final Shape borderShape;
    public final float borderWidth;
    public final boolean showIcon;
    public final Function0 onClick;
    /**
     * First flag word; bit 0x1 is set before each repeat, so a stored 0x0 is sent as the update of
     * 0x1.
     */
    public final int changed;
    /**
     * Second flag word, updated as stored with no bit added.
     */
    public final int changed1;
    /**
     * Sent unchanged as the last argument.
     */
    public final int defaults;

    public PrimaryButtonComposable(
            final Modifier modifier,
            final Modifier iconModifier,
            final Modifier textModifier,
            final String text,
            final ButtonShape shape,
            final Integer iconRes,
            final ButtonIconPosition iconPosition,
            final boolean outlined,
            final long contentColor,
            final long backgroundColor,
            final boolean fullWidth,
            final boolean enabled,
            final TextStyle textStyle,
            final long iconTint, final PaddingValues padding, final Shape borderShape,
            final float borderWidth,
            final boolean showIcon,
            final Function0 onClick,
            final int changed,
            final int changed1,
            final int defaults) {
        this.modifier = modifier;
        this.iconModifier = iconModifier;
        this.textModifier = textModifier;
        this.text = text;
        this.shape = shape;
        this.iconRes = iconRes;
        this.iconPosition = iconPosition;
        this.outlined = outlined;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.fullWidth = fullWidth;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.iconTint = iconTint;
        this.padding = padding;
        this.borderShape = borderShape;
        this.borderWidth = borderWidth;
        this.showIcon = showIcon;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Fields go in declaration order, then the composer, the two updated flag words and
        // defaults. Reordering fields or constructor parameters must keep this call aligned with
        // PrimaryButton's parameter list, since several neighbouring parameters share a type, such
        // as the three modifiers and the two colors.
        PrimaryButtonKt.PrimaryButton(this.modifier, this.iconModifier, this.textModifier, this.text, this.shape, this.iconRes, this.iconPosition, this.outlined, this.contentColor, this.backgroundColor, this.fullWidth, this.enabled, this.textStyle, this.iconTint, this.padding, this.borderShape, this.borderWidth, this.showIcon, this.onClick, composer, changedFlags, changedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
