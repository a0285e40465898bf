/*
 * Supplies the fixed composable pieces of the exit-game dialog: a gray close icon and the text
 * bodies for the confirm and cancel buttons. Both button bodies get their labels through
 * getTranslation and take their colors and typography from Theme.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun closeIconContent() {
    Icon(Icons.Filled.Close, "close", tint = Color.Gray);
    return Unit;
}

@Composable
internal fun exitButtonContent(theme: RowScope) {
    // The label comes from the exit_game_submit_button_text key, with "Yes, exit" passed alongside
    // it, and the MM style is copied to set 16.sp.
    Text(
        text = "exit_game_submit_button_text".getTranslation("Yes, exit"),
        color = Theme.colors.elevation.elevation02,
        style = Theme.typography.MM.copy(
            color = Theme.colorsInverse.elevation.background,
            fontSize = 16.sp
        )
    );
    return Unit;
}

@Composable
internal fun cancelButtonContent(theme: RowScope) {
    // The cancel label uses the primary01 theme color and bold weight, so it looks different from
    // the confirm label.
    Text(
        text = "exit_game_cancel_button_text".getTranslation("No, continue"),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        style = Theme.typography.MM.copy(
            color = Theme.colors.base.primary01,
            fontSize = 16.sp
        )
    );
    return Unit;
}
