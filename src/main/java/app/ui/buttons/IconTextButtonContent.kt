/*
 * Draws a horizontally centred row of a tinted icon, a spacing.s gap and a label, all in the
 * theme's text01 colour.
 */
package app.ui.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.unit.Dp
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun IconTextButtonContent(
    modifier: Modifier,
    iconPadding: Dp,
    iconSource: Int,
    text: String,
) {
    // The caller's modifier reaches only the icon; the row takes no modifier and wraps its
    // content.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Size is set before padding, so iconPadding eats into a fixed spacing.l box: with
        // spacing.l at 24.dp and iconPadding at 4.dp, the icon gets 16.dp. SrcIn keeps the icon's
        // alpha shape but replaces its colours with text01.
        Image(
            painter = loadPainter(iconSource),
            contentDescription = null,
            modifier = modifier
                .size(UefaTheme.sizes.spacing.l)
                .padding(iconPadding),
            colorFilter = BlendModeColorFilter(UefaTheme.colors.neutral.text01, BlendMode.SrcIn),
        )
        Spacer(Modifier.width(UefaTheme.sizes.spacing.s))
        Text(
            text = text,
            style = UefaTheme.typography.s_110_SystemSemiBold,
            color = UefaTheme.colors.neutral.text01,
        )
    }
}
