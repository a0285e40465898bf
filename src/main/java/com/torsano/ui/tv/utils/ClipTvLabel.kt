/*
 * Draws a button label inside a Box. The text goes through StringResolver with the theme's button
 * text case, is centred with 40 dp horizontal and 14 dp vertical padding, and is limited to two
 * lines. The colour depends on the highlighted state, which is read during composition, so a
 * change to that state recomposes the label in the other colour. The font family comes from the
 * theme's font at medium weight; when the theme has no font it is null.
 */
package com.torsano.ui.tv.utils

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.StringResolver
import com.torsano.ui.compose.loadFontFamily

internal class ClipTvLabel(private val theme: UiTheme.Theme, private val text: String, private val highlighted: State<Boolean>) {
    @Composable
    fun BoxScope.invoke() {
        Text(
            text = StringResolver.resolve(theme.buttons.textCase, text),
            modifier = Modifier.padding(horizontal = 40.dp, vertical = 14.dp),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = TextStyle(
                color = if (highlighted.value) Color.c else Color.g,
                fontSize = 16.sp,
                fontWeight = FontWeight.g,
                fontFamily = theme.font?.loadFontFamily(ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.MEDIUM),
            )
        )
    }
}
