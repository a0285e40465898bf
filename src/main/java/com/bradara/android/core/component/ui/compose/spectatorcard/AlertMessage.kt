package com.bradara.android.core.component.ui.compose.spectatorcard

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A short warning line under a card's content, in the theme's warning colour.
 */
@Composable
fun AlertMessage(
    modifier: Modifier = Modifier,
    message: String,
) {
    Text(
        text = message,
        modifier = modifier,
        color = UefaTheme.colors.support.support03,
        style = UefaTheme.typography.s_130_System,
    )
}
