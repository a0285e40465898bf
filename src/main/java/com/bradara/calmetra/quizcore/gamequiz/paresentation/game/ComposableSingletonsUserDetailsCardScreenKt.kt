/*
 * Supplies the fixed composable pieces of the user details card: a gray close icon and the label
 * for the submit button.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun userDetailsCloseIconContent() {
    Icon(Icons.Filled.Close, "close", tint = Color.Gray);
    return Unit;
}

@Composable
internal fun submitButtonContent(theme: RowScope) {
    // The label is looked up under the "submit" key, with "Submit" passed alongside it, and uses
    // the MM style with its color switched to elevation02.
    Text(
        text = "submit".getTranslation("Submit"),
        style = Theme.typography.MM.copy(
            color = Theme.colors.elevation.elevation02,
        )
    );
    return Unit;
}
