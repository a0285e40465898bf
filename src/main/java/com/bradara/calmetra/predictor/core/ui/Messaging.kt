/*
 * Draws one message card and handles its tap and close actions. The image role comes from the
 * image type and whether an image URL is set. The top border and background come from the
 * highlight and urgent flags. Title, body and call-to-action blocks appear only when their text is
 * present. Tapping the card and pressing the call-to-action share one handler: it may dismiss the
 * card first, then opens a news article in the app or falls back to opening the link. Read-only
 * mode drops the database, so dismissing writes nothing and taps do nothing.
 */
package com.bradara.calmetra.predictor.core.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.MessageCard
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

@Composable
fun Messaging(item: MessageCard, openArticle : (String) -> Unit, readOnly: Boolean = false) {
    val card = item
    // A null db turns the dismiss coroutine into a no-op, so a read-only card never writes its
    // closed state.
    val db = if (readOnly) null else LocalRepositories.current.db
    val scope = rememberCoroutineScope()

    // At most one of the three image roles is true. Any image type other than ICON or BACKGROUND
    // becomes a banner. A blank URL disables all three, so an ICON card with no URL shows no
    // image.
    val isIcon = card.imageType == MessageCard.ImageType.ICON && !card.imageUrl().isNullOrBlank()
    val isBg = card.imageType == MessageCard.ImageType.BACKGROUND && !card.imageUrl().isNullOrBlank()
    val isBanner = !isIcon && !isBg && !card.imageUrl().isNullOrBlank()

    val hasTitle = !card.titleText.isNullOrBlank()
    val hasBody = !card.bodyText.isNullOrBlank()
    // The CTA appears only when there is a link and a non-blank button text.
    val hasCta = card.link != null && !card.buttonText.isNullOrBlank()

    // The call-to-action follows the body alignment rather than the title alignment. "justify"
    // centres the button, and any other value, including "left" or null, puts it at the start.
    val ctaAlign = when (card.bodyAlignment) {
        "center", "justify" -> Alignment.CenterHorizontally
        "end", "right" -> Alignment.End
        else -> Alignment.Start
    }

    // Highlight wins over urgent only when the theme gradient has colours. For example, a
    // highlighted and urgent card with an empty gradient gets the solid interaction colour, and a
    // card with neither flag gets no brush.
    val topBorderBrush = when {
        card.isHighlighted && Theme.colors.gradients.threeColor03.isNotEmpty() ->
            Brush.linearGradient(Theme.colors.gradients.threeColor03.toList())
        card.isUrgent -> SolidColor(Theme.colors.base.interaction)
        else -> null
    }

    // The background uses the same precedence as the top border, with an empty highlight gradient
    // falling through to the urgent check.
    val backgroundBrush = when {
        card.isHighlighted && Theme.colors.custom().bgCardHighlight.isNotEmpty() ->
            Brush.linearGradient(Theme.colors.custom().bgCardHighlight)
        card.isUrgent -> SolidColor(Theme.colors.elevation.elevation02)
        else -> null
    }

    // The lambda is remembered per scope, db and card. It stays the same object across
    // recompositions, which keeps the key of the click handler below stable.
    val onDismiss: () -> Unit = remember(scope, db, card) {{
        scope.launch { db?.dismissMessage(card) }
    }}
    val onCardClick = remember(readOnly, card, onDismiss, openArticle) {{
        if (!readOnly) {
            // With dismissibleCta set, the card is closed before navigation, so it is gone when
            // the user comes back.
            if (card.dismissibleCta) onDismiss()
            card.link?.let {
                val uri = runCatching { Uri.parse(it) }.getOrNull()
                val segments = uri?.pathSegments.orEmpty()
                // If article link ".../news/{id}" open app route via callback
                val idx = segments.indexOf("news")
                if (idx > 0 && idx + 1 < segments.size) {
                    val articleId = segments[idx + 1]
                    openArticle(articleId)
                } else {
                    // Fallback: open the link
                    Framework.openLink(it)
                }
            }
        }
    }}

    // Passing a null onClick when there is no link leaves the whole card inert. The close button
    // still uses onDismiss.
    ItemWrapper(
        startBrush = topBorderBrush,
        endBrush = backgroundBrush,
        // The close button shows only on a dismissible card outside read-only mode.
        animated = card.dismissible && !readOnly,
        onClick = if (card.link != null) onCardClick else null,
        onDismiss = onDismiss,
        content = {

            if (isBg) {
                // The background image fills the wrapper behind the text column and is pinned to
                // the end edge.
                RemoteImage(
                    url = card.imageUrl(),
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillHeight,
                    contentAlignment = Alignment.CenterEnd
                )
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (isBanner){
                    RemoteImage(
                        url = card.imageUrl(),
                        modifier = Modifier.fillMaxWidth(),
                        autoSize = true,
                        contentScale = ContentScale.Crop
                    )
                }

                // The larger end padding in background mode keeps text clear of the end-aligned
                // background image.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            top = 20.dp,
                            end = if (isBg) 60.dp else 20.dp,
                            bottom = 24.dp
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The 20dp gap after the icon is added only when a title, body or
                    // call-to-action follows it, so an icon-only card has no trailing gap.
                    if (isIcon) {
                        Spacer(Modifier.height(12.dp))
                        RemoteImage(url = card.imageUrl(), autoSize = true)
                        if (hasTitle || hasBody || hasCta) {
                            Spacer(Modifier.height(20.dp))
                        }
                    }

                    if (hasTitle) {
                        AlignedText(
                            text = card.titleText ?: "",
                            style = Theme.typography.LM,
                            align = card.titleAlignment
                        )
                    }

                    if (hasBody) {
                        // The 8dp gap is placed only between title and body, never above a body
                        // that has no title.
                        if (hasTitle) Spacer(Modifier.height(8.dp))
                        AlignedText(
                            text = card.bodyText ?: "",
                            align = card.bodyAlignment,
                            style = Theme.typography.SM
                                .copy(color = Theme.colors.neutral.text02)
                        )
                    }

                    if (hasCta) {
                        // The gap above the call-to-action is 16dp for a solid button and 8dp for
                        // a text button. It is skipped when nothing is above.
                        if (hasTitle || hasBody) Spacer(Modifier.height(if (card.ctaType == MessageCard.CtaType.BUTTON) 16.dp else 8.dp))
                        if (card.ctaType == MessageCard.CtaType.BUTTON) {
                            // Both call-to-action styles reuse onCardClick, so pressing one acts
                            // exactly like tapping the card.
                            ButtonSolid(
                                text = card.buttonText ?: "",
                                modifier = Modifier.align(ctaAlign),
                                wrapContent = true,
                                onClick = onCardClick
                            )
                        } else {
                            ButtonText(
                                modifier = Modifier.align(ctaAlign),
                                text = card.buttonText ?: "",
                                onClick = onCardClick
                            )
                        }
                    }
                }
            }
        })
}

/**
 * Maps the card's alignment string to a TextAlign, and an unknown or null value becomes Start.
 * Centred text also gets an 8dp inset on each side.
 */
@Composable
private fun AlignedText(text: String?, style: TextStyle, align: String?) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (align == "center") 8.dp else 0.dp),
        text = text.orEmpty(),
        style = style,
        textAlign = when (align) {
            "center" -> TextAlign.Center
            "justify" -> TextAlign.Justify
            "left" -> TextAlign.Left
            "right" -> TextAlign.Right
            "end" -> TextAlign.End
            else -> TextAlign.Start
        }
    )
}

/**
 * Stores the card as closed; the card list leaves closed cards out, and a new season init keeps
 * the flag.
 */
private suspend fun DB.dismissMessage(card: MessageCard) =
    messageCards().upsert(card.copy().apply { closed = true })
