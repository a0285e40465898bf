package com.bradara.calmetra.quizcore.overview.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
private fun submitButtonContent(scope: RowScope) {
    // The label comes from the translation key and falls back to "OK, thanks". It uses the theme's
    // mm style fixed at 16sp.
    Text(
        text = getTranslation("already_played_submit_button_text", "OK, thanks"),
        style = Theme.typography.mm.copy(
            color = Theme.colors.elevation.elevation02,
            fontSize = 16.sp
        )
    )
}

@Composable
private fun closeIconContent() {
    // The "close" description gives screen readers a label.
    Icon(
        Icons.Filled.Close,
        contentDescription = "close",
        tint = Color.e
    )
}
