/*
 * Renders the body of a snackbar in two composables: one lays out an optional tinted icon beside
 * the message text, and the other shows a clickable action label only when the data carries an
 * action. Both take their colours, sizes and text styles from UefaTheme. Both turn their text into
 * strings with resolveComposable, so they must run inside composition.
 */
package com.bradara.feature.common.components.snackbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun SnackbarContent(data: SnackbarData) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the spacer after it are composed only when iconResId is non-null, so a
        // message with no icon starts at the row's leading edge.
        data.iconResId?.let { iconResId ->
            val drawable = LocalContext.current.getDrawable(iconResId)

            // getDrawable can return null; the tint is then skipped and the painter receives a
            // null model.
            if (drawable == null) {
                // Do nothing.
            } else {
                drawable.setTint(UefaTheme.colors.neutral.ui00.toArgb())
            }

            // The painter loads the tinted drawable, so the Image draws the icon in the tint colour.
            Image(
                modifier = Modifier.size(UefaTheme.sizes.spacing.xl),
                painter = rememberAsyncImagePainter(model = drawable),
                contentDescription = "",
            )

            // This gap between icon and message exists only in the icon branch.
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
        }

        // The message is capped at two lines, so longer text is cut at the second line.
        Text(
            text = data.message.resolveComposable(),
            color = UefaTheme.colors.neutral.ui00,
            style = UefaTheme.typography.xs_150_System,
            maxLines = 2,
        )
    }
}

@Composable
internal fun SnackbarContentWithAction(data: SnackbarData) {
    // Copying the property into a local lets Kotlin smart-cast it to non-null inside the check
    // below.
    val action = data.action
    // With no action, this composable emits nothing at all.
    if (action != null) {
        // fillMaxHeight together with the centre alignment below centres the label vertically in
        // the height it is given, and the end padding keeps it off the trailing edge.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .fillMaxHeight()
                .padding(end = UefaTheme.sizes.spacing.s)
        ) {
            // Only the label text is clickable, so the touch target is the text's own bounds and
            // not the whole Box.
            Text(
                text = action.text.resolveComposable(),
                modifier = Modifier
                    .clickable(onClick = { action.onActionClick() })
                    .align(Alignment.Center),
                color = UefaTheme.colors.neutral.ui06,
                style = UefaTheme.typography.xs_130_SystemSemi,
            )
        }
    }
}
