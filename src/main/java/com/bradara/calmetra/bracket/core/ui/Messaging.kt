/*
 * Renders a message card as a Compose item and sends taps on its link either to an in-app article
 * or to an outside link. Messaging works out which image, text and button parts to show from the
 * card's fields, then builds one dismiss callback and one click callback. It passes these
 * callbacks and two brushes to ItemWrapper, and messageContent lays out the parts inside the
 * wrapper's BoxScope. Alignment strings on the card are turned into Compose alignments by
 * ctaAlignment and AlignedText. Dismissing flags the card as closed and, when a database is
 * present, writes the card back.
 */
package com.bradara.calmetra.bracket.core.ui

import com.bradara.calmetra.bracket.core.db.DB
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.model.MessageCard
import com.bradara.calmetra.bracket.core.model.url
import com.bradara.calmetra.bracket.core.theme.custom
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

@Composable
fun Messaging(item: MessageCard, openArticle: (String) -> Unit, isPreview: Boolean = false) {
    // In preview no repository lookup happens, so db is null and dismissing only changes the card
    // object in memory.
    val db = if (isPreview) null else LocalRepositories.current.db
    val scope = rememberCoroutineScope()

    // At most one of the three image flags is true. Icon and background types need a non-blank
    // URL, and any other type with a URL counts as a regular image. For example, an ICON card with
    // a blank URL leaves all three flags false and shows no image.
    val hasIcon = item.imageType == MessageCard.ImageType.ICON && !item.image.url().isNullOrBlank()
    val hasBackgroundImage = item.imageType == MessageCard.ImageType.BACKGROUND && !item.image.url().isNullOrBlank()
    val hasRegularImage = !hasIcon && !hasBackgroundImage && !item.image.url().isNullOrBlank()
    val hasTitle = !item.titleText.isNullOrBlank()
    val hasBody = !item.bodyText.isNullOrBlank()
    // A link with no button text shows no button, but the whole card can still be tapped through
    // ItemWrapper.
    val hasCta = item.link != null && !item.buttonText.isNullOrBlank()
    val alignment = ctaAlignment(item.bodyAlignment)

    // The remember keys rebuild the lambda whenever the scope, db or card changes, and launch runs
    // the suspending write outside composition.
    val onDismiss: () -> Unit = remember(scope, db, item) {
        { scope.launch { dismissCard(db, item) } }
    }

    val onClick = remember(isPreview, item, onDismiss, openArticle) {
        // An anonymous function is used so that each return leaves only this click handler.
        fun() {
            if (isPreview) return
            // The dismissal is launched, not awaited, so navigation goes ahead before the database
            // write has finished.
            if (item.dismissibleCta) {
                onDismiss()
            }
            item.link?.let { link ->
                val uri = runCatching { android.net.Uri.parse(link) }.getOrNull()
                val segments = uri?.pathSegments.orEmpty()

                // A segment following "news" is an article id that opens in the app
                val newsSegmentIndex = segments.indexOf("news")
                // "news" must not be the first segment and must have a segment after it. Path
                // /en/news/123 gives [en, news, 123] and opens article "123". Paths /news/123
                // (index 0) and /en/news (nothing after it) are opened as links.
                if (newsSegmentIndex > 0 && newsSegmentIndex + 1 < segments.size) {
                    val articleId = segments[newsSegmentIndex + 1]
                    openArticle(articleId)
                } else {
                    Framework.openLink(link)
                }


            }
        }
    }

    // A card without a link gets no card-level click handler, and it has no button either because
    // hasCta needs a link.
    ItemWrapper(
        startBrush = topBorderBrush(item),
        endBrush = backgroundBrush(item),
        closable = item.dismissible,
        onClick = if (item.link != null) onClick else null,
        onDismiss = onDismiss
    ) {
        // The wrapper's BoxScope is passed on so that messageContent can use box-only modifiers.
        messageContent(
            hasBackgroundImage = hasBackgroundImage,
            card = item,
            hasRegularImage = hasRegularImage,
            hasIcon = hasIcon,
            hasTitle = hasTitle,
            hasBody = hasBody,
            hasCta = hasCta,
            ctaAlignment = alignment,
            onClick = onClick,
            scope = this
        )
    }
}

@Composable
private fun messageContent(
    hasBackgroundImage: Boolean,
    card: MessageCard,
    hasRegularImage: Boolean,
    hasIcon: Boolean,
    hasTitle: Boolean,
    hasBody: Boolean,
    hasCta: Boolean,
    ctaAlignment: Alignment.Horizontal,
    onClick: () -> Unit,
    scope: BoxScope
) {
    // The receiver makes matchParentSize available, since that modifier exists only in BoxScope.
    with(scope) {
        if (hasBackgroundImage) {
            // The background image is drawn before the column, so it sits behind the text, fills
            // the card's height and is anchored to the end side.
            RemoteImage(
                url = card.image.url(),
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillHeight,
                alignment = Alignment.CenterEnd
            )
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (hasRegularImage) {
                RemoteImage(
                    url = card.image.url(),
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = if (hasBackgroundImage) 60.dp else 20.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (hasIcon) {
                    Spacer(modifier = Modifier.size(12.dp))

                    RemoteImage(
                        card.image.url(),
                    )
                    // The gap under the icon is added only when some title, body or button comes
                    // after it.
                    if (hasTitle || hasBody || hasCta) {
                        Spacer(modifier = Modifier.size(20.dp))
                    }
                }

                if (hasTitle) {
                    AlignedText(
                        text = card.titleText.orEmpty(),
                        style = Theme.typography.LM,
                        alignment = card.titleAlignment
                    )
                }

                if (hasBody) {
                    if (hasTitle) {
                        Spacer(modifier = Modifier.size(8.dp))
                    }

                    AlignedText(
                        text = card.bodyText.orEmpty(),
                        style = Theme.typography.SM.copy(color = Theme.colors.neutral.text02),
                        alignment = card.bodyAlignment
                    )
                }

                if (hasCta) {
                    if (hasTitle || hasBody) {
                        // When text sits above the button, a solid button gets 16 dp of space and
                        // a text button gets 8 dp.
                        Spacer(modifier = Modifier.size(if (card.ctaType == MessageCard.CtaType.BUTTON) 16.dp else 8.dp))
                    }

                    if (card.ctaType == MessageCard.CtaType.BUTTON) {
                        ButtonSolid(
                            text = card.buttonText.orEmpty(),
                            modifier = Modifier.align(ctaAlignment),
                            onClick = onClick
                        )
                    } else {
                        ButtonText(
                            modifier = Modifier.align(ctaAlignment),
                            text = card.buttonText.orEmpty(),
                            onClick = onClick
                        )
                    }
                }
            }
        }
    }
}


/**
 * Both "right" and "end" map to End, "justify" falls back to centring, and null or an unknown
 * value gives Start.
 */
private fun ctaAlignment(alignment: String?): Alignment.Horizontal {
    return when (alignment) {
        "center" -> Alignment.CenterHorizontally
        "right" -> Alignment.End
        "left" -> Alignment.Start
        "justify" -> Alignment.CenterHorizontally
        "end" -> Alignment.End
        else -> Alignment.Start
    }
}

@Composable
private fun AlignedText(text: String, style: TextStyle, alignment: String?) {
    // Unlike ctaAlignment, "right" and "left" are fixed sides here, while "end" and the default
    // Start follow the layout direction.
    val textAlign = when (alignment) {
        "center" -> TextAlign.Center
        "right" -> TextAlign.Right
        "left" -> TextAlign.Left
        "justify" -> TextAlign.Justify
        "end" -> TextAlign.End
        else -> TextAlign.Start
    }

    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (alignment == "center") 8.dp else 0.dp),
        textAlign = textAlign,
        style = style
    )
}

@Composable
private fun topBorderBrush(card: MessageCard): Brush? {
    // Highlighting wins over urgency. An empty gradient list falls through to the urgent check,
    // and a card that is neither gets null.
    if (card.isHighlighted) {
        val colors = Theme.colors.gradients.threeColor03.toList()
        if (colors.isNotEmpty()) {
            return Brush.linearGradient(
                colors = colors
            )
        }
    }

    if (card.isUrgent) {
        return SolidColor(
            value = Theme.colors.base.interaction
        )
    }

    return null
}

@Composable
private fun backgroundBrush(card: MessageCard): Brush? {
    // The same precedence as the top border applies here, but it uses the card-highlight colours
    // and an elevation colour.
    if (card.isHighlighted) {
        val colors = Theme.colors.custom().bgCardHighlight
        if (colors.isNotEmpty()) {
            return Brush.linearGradient(
                colors = colors
            )
        }
    }

    if (card.isUrgent) {
        return SolidColor(
            value = Theme.colors.elevation.elevation02
        )
    }

    return null
}

/**
 * Marks the card as closed, so the visible list no longer shows it; without a database (preview)
 * nothing is stored.
 */
private suspend fun dismissCard(db: DB?, item: MessageCard) {
    // The passed card object itself is changed, so the flag holds even when db is null and nothing
    // is stored.
    item.closed = true
    db?.messageCards()?.update(item)
}
