package com.bradara.android.core.component.ui.compose.keyvalue

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * One key-value item: an optional heading (with a colour swatch), an optional key row and an
 * optional value below them. Parts left null are not drawn.
 */
data class KeyValueData(
    val heading: String? = null,
    val key: String? = null,
    val value: String? = null,
    val uiConfig: UIConfig = UIConfig(),
) {
    /**
     * How the parts are drawn. A null heading style falls back to the theme's style, a null colour
     * draws no swatch.
     */
    data class UIConfig(
        val headingColor: Color? = null,
        val headingTextAlignment: TextAlign = TextAlign.Start,
        val headingTextStyle: TextStyle? = null,
        val keyTextAlignment: TextAlign = TextAlign.Start,
        val keyTextColor: Color? = null,
        val valueTextAlignment: SecondSubtitleTextAlignment = SecondSubtitleTextAlignment.Center,
    ) {
        /**
         * Where the value sits: centred, at the start, or at the start indented past the swatch.
         */
        enum class SecondSubtitleTextAlignment {
            Center,
            Start,
            Circle,
        }
    }
}
