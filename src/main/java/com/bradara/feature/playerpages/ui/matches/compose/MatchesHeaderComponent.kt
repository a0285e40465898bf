package com.bradara.feature.playerpages.ui.matches.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.bradara.android.core.component.ui.compose.misc.Border
import com.bradara.android.core.component.ui.compose.misc.drawBorder
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.data.HeaderItem

/**
 * Appends each text in the given order with its own span style. No pairs gives empty text.
 */
@Composable
public fun MatchesHeaderText(modifier: Modifier, vararg textWithStyles: Pair<String, SpanStyle>) {
   val existingText = buildAnnotatedString {
      textWithStyles.forEach { (text, style) ->
         withStyle(style = style) {
            append(text)
         }
      }
   }
   Text(
      text = existingText,
      modifier = modifier
   )
}

/**
 * The default headerModifier reads the theme parameter, so theme must stay declared before
 * headerModifier.
 */
@Composable
public fun MatchesHeaderCard(
   modifier: Modifier = Modifier,
   theme: Theme,
   // Rounded top corners, themed background and border around the header content
   headerModifier: Modifier = Modifier
      .clip(
         RoundedCornerShape(
            topStart = UefaTheme.sizes.roundCorners.m,
            topEnd = UefaTheme.sizes.roundCorners.m
         )
      )
      .background(theme.colors.background.secondary, RectangleShape)
      .fillMaxHeight()
      .drawBorder(
         Border(
            theme.colors.border.subtle,
            1,
         ),
      )
      .padding(
         start = UefaTheme.sizes.spacing.m,
         top = UefaTheme.sizes.spacing.s,
         bottom = UefaTheme.sizes.spacing.m,
      ),
   item: HeaderItem,
   matchItemDate: String,
   index: Int,
   showSeparator: Boolean,
  withTopPadding: Boolean,
) {
   // The subtitle is joined with a "." only when showSeparator is true. For example, title "A" and
   // subtitle "B" give "A.B", or just "A" without the separator.
   val displayText = item.title +
       (if (showSeparator) "." + item.subtitle else "")
   // SponsoredComposable and its content are composed under the given theme.
   provideTheme(theme) {
      // matchItemDate is passed as the key.
      SponsoredComposable(
         modifier = modifier,
         withTopPadding = withTopPadding,
         displayText = displayText,
         item = item,
         accentModifier = headerModifier,
         index = index,
         key = matchItemDate,
         showSeparator = showSeparator,
      )
   }
}
