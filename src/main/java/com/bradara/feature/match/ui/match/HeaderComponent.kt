package com.bradara.feature.match.ui.match

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.selectModifier
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun Header(text: String, selected: Boolean) {

    val selectedBackgroundColor = UefaTheme.colors.accent.selectedBackground
    // The unselected background is the neutral colour at 10% opacity.
    val backgroundColor = UefaTheme.colors.content.neutral.copy(alpha = 0.1f)
    val textColor = if (selected) {
        UefaTheme.colors.accent.selectedText
    } else {
        UefaTheme.colors.content.primaryText
    }

    // Fixed 32dp box. selectModifier chooses between the two backgrounds by the selected flag;
    // both colours are passed as lambdas.
    Box(modifier = selectModifier(
        Modifier.size(32.dp),
        selected,
        { backgroundColor },
        { selectedBackgroundColor })
    ) {
        // Text colour also follows selection, so selected labels use the accent text colour
        // against the accent background.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.large)
                .align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.label,
            color = textColor
        )
    }
}
