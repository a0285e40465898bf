/*
 * Shows a caveat string as one themed text inside a column, using the neutral text02 colour and
 * the xs_130_System style.
 */
package com.bradara.feature.match.ui.match

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun CaveatMessage(messageInfo: String) {
    Column {
        Text(
            text = messageInfo,
            color = UefaTheme.colors.neutral.text02,
            style = UefaTheme.typography.xs_130_System
        )
    }
}
