/*
 * Draws a clickable TV surface labelled with themed text. ThemedTextSurface resolves the given
 * UiTheme, takes the corner radius from its button settings and tracks focus through an
 * interaction source it owns. It then hands the resolved theme and the focus flag to
 * ThemedTextContent, which picks a label color that contrasts with the container.
 */
package com.torsano.ui.tv.utils

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.transformText
import com.torsano.ui.compose.loadFontFamily
import com.torsano.ui.tv.ClipActionInvoker

@Composable
internal fun ThemedTextSurface(
  modifier: Modifier,
  text: String,
  theme: UiTheme,
  onClick: ClipActionInvoker,
) {

  val context = LocalContext.current
  // Remembered so the same source, and with it the same focus tracking, survives recomposition; it
  // must be the one passed to Surface below, or the collected focus would never change.
  val playActionInteraction = remember { MutableInteractionSource() }
  // Read as Compose state, so a focus change recomposes this function and switches the label
  // color.
  val playActionFocused by playActionInteraction.collectIsFocusedAsState()
  val looseTheme = theme.resolveTheme(context, StorytellerListViewStyle.AUTO)
  val fluid = looseTheme.buttons

  // The focused container is white, which pairs with the black text ThemedTextContent uses when
  // focused; the unfocused container color is fixed and does not come from the theme.
  Surface(
    onClick = onClick,
    modifier = modifier,
    colors =
    ClickableSurfaceDefaults.colors(
      containerColor = Color(0xB21A1A1A),
      focusedContainerColor = Color.White,
    ),
    shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(fluid.cornerRadius)),
    interactionSource = playActionInteraction,
  ) {
    ThemedTextContent(
      theme = looseTheme,
      text = text,
      playActionFocused = playActionFocused,
    )
  }
}

/**
 * The surface's label, in the theme's button text case, at most two centred lines. It is black on
 * the focused (white) surface and white otherwise. When theme.font is null, the default family is
 * kept.
 */
@Composable
internal fun ThemedTextContent(theme: UiTheme.Theme, text: String, playActionFocused: Boolean) {
    Text(
        text = theme.buttons.textCase.transformText(text),
        modifier = Modifier.padding(horizontal = 40.dp, vertical = 14.dp),
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = TextStyle(
            color = if (playActionFocused) Color.Black else Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = loadFontFamily(theme.font, ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.MEDIUM),
        )
    )
}
