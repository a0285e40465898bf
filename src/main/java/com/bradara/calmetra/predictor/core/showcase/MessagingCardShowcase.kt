/*
 * Builds a list of message-card variants from one base MessageCard and shows their titles in a
 * column under LocalProviders. getMockMessagingCardData copies the base card with a different
 * type, title, link or call-to-action style. For the highlighted entry it applies themedAssets,
 * which picks a background image by theme name and builds that image's three URLs through toImage.
 */
package com.bradara.calmetra.predictor.core.showcase

import android.os.Bundle

import androidx.annotation.RestrictTo
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

import com.bradara.calmetra.predictor.core.LocalProviders
import com.bradara.calmetra.predictor.core.model.MessageCard
import com.bradara.calmetra.predictor.core.model.MessageCard.CtaType
import com.bradara.calmetra.predictor.core.model.MessageCard.ImageType
import com.bradara.calmetra.predictor.core.model.MessageCard.Type
import com.bradara.calmetra.predictor.core.model.MessageCardImage
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

/**
 * Like the game-card showcase, it sets handleBack = false and forwards the override Bundle
 * unchanged.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@Composable
fun MessagingCardShowcase(
    config: ThemeConfig,
    overrideModel: Bundle? = null,
) = LocalProviders(
    themeConfig = config,
    handleBack = false,
    overrideModel = overrideModel,
    content = {
        Column {
            // Destructures each Pair, ignores the card and draws only the titles, in list order.
            getMockMessagingCardData(theme = "").forEach { (title, _) -> BasicText(text = title) }
        }
    },
)

/**
 * The base card: a plain MESSAGE_CARD with a LINK call to action, an ICON image type, no image,
 * and not dismissible.
 */
private val mockMessagingCard = MessageCard(
    id = "1",
    recipientReference = "left",
    title = "This is test message card",
    body = "Please come back later to predict the first player to score.",
    ctaText = "Link",
    isDismissible = false,
    isRead = false,
    sequenceNumber = 1,
    messageRef = "left",
    type = Type.MESSAGE_CARD,
    ctaLink = "https://www.google.com",
    image = null,
    ctaType = CtaType.LINK,
    imageType = ImageType.ICON
)

/**
 * Returns a new list on each call, and only the first entry depends on theme.
 */
internal fun getMockMessagingCardData(theme: String): List<Pair<String, MessageCard>> {
    // Each entry overrides only its named fields. For example, "Simple Message" blanks the title
    // and removes the link, while "Message with button" switches the call to action to BUTTON.
    return listOf(
        "Highlighted message" to mockMessagingCard.copy(type = Type.NEW_GAME_CARD).themedAssets(theme),
        "Urgent message" to mockMessagingCard.copy(type = Type.URGENT_MESSAGE_CARD),
        "Message" to mockMessagingCard,
        "Simple Message" to mockMessagingCard.copy(title = "", ctaLink = null),
        "Message with button" to mockMessagingCard.copy(ctaType = CtaType.BUTTON),
    )
}

/**
 * Always sets isDismissible to true and imageType to BACKGROUND. The image is picked by an exact
 * match on one of four theme names, and any other value gives a null image.
 */
private fun MessageCard.themedAssets(theme: String) = copy(
    isDismissible = true,
    image = when (theme) {
        "uclpredictor" -> "gaming-int.example/en/uclpredictor/static-assets/message_card/10/e45ed79feabc5311ab5fcbe9c7c7e989".toImage()
        "uwclpredictor" -> "gaming-pre.example/en/uclpredictor/static-assets/message_card/10/67d835ec28da80625804b6ed56109f1d".toImage()
        "uelpredictor" -> "gaming-pre.example/en/uclpredictor/static-assets/message_card/7/0f17e1574036bf845c4a30997ff48e4b".toImage()
        "ueclpredictor" -> "gaming-pre.example/en/uclpredictor/static-assets/message_card/10/67d835ec28da80625804b6ed56109f1d".toImage()
        else -> null
    },
    imageType = ImageType.BACKGROUND
)

private fun String.toImage() = MessageCardImage(
    default = "https://$this.png".toString(),
    standard = "https://$this@2x.png".toString(),
    retina = "https://$this@3x.png".toString()
)
