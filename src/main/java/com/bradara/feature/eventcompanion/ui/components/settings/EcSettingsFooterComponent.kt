package com.bradara.feature.eventcompanion.ui.components.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

import com.bradara.android.core.component.ui.compose.base.AnnotatedClickableText
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettinggsFooterUiModel

/**
 * EcSettingsFooterComponent
 *
 * Composable footer section for the settings screen.
 * This section typically displays an informational text with a link.
 *
 * @param model The footer UI model containing the static text and the link text.
 * @param onFaqLinkClick It is the callback function that will be executed when the link is clicked.
 */
@Composable
fun EcSettingsFooterComponent(
    model: EcSettinggsFooterUiModel,
    onFaqLinkClick: () -> Unit
) {
    // Full width with centre alignment keeps the footer text horizontally centred at any screen
    // width.
    Box(
        modifier = Modifier.fillMaxWidth().padding(UefaTheme.sizes.spacing.m),
        contentAlignment = Alignment.Center
    ) {
        // The link span copies the body span's colour and bodySmall size, weight and style, adding
        // only an underline. The underline is what marks the link, so a change to one span's font
        // fields should be mirrored in the other to keep the line uniform.
        AnnotatedClickableText(
            text = model.text,
            linkText = model.linkText,
            textStyle = SpanStyle(
                color = UefaTheme.colors.neutral.text01,
                fontSize = UefaTheme.typography.xs_150_System.fontSize,
                fontWeight = UefaTheme.typography.xs_150_System.fontWeight,
                fontStyle = UefaTheme.typography.xs_150_System.fontStyle
            ),
            linkStyle = SpanStyle(
                color = UefaTheme.colors.neutral.text01,
                fontSize = UefaTheme.typography.xs_150_System.fontSize,
                fontWeight = UefaTheme.typography.xs_150_System.fontWeight,
                fontStyle = UefaTheme.typography.xs_150_System.fontStyle,
                textDecoration = TextDecoration.Underline
            ),
            onLinkClicked = onFaqLinkClick,
        )
    }
}
