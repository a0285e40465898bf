/*
 * Renders a showcase group of messaging card variants for the given theme config. One base mock
 * card is copied into five labelled variants, and each is drawn by Messaging in preview mode. The
 * whole group runs inside LocalProviders, and the theme's gameId is read within that block to pick
 * the background image for the highlighted variant.
 */
package com.bradara.calmetra.bracket.core.showcase

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.bradara.calmetra.bracket.core.LocalProviders
import com.bradara.calmetra.bracket.core.model.Image
import com.bradara.calmetra.bracket.core.model.MessageCard
import com.bradara.calmetra.bracket.core.model.MessageCard.CtaType
import com.bradara.calmetra.bracket.core.model.MessageCard.ImageType
import com.bradara.calmetra.bracket.core.model.MessageCard.Type
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.ui.Messaging
import com.bradara.calmetra.ui.shared.showcase.ShowcaseGroup
import com.bradara.calmetra.ui.shared.showcase.ShowcaseItem
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

/**
 * Base card for every variant, so a field changed here shows up in all five items unless a
 * variant's copy overrides it.
 */
private val mockMessagingCard = MessageCard(
    appId = "1",
    bodyAlignment = "left",
    titleText = "This is test message card",
    bodyText = "Please come back later to predict the first player to score.",
    buttonText = "Link",
    dismissible = false,
    dismissibleCta = false,
    position = 1,
    titleAlignment = "left",
    type = Type.MESSAGE_CARD,
    url = "https://www.google.com",
    image = null,
    ctaType = CtaType.LINK,
    imageType = ImageType.ICON,
)

/**
 * The RestrictTo LIBRARY scope limits callers to code within the same library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@Composable
fun MessagingCardShowcase(config: ThemeConfig) {
    // themeParams() is called inside this block, so it is read within the providers set up here
    // from config.
    LocalProviders(config, null, false) {
        ShowcaseGroup("Messaging card") {
            // An unrecognised gameId leaves the highlighted card without a background image,
            // although its imageType is still BACKGROUND.
            getMockMessagingCardData(themeParams().gameId)
                .forEach { (label, card) ->
                    ShowcaseItem(label = label) {
                        // openArticle is a no-op, so activating a card's link does nothing in the
                        // showcase.
                        Messaging(
                            item = card,
                            openArticle = {},
                            isPreview = true,
                        )
                    }
                }
        }
    }
}

/**
 * List order is display order. Only the first variant gets themed assets. "Simple Message" blanks
 * the title and drops the url, while every other variant keeps the base url.
 */
private fun getMockMessagingCardData(gameId: String) =
    listOf(
        "Highlighted message" to mockMessagingCard
            .copy(type = Type.NEW_GAME_CARD)
            .themedAssets(gameId),
        "Urgent message" to mockMessagingCard.copy(type = Type.URGENT_MESSAGE_CARD),
        "Message" to mockMessagingCard,
        "Simple Message" to mockMessagingCard.copy(
            titleText = "",
            url = null,
        ),
        "Message with button" to mockMessagingCard.copy(ctaType = CtaType.BUTTON),
    )

/**
 * Always sets a BACKGROUND image type. For an unrecognised gameId the image is null, so the card
 * has no background image. "uwclpredictor" and "ueclpredictor"
 * share one asset path.
 */
private fun MessageCard.themedAssets(gameId: String): MessageCard =
    copy(
        image = when (gameId) {
            "uclpredictor" -> "staging-assets.example/en/uclpredictor/static-assets/message_card/10/e45ed79feabc5311ab5fcbe9c7c7e989".toImage()
            "uwclpredictor" -> "preview-assets.example/en/uclpredictor/static-assets/message_card/10/67d835ec28da80625804b6ed56109f1d".toImage()
            "uelpredictor" -> "preview-assets.example/en/uclpredictor/static-assets/message_card/7/0f17e1574036bf845c4a30997ff48e4b".toImage()
            "ueclpredictor" -> "preview-assets.example/en/uclpredictor/static-assets/message_card/10/67d835ec28da80625804b6ed56109f1d".toImage()
            else -> null
        },
        imageType = ImageType.BACKGROUND,
    )

// Builds the 1x, 2x and 3x variants from a scheme-less asset path.
private fun String.toImage(): Image =
    Image(
        x1 = "https://$this.png",
        x2 = "https://$this@2x.png",
        x3 = "https://$this@3x.png",
    )
