/*
 * Draws the settings page header: one line of text from the model in the theme's semibold style,
 * then a divider, inside a full-width column padded horizontally.
 */
package com.bradara.feature.eventcompanion.ui.components.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsHeaderUiModel

/**
 * EcSettingsHeaderComponent.
 *
 * A composable that displays the header section for the settings page, typically
 * containing a title or introductory text.
 *
 * @param model The [EcSettingsHeaderUiModel] containing the text content to display.
 */
@Composable
fun EcSettingsHeaderComponent(model: EcSettingsHeaderUiModel) {
    // wrapContentHeight keeps the column as tall as its children, and the horizontal padding
    // insets both the text and the divider.
    Column(
        modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(horizontal = UefaTheme.sizes.spacing.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column adds no vertical padding, so this padding alone separates the text from the
        // top edge and from the divider below.
        Text(
            text = model.text,
            modifier =
                Modifier
                    .padding(vertical = UefaTheme.sizes.spacing.m),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.s_130_SystemSemi
        )
        // Placed last, so the divider underlines the header.
        Divider()
    }
}
