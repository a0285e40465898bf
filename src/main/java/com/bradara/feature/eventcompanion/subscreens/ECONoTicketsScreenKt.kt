/*
 * Renders the screen shown when there are no tickets: a collapsing-toolbar scaffold whose body is
 * a padded column of description text, a reason title, a bulleted list and a closing FAQ sentence
 * with a tappable link. NoTicketsToolbarScreen is the internal entry point. It hands its strings
 * and callback down to NoTicketsContent, which places NoTicketsFaqText as the last list item, so a
 * link tap travels back up to the caller's callback.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.base.AnnotatedClickableText
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
private fun NoTicketsContent(
    properties: ECOSubScreen.NoTicketsScreen.Translations,
    matchSchedule: String,
    onRetryClick: () -> Unit,
) {
  // Each bullet gets a trailing newline so its Text ends with a blank line, spacing the rows apart
  // without a Spacer. Two description strings are listed, so there are always exactly two bullet
  // rows.
  val bulletPoints =
      listOf(
          properties.descriptionOne + "\n",
          properties.descriptionTwo + "\n",
      )
  val uefaTheme = UefaTheme.sizes
  Column(
      modifier =
          Modifier.padding(start = uefaTheme.spacing.m, end = uefaTheme.spacing.m)
              .background(UefaTheme.colors.elevation.background),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    // String.replace swaps every "%s" in the description for matchSchedule, not just the first
    // one. For example, "Kick-off %s" with "tonight" becomes "Kick-off tonight". A description
    // with no "%s" shows unchanged. The added newline leaves a blank line before the reason title.
    Text(
        text = properties.description.replace("%s", matchSchedule) + "\n",
        style = UefaTheme.typography.s_150_System,
        color = UefaTheme.colors.neutral.text02,
    )
    Text(
        text = properties.reasonTitle,
        style = UefaTheme.typography.s_150_System,
        color = UefaTheme.colors.neutral.text02,
    )
    Spacer(modifier = Modifier.height(uefaTheme.spacing.s))
    // The lazy list wraps its height inside the Column and holds both the bullets and the FAQ
    // text, so they sit together beneath the two fixed texts.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    ) {
      // Alignment.Top keeps the dot beside the first line when a bullet's text wraps. The marker
      // is padded before it is clipped and sized, so the 6.dp circle sits inside the extra-small
      // spacing margin.
      items(bulletPoints) { bulletPoint ->
        Row(verticalAlignment = Alignment.Top) {
          // Round bullet marker
          Box(
              modifier =
                  Modifier.padding(UefaTheme.sizes.spacing.xs)
                      .wrapContentSize(Alignment.Center)
                      .clip(CircleShape)
                      .size(6.dp)
                      .background(color = UefaTheme.colors.neutral.text02),
          )
          Text(
              text = bulletPoint,
              style = UefaTheme.typography.s_150_System,
              color = UefaTheme.colors.neutral.text02,
          )
        }
      }
      // The FAQ item is added after all the bullets, so it always comes last. A link tap invokes
      // the onRetryClick received here, which NoTicketsToolbarScreen fills with its
      // onFaqLinkClick.
      item {
        NoTicketsFaqText(properties = properties, onFaqLinkClick = { onRetryClick.invoke() })
      }
    }
  }
}

@Composable
internal fun NoTicketsToolbarScreen(
    translations: ECOSubScreen.NoTicketsScreen.Translations,
    email: String ,
    onFaqLinkClick: () -> Unit,
    ) {
  val state = rememberCollapsingToolbarScaffoldState()
  // The toolbar slot is empty, so only the body shows content. The email argument is the value
  // NoTicketsContent substitutes for "%s" in the description.
  return CollapsingToolbarScaffold(
      modifier = Modifier.fillMaxSize(),
      state = state,
      scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
      appBarConfig = AppBarConfig.SmallTitleConfig,
      toolbar = {
      },
      body = { NoTicketsContent(translations, email, onFaqLinkClick) }
  )
}

@Composable
private fun NoTicketsFaqText(
    properties: ECOSubScreen.NoTicketsScreen.Translations,
    onFaqLinkClick: () -> Unit,
) {
  // Both span styles copy fontSize, fontWeight and fontStyle from s_130_SystemSemi and use the
  // same colour. The only difference is the underline on linkStyle, which marks the tappable part.
  val style = UefaTheme.typography.s_130_SystemSemi
  val linkStyle =
      SpanStyle(
          color = UefaTheme.colors.neutral.text02,
          fontSize = style.fontSize,
          fontWeight = style.fontWeight,
          fontStyle = style.fontStyle,
          textDecoration = TextDecoration.Underline,
      )
  val spanStyle =
      SpanStyle(
          color = UefaTheme.colors.neutral.text02,
          fontSize = style.fontSize,
          fontWeight = style.fontWeight,
          fontStyle = style.fontStyle,
      )

  // faqsTitle and faqsLink are passed as separate strings, and the link tap is forwarded unchanged
  // to onFaqLinkClick.
  AnnotatedClickableText(
      text = properties.faqsTitle,
      linkText = properties.faqsLink,
      textStyle = spanStyle,
      linkStyle = linkStyle,
      onLinkClicked = onFaqLinkClick,
  )
}
