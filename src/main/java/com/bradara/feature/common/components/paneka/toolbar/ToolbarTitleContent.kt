/*
 * Stacks an optional title above an optional subtitle in a Column. A null value drops that line
 * entirely, so when both are null the Column is empty.
 */
package com.bradara.feature.common.components.paneka.toolbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ToolbarTitleContent(
    title: String?,
    subtitle: String?,
    titleAlpha: Float,
    titleColor: Color,
    subtitleColor: Color
) {
    Column {
        title?.let {
            // No maxLines is set here, so a long title can wrap onto several lines, unlike the
            // subtitle.
            Text(
                text = it,
                modifier = Modifier.alpha(titleAlpha),
                color = titleColor,
                style = UefaTheme.typography.m_130_SystemBold,
                textAlign = TextAlign.Start
            )
        }
        subtitle?.let {
            // Subtitle is kept on a single line and ellipsized
            Text(
                text = it,
                modifier = Modifier
                    .wrapContentWidth(),
                color = subtitleColor,
                style = UefaTheme.typography.xs_130_System,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
