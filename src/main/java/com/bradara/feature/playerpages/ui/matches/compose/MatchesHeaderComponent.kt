/*
 * Renders the date header above a match card in a player's matches list. MatchesHeaderCard derives
 * a plain spoken text from the header item, applies the passed theme and hands everything to
 * SponsoredComposable. SponsoredComposable then shows either a competition round label or two-part
 * styled text built by MatchesHeaderText. The visible parts are hidden from accessibility while
 * the surrounding box speaks the derived text, so the spoken and shown text are composed
 * separately and can differ.
 */
package com.bradara.feature.playerpages.ui.matches.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.competition.CompetitionRoundLabel
import com.bradara.android.core.component.ui.compose.misc.Border
import com.bradara.android.core.component.ui.compose.misc.drawBorder
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.euro2016.R
import com.bradara.feature.match.ui.match.data.HeaderItem

/**
 * Appends the pairs in order into one annotated string, each piece wrapped in its own span style;
 * with no pairs the Text is empty. A piece that is an empty string adds nothing, so callers can
 * pass an optional segment unconditionally.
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
 * The default headerModifier can read theme because theme is declared before it. clip comes before
 * background so the fill follows the rounded top corners, and padding comes last so it insets only
 * the content. matchItemDate becomes the visible title.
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
      .background(theme.colors.elevation.elevation01, RectangleShape)
      .fillMaxHeight()
      .drawBorder(
         Border(
            1.dp,
            theme.colors.neutral.ui03,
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
   // The spoken text joins label and subtitle with a bare dot. For example, label "Cup" and
   // subtitle "Final" give "Cup.Final" with showSeparator set and just "Cup" without it. The date
   // is not part of it.
   val displayText = item.competitionLabel +
       (if (showSeparator) "." + item.subtitle else "")
   provideTheme(theme) {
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

/**
 * The header of a match card: key (the match date) as its title, and the header item's subtitle
 * after " · " when showSeparator is set. A header item that asks for competition headers shows
 * them as a competition round label with the icon index (0 for the default badge); otherwise the
 * title and subtitle are styled text, where the subtitle's first "-" is shown as "·" (for example,
 * "A-B-C" becomes "A·B-C"). Screen readers hear displayText alone.
 */
@Composable
private fun SponsoredComposable(
   modifier: Modifier,
   withTopPadding: Boolean,
   displayText: String,
   item: HeaderItem,
   accentModifier: Modifier,
   index: Int,
   key: String,
   showSeparator: Boolean,
) {
   // Extra top spacing is added only when requested; otherwise an empty Modifier leaves the chain
   // unchanged.
   val topPaddingModifier =
      if (withTopPadding) Modifier.padding(top = UefaTheme.sizes.spacing.l) else Modifier
   // The caller's modifier comes first, followed by the padding and the merged semantics, so the
   // whole header becomes one accessibility node whose description replaces its children's.
   Box(
      modifier = modifier.then(
         topPaddingModifier.semantics(mergeDescendants = true) { contentDescription = displayText }
      )
   ) {
      if (item.displayCompetitionHeaders) {
         CompetitionRoundLabel(
            modifier = accentModifier.semantics { invisibleToUser() },
            logoResource = if (index == 0) R.drawable.ic_badge_fill else index,
            competitionName = item.competitionLabel,
            roundName = key + if (showSeparator) " · " + item.subtitle else "",
         )
      } else {
         val titleStyle = UefaTheme.typography.l_130_SystemBold
         val subtitleStyle = UefaTheme.typography.m_130_SystemSemi
         // Only color, font size, weight and style are taken from the typography entries; other
         // TextStyle attributes are not carried into the span.
         val titleSpanStyle = SpanStyle(
            UefaTheme.colors.neutral.text01,
            titleStyle.fontSize,
            titleStyle.fontWeight,
            titleStyle.fontStyle,
         )
         val subtitleSpanStyle = SpanStyle(
            UefaTheme.colors.neutral.text02,
            subtitleStyle.fontSize,
            subtitleStyle.fontWeight,
            subtitleStyle.fontStyle,
         )
         var subtitle = item.subtitle
         val dashIndex = subtitle.indexOf("-")
         if (dashIndex != -1) {
            subtitle = subtitle.substring(0, dashIndex) + "·" + subtitle.substring(dashIndex + 1)
         }
         // When showSeparator is false the second segment is an empty string, so only the title is
         // drawn. This padding is added after accentModifier's own padding, insetting the text
         // further.
         MatchesHeaderText(
            accentModifier.semantics { invisibleToUser() }.padding(UefaTheme.sizes.spacing.m),
            Pair(key, titleSpanStyle),
            Pair(if (showSeparator) " · $subtitle" else "", subtitleSpanStyle),
         )
      }
   }
}
