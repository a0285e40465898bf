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
    // HtmlText's link callback gives the context, the url and the link style, not the link's
    // text: the caller gets an empty text and the url.
    HtmlText(
        htmlText = htmlText,
        modifier = modifier,
        color = UefaTheme.colors.neutral.text01.toArgb(),
        textViewStyle = TextViewStyle.fromTextStyle(
            context = LocalContext.current,
            textStyle = UefaTheme.typography.xs_130_System,
        ),
        onClickLink = { _, url, _ -> onLinkClick("", url.orEmpty()) },
    )
}
