/*
 * Renders a button's inner row content as a composable lambda. It picks the gap beside the icon
 * from the button shape and the theme spacing, then passes that gap and the other constructor
 * values to PkButtonWithIcon.
 */
package app.ui.paneka

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.k2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.buttons.ButtonIconPosition
import com.bradara.feature.common.components.paneka.button.PkButtonShape
import com.bradara.feature.common.components.paneka.button.PkButtonWithIcon
import com.bradara.feature.core.panenka.compose.UefaTheme

class ButtonContent(
    val iconResId: Int?,
    val shape: PkButtonShape,
    val text: String,
    val color: Long,
    val iconPosition: ButtonIconPosition,
    val enabled: Boolean,
    val textStyle: TextStyle,
    val modifier: Modifier
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The condition is false only when bit 0x10 of changed is set and bit 0x1 is clear. For
        // example, changed 16 gives false, while 17 or 0 gives true.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            // spacing next to the icon depends on the button shape; none without an icon
            val iconPadding: Dp
            // Without an icon the shape is never examined, so even a shape with no branch below
            // gets a zero gap.
            if (iconResId == null) {
                composer.q(849915410)
                composer.n()
                iconPadding = 0.dp
            } else {
                composer.q(849955121)
                // Any shape other than REGULAR or CHIP reaches the throw, so a new shape needs its
                // own branch here. Each numbered q call is followed by an n call on the same path;
                // keep them paired.
                when (shape) {
                    PkButtonShape.REGULAR -> {
                        composer.q(2105632157)
                        iconPadding = UefaTheme.sizes(composer).spacing.m
                        composer.n()
                    }
                    PkButtonShape.CHIP -> {
                        composer.q(2105630079)
                        iconPadding = UefaTheme.sizes(composer).spacing.xs
                        composer.n()
                    }
                    else -> throw k2.v(composer, 2105627889)
                }
                composer.n()
            }
            // iconPadding is assigned on every path that reaches this call, because the only
            // unassigned branch throws.
            PkButtonWithIcon(iconResId, text, color, iconPadding, iconPosition, enabled, textStyle, modifier, composer, 0)
        } else {
            // PkButtonWithIcon is not called on this path.
            composer.l()
        }
    }
}
