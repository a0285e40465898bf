/*
 * Draws a close button as two siblings in the caller's layout: an empty box sized to the theme's
 * small spacing, clipped round and filled with backgroundColor, then a close icon sized to the
 * large spacing and tinted iconColor. Sizes are read from the theme on every composition, so theme
 * changes resize both parts.
 */
package ui.compose.closebutton;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

import com.bradara.android.core.component.ui.compose.drawable.PainterKt;
import com.bradara.feature.core.panenka.compose.UefaTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseButtonContent implements Function2 {

    public final long iconColor;
    public final long backgroundColor;

    /**
     * Parameters arrive background first, icon second, the reverse of field order.
     */
    public CloseButtonContent(long backgroundColor, long iconColor) {
        this.iconColor = iconColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // The second argument must be a boxed Integer of Compose flags; null would throw on
        // unboxing.
        int flags = (Integer) o2;
        // Skip drawing when recomposition is not needed.
        if (composer.A(flags & 1, (flags & 3) != 2)) {
            float smallSize = UefaTheme.getSizes(composer).spacing.s;
            BoxKt.a(BackgroundKt.b(ClipKt.a(SizeKt.p(Modifier.Companion.a, smallSize), RoundedCornerShapeKt.a), this.backgroundColor, RectangleShapeKt.a), composer, 0);
            IconKt.a(PainterKt.loadPainter(composer, com.bradara.euro2016.R.drawable.ic_close_button), "Close Button", SizeKt.l(ClipKt.a(Modifier.Companion.a, RoundedCornerShapeKt.a), UefaTheme.getSizes(composer).spacing.l), iconColor, composer, 48, 0);
        } else {
            composer.l();
        }
        return Unit.a;
    }
}
