package com.bradara.feature.simulator.compose.footer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.eidos.ui.components.HtmlText

/**
 * Renders footer HTML in the theme's text colour and footnote style.
 */
@Composable
fun SimulatorFooterHtmlComponent(
    modifier: Modifier,
    htmlText: String,
    onLinkClick: (text: String, url: String) -> Unit,
) {
    // HtmlText's link callback gets a third value that is dropped here. Only text and url reach
    // the caller.
    HtmlText(
        text = htmlText,
        modifier = modifier,
        color = UefaTheme.colors.neutral.text01.toArgb(),
        style = TextViewStyle.fromTextStyle(
            context = LocalContext.current,
            style = UefaTheme.typography.xs_130_System,
        ),
        onLinkClick = { text, url, _ -> onLinkClick(text, url) },
    )
}
