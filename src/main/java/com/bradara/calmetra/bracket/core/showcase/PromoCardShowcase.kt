package com.bradara.calmetra.bracket.core.showcase

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.bradara.calmetra.bracket.core.LocalProviders
import com.bradara.calmetra.bracket.core.model.Image
import com.bradara.calmetra.bracket.core.model.PromoCard
import com.bradara.calmetra.bracket.core.model.PromoCardExtraParam
import com.bradara.calmetra.bracket.core.model.PromoCardOpenUrlType
import com.bradara.calmetra.bracket.core.ui.Promo
import com.bradara.calmetra.ui.shared.showcase.ShowcaseGroup
import com.bradara.calmetra.ui.shared.showcase.ShowcaseItem
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

/**
 * The icon and content image are built from extension-less URLs via toImage, which adds the
 * density variants. The two background fields are already full png URLs and are passed unchanged.
 * The extraParams flag is a string, not a boolean.
 */
private val mockPromoCard = PromoCard(
    id = 1,
    position = 1,
    backgroundColor = "#0232FC",
    backgroundUrl = "https://preview-assets.example/en/uclbracket/static-assets/tenants/seasons/cards/1/backgrounds/20260206090638/background.png",
    backgroundUrlMobile = "https://preview-assets.example/en/uclbracket/static-assets/tenants/seasons/cards/1/backgrounds/20260206115617/background_mobile.png",
    icon = "https://preview-assets.example/en/uclbracket/static-assets/tenants/seasons/cards/1/icons/20260203124137/icon".toImage(),
    titleText = null,
    bodyText = null,
    buttonText = "Find out more",
    buttonUrl = "https://campaign-site.example/league/campaign/final-tickets/?webview=true",
    contentImage = "https://preview-assets.example/en/uclbracket/static-assets/tenants/seasons/cards/1/content/en/20260212070336/content_image".toImage(),
    contentImageApp = null,
    extraParams = PromoCardExtraParam(
        closeable = "false",
        itemName = null,
        itemVariantCta = null,
        itemVariantClose = null,
        contentImageApp = null,
        shareCardBellow = null,
        androidOpenUrlType = PromoCardOpenUrlType.BOTTOM_SHEET,
    ),
)

@RestrictTo(RestrictTo.Scope.LIBRARY)
@Composable
fun PromoCardShowcase(config: ThemeConfig) {
    LocalProviders(config, null, false) {
        ShowcaseGroup("Promo card") {
            getMockPromoCardData()
                .forEach { (label, card) ->
                    ShowcaseItem(label = label) {
                        // position is fixed at 1, the same value as the mock card's id.
                        Promo(
                            item = card,
                            position = 1,
                            hideCard = true,
                        )
                    }
                }
        }
    }
}

/**
 * A single entry with a null label, so the showcase item gets no title.
 */
private fun getMockPromoCardData() =
    listOf(
        null to mockPromoCard,
    )

// Builds the 1x, 2x and 3x variants from a full asset URL without extension.
private fun String.toImage(): Image =
    Image(
        x1 = "$this.png",
        x2 = "$this@2x.png",
        x3 = "$this@3x.png",
    )
