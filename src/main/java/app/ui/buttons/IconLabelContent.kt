/*
 * Lays out a centred column with an icon box above a one-line label that shrinks to fit, and marks
 * the selected state with a small brand-coloured dot in the box's top-end corner. The caller's
 * modifier is applied to both the icon box and the icon. labelPadding sets the icon size, and it
 * also sets the box size once spacing.s is added.
 */
package app.ui.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun IconLabelContent(
    modifier: Modifier,
    labelPadding: Dp,
    isSelected: Boolean,
    text: String,
    iconSource: Int,
    iconPadding: Dp,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The box is spacing.s + labelPadding tall. With spacing.s at 8.dp and labelPadding at
        // 24.dp it is 32.dp tall. When selected it is also 32.dp wide, making a square; otherwise
        // it takes the column's full width.
        val width = modifier.height(UefaTheme.sizes.spacing.s + labelPadding)
            .then(
                if (isSelected) {
                    Modifier.width(UefaTheme.sizes.spacing.s + labelPadding)
                } else {
                    Modifier.fillMaxWidth()
                },
            )

        Box(
            modifier = width,
            contentAlignment = Alignment.Center,
        ) {
            // The icon is labelPadding square and is always tinted text01, selected or not. Its
            // null contentDescription keeps it out of accessibility output.
            Image(
                painter = loadPainter(iconSource),
                contentDescription = null,
                modifier = modifier.size(labelPadding),
                colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.text01),
            )
            Spacer(Modifier.height(iconPadding))
            // The dot comes after the icon, so it is drawn on top of it. It is a spacing.s circle
            // pinned to the box's top-end corner.
            if (isSelected) {
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(UefaTheme.sizes.spacing.s)
                        .background(UefaTheme.colors.brand.interaction)
                        .align(Alignment.TopEnd),
                )
            }
        }
        // maxLines is 1 and minTextSize comes from the theme's minimum text size.
        AutoDownscaleText(
            modifier = Modifier,
            text = text,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.s_110_SystemSemiBold,
            maxLines = 1,
            minTextSize = UefaTheme.sizes.font.xs,
        )
    }
}
