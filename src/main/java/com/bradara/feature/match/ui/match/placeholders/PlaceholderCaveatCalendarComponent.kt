/*
 * Shows a caveat row made of three parts: a localized title, an optional underlined link, and an
 * info icon that appears when a description is present. Tapping the link passes its article URL to
 * onOpenUrl. Tapping the icon toggles a PopupState, which CaveatPopup uses to show a CustomPopup
 * whose dismiss calls hide. The popup content is another CaveatContent for the same item, with its
 * own remembered PopupState.
 */
package com.bradara.feature.match.ui.match.placeholders

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.remotesettings.data.CalendarPlaceholderCaveat
import com.bradara.feature.match.ui.bracket.CustomPopup
import com.bradara.feature.match.ui.bracket.PopupState

@Composable
fun CaveatPopup(
    popupState: PopupState,
    item: CalendarPlaceholderCaveat,
    onOpenUrl: (String) -> Unit
) {
    CustomPopup(
        popupState = popupState,
        onDismissRequest = { popupState.hide() },
        content = {
            CaveatContent(
                item = item,
                onOpenUrl = onOpenUrl
            )
        }
    )
}

@Composable
fun CaveatContent(
    item: CalendarPlaceholderCaveat,
    onOpenUrl: (String) -> Unit
) {
    // Remembered so the open or closed state survives recomposition. CaveatContent creates it,
    // passes it to CaveatPopup, and the icon's click toggles it.
    val popupState = remember { PopupState() }

    Row {
        val learnMoreStyle =
            SpanStyle(
                color = UefaTheme.colors.neutral.text01,
                textDecoration = TextDecoration.Underline
            )
        val commonStyle =
            SpanStyle(
                color = UefaTheme.colors.neutral.text01
            )
        val annotatedText = buildAnnotatedString {
            withStyle(
                style = commonStyle
            ) {
                // The trailing space keeps the title from running into the link text appended
                // after it.
                append(LanguageHelper.getLocalized(item.title) + " ")
            }
            item.titleLink?.apply {
                // The annotation is pushed only after the title, so offsets inside the title carry
                // no tag. For a title "Rules" the text starts "Rules " (offsets 0 to 5), and a tap
                // from offset 6 onward finds the LearnMore annotation.
                pushStringAnnotation("LearnMore", this.articleUrl)
                withStyle(
                    style = learnMoreStyle
                ) {
                    append(LanguageHelper.getLocalized(this@apply.title))
                }
            }
        }
        ClickableText(
            modifier = Modifier.weight(0.9f),
            text = annotatedText,
            onClick = { offset ->
                val annotation = "LearnMore"
                annotatedText.getStringAnnotations(
                    tag = annotation,
                    start = offset,
                    end = offset
                ).firstOrNull()?.apply {
                    // Here this is the matched annotation, so item is its stored string, the
                    // article URL, not the caveat.
                    onOpenUrl(this.item)
                }
            },
            style = UefaTheme.typography.xs_130_System
        )

        // The description only decides whether the icon and popup appear; this block does not read
        // its value.
        item.description?.run {
            Box {
                CaveatPopup(
                    popupState = popupState,
                    item = item,
                    onOpenUrl = onOpenUrl
                )
                Image(
                    painter = painterResource(id = R.drawable.ico_caveat),
                    contentDescription = "",
                    modifier = Modifier
                        .size(18.dp)
                        .clickable(onClick = {
                            popupState.toggle()
                        })
                )
            }
        }
    }
}
