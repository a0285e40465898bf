/*
 * Draws a single 56 dp header row with a title read from a string resource, painted on the given
 * background colour. It can optionally place a close button at the trailing end of the row.
 */
package com.bradara.feature.landeLia.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.buttons.close.IconCloseButton
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun SubListHeader(
    backgroundColor: Color,
    @StringRes titleRes: Int,
    onClose: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .background(backgroundColor, shape = RectangleShape)
            .height(56.dp)
            .padding(horizontal = UefaTheme.sizes.spacing.m),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weight(1f) modifier makes the title take all the width left over, which pushes any
        // close button to the far end of the row.
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier.weight(1f),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.m_130_SystemSemi
        )

        // The close button appears only when onClose is non-null. With the default null the title
        // spans the whole row, and a non-null lambda is passed straight through as the button's
        // click handler.
        onClose?.let {
            IconCloseButton(
                modifier = Modifier.size(UefaTheme.sizes.spacing.l),
                iconColor = UefaTheme.colors.neutral.text02,
                onClick = it
            )
        }
    }
}
